/*
 * Builds the object graph for BatchAddCustomerActivity from a BatchAddCustomerModule and a parent
 * AppComponent, then fills the activity's injected members. A caller gets a Builder, sets both
 * inputs, calls build(), and passes the activity to inject(). The constructor wires every provider
 * once in initialize(). Shared services are fetched from AppComponent on each request. The model,
 * view and presenter are wrapped in DoubleCheck, so one component instance hands out a single copy
 * of each. No model, view or presenter object exists until a provider's get() is first called.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.customerManagement.activity.BatchAddCustomerActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.BatchAddCustomerActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.di.module.BatchAddCustomerModule;
import com.talvinor.officeapp.mvp.customerManagement.di.module.BatchAddCustomerModule_ProvideBatchAddCustomerModelFactory;
import com.talvinor.officeapp.mvp.customerManagement.di.module.BatchAddCustomerModule_ProvideBatchAddCustomerViewFactory;
import com.talvinor.officeapp.mvp.customerManagement.model.BatchAddCustomerModel;
import com.talvinor.officeapp.mvp.customerManagement.model.BatchAddCustomerModel_Factory;
import com.talvinor.officeapp.mvp.customerManagement.model.BatchAddCustomerModel_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.BatchAddCustomerPresenter;
import com.talvinor.officeapp.mvp.customerManagement.presenter.BatchAddCustomerPresenter_Factory;
import com.talvinor.officeapp.mvp.customerManagement.presenter.BatchAddCustomerPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBatchAddCustomerComponent implements BatchAddCustomerComponent {
  /**
   * Each AppComponent-backed provider in this block forwards to the matching AppComponent method
   * on every get() call and adds no caching of its own.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Built from the error handler, application, image loader and app manager providers, which the
   * presenter receives through member injection.
   */
  private MembersInjector<BatchAddCustomerPresenter> batchAddCustomerPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<BatchAddCustomerModel> batchAddCustomerModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Holds the concrete model. The Contract.Model provider below takes this provider as its input,
   * so both feed from one cached model per component.
   */
  private Provider<BatchAddCustomerModel> batchAddCustomerModelProvider;

  private Provider<BatchAddCustomerContract.Model> provideBatchAddCustomerModelProvider;

  private Provider<BatchAddCustomerContract.View> provideBatchAddCustomerViewProvider;

  private Provider<BatchAddCustomerPresenter> batchAddCustomerPresenterProvider;

  private MembersInjector<BatchAddCustomerActivity> batchAddCustomerActivityMembersInjector;

  /**
   * The assert only runs when assertions are enabled. The real guard is build(), the sole caller,
   * which always passes itself.
   */
  private DaggerBatchAddCustomerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create(...) call receives the provider fields as they
   * stand at that moment, so a provider must be assigned before any factory or injector that takes
   * it. Moving a line above its dependencies would hand null to that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The AppComponent is copied when this factory object is built, during construction, so
          // changing the Builder afterwards does not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from AppComponent becomes a NullPointerException with this message at get()
            // time, instead of a null reaching an injected field.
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

    // This must follow the four providers above, because create() captures their current values.
    this.batchAddCustomerPresenterMembersInjector =
        BatchAddCustomerPresenter_MembersInjector.create(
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

    // The same mApplicationProvider instance serves both the presenter and model injectors.
    this.batchAddCustomerModelMembersInjector =
        BatchAddCustomerModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck keeps the first model the factory builds. For example, two get() calls on this
    // provider return the identical object. The factory is given the members injector plus the API
    // and cache manager providers.
    this.batchAddCustomerModelProvider =
        DoubleCheck.provider(
            BatchAddCustomerModel_Factory.create(
                batchAddCustomerModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module is non-null here, because build() throws before construction if it was never set.
    this.provideBatchAddCustomerModelProvider =
        DoubleCheck.provider(
            BatchAddCustomerModule_ProvideBatchAddCustomerModelFactory.create(
                builder.batchAddCustomerModule, batchAddCustomerModelProvider));

    // The view has no inputs besides the module, and it is cached once per component.
    this.provideBatchAddCustomerViewProvider =
        DoubleCheck.provider(
            BatchAddCustomerModule_ProvideBatchAddCustomerViewFactory.create(
                builder.batchAddCustomerModule));

    // Since the presenter is cached, two activities injected through the same component would
    // share one presenter, while a new component starts with a fresh one.
    this.batchAddCustomerPresenterProvider =
        DoubleCheck.provider(
            BatchAddCustomerPresenter_Factory.create(
                batchAddCustomerPresenterMembersInjector,
                provideBatchAddCustomerModelProvider,
                provideBatchAddCustomerViewProvider));

    // The activity injector depends only on the presenter provider, so the model and view are
    // reached through the presenter's factory.
    this.batchAddCustomerActivityMembersInjector =
        BatchAddCustomerActivity_MembersInjector.create(batchAddCustomerPresenterProvider);
  }

  /**
   * Each call runs the activity members injector on the given activity. Repeat calls on the same
   * component reuse the cached presenter, model and view rather than building new ones.
   */
  @Override
  public void inject(BatchAddCustomerActivity activity) {
    batchAddCustomerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters may be called in any order, and called again to replace a value. Every successful
   * build() creates a separate component with its own cached objects.
   */
  public static final class Builder {
    private BatchAddCustomerModule batchAddCustomerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so when both are missing the exception names the
     * module. Null cannot arrive through the setters, which reject it earlier.
     */
    public BatchAddCustomerComponent build() {
      if (batchAddCustomerModule == null) {
        throw new IllegalStateException(
            BatchAddCustomerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBatchAddCustomerComponent(this);
    }

    public Builder batchAddCustomerModule(BatchAddCustomerModule batchAddCustomerModule) {
      // checkNotNull throws NullPointerException at this call, so a null module fails here rather
      // than as a missing value in build().
      this.batchAddCustomerModule = Preconditions.checkNotNull(batchAddCustomerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is refused here with NullPointerException. Leaving it unset instead
      // surfaces as IllegalStateException from build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
