/*
 * Fills the four @Inject fields of a VerifyPasswordPresenter from the providers it holds.
 * injectMembers sets the error handler, application, image loader and app manager in that order,
 * taking a value from each provider on every call. Each static inject method sets a single field
 * from a provider the caller passes in. All of them write the presenter's package-private fields
 * directly, which needs this class to sit in the same package.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPasswordPresenter_MembersInjector
  implements MembersInjector<VerifyPasswordPresenter>
{
  private final Provider<RxErrorHandle> mErrorHandlerProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<ImageLoader> mImageLoaderProvider;
  private final Provider<AppManager> mAppManagerProvider;
  
  public VerifyPasswordPresenter_MembersInjector(Provider<RxErrorHandle> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    // Like the factory's asserts, these checks are skipped unless assertions are enabled, so a
    // null provider may only fail when injectMembers calls get on it.
    assert (mErrorHandlerProvider != null);
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    assert (mApplicationProvider != null);
    this.mApplicationProvider = mApplicationProvider;
    assert (mImageLoaderProvider != null);
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert (mAppManagerProvider != null);
    this.mAppManagerProvider = mAppManagerProvider;
  }
  
  public static MembersInjector<VerifyPasswordPresenter> create(Provider<RxErrorHandle> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider)
  {
    return new VerifyPasswordPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
  
  @Override
  public void injectMembers(VerifyPasswordPresenter instance)
  {
    // A null instance fails at once with an explicit message, rather than with a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched when injection happens, so two presenters may receive different objects
    // unless the provider is scoped.
    instance.mErrorHandler = this.mErrorHandlerProvider.get();
    instance.mApplication = this.mApplicationProvider.get();
    instance.mImageLoader = this.mImageLoaderProvider.get();
    instance.mAppManager = this.mAppManagerProvider.get();
  }
  
  /**
   * The static helpers skip the null check that injectMembers makes, so a null instance fails on
   * the field write itself.
   */
  public static void injectMErrorHandler(VerifyPasswordPresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider)
  {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }
  
  public static void injectMApplication(VerifyPasswordPresenter instance, Provider<Application> mApplicationProvider)
  {
    instance.mApplication = mApplicationProvider.get();
  }
  
  public static void injectMImageLoader(VerifyPasswordPresenter instance, Provider<ImageLoader> mImageLoaderProvider)
  {
    instance.mImageLoader = mImageLoaderProvider.get();
  }
  
  public static void injectMAppManager(VerifyPasswordPresenter instance, Provider<AppManager> mAppManagerProvider)
  {
    instance.mAppManager = mAppManagerProvider.get();
  }
}
