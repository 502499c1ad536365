/*
 * Supplies CustomerManageActivity with its dependencies, built from a CustomerManageModule and the
 * app-level AppComponent. Usage is builder(), both setters, build(), and inject(activity). Wiring
 * happens once in initialize(). AppComponent-backed providers fetch a value on every request,
 * while the model, view and presenter providers are wrapped in DoubleCheck, giving one instance of
 * each per component. Those three objects are only created the first time their provider's get()
 * runs.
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
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManageModule;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManageModule_ProvideCustomerManageModelFactory;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManageModule_ProvideCustomerManageViewFactory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManageModel;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManageModel_Factory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManageModel_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagePresenter;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagePresenter_Factory;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomerManageComponent implements CustomerManageComponent {
  /**
   * Each provider in this group delegates each get() to the same-named AppComponent method and
   * keeps no cached value here.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Receives the error handler, application, image loader and app manager providers used for the
   * presenter's field injection.
   */
  private MembersInjector<CustomerManagePresenter> customerManagePresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<CustomerManageModel> customerManageModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * This concrete model provider is the single input of the Contract.Model provider below, so both
   * resolve to one model per component.
   */
  private Provider<CustomerManageModel> customerManageModelProvider;

  private Provider<CustomerManageContract.Model> provideCustomerManageModelProvider;

  private Provider<CustomerManageContract.View> provideCustomerManageViewProvider;

  private Provider<CustomerManagePresenter> customerManagePresenterProvider;

  private MembersInjector<CustomerManageActivity> customerManageActivityMembersInjector;

  /**
   * This assert is skipped unless assertions are on. The private constructor is reached only from
   * build().
   */
  private DaggerCustomerManageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every create(...) call takes the provider fields' values at the moment it runs, so this
   * sequence has to keep producers ahead of consumers, or a consumer would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Reads the Builder's AppComponent once, when this factory object is built, so later
          // Builder changes do not leak into this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null result from AppComponent becomes a NullPointerException carrying this
            // message, raised at get() time.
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

    // All four providers passed here are assigned above, which this line requires.
    this.customerManagePresenterMembersInjector =
        CustomerManagePresenter_MembersInjector.create(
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

    // The model injector combines Gson with the same application provider the presenter injector
    // uses.
    this.customerManageModelMembersInjector =
        CustomerManageModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck makes the first built model the answer to every get() on this component. The
    // factory gets its members injector and the API and cache managers.
    this.customerManageModelProvider =
        DoubleCheck.provider(
            CustomerManageModel_Factory.create(
                customerManageModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module cannot be null here, because build() throws first when it is unset.
    this.provideCustomerManageModelProvider =
        DoubleCheck.provider(
            CustomerManageModule_ProvideCustomerManageModelFactory.create(
                builder.customerManageModule, customerManageModelProvider));

    // The view takes only the module as input and is created at most once per component.
    this.provideCustomerManageViewProvider =
        DoubleCheck.provider(
            CustomerManageModule_ProvideCustomerManageViewFactory.create(builder.customerManageModule));

    // Sharing through DoubleCheck means repeated inject() calls on one component reuse a single
    // presenter, while a separately built component has its own.
    this.customerManagePresenterProvider =
        DoubleCheck.provider(
            CustomerManagePresenter_Factory.create(
                customerManagePresenterMembersInjector,
                provideCustomerManageModelProvider,
                provideCustomerManageViewProvider));

    // The activity injector needs just the presenter provider, which pulls in the model and view
    // providers behind it.
    this.customerManageActivityMembersInjector =
        CustomerManageActivity_MembersInjector.create(customerManagePresenterProvider);
  }

  /**
   * Runs member injection on the activity. Later calls with the same component return the already
   * cached presenter chain.
   */
  @Override
  public void inject(CustomerManageActivity activity) {
    customerManageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters can be called in any order, and repeated calls replace the stored value. Each
   * build() creates a distinct component.
   */
  public static final class Builder {
    private CustomerManageModule customerManageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If the module and AppComponent are both absent, the module check runs first, so the
     * exception reports the module.
     */
    public CustomerManageComponent build() {
      if (customerManageModule == null) {
        throw new IllegalStateException(
            CustomerManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerManageComponent(this);
    }

    public Builder customerManageModule(CustomerManageModule customerManageModule) {
      // Null is rejected right away with NullPointerException rather than being stored.
      this.customerManageModule = Preconditions.checkNotNull(customerManageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, while an unset AppComponent fails in build() with
      // IllegalStateException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
