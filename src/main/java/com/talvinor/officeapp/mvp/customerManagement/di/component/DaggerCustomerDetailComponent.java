/*
 * Assembles the dependencies for CustomerDetailActivity from a CustomerDetailModule and an
 * AppComponent, and injects them into the activity. The expected sequence is builder(), setting
 * both inputs, build(), and then inject(activity). initialize() creates all providers once per
 * component. App-wide services are re-requested from AppComponent on every get(), while the model,
 * view and presenter are cached with DoubleCheck so each exists at most once per component.
 * Nothing below the activity is instantiated until a cached provider is first asked for its value.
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
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerDetailActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerDetailActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerDetailModule;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerDetailModule_ProvideCustomerDetailModelFactory;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerDetailModule_ProvideCustomerDetailViewFactory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerDetailModel;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerDetailModel_Factory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerDetailModel_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerDetailPresenter;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerDetailPresenter_Factory;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomerDetailComponent implements CustomerDetailComponent {
  /**
   * These providers wrap AppComponent methods one-to-one and call through on each get(), without
   * storing results.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Carries the error handler, application, image loader and app manager providers for the
   * presenter's injected members.
   */
  private MembersInjector<CustomerDetailPresenter> customerDetailPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<CustomerDetailModel> customerDetailModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * This is the concrete model provider, which the Contract.Model provider consumes. With both
   * cached, each component ends up with one model.
   */
  private Provider<CustomerDetailModel> customerDetailModelProvider;

  private Provider<CustomerDetailContract.Model> provideCustomerDetailModelProvider;

  private Provider<CustomerDetailContract.View> provideCustomerDetailViewProvider;

  private Provider<CustomerDetailPresenter> customerDetailPresenterProvider;

  private MembersInjector<CustomerDetailActivity> customerDetailActivityMembersInjector;

  /**
   * The assertion is inactive unless assertions are enabled, and build() never calls this with
   * null.
   */
  private DaggerCustomerDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled in dependency order. create(...) reads each provider field at the time of
   * the call, so assigning a field after the factory that uses it would leave that factory holding
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The field initializer copies builder.appComponent when this anonymous factory is
          // constructed, fixing the AppComponent for this component's lifetime.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // If AppComponent returns null, get() throws NullPointerException with this message,
            // so a null never gets injected.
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

    // The four providers passed here are already assigned above, which this call relies on.
    this.customerDetailPresenterMembersInjector =
        CustomerDetailPresenter_MembersInjector.create(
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

    // The model injector shares mApplicationProvider with the presenter injector and also receives
    // the Gson provider.
    this.customerDetailModelMembersInjector =
        CustomerDetailModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get() builds the model from its members injector and the API and cache managers.
    // Every later get() on this component returns that same instance.
    this.customerDetailModelProvider =
        DoubleCheck.provider(
            CustomerDetailModel_Factory.create(
                customerDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module is guaranteed non-null here, since build() rejects a component without one.
    this.provideCustomerDetailModelProvider =
        DoubleCheck.provider(
            CustomerDetailModule_ProvideCustomerDetailModelFactory.create(
                builder.customerDetailModule, customerDetailModelProvider));

    // The view provider depends on the module alone, and its result is reused for the component's
    // lifetime.
    this.provideCustomerDetailViewProvider =
        DoubleCheck.provider(
            CustomerDetailModule_ProvideCustomerDetailViewFactory.create(
                builder.customerDetailModule));

    // Because of caching, the same component injecting two activities gives both the same
    // presenter. Building a new component yields a new presenter.
    this.customerDetailPresenterProvider =
        DoubleCheck.provider(
            CustomerDetailPresenter_Factory.create(
                customerDetailPresenterMembersInjector,
                provideCustomerDetailModelProvider,
                provideCustomerDetailViewProvider));

    // Only the presenter provider is passed in. The model and view reach the activity indirectly
    // through the presenter factory.
    this.customerDetailActivityMembersInjector =
        CustomerDetailActivity_MembersInjector.create(customerDetailPresenterProvider);
  }

  /**
   * Injects the activity's members. Calling this again on the same component reuses the cached
   * presenter and its collaborators.
   */
  @Override
  public void inject(CustomerDetailActivity activity) {
    customerDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Values can be set in any order and overwritten before build(). Each build() returns an
   * independent component with separate caches.
   */
  public static final class Builder {
    private CustomerDetailModule customerDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validation checks the module first, then AppComponent, throwing IllegalStateException with
     * the missing class's canonical name.
     */
    public CustomerDetailComponent build() {
      if (customerDetailModule == null) {
        throw new IllegalStateException(
            CustomerDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerDetailComponent(this);
    }

    public Builder customerDetailModule(CustomerDetailModule customerDetailModule) {
      // A null argument throws NullPointerException immediately, leaving the previous value
      // unchanged.
      this.customerDetailModule = Preconditions.checkNotNull(customerDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Passing null fails here, whereas never calling this setter fails later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
