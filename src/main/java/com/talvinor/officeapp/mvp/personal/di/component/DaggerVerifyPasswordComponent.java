/*
 * Wires the password-verification screen: a Builder collects a VerifyPasswordModule and an
 * AppComponent, and initialize links providers so that each one receives the providers it needs.
 * Application-wide objects pass straight through from the AppComponent on each request, while the
 * model, contract model, contract view and presenter are built lazily and kept for the life of the
 * component instance. inject forwards an activity to a members injector backed by the memoized
 * presenter provider, so activities injected through one instance share a single presenter.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.activity.VerifyPasswordActivity;
import com.talvinor.officeapp.mvp.personal.activity.VerifyPasswordActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;
import com.talvinor.officeapp.mvp.personal.di.module.VerifyPasswordModule;
import com.talvinor.officeapp.mvp.personal.di.module.VerifyPasswordModule_ProvideVerifyPasswordModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.VerifyPasswordModule_ProvideVerifyPasswordViewFactory;
import com.talvinor.officeapp.mvp.personal.model.VerifyPasswordModel;
import com.talvinor.officeapp.mvp.personal.model.VerifyPasswordModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.VerifyPasswordModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.VerifyPasswordPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.VerifyPasswordPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.VerifyPasswordPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVerifyPasswordComponent implements VerifyPasswordComponent {
  /**
   * All provider and injector fields are written once in initialize; none are changed afterwards,
   * and inject reads only the last of them.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<VerifyPasswordPresenter> verifyPasswordPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<VerifyPasswordModel> verifyPasswordModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<VerifyPasswordModel> verifyPasswordModelProvider;

  private Provider<VerifyPasswordContract.Model> provideVerifyPasswordModelProvider;

  private Provider<VerifyPasswordContract.View> provideVerifyPasswordViewProvider;

  private Provider<VerifyPasswordPresenter> verifyPasswordPresenterProvider;

  private MembersInjector<VerifyPasswordActivity> verifyPasswordActivityMembersInjector;

  /**
   * Private, so build is the only way to obtain an instance; the assert is skipped unless
   * assertions are enabled at run time.
   */
  private DaggerVerifyPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each provider is passed the fields already assigned above it, and
   * reading one before assignment would pass null rather than a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps rxErrorHandler() from the AppComponent captured at creation; no value is stored, and a
    // null return is turned into a NullPointerException carrying the message below.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The remaining AppComponent adapters, for the Application, image loader, app manager, Gson,
    // API manager and cache manager, repeat this shape and delegate on every get.
    this.mApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.mApplication(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built from the four adapters above, so it must follow them; the presenter factory receives
    // it later instead of it being used here.
    this.verifyPasswordPresenterMembersInjector =
        VerifyPasswordPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Receives the Gson adapter and the same Application adapter the presenter injector uses.
    this.verifyPasswordModelMembersInjector =
        VerifyPasswordModel_MembersInjector.create(gsonProvider, mApplicationProvider);

    this.apiManagerProvider =
        new Factory<ApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The first get creates the VerifyPasswordModel with its members injector and the API and
    // cache manager adapters; DoubleCheck returns that one object on every later call from any
    // thread.
    this.verifyPasswordModelProvider =
        DoubleCheck.provider(
            VerifyPasswordModel_Factory.create(
                verifyPasswordModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Uses the module supplied to the builder together with the memoized concrete model provider,
    // and is memoized itself.
    this.provideVerifyPasswordModelProvider =
        DoubleCheck.provider(
            VerifyPasswordModule_ProvideVerifyPasswordModelFactory.create(
                builder.verifyPasswordModule, verifyPasswordModelProvider));

    // Depends only on the module; memoization means the view object is created once per component.
    this.provideVerifyPasswordViewProvider =
        DoubleCheck.provider(
            VerifyPasswordModule_ProvideVerifyPasswordViewFactory.create(builder.verifyPasswordModule));

    // Wrapped in DoubleCheck, so the presenter, with its injected members, model and view, is
    // built on first use and then shared.
    this.verifyPasswordPresenterProvider =
        DoubleCheck.provider(
            VerifyPasswordPresenter_Factory.create(
                verifyPasswordPresenterMembersInjector,
                provideVerifyPasswordModelProvider,
                provideVerifyPasswordViewProvider));

    // Needs the presenter provider, so it is assigned last.
    this.verifyPasswordActivityMembersInjector =
        VerifyPasswordActivity_MembersInjector.create(verifyPasswordPresenterProvider);
  }

  /**
   * Fills the activity's injected members; repeated calls on one component hand out the same
   * presenter.
   */
  @Override
  public void inject(VerifyPasswordActivity activity) {
    verifyPasswordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the module and AppComponent until build; each setter fails immediately on null, and
   * build fails if either was never set.
   */
  public static final class Builder {
    private VerifyPasswordModule verifyPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both unset the exception message names
     * VerifyPasswordModule; each build call creates a separate component with separate memoized
     * objects.
     */
    public VerifyPasswordComponent build() {
      if (verifyPasswordModule == null) {
        throw new IllegalStateException(
            VerifyPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyPasswordComponent(this);
    }

    /**
     * A second call overwrites the earlier module; the method returns the builder so calls can be
     * chained.
     */
    public Builder verifyPasswordModule(VerifyPasswordModule verifyPasswordModule) {
      this.verifyPasswordModule = Preconditions.checkNotNull(verifyPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
