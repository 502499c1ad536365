/*
 * Connects a customer-management fragment to a presenter, model and view by building a graph of
 * providers. A Builder collects a CustomerManagementModule and an AppComponent, and build()
 * refuses to continue unless both are set. The private constructor then runs initialize once,
 * which creates every provider in dependency order. Shared services come from the AppComponent on
 * each get() call. The model, the module's contract model and view, and the presenter are
 * memoized, so each exists once per component instance. inject() is the only public use: it hands
 * the memoized presenter to a fragment.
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
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManagementModule;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManagementModule_ProvideCustomerManagementModelFactory;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManagementModule_ProvideCustomerManagementViewFactory;
import com.talvinor.officeapp.mvp.customerManagement.fragment.CustomerManagementFragment;
import com.talvinor.officeapp.mvp.customerManagement.fragment.CustomerManagementFragment_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManagementModel;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManagementModel_Factory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManagementModel_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagementPresenter;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagementPresenter_Factory;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagementPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are written once inside initialize and only read afterwards, by other providers and
 * by inject.
 */
public final class DaggerCustomerManagementComponent implements CustomerManagementComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<CustomerManagementPresenter> customerManagementPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<CustomerManagementModel> customerManagementModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Holds the memoized concrete model; both the module's model provider and, through it, the
   * presenter share this one instance.
   */
  private Provider<CustomerManagementModel> customerManagementModelProvider;

  private Provider<CustomerManagementContract.Model> provideCustomerManagementModelProvider;

  private Provider<CustomerManagementContract.View> provideCustomerManagementViewProvider;

  private Provider<CustomerManagementPresenter> customerManagementPresenterProvider;

  private MembersInjector<CustomerManagementFragment> customerManagementFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent, so initialize can read both without null checks.
   */
  private DaggerCustomerManagementComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous Factory copies builder.appComponent into its own final field when it is
    // created. Setting a different AppComponent on the builder afterwards therefore does not
    // change a component that was already built.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException
            // carrying this message instead of passing null into the presenter or model.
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

    // The four providers above must already be assigned here, because create() receives the field
    // values as they are at this moment; moving this statement higher would hand it null
    // providers.
    this.customerManagementPresenterMembersInjector =
        CustomerManagementPresenter_MembersInjector.create(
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

    // mApplicationProvider is reused here rather than rebuilt, so the model and the presenter read
    // the Application through the same Factory.
    this.customerManagementModelMembersInjector =
        CustomerManagementModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck.provider memoizes with double-checked locking: the first get() builds the model
    // from its members injector and the API and cache managers, and later calls from any thread
    // return that same object.
    this.customerManagementModelProvider =
        DoubleCheck.provider(
            CustomerManagementModel_Factory.create(
                customerManagementModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module's provide method receives the memoized model, and the result is memoized again,
    // so the contract Model handed to the presenter stays one instance.
    this.provideCustomerManagementModelProvider =
        DoubleCheck.provider(
            CustomerManagementModule_ProvideCustomerManagementModelFactory.create(
                builder.customerManagementModule, customerManagementModelProvider));

    // The view comes from the module alone; memoizing it keeps the presenter bound to a single
    // view object.
    this.provideCustomerManagementViewProvider =
        DoubleCheck.provider(
            CustomerManagementModule_ProvideCustomerManagementViewFactory.create(
                builder.customerManagementModule));

    // Depends on the two module providers and the presenter members injector, so it must be built
    // after all three; the first get() creates the presenter and later calls reuse it.
    this.customerManagementPresenterProvider =
        DoubleCheck.provider(
            CustomerManagementPresenter_Factory.create(
                customerManagementPresenterMembersInjector,
                provideCustomerManagementModelProvider,
                provideCustomerManagementViewProvider));

    this.customerManagementFragmentMembersInjector =
        CustomerManagementFragment_MembersInjector.create(customerManagementPresenterProvider);
  }

  /**
   * Fills the fragment's injected fields from the memoized presenter provider; two fragments
   * injected by the same component receive the same presenter.
   */
  @Override
  public void inject(CustomerManagementFragment fragment) {
    customerManagementFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Setters reject null at once with a NullPointerException, while build() throws
   * IllegalStateException for anything never set. For example, builder().appComponent(a).build()
   * fails naming CustomerManagementModule.
   */
  public static final class Builder {
    private CustomerManagementModule customerManagementModule;

    private AppComponent appComponent;

    private Builder() {}

    public CustomerManagementComponent build() {
      // The module is checked first, so when neither value was set the error names the module.
      if (customerManagementModule == null) {
        throw new IllegalStateException(
            CustomerManagementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerManagementComponent(this);
    }

    public Builder customerManagementModule(CustomerManagementModule customerManagementModule) {
      this.customerManagementModule = Preconditions.checkNotNull(customerManagementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
