/*
 * Fills the eight service fields of an ApiManager from Dagger Providers. The constructor and the
 * create factory only store the providers; nothing is fetched until injectMembers runs, which
 * calls get() on each provider in field order and writes the result straight into the
 * package-private fields. The static inject methods set one field each from a given provider, for
 * callers that inject fields individually.
 */
package com.talvinor.officeapp.model.api;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider for each service field of ApiManager.
 */
public final class ApiManager_MembersInjector implements MembersInjector<ApiManager> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<AccountService> mAccountServiceProvider;
  private final Provider<HolidayService> mHolidayServiceProvider;
  private final Provider<MeetingService> mMeetingServiceProvider;
  private final Provider<VoteService> mVoteServiceProvider;
  private final Provider<AttendanceService> mAttendanceServiceProvider;
  private final Provider<ScheduleService> mScheduleServiceProvider;
  private final Provider<PublicService> mPublicServiceProvider;

  /**
   * Stores the providers only; no service is obtained during construction.
   */
  public ApiManager_MembersInjector(Provider<ApiService> mApiServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<HolidayService> mHolidayServiceProvider,
      Provider<MeetingService> mMeetingServiceProvider,
      Provider<VoteService> mVoteServiceProvider,
      Provider<AttendanceService> mAttendanceServiceProvider,
      Provider<ScheduleService> mScheduleServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {  
    // These checks run only when assertions are enabled; with them off, a null provider is stored
    // and surfaces as a NullPointerException on the first injectMembers call.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAccountServiceProvider != null;
    this.mAccountServiceProvider = mAccountServiceProvider;
    assert mHolidayServiceProvider != null;
    this.mHolidayServiceProvider = mHolidayServiceProvider;
    assert mMeetingServiceProvider != null;
    this.mMeetingServiceProvider = mMeetingServiceProvider;
    assert mVoteServiceProvider != null;
    this.mVoteServiceProvider = mVoteServiceProvider;
    assert mAttendanceServiceProvider != null;
    this.mAttendanceServiceProvider = mAttendanceServiceProvider;
    assert mScheduleServiceProvider != null;
    this.mScheduleServiceProvider = mScheduleServiceProvider;
    assert mPublicServiceProvider != null;
    this.mPublicServiceProvider = mPublicServiceProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order; two providers cannot be
   * swapped unnoticed because each has a distinct type parameter and the call would not compile.
   */
  public static MembersInjector<ApiManager> create(Provider<ApiService> mApiServiceProvider,
      Provider<AccountService> mAccountServiceProvider,
      Provider<HolidayService> mHolidayServiceProvider,
      Provider<MeetingService> mMeetingServiceProvider,
      Provider<VoteService> mVoteServiceProvider,
      Provider<AttendanceService> mAttendanceServiceProvider,
      Provider<ScheduleService> mScheduleServiceProvider,
      Provider<PublicService> mPublicServiceProvider) {  
    return new ApiManager_MembersInjector(mApiServiceProvider,
        mAccountServiceProvider,
        mHolidayServiceProvider,
        mMeetingServiceProvider,
        mVoteServiceProvider,
        mAttendanceServiceProvider,
        mScheduleServiceProvider,
        mPublicServiceProvider);
  }

  /**
   * Overwrites any values already present, so calling it twice replaces each service with a fresh
   * get() result.
   */
  @Override
  public void injectMembers(ApiManager instance) {  
    // A null instance fails here with an explicit message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields set earlier in this sequence stay assigned and the later
    // ones keep their previous values.
    instance.mApiService = mApiServiceProvider.get();
    instance.mAccountService = mAccountServiceProvider.get();
    instance.mHolidayService = mHolidayServiceProvider.get();
    instance.mMeetingService = mMeetingServiceProvider.get();
    instance.mVoteService = mVoteServiceProvider.get();
    instance.mAttendanceService = mAttendanceServiceProvider.get();
    instance.mScheduleService = mScheduleServiceProvider.get();
    instance.mPublicService = mPublicServiceProvider.get();
  }

  /**
   * Sets only mApiService, without the null check that injectMembers performs, so a null instance
   * throws a NullPointerException at the field write.
   */
  public static void injectMApiService(
    ApiManager instance, Provider<ApiService> mApiServiceProvider) {  
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAccountService(
    ApiManager instance, Provider<AccountService> mAccountServiceProvider) {  
    instance.mAccountService = mAccountServiceProvider.get();
  }

  public static void injectMHolidayService(
    ApiManager instance, Provider<HolidayService> mHolidayServiceProvider) {  
    instance.mHolidayService = mHolidayServiceProvider.get();
  }

  public static void injectMMeetingService(
    ApiManager instance, Provider<MeetingService> mMeetingServiceProvider) {  
    instance.mMeetingService = mMeetingServiceProvider.get();
  }

  public static void injectMVoteService(
    ApiManager instance, Provider<VoteService> mVoteServiceProvider) {  
    instance.mVoteService = mVoteServiceProvider.get();
  }

  public static void injectMAttendanceService(
    ApiManager instance, Provider<AttendanceService> mAttendanceServiceProvider) {  
    instance.mAttendanceService = mAttendanceServiceProvider.get();
  }

  public static void injectMScheduleService(
    ApiManager instance, Provider<ScheduleService> mScheduleServiceProvider) {  
    instance.mScheduleService = mScheduleServiceProvider.get();
  }

  public static void injectMPublicService(
    ApiManager instance, Provider<PublicService> mPublicServiceProvider) {  
    instance.mPublicService = mPublicServiceProvider.get();
  }
}
