/*
 * Builds the attendance screen's object graph and uses it to inject AttendanceActivity. A Builder
 * collects an AttendanceModule and an AppComponent, both required; the constructor then runs
 * initialize once, which wires providers in dependency order. App-wide objects are pulled from
 * AppComponent on demand, the model is built with an ApiManager and CacheManager, the module
 * exposes it as the contract's Model, and that Model is combined with the module's View into a
 * presenter. The model, both module bindings and the presenter are each cached per component
 * instance, so every inject on one component hands out the same presenter.
 */
package com.talvinor.officeapp.mvp.attendance.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity_MembersInjector;
import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;
import com.talvinor.officeapp.mvp.attendance.di.module.AttendanceModule;
import com.talvinor.officeapp.mvp.attendance.di.module.AttendanceModule_ProvideAttendanceModelFactory;
import com.talvinor.officeapp.mvp.attendance.di.module.AttendanceModule_ProvideAttendanceViewFactory;
import com.talvinor.officeapp.mvp.attendance.model.AttendanceModel;
import com.talvinor.officeapp.mvp.attendance.model.AttendanceModel_Factory;
import com.talvinor.officeapp.mvp.attendance.model.AttendanceModel_MembersInjector;
import com.talvinor.officeapp.mvp.attendance.presenter.AttendancePresenter;
import com.talvinor.officeapp.mvp.attendance.presenter.AttendancePresenter_Factory;
import com.talvinor.officeapp.mvp.attendance.presenter.AttendancePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAttendanceComponent implements AttendanceComponent {
  private Provider<AttendanceModel> attendanceModelProvider;

  private Provider<AttendanceContract.Model> provideAttendanceModelProvider;

  private Provider<AttendanceContract.View> provideAttendanceViewProvider;

  private Provider<AttendancePresenter> attendancePresenterProvider;

  private MembersInjector<AttendanceActivity> attendanceActivityMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<AttendancePresenter> attendancePresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<AttendanceModel> attendanceModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Only Builder.build calls this, after checking that both dependencies are set, so initialize
   * can read them without further checks.
   */
  private DaggerAttendanceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must be created in this order because each later one is built from earlier ones: the
   * presenter's members injector needs the four AppComponent providers above it, and the activity
   * injector comes last since it needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    // Each AppComponent-backed factory captures appComponent at initialization, calls it again on
    // every get without caching, and turns a null result into a NullPointerException with the
    // message below.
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

    // Holds the error handler, application, image loader and app manager providers for the
    // presenter and is passed to the presenter factory further down.
    this.attendancePresenterMembersInjector =
        AttendancePresenter_MembersInjector.create(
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

    // Model members take Gson and the Application; mApplicationProvider is the same provider the
    // presenter injector uses.
    this.attendanceModelMembersInjector =
            AttendanceModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck makes the first get build one AttendanceModel and return that same instance on
    // later gets, guarding the first build against concurrent callers.
    this.attendanceModelProvider =
        DoubleCheck.provider(
            AttendanceModel_Factory.create(
                attendanceModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module turns the cached model provider into the contract's Model, and wrapping again
    // caches whatever the module returns.
    this.provideAttendanceModelProvider =
        DoubleCheck.provider(
            AttendanceModule_ProvideAttendanceModelFactory.create(
                builder.attendanceModule, attendanceModelProvider));

    // The View binding takes no input but the module instance, and is cached like the Model.
    this.provideAttendanceViewProvider =
        DoubleCheck.provider(AttendanceModule_ProvideAttendanceViewFactory.create(builder.attendanceModule));

    // With all three inputs cached, one component yields a single presenter; for example,
    // injecting two activities through the same component gives both the same presenter instance.
    this.attendancePresenterProvider =
        DoubleCheck.provider(
            AttendancePresenter_Factory.create(
                attendancePresenterMembersInjector,
                provideAttendanceModelProvider,
                provideAttendanceViewProvider));

    this.attendanceActivityMembersInjector =
        AttendanceActivity_MembersInjector.create(attendancePresenterProvider);
  }

  @Override
  public void inject(AttendanceActivity activity) {
    // A null activity throws from the members injector before anything is assigned.
    attendanceActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once and build rejects an unset one, so no component is created
   * without its module and app component.
   */
  public static final class Builder {
    private AttendanceModule attendanceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing the error names AttendanceModule.
     */
    public AttendanceComponent build() {
      if (attendanceModule == null) {
        throw new IllegalStateException(AttendanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAttendanceComponent(this);
    }

    public Builder attendanceModule(AttendanceModule attendanceModule) {
      // A null argument throws here at once instead of surfacing later as the "must be set" error
      // from build.
      this.attendanceModule = Preconditions.checkNotNull(attendanceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
