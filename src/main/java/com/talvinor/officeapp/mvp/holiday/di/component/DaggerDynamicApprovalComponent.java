/*
 * Builds the holiday module's dynamic approval screen: a Builder collects a DynamicApprovalModule
 * and an AppComponent, initialize turns them into a chain of providers, and inject hands the
 * resulting presenter to a DynamicApprovalActivity. The shared objects (error handler,
 * Application, image loader, app manager, Gson, API and cache managers) are fetched from the
 * AppComponent on every request. The model, contract model, view and presenter are wrapped in
 * DoubleCheck, so each is built once per component instance. initialize must assign providers in
 * dependency order, because each create call receives the provider fields as they stand at that
 * moment.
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
import com.talvinor.officeapp.mvp.holiday.activity.DynamicApprovalActivity;
import com.talvinor.officeapp.mvp.holiday.activity.DynamicApprovalActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;
import com.talvinor.officeapp.mvp.holiday.di.module.DynamicApprovalModule;
import com.talvinor.officeapp.mvp.holiday.di.module.DynamicApprovalModule_ProvideDynamicApprovalModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.DynamicApprovalModule_ProvideDynamicApprovalViewFactory;
import com.talvinor.officeapp.mvp.holiday.model.DynamicApprovalModel;
import com.talvinor.officeapp.mvp.holiday.model.DynamicApprovalModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.DynamicApprovalModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.DynamicApprovalPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.DynamicApprovalPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.DynamicApprovalPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, which has already checked both inputs, so initialize
 * reads them without further null checks.
 */
public final class DaggerDynamicApprovalComponent implements DynamicApprovalComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<DynamicApprovalPresenter> dynamicApprovalPresenterMembersInjector;

  private MembersInjector<DynamicApprovalModel> dynamicApprovalModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<DynamicApprovalModel> dynamicApprovalModelProvider;

  private Provider<DynamicApprovalContract.Model> provideDynamicApprovalModelProvider;

  private Provider<DynamicApprovalContract.View> provideDynamicApprovalViewProvider;

  private Provider<DynamicApprovalPresenter> dynamicApprovalPresenterProvider;

  private MembersInjector<DynamicApprovalActivity> dynamicApprovalActivityMembersInjector;

  private DaggerDynamicApprovalComponent(Builder builder) {
    // This assert only runs when the JVM has assertions enabled; build is what actually ensures a
    // usable builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each adapter like this one copies builder.appComponent when it is created and calls it again
    // on every get(), so nothing is cached at this level. A null result throws
    // NullPointerException with the given message instead of reaching an injection target.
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

    // Created only after the four providers it receives have been assigned, since creating it
    // earlier would capture null fields. The same mApplicationProvider is also shared with the
    // model injector below.
    this.dynamicApprovalPresenterMembersInjector =
        DynamicApprovalPresenter_MembersInjector.create(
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

    // The model's injected fields come from Gson and the Application, separately from the
    // ApiManager and CacheManager that are passed to its factory.
    this.dynamicApprovalModelMembersInjector =
        DynamicApprovalModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck memoizes: the first get() builds the model, and later calls on this component
    // return that same instance.
    this.dynamicApprovalModelProvider =
        DoubleCheck.provider(
            DynamicApprovalModel_Factory.create(
                dynamicApprovalModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Exposes the concrete model as the contract Model through the module. Because both layers are
    // memoized, every consumer of this provider shares one model.
    this.provideDynamicApprovalModelProvider =
        DoubleCheck.provider(
            DynamicApprovalModule_ProvideDynamicApprovalModelFactory.create(
                builder.dynamicApprovalModule, dynamicApprovalModelProvider));

    // The view comes only from the module, so whatever view the module holds is the one the
    // presenter receives.
    this.provideDynamicApprovalViewProvider =
        DoubleCheck.provider(
            DynamicApprovalModule_ProvideDynamicApprovalViewFactory.create(
                builder.dynamicApprovalModule));

    // The presenter gets the contract model and view from the providers above, and its remaining
    // fields from the presenter injector. It is memoized, so repeated inject calls on one
    // component supply the same presenter.
    this.dynamicApprovalPresenterProvider =
        DoubleCheck.provider(
            DynamicApprovalPresenter_Factory.create(
                dynamicApprovalPresenterMembersInjector,
                provideDynamicApprovalModelProvider,
                provideDynamicApprovalViewProvider));

    // Assigned last because it needs the presenter provider; inject depends on this field being
    // set.
    this.dynamicApprovalActivityMembersInjector =
        DynamicApprovalActivity_MembersInjector.create(dynamicApprovalPresenterProvider);
  }

  @Override
  public void inject(DynamicApprovalActivity activity) {
    // The first call resolves the whole chain: the model, view and presenter are created, and the
    // AppComponent is queried for the shared objects.
    dynamicApprovalActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DynamicApprovalModule dynamicApprovalModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. A missing one fails here with an IllegalStateException naming its
     * class, rather than later as a NullPointerException inside a provider.
     */
    public DynamicApprovalComponent build() {
      if (dynamicApprovalModule == null) {
        throw new IllegalStateException(DynamicApprovalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicApprovalComponent(this);
    }

    public Builder dynamicApprovalModule(DynamicApprovalModule dynamicApprovalModule) {
      // Null is rejected immediately, so build's checks only catch a setter that was never called.
      // The method returns the builder so calls can be chained.
      this.dynamicApprovalModule = Preconditions.checkNotNull(dynamicApprovalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
