/*
 * Wires the schedule-setting screen. A Builder collects a ScheduleSettingModule and an
 * AppComponent, and the component turns them into a graph of providers that ends in
 * inject(ScheduleSettingActivity). Application-wide objects (RxErrorHandle, Application,
 * ImageLoader, AppManager, Gson, ApiManager, CacheManager) are fetched from the AppComponent
 * through small Factory wrappers, and these feed member injection of the model and the presenter.
 * The concrete model, the contract model, the contract view and the presenter are each wrapped in
 * DoubleCheck, so one component instance hands out one of each. Every provider is built in
 * initialize, in dependency order, before any inject call can use it.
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
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSettingActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSettingActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSettingModule;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSettingModule_ProvideScheduleSettingModelFactory;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSettingModule_ProvideScheduleSettingViewFactory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSettingModel;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSettingModel_Factory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSettingModel_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSettingPresenter;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSettingPresenter_Factory;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSettingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field holds one node of the provider graph. Only initialize assigns them, and it runs once
 * from the constructor, so the component lives exactly as long as its cached objects.
 */
@SuppressWarnings("unused")
public final class DaggerScheduleSettingComponent implements ScheduleSettingComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<ScheduleSettingPresenter> scheduleSettingPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ScheduleSettingModel> scheduleSettingModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ScheduleSettingModel> scheduleSettingModelProvider;

  private Provider<ScheduleSettingContract.Model> provideScheduleSettingModelProvider;

  private Provider<ScheduleSettingContract.View> provideScheduleSettingViewProvider;

  private Provider<ScheduleSettingPresenter> scheduleSettingPresenterProvider;

  private MembersInjector<ScheduleSettingActivity> scheduleSettingActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerScheduleSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call receives providers assigned above it. For example,
   * scheduleSettingPresenterProvider needs the presenter members injector plus the contract model
   * and view providers. Moving a line below its first use would pass a still-null field into that
   * factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent bridge copies builder.appComponent into its own final field, so it does
    // not hold on to the Builder. Its get() asks the AppComponent again on every call and throws
    // NullPointerException with the given message if that returns null.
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

    // Presenter member injection draws on the error handler, application, image loader and app
    // manager providers, which is why those four are assigned first.
    this.scheduleSettingPresenterMembersInjector =
        ScheduleSettingPresenter_MembersInjector.create(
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

    // The model's injected members need Gson and the Application. This injector is then handed to
    // the model factory below, so it must exist before that factory is built.
    this.scheduleSettingModelMembersInjector =
        ScheduleSettingModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck keeps the first ScheduleSettingModel it builds. The factory, the members
    // injector and the ApiManager and CacheManager lookups therefore run at most once per
    // component.
    this.scheduleSettingModelProvider =
        DoubleCheck.provider(
            ScheduleSettingModel_Factory.create(
                scheduleSettingModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Exposes the cached concrete model as ScheduleSettingContract.Model through the module.
    // Caching this provider too means every request for the contract type gets that same instance.
    this.provideScheduleSettingModelProvider =
        DoubleCheck.provider(
            ScheduleSettingModule_ProvideScheduleSettingModelFactory.create(
                builder.scheduleSettingModule, scheduleSettingModelProvider));

    // The view comes only from the module instance given to the builder, with no other inputs.
    this.provideScheduleSettingViewProvider =
        DoubleCheck.provider(
            ScheduleSettingModule_ProvideScheduleSettingViewFactory.create(
                builder.scheduleSettingModule));

    // Built once from the contract model and view; the presenter members injector then fills its
    // remaining fields from the AppComponent-backed providers.
    this.scheduleSettingPresenterProvider =
        DoubleCheck.provider(
            ScheduleSettingPresenter_Factory.create(
                scheduleSettingPresenterMembersInjector,
                provideScheduleSettingModelProvider,
                provideScheduleSettingViewProvider));

    // Assigned last because it depends on the presenter provider.
    this.scheduleSettingActivityMembersInjector =
        ScheduleSettingActivity_MembersInjector.create(scheduleSettingPresenterProvider);
  }

  /**
   * Fills the activity's injected members. Repeated calls on one component give the same
   * presenter, because that provider is wrapped in DoubleCheck.
   */
  @Override
  public void inject(ScheduleSettingActivity activity) {
    scheduleSettingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null at once through checkNotNull, and build rejects a missing value, so
   * the component never receives a null module or AppComponent. Calling a setter twice keeps the
   * last value.
   */
  public static final class Builder {
    private ScheduleSettingModule scheduleSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the module's message is the one
     * thrown.
     */
    public ScheduleSettingComponent build() {
      if (scheduleSettingModule == null) {
        throw new IllegalStateException(
            ScheduleSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleSettingComponent(this);
    }

    public Builder scheduleSettingModule(ScheduleSettingModule scheduleSettingModule) {
      this.scheduleSettingModule = Preconditions.checkNotNull(scheduleSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
