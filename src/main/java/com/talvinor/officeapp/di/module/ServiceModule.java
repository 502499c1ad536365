/*
 * Turns shared Retrofit instances into typed API clients for injection. Seven providers take the
 * Retrofit qualified "HostRetrofit", and only the PublicService provider takes the one qualified
 * "PublicRetrofit", so its calls go through a separately bound Retrofit. Each binding is
 * singleton-scoped, so a component builds each client once.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.AccountService;
import com.talvinor.officeapp.model.api.ApiService;
import com.talvinor.officeapp.model.api.AttendanceService;
import com.talvinor.officeapp.model.api.HolidayService;
import com.talvinor.officeapp.model.api.MeetingService;
import com.talvinor.officeapp.model.api.PublicService;
import com.talvinor.officeapp.model.api.ScheduleService;
import com.talvinor.officeapp.model.api.VoteService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

import timber.log.Timber;

@Module
public class ServiceModule {
    @Provides
    @Singleton
    ApiService provideCommonService(@Named("HostRetrofit") Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy whose methods map to the interface's HTTP
        // annotations; note that ApiService is bound through a method named provideCommonService.
        return retrofit.create(ApiService.class);
    }

    @Provides
    @Singleton
    AccountService provideAccountService(@Named("HostRetrofit") Retrofit retrofit) {
        return retrofit.create(AccountService.class);
    }

    @Provides
    @Singleton
    HolidayService provideHolidayService(@Named("HostRetrofit") Retrofit retrofit) {
        return retrofit.create(HolidayService.class);
    }

    @Provides
    @Singleton
    MeetingService provideMeetingService(@Named("HostRetrofit") Retrofit retrofit) {
        return retrofit.create(MeetingService.class);
    }
    @Provides
    @Singleton
    VoteService provideVoteService(@Named("HostRetrofit") Retrofit retrofit) {
        return retrofit.create(VoteService.class);
    }
    @Provides
    @Singleton
    AttendanceService provideAttendanceService(@Named("HostRetrofit") Retrofit retrofit) {
        return retrofit.create(AttendanceService.class);
    }

    @Provides
    @Singleton
    ScheduleService provideScheduleService(@Named("HostRetrofit") Retrofit retrofit) {
        // Logs the Retrofit instance's toString at error level before building the client, so its
        // identity can be compared with the one logged for PublicService.
        Timber.e("xx对象地址：" + retrofit.toString());
        return retrofit.create(ScheduleService.class);
    }

    @Provides
    @Singleton
    PublicService providePublicService(@Named("PublicRetrofit") Retrofit retrofit) {
        Timber.e("对象地址：" + retrofit.toString());
        return retrofit.create(PublicService.class);
    }

}
