/*
 * Wires the schedule calendar screen from two inputs that the Builder requires: an AppComponent
 * and a ScheduleCalendarModule. initialize turns them into a chain of providers once, and the two
 * inject methods then use that chain. App-wide objects are fetched from the AppComponent on every
 * request. The concrete model, the module's model and view bindings, and the presenter are each
 * wrapped in DoubleCheck, so each keeps a single instance per component. The presenter sits at the
 * end of the chain: it needs the module's model binding, which needs the concrete model, which in
 * turn needs the Gson, Application, ApiManager and CacheManager providers.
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
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleCalendarActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleCalendarActivity_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleCalendarModule;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleCalendarModule_ProvideScheduleCalendarModelFactory;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleCalendarModule_ProvideScheduleCalendarViewFactory;
import com.talvinor.officeapp.mvp.schedule.fragment.ScheduleCalendarFragment;
import com.talvinor.officeapp.mvp.schedule.fragment.ScheduleCalendarFragment_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleCalendarModel;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleCalendarModel_Factory;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleCalendarModel_MembersInjector;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleCalendarPresenter;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleCalendarPresenter_Factory;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleCalendarPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerScheduleCalendarComponent implements ScheduleCalendarComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Supplies the presenter's injected fields from the error handler, application, image loader and
   * app manager providers. It is handed to the presenter factory rather than called directly here.
   */
  private MembersInjector<ScheduleCalendarPresenter> scheduleCalendarPresenterMembersInjector;

  private Provider<ScheduleCalendarPresenter> scheduleCalendarPresenterProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ScheduleCalendarModel> scheduleCalendarModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Holds the concrete model. The module's model binding draws from this provider, so within one
   * component both resolve to the same model object.
   */
  private Provider<ScheduleCalendarModel> scheduleCalendarModelProvider;

  private Provider<ScheduleCalendarContract.Model> provideScheduleCalendarModelProvider;

  private Provider<ScheduleCalendarContract.View> provideScheduleCalendarViewProvider;

  private MembersInjector<ScheduleCalendarActivity> scheduleCalendarActivityMembersInjector;

  private MembersInjector<ScheduleCalendarFragment> scheduleCalendarFragmentMembersInjector;

  /**
   * Reached only from Builder.build, which has already rejected missing inputs. The assert is
   * checked only when assertions are enabled.
   */
  private DaggerScheduleCalendarComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each adapter like this one copies builder.appComponent into its own field when initialize
    // runs, then asks it again on every get() without caching. A null return from the AppComponent
    // therefore fails at the point of use with a NullPointerException carrying this message.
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

    // create takes the provider objects as they are at this moment. All four providers passed here
    // must already be assigned; moving this statement above their assignments would pass nulls.
    this.scheduleCalendarPresenterMembersInjector =
        ScheduleCalendarPresenter_MembersInjector.create(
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

    this.scheduleCalendarModelMembersInjector =
        ScheduleCalendarModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck keeps the first model it builds and returns that same object on every later
    // get(). The underlying factory receives the members injector together with the ApiManager and
    // CacheManager providers, so those must be set first.
    this.scheduleCalendarModelProvider =
        DoubleCheck.provider(
            ScheduleCalendarModel_Factory.create(
                scheduleCalendarModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Reads builder.scheduleCalendarModule at this point, and build() has already ensured it is
    // non-null. Because of DoubleCheck, the module's model method runs at most once per component.
    this.provideScheduleCalendarModelProvider =
        DoubleCheck.provider(
            ScheduleCalendarModule_ProvideScheduleCalendarModelFactory.create(
                builder.scheduleCalendarModule, scheduleCalendarModelProvider));

    this.provideScheduleCalendarViewProvider =
        DoubleCheck.provider(
            ScheduleCalendarModule_ProvideScheduleCalendarViewFactory.create(builder.scheduleCalendarModule));

    // Built last because it depends on the members injector and both module bindings above. For
    // example, injecting the activity and then the fragment through one component gives both the
    // presenter created during the first injection.
    this.scheduleCalendarPresenterProvider =
        DoubleCheck.provider(
            ScheduleCalendarPresenter_Factory.create(
                scheduleCalendarPresenterMembersInjector,
                provideScheduleCalendarModelProvider,
                provideScheduleCalendarViewProvider));

    this.scheduleCalendarActivityMembersInjector =
        ScheduleCalendarActivity_MembersInjector.create(scheduleCalendarPresenterProvider);

    // Uses the same scheduleCalendarPresenterProvider as the activity injector, which is why the
    // activity and the fragment share one presenter.
    this.scheduleCalendarFragmentMembersInjector =
        ScheduleCalendarFragment_MembersInjector.create(scheduleCalendarPresenterProvider);
  }

  @Override
  public void inject(ScheduleCalendarActivity activity) {
    scheduleCalendarActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ScheduleCalendarFragment fragment) {
    scheduleCalendarFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects both required inputs. It can be obtained only through builder(), because its
   * constructor is private.
   */
  public static final class Builder {
    private ScheduleCalendarModule scheduleCalendarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so if neither input was set the exception names
     * ScheduleCalendarModule. Each successful call creates a new component with its own cached
     * model and presenter.
     */
    public ScheduleCalendarComponent build() {
      if (scheduleCalendarModule == null) {
        throw new IllegalStateException(
            ScheduleCalendarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScheduleCalendarComponent(this);
    }

    /**
     * A null argument throws a NullPointerException immediately instead of at build(). Calling
     * this twice keeps the later module.
     */
    public Builder scheduleCalendarModule(ScheduleCalendarModule scheduleCalendarModule) {
      this.scheduleCalendarModule = Preconditions.checkNotNull(scheduleCalendarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
