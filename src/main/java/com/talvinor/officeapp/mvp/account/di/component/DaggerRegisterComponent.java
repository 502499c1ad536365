/*
 * Assembles the RegisterActivity's dependencies. Builder requires a RegisterModule and an
 * AppComponent, initialize connects providers from them in dependency order, and inject gives the
 * activity its RegisterPresenter. Shared application objects such as Gson, the Application, the
 * error handler, the image loader and the API and cache managers are read through the AppComponent
 * on every request. The concrete model, the contract model and view, and the presenter are each
 * held by DoubleCheck and created only once per component. The presenter therefore depends on the
 * model and view, and the activity depends on the presenter.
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
import com.talvinor.officeapp.mvp.account.activity.RegisterActivity;
import com.talvinor.officeapp.mvp.account.activity.RegisterActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.contract.RegisterContract;
import com.talvinor.officeapp.mvp.account.di.module.RegisterModule;
import com.talvinor.officeapp.mvp.account.di.module.RegisterModule_ProvideRegisterModelFactory;
import com.talvinor.officeapp.mvp.account.di.module.RegisterModule_ProvideRegisterViewFactory;
import com.talvinor.officeapp.mvp.account.model.RegisterModel;
import com.talvinor.officeapp.mvp.account.model.RegisterModel_Factory;
import com.talvinor.officeapp.mvp.account.model.RegisterModel_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.RegisterPresenter;
import com.talvinor.officeapp.mvp.account.presenter.RegisterPresenter_Factory;
import com.talvinor.officeapp.mvp.account.presenter.RegisterPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<AppManager> appManagerProvider;

  /**
   * These providers are typed by RegisterContract, so the presenter never sees the concrete
   * RegisterModel type directly.
   */
  private Provider<RegisterContract.Model> provideRegisterModelProvider;

  private Provider<RegisterContract.View> provideRegisterViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private Provider<RegisterModel> registerModelProvider;

  /**
   * Field injectors run on instances that already exist; the activity and presenter get extra
   * fields this way.
   */
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private MembersInjector<RegisterModel> registerModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Private, so a component exists only through Builder.build, which has already rejected a
   * missing module or AppComponent.
   */
  private DaggerRegisterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider objects it is handed at creation time. That is why every
   * dependency is assigned before its user; registerModelProvider, for instance, must follow
   * registerModelMembersInjector, apiManagerProvider and cacheManagerProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Holds the AppComponent taken from the builder; a null from rxErrorHandler() surfaces
          // as a NullPointerException on each get, not at build time.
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

    // Four app-level providers later fill the presenter's fields after RegisterPresenter_Factory
    // constructs it.
    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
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

    // Gson and the Application go into RegisterModel fields after the constructor runs.
    this.registerModelMembersInjector =
        RegisterModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get constructs the model with the API and cache managers and injects its fields.
    // Any later get, including a second inject call, returns the cached model.
    this.registerModelProvider =
        DoubleCheck.provider(
            RegisterModel_Factory.create(
                registerModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The contract model comes from the module's method, given the module instance and the cached
    // concrete model.
    this.provideRegisterModelProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideRegisterModelFactory.create(
                builder.registerModule, registerModelProvider));

    // The view provider depends only on the module the caller supplied.
    this.provideRegisterViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));

    // A single presenter per component, built from the contract model and view and then
    // member-injected.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                registerPresenterMembersInjector,
                provideRegisterModelProvider,
                provideRegisterViewProvider));

    // The activity's only injected dependency is the presenter provider.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  /**
   * The activity's fields are set here. Because of the DoubleCheck wrappers, repeated calls reuse
   * the presenter already built.
   */
  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both parts are required. Setters throw NullPointerException on null, and build throws
   * IllegalStateException if either part was never set.
   */
  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes before the AppComponent check, so the first missing part in that
     * order is the one reported.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
