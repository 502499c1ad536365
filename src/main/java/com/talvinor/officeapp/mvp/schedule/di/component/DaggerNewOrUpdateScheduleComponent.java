/*
 * Wires the dependencies of the create-or-edit schedule screen. The Builder takes a
 * NewOrUpdateScheduleModule and the app-wide AppComponent, build checks that both are set, and
 * initialize turns them into a graph of providers. Small Factory adapters pull app-level objects
 * from AppComponent on demand. The model, the module's model and view bindings and the presenter
 * are each wrapped in DoubleCheck, so one instance of each is made per component. inject gives the
 * activity its presenter through the members injector, so build must come before inject.
 */
package com.talvinor.officeapp.mvp.schedule.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.schedule.activity.NewOrUpdateScheduleActivity;
import com.talvinor.officeapp.mvp.schedule.activity.NewOrUpdateScheduleActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;
import com.talvinor.officeapp.mvp.schedule.di.module.NewOrUpdateScheduleModule;
import com.talvinor.officeapp.mvp.schedule.di.module.NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleModelFactory;
import com.talvinor.officeapp.mvp.schedule.di.module.NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleViewFactory;
import com.talvinor.officeapp.mvp.schedule.model.NewOrUpdateScheduleModel;
import com.talvinor.officeapp.mvp.schedule.model.NewOrUpdateScheduleModel_Factory;
import com.talvinor.officeapp.mvp.schedule.model.NewOrUpdateScheduleModel_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.NewOrUpdateSchedulePresenter;
import com.talvinor.officeapp.mvp.schedule.presenter.NewOrUpdateSchedulePresenter_Factory;
import com.talvinor.officeapp.mvp.schedule.presenter.NewOrUpdateSchedulePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All providers are assigned in initialize, which the constructor calls once, so the fields are
 * never reassigned after construction.
 */
@SuppressWarnings("ALL")
public final class DaggerNewOrUpdateScheduleComponent implements NewOrUpdateScheduleComponent {
  private Provider<NewOrUpdateScheduleModel> newOrUpdateScheduleModelProvider;

  private Provider<NewOrUpdateScheduleContract.Model>
      provideNewOrUpdateScheduleModelProvider;

  private Provider<NewOrUpdateScheduleContract.View>
      provideNewOrUpdateScheduleViewProvider;

  private Provider<NewOrUpdateSchedulePresenter> newOrUpdateSchedulePresenterProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private MembersInjector<NewOrUpdateSchedulePresenter>
      newOrUpdateSchedulePresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<NewOrUpdateScheduleModel> newOrUpdateScheduleModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private MembersInjector<NewOrUpdateScheduleActivity> newOrUpdateScheduleActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has rejected a missing module or AppComponent; the
   * assert is a further check that runs only when assertions are enabled.
   */
  private DaggerNewOrUpdateScheduleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each provider field is passed by its current value, so a
   * provider must be assigned before any line that hands it on. If that order is broken, the
   * receiving factory or injector holds null. For example, gsonProvider and mApplicationProvider
   * must exist before the model members injector is created.
   */
  private void initialize(final Builder builder) {

    // Each adapter copies builder.appComponent into its own field, so it keeps no reference to the
    // Builder. get asks AppComponent again on every call, with no caching here. If AppComponent
    // returns null, checkNotNull throws a NullPointerException with this message.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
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

    // Fields of the presenter are filled from the error handler, the Application, the image loader
    // and the app manager; the presenter factory below receives this injector.
    this.newOrUpdateSchedulePresenterMembersInjector =
        NewOrUpdateSchedulePresenter_MembersInjector.create(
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

    // The model's injected fields are filled with Gson and the Application; this injector goes to
    // the model factory together with the ApiManager and CacheManager providers.
    this.newOrUpdateScheduleModelMembersInjector =
        NewOrUpdateScheduleModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck returns the first get result on every later call, so this component builds only
    // one concrete model.
    this.newOrUpdateScheduleModelProvider =
        DoubleCheck.provider(
            NewOrUpdateScheduleModel_Factory.create(
                newOrUpdateScheduleModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The contract Model binding comes from the module's provide method, which is given the cached
    // concrete model provider; its own result is cached as well.
    this.provideNewOrUpdateScheduleModelProvider =
        DoubleCheck.provider(
            NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleModelFactory.create(
                builder.newOrUpdateScheduleModule, newOrUpdateScheduleModelProvider));

    // The View binding depends only on the module instance handed to the Builder, and it is cached
    // for the life of the component.
    this.provideNewOrUpdateScheduleViewProvider =
        DoubleCheck.provider(
            NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleViewFactory.create(
                builder.newOrUpdateScheduleModule));

    // The presenter is built from the cached Model and View providers and cached in turn, so
    // repeated injections within one component share one presenter.
    this.newOrUpdateSchedulePresenterProvider =
        DoubleCheck.provider(
            NewOrUpdateSchedulePresenter_Factory.create(
                newOrUpdateSchedulePresenterMembersInjector,
                provideNewOrUpdateScheduleModelProvider,
                provideNewOrUpdateScheduleViewProvider));

    // Reads from the cached presenter provider, which is why each activity injected by this
    // component receives the same presenter.
    this.newOrUpdateScheduleActivityMembersInjector =
        NewOrUpdateScheduleActivity_MembersInjector.create(newOrUpdateSchedulePresenterProvider);
  }

  /**
   * Fills the activity's injected fields; it must be called on a built component before the
   * activity uses its presenter.
   */
  @Override
  public void inject(NewOrUpdateScheduleActivity activity) {
    newOrUpdateScheduleActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null through checkNotNull, and calling one again replaces the earlier
   * value. build throws IllegalStateException naming the missing class if either was never set.
   */
  public static final class Builder {
    private NewOrUpdateScheduleModule newOrUpdateScheduleModule;

    private AppComponent appComponent;

    private Builder() {}

    public NewOrUpdateScheduleComponent build() {
      if (newOrUpdateScheduleModule == null) {
        throw new IllegalStateException(
            NewOrUpdateScheduleModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component reads the Builder's fields only while it initializes. Later calls to the
      // setters on the same Builder therefore do not change a component that was already built.
      return new DaggerNewOrUpdateScheduleComponent(this);
    }

    public Builder newOrUpdateScheduleModule(NewOrUpdateScheduleModule newOrUpdateScheduleModule) {
      this.newOrUpdateScheduleModule = Preconditions.checkNotNull(newOrUpdateScheduleModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
