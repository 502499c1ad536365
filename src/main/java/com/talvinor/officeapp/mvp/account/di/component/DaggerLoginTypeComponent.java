/*
 * Builds the object graph for the login-method screen and injects it into LoginTypeActivity. A
 * Builder takes an AppComponent and a LoginTypeModule, build() insists on both, and the
 * constructor wires every provider once through initialize(). Gson, the error handler, the
 * application, the image loader and the API and cache managers are fetched from the AppComponent
 * each time they are requested. The model, the contract's Model and View bindings and the
 * presenter are each made once per component instance and then shared, so the activity receives
 * one cached presenter.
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
import com.talvinor.officeapp.mvp.account.activity.LoginTypeActivity;
import com.talvinor.officeapp.mvp.account.activity.LoginTypeActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;
import com.talvinor.officeapp.mvp.account.di.module.LoginTypeModule;
import com.talvinor.officeapp.mvp.account.di.module.LoginTypeModule_ProvideLoginTypeModelFactory;
import com.talvinor.officeapp.mvp.account.di.module.LoginTypeModule_ProvideLoginTypeViewFactory;
import com.talvinor.officeapp.mvp.account.model.LoginTypeModel;
import com.talvinor.officeapp.mvp.account.model.LoginTypeModel_Factory;
import com.talvinor.officeapp.mvp.account.model.LoginTypeModel_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.LoginTypePresenter;
import com.talvinor.officeapp.mvp.account.presenter.LoginTypePresenter_Factory;
import com.talvinor.officeapp.mvp.account.presenter.LoginTypePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// @formatter:off

public final class DaggerLoginTypeComponent implements LoginTypeComponent {
  /**
   * Each provider and injector field is set exactly once, inside initialize(), and is never
   * changed afterwards.
   */
  private Provider<ApiManager> apiManagerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Given only the presenter provider, this injector fills the activity's injected fields after
   * the activity already exists.
   */
  private MembersInjector<LoginTypeActivity> loginTypeActivityMembersInjector;

  private MembersInjector<LoginTypeModel> loginTypeModelMembersInjector;

  private Provider<LoginTypeModel> loginTypeModelProvider;

  private MembersInjector<LoginTypePresenter> loginTypePresenterMembersInjector;

  private Provider<LoginTypePresenter> loginTypePresenterProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<LoginTypeContract.Model> provideLoginTypeModelProvider;

  private Provider<LoginTypeContract.View> provideLoginTypeViewProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  /**
   * Only Builder.build() calls this private constructor, passing itself, so the assert, checked
   * only with assertions enabled, always holds; the wiring finishes before build() returns.
   */
  private DaggerLoginTypeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must stay in dependency order, because create() and DoubleCheck.provider() read
   * the fields passed to them at that moment. If loginTypeModelMembersInjector were created before
   * gsonProvider is set, it would capture null instead of a provider.
   */
  private void initialize(final Builder builder) {
    // These Factory wrappers copy builder.appComponent at construction and query the AppComponent
    // on every get() with no caching of their own. A null result raises a NullPointerException
    // with the message shown.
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

    // The presenter's field injector uses the four providers assigned above, which is why they
    // come first.
    this.loginTypePresenterMembersInjector =
        LoginTypePresenter_MembersInjector.create(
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

    // The model's own injected fields are given Gson and the Application.
    this.loginTypeModelMembersInjector =
        LoginTypeModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Wrapped in DoubleCheck, this provider builds LoginTypeModel on the first get() and returns
    // that instance afterwards; the factory receives the field injector and the API and cache
    // manager providers.
    this.loginTypeModelProvider =
        DoubleCheck.provider(
            LoginTypeModel_Factory.create(
                loginTypeModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Exposes the cached concrete model through the module as LoginTypeContract.Model; the extra
    // DoubleCheck keeps that binding a single instance as well.
    this.provideLoginTypeModelProvider =
        DoubleCheck.provider(
            LoginTypeModule_ProvideLoginTypeModelFactory.create(
                builder.loginTypeModule, loginTypeModelProvider));

    // The View binding comes only from the module instance supplied to the Builder.
    this.provideLoginTypeViewProvider =
        DoubleCheck.provider(
            LoginTypeModule_ProvideLoginTypeViewFactory.create(builder.loginTypeModule));

    // One presenter per component, built from the cached Model and View bindings, with its fields
    // filled by loginTypePresenterMembersInjector.
    this.loginTypePresenterProvider =
        DoubleCheck.provider(
            LoginTypePresenter_Factory.create(
                loginTypePresenterMembersInjector,
                provideLoginTypeModelProvider,
                provideLoginTypeViewProvider));

    this.loginTypeActivityMembersInjector =
        LoginTypeActivity_MembersInjector.create(loginTypePresenterProvider);
  }

  /**
   * Every activity injected through the same component receives the same presenter, since the
   * presenter provider caches its first result.
   */
  @Override
  public void inject(LoginTypeActivity activity) {
    loginTypeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs; the setters reject null immediately with a
   * NullPointerException, may be called in any order, and a repeated call replaces the earlier
   * value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private LoginTypeModule loginTypeModule;

    private Builder() {}

    /**
     * LoginTypeModule is checked before AppComponent, so if both are missing the error names the
     * module. Every successful call creates a separate component with its own cached model and
     * presenter.
     */
    public LoginTypeComponent build() {
      if (loginTypeModule == null) {
        throw new IllegalStateException(LoginTypeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginTypeComponent(this);
    }

    public Builder loginTypeModule(LoginTypeModule loginTypeModule) {
      this.loginTypeModule = Preconditions.checkNotNull(loginTypeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
