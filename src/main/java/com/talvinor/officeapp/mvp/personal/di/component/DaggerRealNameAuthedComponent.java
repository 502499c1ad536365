/*
 * Wires the screen for an already authenticated real name: the Builder takes a
 * RealNameAuthedModule and the shared AppComponent, and initialize links them into providers that
 * end in the injector for RealNameAuthedActivity. Shared objects such as the error handler,
 * Application, image loader, Gson and the API and cache managers are asked from AppComponent each
 * time they are needed. The concrete model, the contract model and view, and the presenter are
 * each created once per component and then reused. inject gives the activity that presenter, so
 * every activity injected through one component instance gets the same presenter and view.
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
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthedActivity;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthedActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthedModule;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthedModule_ProvideRealNameAuthedModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthedModule_ProvideRealNameAuthedViewFactory;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthedModel;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthedModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthedModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthedPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthedPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthedPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRealNameAuthedComponent implements RealNameAuthedComponent {
  /**
   * Providers that only delegate to AppComponent; none stores a result, so every get() makes a
   * fresh AppComponent call.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<RealNameAuthedPresenter> realNameAuthedPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<RealNameAuthedModel> realNameAuthedModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * From here on the providers are cached per component: the first get() builds the object and
   * later calls return it unchanged.
   */
  private Provider<RealNameAuthedModel> realNameAuthedModelProvider;

  private Provider<RealNameAuthedContract.Model> provideRealNameAuthedModelProvider;

  private Provider<RealNameAuthedContract.View> provideRealNameAuthedViewProvider;

  private Provider<RealNameAuthedPresenter> realNameAuthedPresenterProvider;

  private MembersInjector<RealNameAuthedActivity> realNameAuthedActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already required both inputs; the assert takes
   * effect only with assertions enabled.
   */
  private DaggerRealNameAuthedComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the current field values, so the assignments must stay in dependency
   * order. If provideRealNameAuthedViewProvider were assigned after the presenter line, the
   * presenter factory would receive null for its view.
   */
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Taken when this factory is made, so a later call to the builder's appComponent setter
          // leaves this component's source unchanged.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Turns a null from AppComponent into a NullPointerException with this message at the
            // point of request.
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

    // The presenter's field injector holds four providers rather than values, so AppComponent is
    // not called until the presenter is actually built.
    this.realNameAuthedPresenterMembersInjector =
        RealNameAuthedPresenter_MembersInjector.create(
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

    // Supplies Gson and the Application as the model's injected fields, apart from the constructor
    // inputs given below.
    this.realNameAuthedModelMembersInjector =
        RealNameAuthedModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Combines the API and cache managers with the field injector; cached, so the contract model
    // below wraps one shared model object.
    this.realNameAuthedModelProvider =
        DoubleCheck.provider(
            RealNameAuthedModel_Factory.create(
                realNameAuthedModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module exposes the concrete model as RealNameAuthedContract.Model;
    // builder.realNameAuthedModule is read just once, at this point.
    this.provideRealNameAuthedModelProvider =
        DoubleCheck.provider(
            RealNameAuthedModule_ProvideRealNameAuthedModelFactory.create(
                builder.realNameAuthedModule, realNameAuthedModelProvider));

    // The view depends only on the module; cached so that presenter and later requests see the
    // same view.
    this.provideRealNameAuthedViewProvider =
        DoubleCheck.provider(
            RealNameAuthedModule_ProvideRealNameAuthedViewFactory.create(builder.realNameAuthedModule));

    // Presenter built from its field injector, contract model and view; cached, so injecting twice
    // through this component yields one presenter, not two.
    this.realNameAuthedPresenterProvider =
        DoubleCheck.provider(
            RealNameAuthedPresenter_Factory.create(
                realNameAuthedPresenterMembersInjector,
                provideRealNameAuthedModelProvider,
                provideRealNameAuthedViewProvider));

    // Must come after the presenter provider it wraps. Objects in the chain are made only when
    // first requested, never during build.
    this.realNameAuthedActivityMembersInjector =
        RealNameAuthedActivity_MembersInjector.create(realNameAuthedPresenterProvider);
  }

  @Override
  public void inject(RealNameAuthedActivity activity) {
    // Fills RealNameAuthedActivity's injected members from the presenter provider; the activity
    // passed in must already exist.
    realNameAuthedActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; null passed to a setter throws NullPointerException
   * immediately, and a missing input makes build throw IllegalStateException.
   */
  public static final class Builder {
    private RealNameAuthedModule realNameAuthedModule;

    private AppComponent appComponent;

    private Builder() {}

    public RealNameAuthedComponent build() {
      // Example: a builder given only appComponent fails here, with the module's canonical name
      // and " must be set" as the message.
      if (realNameAuthedModule == null) {
        throw new IllegalStateException(
            RealNameAuthedModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Every build call creates a distinct component, each with its own cached model, view and
      // presenter.
      return new DaggerRealNameAuthedComponent(this);
    }

    public Builder realNameAuthedModule(RealNameAuthedModule realNameAuthedModule) {
      // Returns this builder to allow chained calls such as
      // builder().realNameAuthedModule(m).appComponent(c).build().
      this.realNameAuthedModule = Preconditions.checkNotNull(realNameAuthedModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
