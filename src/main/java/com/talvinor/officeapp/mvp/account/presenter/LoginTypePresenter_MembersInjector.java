/*
 * Fills the four injected fields of a LoginTypePresenter from Dagger providers. The providers are
 * passed in once, through the constructor or create, and kept. Each injectMembers call then asks
 * every provider for a value, so whether instances are shared depends on how each provider is
 * scoped. The static inject methods set a single field from a provider given per call, without
 * needing an injector instance.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginTypePresenter_MembersInjector implements MembersInjector<LoginTypePresenter> {
  private final Provider<RxErrorHandle> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public LoginTypePresenter_MembersInjector(
      Provider<RxErrorHandle> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and shows up as a NullPointerException at the first injectMembers
    // call.
    assert mErrorHandlerProvider != null;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<LoginTypePresenter> create(
      Provider<RxErrorHandle> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Works the same as the constructor, but returns the object typed as the MembersInjector
    // interface.
    return new LoginTypePresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  @Override
  public void injectMembers(LoginTypePresenter instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the order error handler, application, image loader, app manager. These
    // direct assignments need the fields to be non-private and visible in this package.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  public static void injectMErrorHandler(
      LoginTypePresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMApplication(
      LoginTypePresenter instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMImageLoader(
      LoginTypePresenter instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMAppManager(
      LoginTypePresenter instance, Provider<AppManager> mAppManagerProvider) {
    instance.mAppManager = mAppManagerProvider.get();
  }
}
