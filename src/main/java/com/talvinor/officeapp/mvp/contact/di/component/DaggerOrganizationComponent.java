/*
 * Assembles the dependencies of the organization screen. Its builder needs an OrganizationModule
 * and an AppComponent. initialize() then connects providers that read app-wide objects from the
 * AppComponent, a memoized OrganizationModel, the module's memoized contract Model and View, and a
 * memoized OrganizationPresenter built from those. inject(OrganizationActivity) is the only way
 * out and hands the activity that single presenter, so one component yields one presenter however
 * many times it injects.
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.activity.OrganizationActivity;
import com.talvinor.officeapp.mvp.contact.activity.OrganizationActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;
import com.talvinor.officeapp.mvp.contact.di.module.OrganizationModule;
import com.talvinor.officeapp.mvp.contact.di.module.OrganizationModule_ProvideOrganizationModelFactory;
import com.talvinor.officeapp.mvp.contact.di.module.OrganizationModule_ProvideOrganizationViewFactory;
import com.talvinor.officeapp.mvp.contact.model.OrganizationModel;
import com.talvinor.officeapp.mvp.contact.model.OrganizationModel_Factory;
import com.talvinor.officeapp.mvp.contact.model.OrganizationModel_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.OrganizationPresenter;
import com.talvinor.officeapp.mvp.contact.presenter.OrganizationPresenter_Factory;
import com.talvinor.officeapp.mvp.contact.presenter.OrganizationPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrganizationComponent implements OrganizationComponent {
  /**
   * Providers like this one forward to the AppComponent on each call and do not cache the result.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<OrganizationModel> organizationModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * DoubleCheck keeps the first model built, so every consumer in this component sees the same
   * OrganizationModel.
   */
  private Provider<OrganizationModel> organizationModelProvider;

  private Provider<OrganizationContract.Model> provideOrganizationModelProvider;

  private Provider<OrganizationContract.View> provideOrganizationViewProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector;

  /**
   * Also memoized, so repeated inject calls on one component reuse this presenter rather than
   * building a new one.
   */
  private Provider<OrganizationPresenter> organizationPresenterProvider;

  private MembersInjector<OrganizationActivity> organizationActivityMembersInjector;

  /**
   * build() is the only caller and has checked both builder fields, so the assert, active only
   * when assertions are enabled, adds no further check.
   */
  private DaggerOrganizationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps follow the dependency graph; the factory calls read the provider fields as they stand,
   * so a provider assigned after the factory that uses it would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The AppComponent is copied from the builder when this provider is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // checkNotNull turns a null from the AppComponent into an immediate failure carrying
            // this message.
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

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Injector for the model's Gson and Application members, built from the two providers declared
    // just above it.
    this.organizationModelMembersInjector =
        OrganizationModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the constructor inputs ApiManager and CacheManager with the members injector, then
    // memoizes the resulting model.
    this.organizationModelProvider =
        DoubleCheck.provider(
            OrganizationModel_Factory.create(
                organizationModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module receives the memoized concrete model, and its answer, typed as
    // OrganizationContract.Model, is memoized as well.
    this.provideOrganizationModelProvider =
        DoubleCheck.provider(
            OrganizationModule_ProvideOrganizationModelFactory.create(
                builder.organizationModule, organizationModelProvider));

    // The contract View needs nothing but the module, and one instance of it is kept.
    this.provideOrganizationViewProvider =
        DoubleCheck.provider(
            OrganizationModule_ProvideOrganizationViewFactory.create(builder.organizationModule));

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

    // Sets the presenter's RxErrorHandle, Application, ImageLoader and AppManager members from
    // providers that call the AppComponent each time.
    this.organizationPresenterMembersInjector =
        OrganizationPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    // The presenter factory needs the members injector plus the contract Model and View, so the
    // first get() resolves all three chains; DoubleCheck then keeps that presenter.
    this.organizationPresenterProvider =
        DoubleCheck.provider(
            OrganizationPresenter_Factory.create(
                organizationPresenterMembersInjector,
                provideOrganizationModelProvider,
                provideOrganizationViewProvider));

    // Gives the activity injector the memoized presenter provider.
    this.organizationActivityMembersInjector =
        OrganizationActivity_MembersInjector.create(organizationPresenterProvider);
  }

  /**
   * Sets the activity's presenter from the shared provider; a second activity injected through
   * this component gets the same presenter.
   */
  @Override
  public void inject(OrganizationActivity activity) {
    organizationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrganizationModule organizationModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so the exception names whichever required
     * part is missing first.
     */
    public OrganizationComponent build() {
      if (organizationModule == null) {
        throw new IllegalStateException(OrganizationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrganizationComponent(this);
    }

    /**
     * checkNotNull rejects a null module at the call site.
     */
    public Builder organizationModule(OrganizationModule organizationModule) {
      this.organizationModule = Preconditions.checkNotNull(organizationModule);
      return this;
    }

    /**
     * Rejects null like the module setter; only the latest AppComponent passed is kept.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
