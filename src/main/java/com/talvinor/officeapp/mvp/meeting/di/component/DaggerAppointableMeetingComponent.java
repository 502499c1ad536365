/*
 * Assembles the dependency graph behind the appointable-meeting screen and injects the resulting
 * presenter into AppointableMeetingActivity. Builder takes an AppComponent and an
 * AppointableMeetingModule, and build() throws IllegalStateException naming whichever required
 * input is missing. The constructor runs initialize() a single time, assigning every provider in
 * dependency order. Objects from the AppComponent are looked up again on each request. The model,
 * contract model, contract view and presenter are cached by DoubleCheck, so one component shares
 * them across all inject() calls.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.activity.AppointableMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AppointableMeetingActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointableMeetingModule;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointableMeetingModule_ProvideAppointableMeetingModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointableMeetingModule_ProvideAppointableMeetingViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.AppointableMeetingModel;
import com.talvinor.officeapp.mvp.meeting.model.AppointableMeetingModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.AppointableMeetingModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointableMeetingPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointableMeetingPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointableMeetingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppointableMeetingComponent implements AppointableMeetingComponent {
  /**
   * Forwarding providers for AppComponent objects; none of them remembers a previous result.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;
  private Provider<Application> mApplicationProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  /**
   * Injects the error handler, Application, image loader and app manager into the presenter as
   * members.
   */
  private MembersInjector<AppointableMeetingPresenter> appointableMeetingPresenterMembersInjector;
  private Provider<Gson> gsonProvider;
  /**
   * Injects Gson and the Application into the model as members.
   */
  private MembersInjector<AppointableMeetingModel> appointableMeetingModelMembersInjector;
  private Provider<ApiManager> apiManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  /**
   * Cached concrete model, which is the source for the contract-model provider.
   */
  private Provider<AppointableMeetingModel> appointableMeetingModelProvider;
  /**
   * Contract-typed model and view handed to the presenter factory; each is created once per
   * component.
   */
  private Provider<AppointableMeetingContract.Model>
      provideAppointableMeetingModelProvider;
  private Provider<AppointableMeetingContract.View>
      provideAppointableMeetingViewProvider;
  private Provider<AppointableMeetingPresenter> appointableMeetingPresenterProvider;
  private MembersInjector<AppointableMeetingActivity> appointableMeetingActivityMembersInjector;

  private DaggerAppointableMeetingComponent(Builder builder) {
    // Evaluated only when assertions are enabled; Builder.build() passes its own non-null
    // instance.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns an empty Builder; both required inputs must be set before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned strictly before they are passed on, since each later factory receives a
   * field's current value and would get null if the order were swapped.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Taken from the builder when this factory is created, so the provider keeps that
          // AppComponent even if the builder changes.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Asks the AppComponent on each call; a null return raises a NullPointerException with
            // this message.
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

    // Placed after the four AppComponent providers it consumes; moving it earlier would pass
    // nulls.
    this.appointableMeetingPresenterMembersInjector =
        AppointableMeetingPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Relies on gsonProvider and mApplicationProvider being assigned above.
    this.appointableMeetingModelMembersInjector =
        AppointableMeetingModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get() builds the model from its members injector, ApiManager and CacheManager, and
    // later calls return that same model.
    this.appointableMeetingModelProvider =
        DoubleCheck.provider(
            AppointableMeetingModel_Factory.create(
                appointableMeetingModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Routes the cached model through the module's provide method and caches the result again, so
    // the contract model is one object per component.
    this.provideAppointableMeetingModelProvider =
        DoubleCheck.provider(
            AppointableMeetingModule_ProvideAppointableMeetingModelFactory.create(
                builder.appointableMeetingModule, appointableMeetingModelProvider));

    // Depends only on the module instance; the view is created once and reused.
    this.provideAppointableMeetingViewProvider =
        DoubleCheck.provider(
            AppointableMeetingModule_ProvideAppointableMeetingViewFactory.create(
                builder.appointableMeetingModule));

    // The presenter gets the cached contract model and view plus its members injector, and is
    // itself cached, so all inject() calls on one component share it.
    this.appointableMeetingPresenterProvider =
        DoubleCheck.provider(
            AppointableMeetingPresenter_Factory.create(
                appointableMeetingPresenterMembersInjector,
                provideAppointableMeetingModelProvider,
                provideAppointableMeetingViewProvider));

    // Assigned last because it depends on the presenter provider.
    this.appointableMeetingActivityMembersInjector =
        AppointableMeetingActivity_MembersInjector.create(appointableMeetingPresenterProvider);
  }

  @Override
  public void inject(AppointableMeetingActivity activity) {
    // Fills the activity's injected fields from this component's cached presenter; building
    // another component yields independent instances.
    appointableMeetingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Stores the two required inputs; setters chain and can be called in any order, and a repeated
   * call replaces the previous value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private AppointableMeetingModule appointableMeetingModule;

    private Builder() {}

    public AppointableMeetingComponent build() {
      // The module check runs first, so if both inputs are absent the exception names the module.
      if (appointableMeetingModule == null) {
        throw new IllegalStateException(
            AppointableMeetingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointableMeetingComponent(this);
    }

    public Builder appointableMeetingModule(AppointableMeetingModule appointableMeetingModule) {
      // Rejects null immediately with a NullPointerException, so the only failure build() reports
      // is a setter that was never called.
      this.appointableMeetingModule = Preconditions.checkNotNull(appointableMeetingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
