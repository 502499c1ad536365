/*
 * Wires the PasswordSetActivity's objects together. Builder takes a PasswordSetModule and an
 * AppComponent, and initialize turns them into a chain of providers; inject then places a
 * PasswordSetPresenter into the activity. Application-wide objects (error handler, Application,
 * image loader, app manager, Gson, API and cache managers) are fetched from the AppComponent on
 * every get. The concrete model, the contract model and view, and the presenter are wrapped in
 * DoubleCheck, so each is built at most once per component instance. All providers are set in the
 * constructor, so build must succeed before inject can be used.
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
import com.talvinor.officeapp.mvp.account.activity.PasswordSetActivity;
import com.talvinor.officeapp.mvp.account.activity.PasswordSetActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;
import com.talvinor.officeapp.mvp.account.di.module.PasswordSetModule;
import com.talvinor.officeapp.mvp.account.di.module.PasswordSetModule_ProvidePasswordSetModelFactory;
import com.talvinor.officeapp.mvp.account.di.module.PasswordSetModule_ProvidePasswordSetViewFactory;
import com.talvinor.officeapp.mvp.account.model.PasswordSetModel;
import com.talvinor.officeapp.mvp.account.model.PasswordSetModel_Factory;
import com.talvinor.officeapp.mvp.account.model.PasswordSetModel_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.PasswordSetPresenter;
import com.talvinor.officeapp.mvp.account.presenter.PasswordSetPresenter_Factory;
import com.talvinor.officeapp.mvp.account.presenter.PasswordSetPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerPasswordSetComponent implements PasswordSetComponent {
  private Provider<AppManager> appManagerProvider;

  /**
   * Contract-typed providers: the presenter factory sees PasswordSetContract.Model and View, and
   * the module's provide methods decide which objects stand behind them.
   */
  private Provider<PasswordSetContract.Model> providePasswordSetModelProvider;

  private Provider<PasswordSetContract.View> providePasswordSetViewProvider;

  private Provider<PasswordSetPresenter> passwordSetPresenterProvider;

  private Provider<PasswordSetModel> passwordSetModelProvider;

  /**
   * Members injectors fill fields after construction, separately from the factories that call
   * constructors.
   */
  private MembersInjector<PasswordSetActivity> passwordSetActivityMembersInjector;

  private MembersInjector<PasswordSetPresenter> passwordSetPresenterMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private MembersInjector<PasswordSetModel> passwordSetModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Only Builder.build reaches this, after it has checked that both the module and the
   * AppComponent are set; the assert fires only when assertions are enabled.
   */
  private DaggerPasswordSetComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of the provider fields it is given.
   * For example, passwordSetPresenterMembersInjector needs the four app-level providers assigned
   * above it. Moving it earlier would pass nulls that fail only later, at injection time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Captures the AppComponent once; get asks it again on every call with no caching, and a
          // null result throws NullPointerException with the message below.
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

    // After construction, fills the presenter's fields from the error handler, Application, image
    // loader and app manager providers.
    this.passwordSetPresenterMembersInjector =
        PasswordSetPresenter_MembersInjector.create(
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

    // Fills the model's fields with Gson and the Application once the model has been constructed.
    this.passwordSetModelMembersInjector =
        PasswordSetModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // On the first get, the model is built from the API and cache managers and then
    // member-injected; DoubleCheck returns that same instance on every later get from this
    // component.
    this.passwordSetModelProvider =
        DoubleCheck.provider(
            PasswordSetModel_Factory.create(
                passwordSetModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module instance and the concrete model provider produce the contract model, also cached
    // once per component.
    this.providePasswordSetModelProvider =
        DoubleCheck.provider(
            PasswordSetModule_ProvidePasswordSetModelFactory.create(
                builder.passwordSetModule, passwordSetModelProvider));

    // The view comes from the module alone and needs no app-level objects.
    this.providePasswordSetViewProvider =
        DoubleCheck.provider(
            PasswordSetModule_ProvidePasswordSetViewFactory.create(builder.passwordSetModule));

    // The presenter is created once from the contract model and view, then given its app-level
    // fields through passwordSetPresenterMembersInjector.
    this.passwordSetPresenterProvider =
        DoubleCheck.provider(
            PasswordSetPresenter_Factory.create(
                passwordSetPresenterMembersInjector,
                providePasswordSetModelProvider,
                providePasswordSetViewProvider));

    // The activity needs only the presenter, so the whole graph is reached through
    // passwordSetPresenterProvider.
    this.passwordSetActivityMembersInjector =
        PasswordSetActivity_MembersInjector.create(passwordSetPresenterProvider);
  }

  /**
   * Calling inject on two activities with one component gives both the same presenter, model and
   * view, because of the DoubleCheck wrappers.
   */
  @Override
  public void inject(PasswordSetActivity activity) {
    passwordSetActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required parts. Each setter rejects null at once, and calling a setter twice
   * keeps the last value.
   */
  public static final class Builder {
    private PasswordSetModule passwordSetModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither part was set, the exception names
     * PasswordSetModule.
     */
    public PasswordSetComponent build() {
      if (passwordSetModule == null) {
        throw new IllegalStateException(PasswordSetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordSetComponent(this);
    }

    public Builder passwordSetModule(PasswordSetModule passwordSetModule) {
      this.passwordSetModule = Preconditions.checkNotNull(passwordSetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
