/*
 * Implements AddOrUpdateCustomerComponent by wiring all providers once, at construction. Each
 * app-wide object (error handler, application, image loader, app manager, Gson, API and cache
 * managers) is fetched from the AppComponent whenever it is asked for. The concrete model,
 * contract model, view and presenter are each wrapped in DoubleCheck, so one instance is shared
 * per component. The Builder must receive both the module and the AppComponent before build();
 * inject then hands the activity to a members injector backed by the presenter provider.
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
import com.talvinor.officeapp.mvp.customerManagement.activity.AddOrUpdateCustomerActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.AddOrUpdateCustomerActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.di.module.AddOrUpdateCustomerModule;
import com.talvinor.officeapp.mvp.customerManagement.di.module.AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerModelFactory;
import com.talvinor.officeapp.mvp.customerManagement.di.module.AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerViewFactory;
import com.talvinor.officeapp.mvp.customerManagement.model.AddOrUpdateCustomerModel;
import com.talvinor.officeapp.mvp.customerManagement.model.AddOrUpdateCustomerModel_Factory;
import com.talvinor.officeapp.mvp.customerManagement.model.AddOrUpdateCustomerModel_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.AddOrUpdateCustomerPresenter;
import com.talvinor.officeapp.mvp.customerManagement.presenter.AddOrUpdateCustomerPresenter_Factory;
import com.talvinor.officeapp.mvp.customerManagement.presenter.AddOrUpdateCustomerPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddOrUpdateCustomerComponent implements AddOrUpdateCustomerComponent {
  private Provider<AddOrUpdateCustomerModel> addOrUpdateCustomerModelProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<AddOrUpdateCustomerPresenter> addOrUpdateCustomerPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<AddOrUpdateCustomerModel> addOrUpdateCustomerModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<AddOrUpdateCustomerContract.Model> provideAddOrUpdateCustomerModelProvider;

  private Provider<AddOrUpdateCustomerContract.View> provideAddOrUpdateCustomerViewProvider;

  private Provider<AddOrUpdateCustomerPresenter> addOrUpdateCustomerPresenterProvider;

  private MembersInjector<AddOrUpdateCustomerActivity>
      addOrUpdateCustomerActivityMembersInjector;

  /**
   * Private, so the only path here is Builder.build, which has already rejected a missing module
   * or AppComponent.
   */
  private DaggerAddOrUpdateCustomerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters: each provider or injector is passed into factories
   * created further down, and passing a field before it is assigned would hand that factory a
   * null, for example the model members injector must exist before the model factory is created.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into a final field when created and calls
    // the AppComponent on every get without caching; a null result fails in
    // Preconditions.checkNotNull with the given message.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.mApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's members injector takes four app-wide providers: error handler, application,
    // image loader and app manager.
    this.addOrUpdateCustomerPresenterMembersInjector =
        AddOrUpdateCustomerPresenter_MembersInjector.create(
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

    // The model's members injector needs only Gson and the Application.
    this.addOrUpdateCustomerModelMembersInjector =
        AddOrUpdateCustomerModel_MembersInjector.create(gsonProvider, mApplicationProvider);

    this.apiManagerProvider =
        new Factory<ApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.apiManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cacheManagerProvider =
        new Factory<CacheManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CacheManager get() {
            return Preconditions.checkNotNull(
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first instance it creates, so within one component every request
    // returns the same model, built from its members injector plus the API and cache managers.
    this.addOrUpdateCustomerModelProvider =
        DoubleCheck.provider(
            AddOrUpdateCustomerModel_Factory.create(
                addOrUpdateCustomerModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module maps the concrete model to the contract Model, so the presenter receives that
    // same cached model instance.
    this.provideAddOrUpdateCustomerModelProvider =
        DoubleCheck.provider(
            AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerModelFactory.create(
                builder.addOrUpdateCustomerModule, addOrUpdateCustomerModelProvider));

    // The view comes from the module alone, cached like the model.
    this.provideAddOrUpdateCustomerViewProvider =
        DoubleCheck.provider(
            AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerViewFactory.create(
                builder.addOrUpdateCustomerModule));

    // The presenter is built from its members injector, the contract model and the view, and is
    // cached so repeated injections share it.
    this.addOrUpdateCustomerPresenterProvider =
        DoubleCheck.provider(
            AddOrUpdateCustomerPresenter_Factory.create(
                addOrUpdateCustomerPresenterMembersInjector,
                provideAddOrUpdateCustomerModelProvider,
                provideAddOrUpdateCustomerViewProvider));

    this.addOrUpdateCustomerActivityMembersInjector =
        AddOrUpdateCustomerActivity_MembersInjector.create(addOrUpdateCustomerPresenterProvider);
  }

  @Override
  public void inject(AddOrUpdateCustomerActivity activity) {
    // Sets the activity's injected fields, triggering the presenter provider and through it the
    // whole graph the first time.
    addOrUpdateCustomerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddOrUpdateCustomerModule addOrUpdateCustomerModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddOrUpdateCustomerComponent build() {
      // Both inputs are required; whichever is missing is named in the exception message.
      if (addOrUpdateCustomerModule == null) {
        throw new IllegalStateException(
            AddOrUpdateCustomerModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddOrUpdateCustomerComponent(this);
    }

    public Builder addOrUpdateCustomerModule(AddOrUpdateCustomerModule addOrUpdateCustomerModule) {
      // A null module is rejected here, when it is passed in, rather than later at build time.
      this.addOrUpdateCustomerModule = Preconditions.checkNotNull(addOrUpdateCustomerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is likewise rejected when passed in.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
