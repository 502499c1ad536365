/*
 * Builds the object graph that injects a HolidayMainActivity. The Builder takes a
 * HolidayMainModule and an AppComponent, and initialize turns each AppComponent accessor into a
 * Factory. Those factories feed the members injectors and factories for the model and the
 * presenter, and the resulting presenter provider is handed to the activity's injector. The
 * providers for the concrete model, the contract model, the view and the presenter are wrapped in
 * DoubleCheck, so one component instance creates at most one of each. initialize runs from the
 * private constructor, which only Builder.build calls, and only after both inputs have been set.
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
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayMainModule;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayMainModule_ProvideHolidayMainModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayMainModule_ProvideHolidayMainViewFactory;
import com.talvinor.officeapp.mvp.holiday.model.HolidayMainModel;
import com.talvinor.officeapp.mvp.holiday.model.HolidayMainModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.HolidayMainModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayMainPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayMainPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayMainPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerHolidayMainComponent implements HolidayMainComponent {
  /**
   * Sets the Gson and Application fields on a HolidayMainModel after its constructor has run.
   */
  private MembersInjector<HolidayMainModel> holidayMainModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<HolidayMainModel> holidayMainModelProvider;

  private Provider<HolidayMainContract.Model> provideHolidayMainModelProvider;

  private Provider<HolidayMainContract.View> provideHolidayMainViewProvider;

  private MembersInjector<HolidayMainPresenter> holidayMainPresenterMembersInjector;

  private Provider<HolidayMainPresenter> holidayMainPresenterProvider;

  private MembersInjector<HolidayMainActivity> holidayMainActivityMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The assert only runs when assertions are enabled; build has already rejected a missing module
   * or AppComponent.
   */
  private DaggerHolidayMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before a later create call reads it, because create receives the
   * field's current value. Moving a step earlier would pass null, for example passing
   * holidayMainModelProvider to the module factory before it has been set.
   */
  private void initialize(final Builder builder) {

    // This has no cache: get asks the AppComponent again on every call. A null result throws
    // NullPointerException with this message. The other AppComponent factories below follow the
    // same pattern.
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

    // Fills four AppComponent-backed fields on the presenter once it has been constructed.
    this.holidayMainPresenterMembersInjector =
        HolidayMainPresenter_MembersInjector.create(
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

    this.holidayMainModelMembersInjector =
        HolidayMainModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck runs the wrapped factory on the first get and returns that same model on every
    // later get, so the contract binding and the presenter share one instance.
    this.holidayMainModelProvider =
        DoubleCheck.provider(
            HolidayMainModel_Factory.create(
                holidayMainModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Exposes the cached HolidayMainModel as HolidayMainContract.Model by going through the
    // module's provide method.
    this.provideHolidayMainModelProvider =
        DoubleCheck.provider(
            HolidayMainModule_ProvideHolidayMainModelFactory.create(
                builder.holidayMainModule, holidayMainModelProvider));

    this.provideHolidayMainViewProvider =
        DoubleCheck.provider(
            HolidayMainModule_ProvideHolidayMainViewFactory.create(builder.holidayMainModule));

    // The presenter receives the model and the view through its constructor;
    // holidayMainPresenterMembersInjector then fills its remaining fields.
    this.holidayMainPresenterProvider =
        DoubleCheck.provider(
            HolidayMainPresenter_Factory.create(
                holidayMainPresenterMembersInjector,
                provideHolidayMainModelProvider,
                provideHolidayMainViewProvider));

    this.holidayMainActivityMembersInjector =
        HolidayMainActivity_MembersInjector.create(holidayMainPresenterProvider);
  }

  /**
   * Calling this for two activities on the same component gives both of them the same presenter,
   * because of the DoubleCheck wrapper.
   */
  @Override
  public void inject(HolidayMainActivity activity) {
    holidayMainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HolidayMainModule holidayMainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the message names
     * HolidayMainModule.
     */
    public HolidayMainComponent build() {
      if (holidayMainModule == null) {
        throw new IllegalStateException(HolidayMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHolidayMainComponent(this);
    }

    /**
     * A null argument fails here at once with NullPointerException. Calling this again replaces
     * the earlier module.
     */
    public Builder holidayMainModule(HolidayMainModule holidayMainModule) {
      this.holidayMainModule = Preconditions.checkNotNull(holidayMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
