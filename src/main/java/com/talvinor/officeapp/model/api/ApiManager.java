/*
 * Single holder for the Retrofit service interfaces, each assigned by field injection and returned
 * unchanged by its getter. The class is marked as one shared instance per component, and the
 * public @Inject constructor is empty, so every field is null until member injection has run.
 */
package com.talvinor.officeapp.model.api;

import com.talvinor.air.http.BaseApiManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 单例Api管理类
 */
@Singleton
public class ApiManager implements BaseApiManager {

    /**
     * Fields are package-private, not private, because ApiManager_MembersInjector assigns them
     * directly from the same package.
     */
    @Inject
    ApiService mApiService;
    @Inject
    AccountService mAccountService;
    @Inject
    HolidayService mHolidayService;
    @Inject
    MeetingService mMeetingService;
    @Inject
    VoteService mVoteService;
    @Inject
    AttendanceService mAttendanceService;
    @Inject
    ScheduleService mScheduleService;
    @Inject
    PublicService mPublicService;

    @Inject
    public ApiManager() {

    }

    public ApiService getApiService() {
        return mApiService;
    }

    public AccountService getAccountService() {
        return mAccountService;
    }

    public HolidayService getHolidayService() {
        return mHolidayService;
    }

    public MeetingService getMeetingService() {
        return mMeetingService;
    }

    public VoteService getVoteService() {
        return mVoteService;
    }

    public AttendanceService getAttendanceService() {
        return mAttendanceService;
    }

    public ScheduleService getScheduleService() {
        return mScheduleService;
    }

    public PublicService getPublicService() {
        return mPublicService;
    }

    /**
     * Releases nothing; present to satisfy BaseApiManager.
     */
    @Override
    public void onDestroy() {

    }
}
