/*
 * Connects CustomerPermissonActivity to its presenter, model and view through a graph of
 * providers. The nested Builder must receive a CustomerPermissonModule and an AppComponent before
 * build() creates the component. The constructor runs initialize exactly once, assigning each
 * provider after the providers it depends on. Service providers ask the AppComponent again on each
 * get(). The model, the module's model and view, and the presenter are wrapped in DoubleCheck, so
 * each is created lazily and at most once per component. inject() gives an activity that
 * presenter.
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
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerPermissonActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerPermissonActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerPermissonModule;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerPermissonModule_ProvideCustomerPermissonModelFactory;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerPermissonModule_ProvideCustomerPermissonViewFactory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerPermissonModel;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerPermissonModel_Factory;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerPermissonModel_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerPermissonPresenter;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerPermissonPresenter_Factory;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerPermissonPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * initialize assigns every field once, and it must finish before inject is used; the fields are
 * not touched again after that.
 */
public final class DaggerCustomerPermissonComponent implements CustomerPermissonComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<CustomerPermissonPresenter> customerPermissonPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<CustomerPermissonModel> customerPermissonModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Memoized concrete model shared by the module's model provider, so the presenter never receives
   * a second copy.
   */
  private Provider<CustomerPermissonModel> customerPermissonModelProvider;

  private Provider<CustomerPermissonContract.Model> provideCustomerPermissonModelProvider;

  private Provider<CustomerPermissonContract.View> provideCustomerPermissonViewProvider;

  private Provider<CustomerPermissonPresenter> customerPermissonPresenterProvider;

  private MembersInjector<CustomerPermissonActivity> customerPermissonActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), after both required inputs have been
   * checked.
   */
  private DaggerCustomerPermissonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory captures builder.appComponent when it is created. Later calls on the
    // same Builder cannot swap the AppComponent this component uses.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from the AppComponent fails here with a NullPointerException and this
            // message, rather than being injected.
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

    // This statement must follow the four providers above, because create() takes their current
    // field values; placed earlier, it would capture nulls.
    this.customerPermissonPresenterMembersInjector =
        CustomerPermissonPresenter_MembersInjector.create(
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

    // Shares mApplicationProvider with the presenter injector, so both read the Application
    // through one Factory.
    this.customerPermissonModelMembersInjector =
        CustomerPermissonModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get() builds the model using the members injector plus the API and cache managers.
    // DoubleCheck then returns that same instance on every later call and guards the first
    // creation with a lock.
    this.customerPermissonModelProvider =
        DoubleCheck.provider(
            CustomerPermissonModel_Factory.create(
                customerPermissonModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module's model method is given the memoized model, and its result is memoized too, so
    // repeated requests yield one contract Model.
    this.provideCustomerPermissonModelProvider =
        DoubleCheck.provider(
            CustomerPermissonModule_ProvideCustomerPermissonModelFactory.create(
                builder.customerPermissonModule, customerPermissonModelProvider));

    // Uses only the module. Memoizing means the presenter and any later request see the same view.
    this.provideCustomerPermissonViewProvider =
        DoubleCheck.provider(
            CustomerPermissonModule_ProvideCustomerPermissonViewFactory.create(
                builder.customerPermissonModule));

    // Built last among the providers because it needs the presenter injector and both module
    // providers. It creates the presenter on the first get() and reuses it after that.
    this.customerPermissonPresenterProvider =
        DoubleCheck.provider(
            CustomerPermissonPresenter_Factory.create(
                customerPermissonPresenterMembersInjector,
                provideCustomerPermissonModelProvider,
                provideCustomerPermissonViewProvider));

    // Wraps the memoized presenter provider, so every activity injected by this component gets the
    // same presenter.
    this.customerPermissonActivityMembersInjector =
        CustomerPermissonActivity_MembersInjector.create(customerPermissonPresenterProvider);
  }

  /**
   * Sets the activity's injected fields; calling it on several activities shares one presenter,
   * model and view among them.
   */
  @Override
  public void inject(CustomerPermissonActivity activity) {
    customerPermissonActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters throw a NullPointerException on null input; build() throws IllegalStateException
   * naming the first unset type, checking the module before the AppComponent.
   */
  public static final class Builder {
    private CustomerPermissonModule customerPermissonModule;

    private AppComponent appComponent;

    private Builder() {}

    public CustomerPermissonComponent build() {
      if (customerPermissonModule == null) {
        throw new IllegalStateException(
            CustomerPermissonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomerPermissonComponent(this);
    }

    public Builder customerPermissonModule(CustomerPermissonModule customerPermissonModule) {
      this.customerPermissonModule = Preconditions.checkNotNull(customerPermissonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
