/*
 * Builds the object graph for the login screen from a LoginModule and the app-wide AppComponent.
 * initialize wraps each AppComponent getter in a provider that rejects null, then wires those
 * providers into member injectors for LoginPresenter and LoginModel. It chains LoginModel, the
 * module's model and view bindings and LoginPresenter through single-instance providers. inject
 * passes the activity to LoginActivity_MembersInjector, which sets its presenter from that chain.
 * Set both parts on the Builder, build, then call inject.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.account.activity.LoginActivity;
import com.talvinor.officeapp.mvp.account.activity.LoginActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.contract.LoginContract;
import com.talvinor.officeapp.mvp.account.di.module.LoginModule;
import com.talvinor.officeapp.mvp.account.di.module.LoginModule_ProvideLoginModelFactory;
import com.talvinor.officeapp.mvp.account.di.module.LoginModule_ProvideLoginViewFactory;
import com.talvinor.officeapp.mvp.account.model.LoginModel;
import com.talvinor.officeapp.mvp.account.model.LoginModel_Factory;
import com.talvinor.officeapp.mvp.account.model.LoginModel_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.LoginPresenter;
import com.talvinor.officeapp.mvp.account.presenter.LoginPresenter_Factory;
import com.talvinor.officeapp.mvp.account.presenter.LoginPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Every field is assigned once in initialize and never changed afterwards.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginModel> loginModelMembersInjector;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  /**
   * Private, so instances come only from Builder.build, after its checks pass.
   */
  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each wrapper reads builder.appComponent when it is created and calls the AppComponent getter
    // on every get, so app-wide objects are not cached in this component. A null return throws
    // NullPointerException.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Order matters: injectors and factories receive providers as arguments, so each provider must
    // be assigned before the line that passes it on, or a null would be captured.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(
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

    this.loginModelMembersInjector =
        LoginModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck makes each wrapped provider create its object at most once per component and
    // return that same object afterwards. So calling inject on two activities with one component
    // gives both the same presenter, model and view binding.
    this.loginModelProvider =
        DoubleCheck.provider(
            LoginModel_Factory.create(
                loginModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module's binding receives the LoginModel provider and supplies the LoginContract.Model
    // that the presenter takes.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(
                builder.loginModule, loginModelProvider));

    // The view binding depends only on the module and is cached like the model.
    this.provideLoginViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginViewFactory.create(builder.loginModule));

    // Combines the presenter's member injector, which holds the four app-wide providers, with the
    // model and view bindings.
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                loginPresenterMembersInjector,
                provideLoginModelProvider,
                provideLoginViewProvider));

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // The injector sets the activity's presenter from the cached presenter provider.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    public LoginComponent build() {
      // Both parts are checked here because a setter that was never called leaves its field null;
      // the setters themselves reject null arguments straight away.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
