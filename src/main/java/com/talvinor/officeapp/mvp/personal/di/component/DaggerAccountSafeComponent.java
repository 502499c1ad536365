/*
 * Builds the object graph for AccountSafeActivity. A Builder collects an AppComponent and an
 * AccountSafeModule, and the constructor wires every provider once in initialize. Application-wide
 * objects are read from the AppComponent through small Factory wrappers that reject null. These
 * feed member injectors and factories for the model and presenter. The model, the module's model
 * and view bindings and the presenter are each wrapped in DoubleCheck, so one instance of each is
 * reused per component, and inject hands the presenter to the activity.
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
import com.talvinor.officeapp.mvp.personal.activity.AccountSafeActivity;
import com.talvinor.officeapp.mvp.personal.activity.AccountSafeActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;
import com.talvinor.officeapp.mvp.personal.di.module.AccountSafeModule;
import com.talvinor.officeapp.mvp.personal.di.module.AccountSafeModule_ProvideAccountSafeModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.AccountSafeModule_ProvideAccountSafeViewFactory;
import com.talvinor.officeapp.mvp.personal.model.AccountSafeModel;
import com.talvinor.officeapp.mvp.personal.model.AccountSafeModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.AccountSafeModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.AccountSafePresenter;
import com.talvinor.officeapp.mvp.personal.presenter.AccountSafePresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.AccountSafePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountSafeComponent implements AccountSafeComponent {
  /**
   * Each Factory-backed provider asks the AppComponent again on every get() and caches nothing
   * itself.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Fills the presenter's injected fields after construction from the four app-level providers.
   */
  private MembersInjector<AccountSafePresenter> accountSafePresenterMembersInjector;

  private Provider<AccountSafePresenter> accountSafePresenterProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Fills the model's injected fields from the Gson and Application providers.
   */
  private MembersInjector<AccountSafeModel> accountSafeModelMembersInjector;

  /**
   * Wrapped in DoubleCheck, so everything in this component that needs the model shares one
   * instance.
   */
  private Provider<AccountSafeModel> accountSafeModelProvider;

  private Provider<AccountSafeContract.Model> provideAccountSafeModelProvider;

  private Provider<AccountSafeContract.View> provideAccountSafeViewProvider;

  /**
   * Fills the activity's fields from the scoped presenter provider.
   */
  private MembersInjector<AccountSafeActivity> accountSafeActivityMembersInjector;

  private DaggerAccountSafeComponent(Builder builder) {
    // The assert only runs when assertions are enabled; in practice the constructor is reached
    // only from Builder.build, which has already checked both inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed by value into the factories built after it, so a
   * provider must be assigned before anything that uses it. For example, the presenter injector is
   * created only after the four app providers exist.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Copies the builder's AppComponent into a final field once, so the wrapper no longer
          // reads the builder after creation.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Preconditions.checkNotNull throws a NullPointerException with this message if the
            // AppComponent returns null.
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.mApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs all four app providers above, which is why it is created after them.
    this.accountSafePresenterMembersInjector =
        AccountSafePresenter_MembersInjector.create(
            rxErrorHandlerProvider,
            mApplicationProvider,
            imageLoaderProvider,
            appManagerProvider);

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses gsonProvider, which is assigned just above for that reason.
    this.accountSafeModelMembersInjector =
        AccountSafeModel_MembersInjector.create(gsonProvider, mApplicationProvider);

    this.apiManagerProvider =
        new Factory<ApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.apiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // On the first get(), DoubleCheck builds the model through its factory, which receives the
    // members injector, ApiManager and CacheManager. Later calls return that same cached instance.
    this.accountSafeModelProvider =
        DoubleCheck.provider(
            AccountSafeModel_Factory.create(
                accountSafeModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module's model binding is also scoped, so the module's provide method runs at most once
    // per component and always sees the same model.
    this.provideAccountSafeModelProvider =
        DoubleCheck.provider(
            AccountSafeModule_ProvideAccountSafeModelFactory.create(
                builder.accountSafeModule, accountSafeModelProvider));

    // The view binding depends only on the module instance from the builder.
    this.provideAccountSafeViewProvider =
        DoubleCheck.provider(
            AccountSafeModule_ProvideAccountSafeViewFactory.create(builder.accountSafeModule));

    // The presenter is created from its members injector plus the scoped model and view providers.
    // Being scoped too, repeated injections through this component get the same presenter.
    this.accountSafePresenterProvider =
        DoubleCheck.provider(
            AccountSafePresenter_Factory.create(
                accountSafePresenterMembersInjector,
                provideAccountSafeModelProvider,
                provideAccountSafeViewProvider));

    // Takes the presenter provider, so the presenter is only created when an activity is first
    // injected.
    this.accountSafeActivityMembersInjector =
        AccountSafeActivity_MembersInjector.create(accountSafePresenterProvider);
  }

  @Override
  public void inject(AccountSafeActivity activity) {
    // Sets the activity's fields; a second inject through the same component reuses the cached
    // presenter.
    accountSafeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once, and build rejects any input that was never set, so the
   * constructor always receives a module and an AppComponent.
   */
  public static final class Builder {
    private AccountSafeModule accountSafeModule;

    private AppComponent appComponent;

    private Builder() {}

    public AccountSafeComponent build() {
      // A missing module fails here with an IllegalStateException naming the class, before any
      // provider is wired.
      if (accountSafeModule == null) {
        throw new IllegalStateException(
            AccountSafeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountSafeComponent(this);
    }

    public Builder accountSafeModule(AccountSafeModule accountSafeModule) {
      // Passing null throws a NullPointerException at set time, so a null never reaches build.
      this.accountSafeModule = Preconditions.checkNotNull(accountSafeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
