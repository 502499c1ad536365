/*
 * Wires the schedule detail screen: build() requires an AppComponent and a ScheduleDetailModule,
 * initialize links them into providers, and inject hands the result to the activity.
 * Application-level services are fetched from the AppComponent on every request, with no caching
 * here. The concrete model, the module's model and view bindings, and the presenter are each held
 * by DoubleCheck, giving one instance of each per component. The activity injector is the only
 * consumer of the presenter provider, so every ScheduleDetailActivity injected through one
 * component shares that presenter.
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
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleDetailModule;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleDetailModule_ProvideScheduleDetailModelFactory;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleDetailModule_ProvideScheduleDetailViewFactory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleDetailModel;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleDetailModel_Factory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleDetailModel_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleDetailPresenter;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleDetailPresenter_Factory;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScheduleDetailComponent implements ScheduleDetailComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Fills the presenter's fields from the four app-level providers above it. The presenter factory
   * applies it; it is never invoked directly in this class.
   */
  private MembersInjector<ScheduleDetailPresenter> scheduleDetailPresenterMembersInjector;

  private Provider<ScheduleDetailPresenter> scheduleDetailPresenterProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ScheduleDetailModel> scheduleDetailModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * The single concrete model for this component. provideScheduleDetailModelProvider wraps it for
   * the module method that exposes it through the contract.
   */
  private Provider<ScheduleDetailModel> scheduleDetailModelProvider;

  private Provider<ScheduleDetailContract.Model> provideScheduleDetailModelProvider;

  private Provider<ScheduleDetailContract.View> provideScheduleDetailViewProvider;

  private MembersInjector<ScheduleDetailActivity> scheduleDetailActivityMembersInjector;

  /**
   * Called only by Builder.build after both inputs are checked. The assert has effect only when
   * assertions are enabled.
   */
  private DaggerScheduleDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Stores builder.appComponent in its own field as initialize runs, then delegates on every
    // get(). Whether the AppComponent hands back the same object each time is up to the
    // AppComponent; a null result throws a NullPointerException with this message.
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

    // Must follow the four provider assignments above, because create captures the current
    // provider references and would otherwise receive nulls.
    this.scheduleDetailPresenterMembersInjector =
        ScheduleDetailPresenter_MembersInjector.create(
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

    this.scheduleDetailModelMembersInjector =
        ScheduleDetailModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get() builds the model; DoubleCheck returns that object on every later call. The
    // ApiManager, CacheManager and members-injector providers it takes must already be set.
    this.scheduleDetailModelProvider =
        DoubleCheck.provider(
            ScheduleDetailModel_Factory.create(
                scheduleDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Passes builder.scheduleDetailModule, which build() guarantees is non-null. DoubleCheck
    // ensures the module method producing the contract model runs at most once per component.
    this.provideScheduleDetailModelProvider =
        DoubleCheck.provider(
            ScheduleDetailModule_ProvideScheduleDetailModelFactory.create(
                builder.scheduleDetailModule, scheduleDetailModelProvider));

    this.provideScheduleDetailViewProvider =
        DoubleCheck.provider(
            ScheduleDetailModule_ProvideScheduleDetailViewFactory.create(builder.scheduleDetailModule));

    // Must come after the members injector and both module bindings it consumes. The presenter is
    // created on the first injection and reused afterwards.
    this.scheduleDetailPresenterProvider =
        DoubleCheck.provider(
            ScheduleDetailPresenter_Factory.create(
                scheduleDetailPresenterMembersInjector,
                provideScheduleDetailModelProvider,
                provideScheduleDetailViewProvider));

    this.scheduleDetailActivityMembersInjector =
        ScheduleDetailActivity_MembersInjector.create(scheduleDetailPresenterProvider);
  }

  @Override
  public void inject(ScheduleDetailActivity activity) {
    scheduleDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the module and AppComponent. The private constructor makes builder() the only entry
   * point.
   */
  public static final class Builder {
    private ScheduleDetailModule scheduleDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so a builder with neither set reports the module.
     * Each call yields a fresh component, and therefore a fresh model and presenter.
     */
    public ScheduleDetailComponent build() {
      if (scheduleDetailModule == null) {
        throw new IllegalStateException(
            ScheduleDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleDetailComponent(this);
    }

    /**
     * Rejects null with a NullPointerException right away. Setting it again replaces the earlier
     * module.
     */
    public Builder scheduleDetailModule(ScheduleDetailModule scheduleDetailModule) {
      this.scheduleDetailModule = Preconditions.checkNotNull(scheduleDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
