/*
 * Wires the schedule search screen: build() insists on both an AppComponent and a
 * ScheduleSearchModule, initialize turns them into providers in dependency order, and inject
 * applies them to the activity. Providers backed by the AppComponent call it on every request. The
 * concrete model, the module's two bindings and the presenter are each memoised by DoubleCheck, so
 * one component holds exactly one of each. Control runs from inject to the activity injector, then
 * to the presenter provider, which pulls the module's model and view, and the model in turn pulls
 * Gson, Application, ApiManager and CacheManager.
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
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSearchActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSearchActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSearchModule;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSearchModule_ProvideScheduleSearchModelFactory;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSearchModule_ProvideScheduleSearchViewFactory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSearchModel;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSearchModel_Factory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSearchModel_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSearchPresenter;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSearchPresenter_Factory;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSearchPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScheduleSearchComponent implements ScheduleSearchComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Carries the error handler, application, image loader and app manager into the presenter's
   * fields. Only the presenter factory uses it.
   */
  private MembersInjector<ScheduleSearchPresenter> scheduleSearchPresenterMembersInjector;

  private Provider<ScheduleSearchPresenter> scheduleSearchPresenterProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ScheduleSearchModel> scheduleSearchModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Cached concrete model, which the module's contract-model binding draws from, so both refer to
   * one object per component.
   */
  private Provider<ScheduleSearchModel> scheduleSearchModelProvider;

  private Provider<ScheduleSearchContract.Model> provideScheduleSearchModelProvider;

  private Provider<ScheduleSearchContract.View> provideScheduleSearchViewProvider;

  private MembersInjector<ScheduleSearchActivity> scheduleSearchActivityMembersInjector;

  /**
   * Invoked solely from Builder.build once both inputs are verified. The assert only runs with
   * assertions enabled.
   */
  private DaggerScheduleSearchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent in a field when created and forwards each get() to it
    // uncached. A null from the AppComponent raises a NullPointerException carrying this message.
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

    // Placed after the four providers it receives, because create keeps the references it is
    // given, and nulls would be kept if the order changed.
    this.scheduleSearchPresenterMembersInjector =
        ScheduleSearchPresenter_MembersInjector.create(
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

    this.scheduleSearchModelMembersInjector =
        ScheduleSearchModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck constructs the model on the first get() and returns it thereafter. The members
    // injector, ApiManager provider and CacheManager provider all have to be assigned before this
    // statement.
    this.scheduleSearchModelProvider =
        DoubleCheck.provider(
            ScheduleSearchModel_Factory.create(
                scheduleSearchModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // builder.scheduleSearchModule is read here, and build() has already ensured it is present.
    // The module method runs no more than once per component.
    this.provideScheduleSearchModelProvider =
        DoubleCheck.provider(
            ScheduleSearchModule_ProvideScheduleSearchModelFactory.create(
                builder.scheduleSearchModule, scheduleSearchModelProvider));

    this.provideScheduleSearchViewProvider =
        DoubleCheck.provider(
            ScheduleSearchModule_ProvideScheduleSearchViewFactory.create(builder.scheduleSearchModule));

    // Comes last among the providers because it consumes the members injector and both module
    // bindings. The first injection creates the presenter, and every later one reuses it.
    this.scheduleSearchPresenterProvider =
        DoubleCheck.provider(
            ScheduleSearchPresenter_Factory.create(
                scheduleSearchPresenterMembersInjector,
                provideScheduleSearchModelProvider,
                provideScheduleSearchViewProvider));

    this.scheduleSearchActivityMembersInjector =
        ScheduleSearchActivity_MembersInjector.create(scheduleSearchPresenterProvider);
  }

  @Override
  public void inject(ScheduleSearchActivity activity) {
    scheduleSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two inputs build() requires. The private constructor means instances come only from
   * builder().
   */
  public static final class Builder {
    private ScheduleSearchModule scheduleSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated before the AppComponent, so an empty builder fails naming
     * ScheduleSearchModule. Every call produces a new component with separate cached instances.
     */
    public ScheduleSearchComponent build() {
      if (scheduleSearchModule == null) {
        throw new IllegalStateException(
            ScheduleSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleSearchComponent(this);
    }

    /**
     * Throws a NullPointerException on null at once. A second call overwrites the first module.
     */
    public Builder scheduleSearchModule(ScheduleSearchModule scheduleSearchModule) {
      this.scheduleSearchModule = Preconditions.checkNotNull(scheduleSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
