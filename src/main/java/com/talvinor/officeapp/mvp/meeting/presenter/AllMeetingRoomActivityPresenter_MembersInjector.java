/*
 * Fills four fields of an AllMeetingRoomActivityPresenter (error handler, application, image
 * loader and app manager) from providers held by this injector. injectMembers sets all four in one
 * pass, and the matching factory calls it right after constructing the presenter. Each static
 * inject method sets one field from a provider passed in on that call. Every assignment calls get
 * on its provider at injection time, so the provider decides whether presenters share an instance
 * or each get a new one.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMeetingRoomActivityPresenter_MembersInjector
implements MembersInjector<AllMeetingRoomActivityPresenter> {
    private final Provider<RxErrorHandle> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;
    public AllMeetingRoomActivityPresenter_MembersInjector(
            Provider<RxErrorHandle> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        // Null providers are rejected here only when assertions are enabled. Otherwise a null
        // provider shows up later as a NullPointerException inside injectMembers.
        assert mErrorHandlerProvider != null;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
        assert mImageLoaderProvider != null;
        this.mImageLoaderProvider = mImageLoaderProvider;
        assert mAppManagerProvider != null;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<AllMeetingRoomActivityPresenter> create(
            Provider<RxErrorHandle> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
        return new AllMeetingRoomActivityPresenter_MembersInjector(
                mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
    }

    @Override
    public void injectMembers(AllMeetingRoomActivityPresenter instance) {
        // A null target fails at once with a descriptive message instead of at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are written directly, so on the presenter they must be visible from this
        // package and must not be private.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
    }

    /**
     * Unlike injectMembers, these single-field setters do not check the instance, so passing null
     * throws a bare NullPointerException.
     */
    public static void injectMErrorHandler(
            AllMeetingRoomActivityPresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider) {
        instance.mErrorHandler = mErrorHandlerProvider.get();
    }

    public static void injectMApplication(
            AllMeetingRoomActivityPresenter instance, Provider<Application> mApplicationProvider) {
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMImageLoader(
            AllMeetingRoomActivityPresenter instance, Provider<ImageLoader> mImageLoaderProvider) {
        instance.mImageLoader = mImageLoaderProvider.get();
    }

    public static void injectMAppManager(
            AllMeetingRoomActivityPresenter instance, Provider<AppManager> mAppManagerProvider) {
        instance.mAppManager = mAppManagerProvider.get();
    }
}
