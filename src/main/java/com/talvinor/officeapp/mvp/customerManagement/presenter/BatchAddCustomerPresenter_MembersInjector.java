/*
 * Sets the four framework dependencies of a BatchAddCustomerPresenter by assigning its
 * package-visible fields from Dagger providers. A component builds one injector through create(),
 * and the injector keeps those providers. Each time injectMembers runs, it pulls a new value from
 * every provider, so whether presenters share an object depends on how each provider is scoped.
 * The static single-field methods use a provider passed in on each call instead of the stored
 * ones.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchAddCustomerPresenter_MembersInjector
        implements MembersInjector<BatchAddCustomerPresenter> {
    private final Provider<RxErrorHandle> mErrorHandlerProvider;

    private final Provider<Application> mApplicationProvider;

    private final Provider<ImageLoader> mImageLoaderProvider;

    private final Provider<AppManager> mAppManagerProvider;

    public BatchAddCustomerPresenter_MembersInjector(
            Provider<RxErrorHandle> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Each assert runs only when assertions are enabled at runtime; with them off, a null
        // provider is stored silently and fails with NullPointerException at the first
        // injectMembers call.
        assert mErrorHandlerProvider != null;
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        assert mApplicationProvider != null;
        this.mApplicationProvider = mApplicationProvider;
        assert mImageLoaderProvider != null;
        this.mImageLoaderProvider = mImageLoaderProvider;
        assert mAppManagerProvider != null;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    public static MembersInjector<BatchAddCustomerPresenter> create(
            Provider<RxErrorHandle> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new BatchAddCustomerPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    @Override
    public void injectMembers(BatchAddCustomerPresenter instance) {
        // Null is rejected before any provider is consulted, so a null instance leaves every
        // provider untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in this fixed order; if one provider's get() throws, the fields
        // after it keep their previous values.
        instance.mErrorHandler = mErrorHandlerProvider.get();
        instance.mApplication = mApplicationProvider.get();
        instance.mImageLoader = mImageLoaderProvider.get();
        instance.mAppManager = mAppManagerProvider.get();
    }

    /**
     * There is no null check here: with a null instance, the provider's get() still runs, because
     * Java evaluates the right-hand side before checking the assignment target for null.
     */
    public static void injectMErrorHandler(
            BatchAddCustomerPresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider) {
        instance.mErrorHandler = mErrorHandlerProvider.get();
    }

    public static void injectMApplication(
            BatchAddCustomerPresenter instance, Provider<Application> mApplicationProvider) {
        instance.mApplication = mApplicationProvider.get();
    }

    public static void injectMImageLoader(
            BatchAddCustomerPresenter instance, Provider<ImageLoader> mImageLoaderProvider) {
        instance.mImageLoader = mImageLoaderProvider.get();
    }

    public static void injectMAppManager(
            BatchAddCustomerPresenter instance, Provider<AppManager> mAppManagerProvider) {
        instance.mAppManager = mAppManagerProvider.get();
    }
}
