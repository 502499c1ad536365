/*
 * Wires the real-name authentication screen: a Builder collects a RealNameAuthModule and the
 * app-wide AppComponent, and initialize turns them into a chain of providers that ends in the
 * injector for RealNameAuthActivity. App-wide objects such as the error handler, Application,
 * image loader, Gson and the API and cache managers are fetched from AppComponent on every
 * request. The model, the contract model and view, and the presenter are each wrapped so that one
 * instance is made per component and then reused. Calling inject hands the activity that cached
 * presenter, so one component serves one presenter and one view.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthActivity;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthModule;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthModule_ProvideRealNameAuthModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthModule_ProvideRealNameAuthViewFactory;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthModel;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRealNameAuthComponent implements RealNameAuthComponent {
  /**
   * The providers fed by AppComponent keep no value of their own; each get() repeats the
   * AppComponent call.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<RealNameAuthModel> realNameAuthModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * The providers from here down to the presenter are cached: each one creates its value on the
   * first get() and returns that same object for the rest of this component's life.
   */
  private Provider<RealNameAuthModel> realNameAuthModelProvider;

  private Provider<RealNameAuthContract.Model> provideRealNameAuthModelProvider;

  private Provider<RealNameAuthContract.View> provideRealNameAuthViewProvider;

  private Provider<RealNameAuthPresenter> realNameAuthPresenterProvider;

  private MembersInjector<RealNameAuthActivity> realNameAuthActivityMembersInjector;

  /**
   * Only Builder.build reaches this, after it has checked that both inputs are non-null; the
   * assert runs only when assertions are enabled.
   */
  private DaggerRealNameAuthComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads the provider fields as they are at that moment. A
   * provider must be assigned before a later line passes it on. Moving realNameAuthModelProvider
   * below its use, for example, would hand null to the factory that depends on it.
   */
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The reference is copied when this factory is created, so calling the builder's
          // appComponent setter again afterwards does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from AppComponent throws NullPointerException with this message here instead
            // of reaching the presenter or model.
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

    // Bundles the error handler, Application, image loader and app manager for the presenter's
    // injected fields; only providers are stored, so nothing is fetched from AppComponent yet.
    this.realNameAuthPresenterMembersInjector =
        RealNameAuthPresenter_MembersInjector.create(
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

    // Gson and the Application go into the model's injected fields, separately from the API and
    // cache managers that the model factory below takes.
    this.realNameAuthModelMembersInjector =
        RealNameAuthModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Built from the API and cache managers plus the field injector above; the first instance is
    // kept, so the contract model below always wraps this same object.
    this.realNameAuthModelProvider =
        DoubleCheck.provider(
            RealNameAuthModel_Factory.create(
                realNameAuthModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module turns the concrete model into RealNameAuthContract.Model; the module reference is
    // read from the builder once, here.
    this.provideRealNameAuthModelProvider =
        DoubleCheck.provider(
            RealNameAuthModule_ProvideRealNameAuthModelFactory.create(
                builder.realNameAuthModule, realNameAuthModelProvider));

    // The view needs nothing but the module; caching means the presenter and any later request
    // share one view object.
    this.provideRealNameAuthViewProvider =
        DoubleCheck.provider(
            RealNameAuthModule_ProvideRealNameAuthViewFactory.create(builder.realNameAuthModule));

    // The presenter receives its field injector, the contract model and the view; being cached,
    // repeated inject calls on this component get the same presenter.
    this.realNameAuthPresenterProvider =
        DoubleCheck.provider(
            RealNameAuthPresenter_Factory.create(
                realNameAuthPresenterMembersInjector,
                provideRealNameAuthModelProvider,
                provideRealNameAuthViewProvider));

    // Assigned last because it needs the presenter provider. No part of the chain is created in
    // build; each object is made only when first requested.
    this.realNameAuthActivityMembersInjector =
        RealNameAuthActivity_MembersInjector.create(realNameAuthPresenterProvider);
  }

  @Override
  public void inject(RealNameAuthActivity activity) {
    realNameAuthActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are required: the setters reject null at once with NullPointerException, and build
   * rejects a missing one with IllegalStateException. Each build call gives a separate component
   * with its own cached objects.
   */
  public static final class Builder {
    private RealNameAuthModule realNameAuthModule;

    private AppComponent appComponent;

    private Builder() {}

    public RealNameAuthComponent build() {
      // For example, setting only appComponent fails here with the module's canonical name
      // followed by " must be set".
      if (realNameAuthModule == null) {
        throw new IllegalStateException(RealNameAuthModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRealNameAuthComponent(this);
    }

    public Builder realNameAuthModule(RealNameAuthModule realNameAuthModule) {
      // Returns the same builder so the setters can be chained before build.
      this.realNameAuthModule = Preconditions.checkNotNull(realNameAuthModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
