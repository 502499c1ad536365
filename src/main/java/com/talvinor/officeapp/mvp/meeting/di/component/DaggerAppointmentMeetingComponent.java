/*
 * Wires the appointment-meeting screen: builds a presenter from a contract Model and View and
 * hands it to AppointmentMeetingActivity. Builder collects an AppointmentMeetingModule and an
 * AppComponent, and build() checks both before running initialize(). That step links the providers
 * in dependency order but creates nothing yet. Shared services (error handler, Application, image
 * loader, app manager, Gson, API and cache managers) are pulled from AppComponent on each request.
 * The model, contract Model, View and presenter are each made once per component instance and
 * reused, and inject() is the call that first triggers their construction.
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
import com.talvinor.officeapp.mvp.meeting.activity.AppointmentMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AppointmentMeetingActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointmentMeetingModule;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointmentMeetingModule_ProvideAppointmentMeetingModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointmentMeetingModule_ProvideAppointmentMeetingViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.AppointmentMeetingModel;
import com.talvinor.officeapp.mvp.meeting.model.AppointmentMeetingModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.AppointmentMeetingModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointmentMeetingPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointmentMeetingPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointmentMeetingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each build() yields an independent instance, so two components never share a presenter or model
 * even when they share the same AppComponent.
 */
public final class DaggerAppointmentMeetingComponent implements AppointmentMeetingComponent {
  private Provider<AppointmentMeetingModel> appointmentMeetingModelProvider;

  private Provider<AppointmentMeetingContract.Model> provideAppointmentMeetingModelProvider;

  private Provider<AppointmentMeetingContract.View> provideAppointmentMeetingViewProvider;

  private Provider<AppointmentMeetingPresenter> appointmentMeetingPresenterProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<AppointmentMeetingPresenter> appointmentMeetingPresenterMembersInjector;

  private MembersInjector<AppointmentMeetingActivity> appointmentMeetingActivityMembersInjector;

  private MembersInjector<AppointmentMeetingModel> appointmentMeetingModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Private so that only Builder.build() can call it, after both required inputs have been
   * checked.
   */
  private DaggerAppointmentMeetingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() or DoubleCheck.provider() call receives the current
   * value of a field, so every provider must be assigned before a later line passes it on; a
   * provider still null at that point would be handed on as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent once here, so a later setter call on the
    // same Builder does not reach this component.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Preconditions.checkNotNull throws NullPointerException with this message if
            // AppComponent returns null; nothing is cached here, so every get() asks AppComponent
            // again.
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
    // The presenter receives these four services through its members injector, apart from the
    // model and view providers passed to its factory below.
    this.appointmentMeetingPresenterMembersInjector =
        AppointmentMeetingPresenter_MembersInjector.create(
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
    // Uses gsonProvider, assigned just above, and mApplicationProvider for the model's fields; the
    // model factory below receives this injector together with the API and cache managers.
    this.appointmentMeetingModelMembersInjector =
        AppointmentMeetingModel_MembersInjector.create(gsonProvider, mApplicationProvider);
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
    // DoubleCheck makes the first get() build the model, and every later get() on this component
    // returns that same object, with locking so concurrent first calls still produce one.
    this.appointmentMeetingModelProvider =
        DoubleCheck.provider(
            AppointmentMeetingModel_Factory.create(
                appointmentMeetingModelMembersInjector, apiManagerProvider, cacheManagerProvider));
    // The contract Model comes from the module's provide method, fed the concrete model above;
    // being wrapped in DoubleCheck, that method runs at most once per component.
    this.provideAppointmentMeetingModelProvider =
        DoubleCheck.provider(
            AppointmentMeetingModule_ProvideAppointmentMeetingModelFactory.create(
                builder.appointmentMeetingModule, appointmentMeetingModelProvider));
    // The View depends on nothing but the module, so whatever the module supplies is what the
    // presenter gets.
    this.provideAppointmentMeetingViewProvider =
        DoubleCheck.provider(
            AppointmentMeetingModule_ProvideAppointmentMeetingViewFactory.create(
                builder.appointmentMeetingModule));
    // Requesting the presenter pulls the model and view chains in turn; all three are then fixed
    // for this component's lifetime.
    this.appointmentMeetingPresenterProvider =
        DoubleCheck.provider(
            AppointmentMeetingPresenter_Factory.create(
                appointmentMeetingPresenterMembersInjector,
                provideAppointmentMeetingModelProvider,
                provideAppointmentMeetingViewProvider));
    // Assigned last because it needs the presenter provider, which depends on everything above.
    this.appointmentMeetingActivityMembersInjector =
        AppointmentMeetingActivity_MembersInjector.create(appointmentMeetingPresenterProvider);
  }

  /**
   * Example: injecting two activities with one component gives both the same presenter, while a
   * fresh component built for the second activity gives it a new one.
   */
  @Override
  public void inject(AppointmentMeetingActivity activity) {
    appointmentMeetingActivityMembersInjector.injectMembers(activity);
  }

  /**
   * A Builder only comes from builder(); build() may be called more than once, each time making a
   * new component from the stored inputs.
   */
  public static final class Builder {
    private AppointmentMeetingModule appointmentMeetingModule;

    private AppComponent appComponent;

    private Builder() {}

    public AppointmentMeetingComponent build() {
      // Setters reject null up front, so these checks only catch a setter never called; the
      // message names the missing type by canonical class name.
      if (appointmentMeetingModule == null) {
        throw new IllegalStateException(
            AppointmentMeetingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentMeetingComponent(this);
    }

    public Builder appointmentMeetingModule(AppointmentMeetingModule appointmentMeetingModule) {
      // Throws NullPointerException on null; a second call replaces the earlier module.
      this.appointmentMeetingModule = Preconditions.checkNotNull(appointmentMeetingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
