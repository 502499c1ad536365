/*
 * Assembles the holiday screen: the Builder takes a HolidayModule and an AppComponent, initialize
 * links them into providers, and inject gives a HolidayActivity its presenter. The AppComponent
 * supplies the error handler, Application, image loader, app manager, Gson, and the API and cache
 * managers, and it is asked again each time one is needed. The HolidayModel, contract model, view
 * and presenter are memoized with DoubleCheck, so one component holds one of each. Fields in
 * initialize must be set before they are handed to any create call that uses them.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayActivity;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayModule;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayModule_ProvideHolidayModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayModule_ProvideHolidayViewFactory;
import com.talvinor.officeapp.mvp.holiday.model.HolidayModel;
import com.talvinor.officeapp.mvp.holiday.model.HolidayModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.HolidayModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Only reachable through Builder.build, so both builder fields are known to be non-null by the
 * time initialize runs.
 */
public final class DaggerHolidayComponent implements HolidayComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<HolidayPresenter> holidayPresenterMembersInjector;

  private MembersInjector<HolidayModel> holidayModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<HolidayModel> holidayModelProvider;

  private Provider<HolidayContract.Model> provideHolidayModelProvider;

  private Provider<HolidayContract.View> provideHolidayViewProvider;

  private Provider<HolidayPresenter> holidayPresenterProvider;

  private MembersInjector<HolidayActivity> holidayActivityMembersInjector;

  private DaggerHolidayComponent(Builder builder) {
    // Active only with assertions enabled; the real guarantee comes from build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These anonymous adapters capture the AppComponent once and delegate on every get(). A null
    // answer from it becomes a NullPointerException carrying this message.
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

    // Holds providers rather than values, so the error handler, Application, image loader and app
    // manager are fetched only when a presenter is injected.
    this.holidayPresenterMembersInjector =
        HolidayPresenter_MembersInjector.create(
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

    // Gson and the Application are injected into the model's fields. Declaring gsonProvider first
    // is required, because it is passed in here.
    this.holidayModelMembersInjector =
        HolidayModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get() constructs the HolidayModel with its injector and both managers; every later
    // get() on this component returns that same object.
    this.holidayModelProvider =
        DoubleCheck.provider(
            HolidayModel_Factory.create(
                holidayModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module adapts the concrete model to HolidayContract.Model. Memoizing it keeps one
    // contract model per component even if the module method would build a new one each call.
    this.provideHolidayModelProvider =
        DoubleCheck.provider(
            HolidayModule_ProvideHolidayModelFactory.create(
                builder.holidayModule, holidayModelProvider));

    // The module alone supplies the view, with no input from the AppComponent.
    this.provideHolidayViewProvider =
        DoubleCheck.provider(HolidayModule_ProvideHolidayViewFactory.create(builder.holidayModule));

    // Combines the presenter injector with the memoized model and view. Because it is memoized
    // too, injecting two activities through one component would share a presenter.
    this.holidayPresenterProvider =
        DoubleCheck.provider(
            HolidayPresenter_Factory.create(
                holidayPresenterMembersInjector,
                provideHolidayModelProvider,
                provideHolidayViewProvider));

    // Depends on holidayPresenterProvider, which is why it comes last in initialize.
    this.holidayActivityMembersInjector =
        HolidayActivity_MembersInjector.create(holidayPresenterProvider);
  }

  @Override
  public void inject(HolidayActivity activity) {
    // Sets the activity's presenter from the memoized provider, building the chain on the first
    // call.
    holidayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HolidayModule holidayModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks the module before the AppComponent, so if both are missing, the error names
     * HolidayModule.
     */
    public HolidayComponent build() {
      if (holidayModule == null) {
        throw new IllegalStateException(HolidayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHolidayComponent(this);
    }

    public Builder holidayModule(HolidayModule holidayModule) {
      // Passing null throws at once instead of leaving the field unset; the builder is returned
      // for chaining.
      this.holidayModule = Preconditions.checkNotNull(holidayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
