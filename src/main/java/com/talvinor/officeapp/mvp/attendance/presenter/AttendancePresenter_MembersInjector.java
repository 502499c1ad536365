/*
 * Sets AttendancePresenter's four @Inject fields from their providers once the presenter exists.
 * injectMembers sets all four in one pass, and each static inject method sets a single field for a
 * caller that already holds the instance. Every injection calls get() on the provider, so whether
 * an object is shared depends on what that provider returns.
 */
package com.talvinor.officeapp.mvp.attendance.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttendancePresenter_MembersInjector
        implements MembersInjector<AttendancePresenter> {
    private final Provider<RxErrorHandle> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public AttendancePresenter_MembersInjector(
            Provider<RxErrorHandle> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Null providers are caught here only with assertions enabled. Otherwise the failure
        // appears as a NullPointerException the first time injectMembers calls get() on that
        // provider.
        assert mErrorHandlerProvider != null;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
        assert mImageLoaderProvider != null;
        this.mImageLoaderProvider = mImageLoaderProvider;
        assert mAppManagerProvider != null;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<AttendancePresenter> create(
            Provider<RxErrorHandle> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new AttendancePresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    @Override
    public void injectMembers(AttendancePresenter instance) {
        // Checked explicitly because the constructor's asserts may not run. Without this check,
        // the field writes below would fail with a bare NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are assigned in provider order. The presenter reads none of them until one of
        // its public methods runs, so this order has no effect on it.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
    }

    public static void injectMErrorHandler(
            AttendancePresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider) {
        // The static setters skip the null check on the instance, so a null presenter gives a
        // plain NullPointerException.
        instance.mErrorHandler = mErrorHandlerProvider.get();
    }

    public static void injectMApplication(
            AttendancePresenter instance, Provider<Application> mApplicationProvider) {
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMImageLoader(
            AttendancePresenter instance, Provider<ImageLoader> mImageLoaderProvider) {
        instance.mImageLoader = mImageLoaderProvider.get();
    }

    /**
     * Like the other setters, it calls get() once and keeps whatever object the provider returns
     * at that moment.
     */
    public static void injectMAppManager(
            AttendancePresenter instance, Provider<AppManager> mAppManagerProvider) {
        instance.mAppManager = mAppManagerProvider.get();
    }
}
