/*
 * Wires the seal-picture screen's dependencies: a Builder takes a SealPicModule and an
 * AppComponent, and the constructor builds a chain of providers once, in initialize. Shared
 * objects such as the error handler, Application, image loader, Gson, API manager and cache
 * manager are read from the AppComponent each time a provider is asked. The model, the contract
 * model and view, and the presenter are each made at most once per component instance. inject
 * hands an activity to a members injector that fills it from the presenter provider, so every
 * activity injected through one instance gets the same presenter.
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
import com.talvinor.officeapp.mvp.personal.activity.SealPicActivity;
import com.talvinor.officeapp.mvp.personal.activity.SealPicActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;
import com.talvinor.officeapp.mvp.personal.di.module.SealPicModule;
import com.talvinor.officeapp.mvp.personal.di.module.SealPicModule_ProvideSealPicModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.SealPicModule_ProvideSealPicViewFactory;
import com.talvinor.officeapp.mvp.personal.model.SealPicModel;
import com.talvinor.officeapp.mvp.personal.model.SealPicModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.SealPicModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.SealPicPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.SealPicPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.SealPicPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSealPicComponent implements SealPicComponent {
  /**
   * Each provider field is set exactly once in initialize and then read only by later providers or
   * by inject; the AppComponent-backed ones hold no value of their own and ask the AppComponent
   * again on every get.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<SealPicPresenter> sealPicPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<SealPicModel> sealPicModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<SealPicModel> sealPicModelProvider;

  private Provider<SealPicContract.Model> provideSealPicModelProvider;

  private Provider<SealPicContract.View> provideSealPicViewProvider;

  private Provider<SealPicPresenter> sealPicPresenterProvider;

  private MembersInjector<SealPicActivity> sealPicActivityMembersInjector;

  /**
   * The assert runs only when JVM assertions are enabled; build passes itself here, so the builder
   * is never null in practice.
   */
  private DaggerSealPicComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the providers in dependency order: each create or DoubleCheck.provider call captures
   * the field values as they stand at that moment, so moving a line above a provider it reads
   * would hand it a null reference instead of that provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the AppComponent's rxErrorHandler() to a Provider; the AppComponent is copied from
    // the builder when the adapter is made, and a null result throws NullPointerException with the
    // message below instead of being injected.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The Application, image loader, app manager, Gson, API manager and cache manager adapters
    // follow the same pattern, with no caching, so whatever the AppComponent returns on each call
    // is passed on.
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

    // Takes the four providers just assigned, so it must come after them; it is not called
    // directly but handed to the presenter factory below.
    this.sealPicPresenterMembersInjector =
        SealPicPresenter_MembersInjector.create(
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

    // Needs Gson and the Application; mApplicationProvider is reused, so the presenter and the
    // model read the Application through one adapter.
    this.sealPicModelMembersInjector =
        SealPicModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck.provider memoizes the factory: the first get builds the SealPicModel and later
    // calls, from any thread, return that same object for this component instance.
    this.sealPicModelProvider =
        DoubleCheck.provider(
            SealPicModel_Factory.create(
                sealPicModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Reads builder.sealPicModule, which build has already checked for null, and draws on the
    // memoized SealPicModel provider above.
    this.provideSealPicModelProvider =
        DoubleCheck.provider(
            SealPicModule_ProvideSealPicModelFactory.create(
                builder.sealPicModule, sealPicModelProvider));

    // The view binding comes from the module alone; memoizing it gives the presenter one view
    // object per component.
    this.provideSealPicViewProvider =
        DoubleCheck.provider(
            SealPicModule_ProvideSealPicViewFactory.create(builder.sealPicModule));

    // Combines the presenter's members injector with the memoized model and view; the DoubleCheck
    // wrapper makes every inject call on this component share one presenter.
    this.sealPicPresenterProvider =
        DoubleCheck.provider(
            SealPicPresenter_Factory.create(
                sealPicPresenterMembersInjector, provideSealPicModelProvider, provideSealPicViewProvider));

    // Depends only on the presenter provider, so it has to be the last assignment.
    this.sealPicActivityMembersInjector =
        SealPicActivity_MembersInjector.create(sealPicPresenterProvider);
  }

  /**
   * Calling this twice on one component reuses the same memoized presenter, model and view rather
   * than building new ones.
   */
  @Override
  public void inject(SealPicActivity activity) {
    sealPicActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; both setters reject null at once with NullPointerException,
   * and build rejects any that is still unset.
   */
  public static final class Builder {
    private SealPicModule sealPicModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks sealPicModule before appComponent, so when neither is set the IllegalStateException
     * names SealPicModule; calling build again yields a new component with its own memoized
     * objects.
     */
    public SealPicComponent build() {
      if (sealPicModule == null) {
        throw new IllegalStateException(SealPicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSealPicComponent(this);
    }

    /**
     * Returns this builder for chaining; a later call replaces the stored module, so only the last
     * one set before build is used.
     */
    public Builder sealPicModule(SealPicModule sealPicModule) {
      this.sealPicModule = Preconditions.checkNotNull(sealPicModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
