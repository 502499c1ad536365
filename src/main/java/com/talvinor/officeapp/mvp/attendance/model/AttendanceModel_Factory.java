/*
 * Builds an AttendanceModel by calling its constructor with the ApiManager and CacheManager from
 * their providers. It then runs the members injector on the new object, which fills its Gson and
 * Application fields before it is returned. The factory caches nothing, so each get() constructs a
 * new model.
 */
package com.talvinor.officeapp.mvp.attendance.model;

import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendanceModel_Factory implements Factory<AttendanceModel> {
    private final MembersInjector<AttendanceModel> attendanceModelMembersInjector;

    private final Provider<ApiManager> apiManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    public AttendanceModel_Factory(
            MembersInjector<AttendanceModel> attendanceModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        assert attendanceModelMembersInjector != null;
        this.attendanceModelMembersInjector = attendanceModelMembersInjector;
        assert apiManagerProvider != null;
        this.apiManagerProvider = apiManagerProvider;
        assert cacheManagerProvider != null;
        this.cacheManagerProvider = cacheManagerProvider;
    }

    @Override
    public AttendanceModel get() {
        // Field injection must come after construction. The two injected fields are therefore
        // still null inside the AttendanceModel constructor and can be used only once this call
        // returns.
        return MembersInjectors.injectMembers(
                attendanceModelMembersInjector,
                new AttendanceModel(apiManagerProvider.get(), cacheManagerProvider.get()));
    }

    public static Factory<AttendanceModel> create(
            MembersInjector<AttendanceModel> attendanceModelMembersInjector,
            Provider<ApiManager> apiManagerProvider,
            Provider<CacheManager> cacheManagerProvider) {
        return new AttendanceModel_Factory(
                attendanceModelMembersInjector, apiManagerProvider, cacheManagerProvider);
    }
}
