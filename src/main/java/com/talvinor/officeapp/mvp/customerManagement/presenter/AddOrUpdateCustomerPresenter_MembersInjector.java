/*
 * Sets the four injectable fields of an AddOrUpdateCustomerPresenter: mErrorHandler, mApplication,
 * mImageLoader and mAppManager. Each value comes from its own provider after the presenter has
 * been constructed. injectMembers sets all four in one pass after rejecting a null target. The
 * four static inject methods each set a single field from a given provider and skip the null
 * check. The fields must be visible outside private access for these direct assignments to
 * compile.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOrUpdateCustomerPresenter_MembersInjector implements MembersInjector<AddOrUpdateCustomerPresenter> {
  private final Provider<RxErrorHandle> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;

  public AddOrUpdateCustomerPresenter_MembersInjector(
      Provider<RxErrorHandle> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Each assert guards one provider, but only when assertions are enabled; without them a null
    // provider is stored silently and surfaces as a NullPointerException the first time
    // injectMembers asks it for a value.
    assert mErrorHandlerProvider != null;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<AddOrUpdateCustomerPresenter> create(
      Provider<RxErrorHandle> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddOrUpdateCustomerPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(AddOrUpdateCustomerPresenter instance) {
    // The null check comes before any provider is asked, so a null target never triggers provider
    // work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are asked on every call, so injecting a second presenter gives it whatever
    // instances the providers return then.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  /**
   * The static setters do no null check on instance, so a null target throws at the assignment;
   * each one also asks its provider afresh.
   */
  public static void injectMErrorHandler(
      AddOrUpdateCustomerPresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMApplication(
      AddOrUpdateCustomerPresenter instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMImageLoader(
      AddOrUpdateCustomerPresenter instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMAppManager(
      AddOrUpdateCustomerPresenter instance, Provider<AppManager> mAppManagerProvider) {
    instance.mAppManager = mAppManagerProvider.get();
  }
}
