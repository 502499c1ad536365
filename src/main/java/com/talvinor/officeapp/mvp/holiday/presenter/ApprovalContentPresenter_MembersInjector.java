/*
 * Injects four fields into an ApprovalContentPresenter that has already been constructed: an
 * RxErrorHandle, the Application, an ImageLoader and the AppManager, each read from its own
 * provider. injectMembers sets all four in a fixed order on every call, so repeating it replaces
 * them with whatever the providers return at that moment. The static inject methods each set one
 * field on their own. Because injection follows construction, none of these fields can be used
 * inside the presenter's constructor.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Silences every compiler warning reported for this class.
 */
@SuppressWarnings("all")
public final class ApprovalContentPresenter_MembersInjector implements MembersInjector<ApprovalContentPresenter> {
  private final Provider<RxErrorHandle> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ApprovalContentPresenter_MembersInjector(Provider<RxErrorHandle> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Each assert checks its provider only when the JVM has assertions enabled. Otherwise a null
    // provider is accepted here and throws later, when injectMembers calls get on it.
    assert mErrorHandlerProvider != null;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mImageLoaderProvider != null;
    this.mImageLoaderProvider = mImageLoaderProvider;
    assert mAppManagerProvider != null;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static creation point returning the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<ApprovalContentPresenter> create(Provider<RxErrorHandle> mErrorHandlerProvider, Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new ApprovalContentPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(ApprovalContentPresenter instance) {
    // Null is rejected before any provider is asked, so no provider runs for a null presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Write order is error handler, application, image loader, app manager. If one provider
    // throws, the fields before it are already set and the later ones stay as they were.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  /**
   * Sets only the error handler. This method and the three that follow skip the null check, so a
   * null instance throws at the assignment.
   */
  public static void injectMErrorHandler(ApprovalContentPresenter instance, Provider<RxErrorHandle> mErrorHandlerProvider) {
    instance.mErrorHandler = mErrorHandlerProvider.get();
  }

  public static void injectMApplication(ApprovalContentPresenter instance, Provider<Application> mApplicationProvider) {
    instance.mApplication = mApplicationProvider.get();
  }

  public static void injectMImageLoader(ApprovalContentPresenter instance, Provider<ImageLoader> mImageLoaderProvider) {
    instance.mImageLoader = mImageLoaderProvider.get();
  }

  public static void injectMAppManager(ApprovalContentPresenter instance, Provider<AppManager> mAppManagerProvider) {
    instance.mAppManager = mAppManagerProvider.get();
  }
}
