/*
 * Wires the holiday list fragment: a Builder gathers a HolidayListModule and an AppComponent,
 * initialize chains providers from them, and inject fills a HolidayListFragment's presenter.
 * App-wide objects such as the error handler, Application, image loader, app manager, Gson, and
 * the API and cache managers are delegated to the AppComponent on every lookup. The list model,
 * contract model, view and presenter are wrapped in DoubleCheck and live once per component
 * instance. The assignments in initialize are ordered so that each provider exists before another
 * one is created from it.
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
import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayListModule;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayListModule_ProvideHolidayListModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayListModule_ProvideHolidayListViewFactory;
import com.talvinor.officeapp.mvp.holiday.fragment.HolidayListFragment;
import com.talvinor.officeapp.mvp.holiday.fragment.HolidayListFragment_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.model.HolidayListModel;
import com.talvinor.officeapp.mvp.holiday.model.HolidayListModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.HolidayListModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayListPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayListPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Constructed only by Builder.build after both required inputs have been verified, so the
 * providers never see a null module or AppComponent.
 */
public final class DaggerHolidayListComponent implements HolidayListComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<HolidayListPresenter> holidayListPresenterMembersInjector;

  private MembersInjector<HolidayListModel> holidayListModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<HolidayListModel> holidayListModelProvider;

  private Provider<HolidayListContract.Model> provideHolidayListModelProvider;

  private Provider<HolidayListContract.View> provideHolidayListViewProvider;

  private Provider<HolidayListPresenter> holidayListPresenterProvider;

  private MembersInjector<HolidayListFragment> holidayListFragmentMembersInjector;

  private DaggerHolidayListComponent(Builder builder) {
    // The assert is checked only when assertions are enabled, so the guard that always runs is the
    // one in build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each factory of this form keeps a copy of the AppComponent taken from the builder and calls
    // it on every get(), with no caching. A null return raises NullPointerException with this
    // message.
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

    // Needs the error handler, Application, image loader and app manager providers, all of which
    // are assigned above. Moving this line earlier would capture null references.
    this.holidayListPresenterMembersInjector =
        HolidayListPresenter_MembersInjector.create(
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

    // The list model's injected fields are Gson and the Application; mApplicationProvider is
    // reused from the presenter's injector rather than created again.
    this.holidayListModelMembersInjector =
        HolidayListModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Memoized: the first get() creates the HolidayListModel from its injector plus the API and
    // cache managers, and later calls return the same instance.
    this.holidayListModelProvider =
        DoubleCheck.provider(
            HolidayListModel_Factory.create(
                holidayListModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module converts the concrete list model into HolidayListContract.Model. The outer
    // DoubleCheck ensures that one component yields a single contract model.
    this.provideHolidayListModelProvider =
        DoubleCheck.provider(
            HolidayListModule_ProvideHolidayListModelFactory.create(
                builder.holidayListModule, holidayListModelProvider));

    // The view is supplied purely by the module, so the fragment's presenter talks to whatever
    // view the module holds.
    this.provideHolidayListViewProvider =
        DoubleCheck.provider(
            HolidayListModule_ProvideHolidayListViewFactory.create(builder.holidayListModule));

    // The presenter receives the contract model and view through their memoized providers, and its
    // remaining fields through the presenter injector. Memoization means that a second inject call
    // on the same component reuses the same presenter.
    this.holidayListPresenterProvider =
        DoubleCheck.provider(
            HolidayListPresenter_Factory.create(
                holidayListPresenterMembersInjector,
                provideHolidayListModelProvider,
                provideHolidayListViewProvider));

    // Set last because it wraps holidayListPresenterProvider; the inject method relies on this
    // field.
    this.holidayListFragmentMembersInjector =
        HolidayListFragment_MembersInjector.create(holidayListPresenterProvider);
  }

  @Override
  public void inject(HolidayListFragment fragment) {
    // The first call here causes the model, view and presenter to be built and the AppComponent to
    // be consulted for the shared objects.
    holidayListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HolidayListModule holidayListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException naming the missing class, checking the HolidayListModule
     * before the AppComponent.
     */
    public HolidayListComponent build() {
      if (holidayListModule == null) {
        throw new IllegalStateException(HolidayListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHolidayListComponent(this);
    }

    public Builder holidayListModule(HolidayListModule holidayListModule) {
      // Rejects null with an immediate exception, so build's check only catches a setter that was
      // never called; it returns this for chaining.
      this.holidayListModule = Preconditions.checkNotNull(holidayListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
