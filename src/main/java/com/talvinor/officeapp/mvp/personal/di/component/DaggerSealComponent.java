/*
 * Wires the seal screen: the Builder gathers a SealModule and the app-wide AppComponent, and
 * initialize links them into providers that end in the injector for SealActivity. App-wide objects
 * such as the error handler, Application, image loader, Gson and the API and cache managers come
 * from AppComponent on each request. The seal model, its contract model and view, and the
 * presenter are each built once per component and reused. inject sets the activity's members from
 * that presenter, so one component instance serves one presenter and one view.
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
import com.talvinor.officeapp.mvp.personal.activity.SealActivity;
import com.talvinor.officeapp.mvp.personal.activity.SealActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.SealContract;
import com.talvinor.officeapp.mvp.personal.di.module.SealModule;
import com.talvinor.officeapp.mvp.personal.di.module.SealModule_ProvideSealModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.SealModule_ProvideSealViewFactory;
import com.talvinor.officeapp.mvp.personal.model.SealModel;
import com.talvinor.officeapp.mvp.personal.model.SealModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.SealModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.SealPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.SealPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.SealPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSealComponent implements SealComponent {
  /**
   * AppComponent-backed providers; they keep nothing, so each get() asks AppComponent again.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<SealPresenter> sealPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<SealModel> sealModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Cached providers: the first get() creates the object and every later call on this component
   * returns that same one.
   */
  private Provider<SealModel> sealModelProvider;

  private Provider<SealContract.Model> provideSealModelProvider;

  private Provider<SealContract.View> provideSealViewProvider;

  private Provider<SealPresenter> sealPresenterProvider;

  private MembersInjector<SealActivity> sealActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking both inputs; the assert is active only with
   * assertions enabled.
   */
  private DaggerSealComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later create calls read the earlier provider fields when they run, so the assignment order
   * must follow the dependencies. Placing sealModelProvider after provideSealModelProvider would
   * pass null to the module's model factory.
   */
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Copied when the factory is created, so changing the builder's appComponent afterwards
          // has no effect here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // If AppComponent returns null, this throws NullPointerException with the given
            // message rather than passing null on.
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

    // Stores providers for the presenter's four injected fields; no values are fetched until the
    // presenter is created.
    this.sealPresenterMembersInjector =
        SealPresenter_MembersInjector.create(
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

    // Gson and the Application fill the model's injected fields; the API and cache managers go to
    // its factory below.
    this.sealModelMembersInjector =
        SealModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The seal model is cached, so the contract model below always wraps the same instance.
    this.sealModelProvider =
        DoubleCheck.provider(
            SealModel_Factory.create(
                sealModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // SealModule maps the concrete model to SealContract.Model; builder.sealModule is read once,
    // here.
    this.provideSealModelProvider =
        DoubleCheck.provider(
            SealModule_ProvideSealModelFactory.create(builder.sealModule, sealModelProvider));

    // The view needs only the module; caching makes the presenter and any later request share it.
    this.provideSealViewProvider =
        DoubleCheck.provider(SealModule_ProvideSealViewFactory.create(builder.sealModule));

    // Cached, so repeated inject calls through this component reuse one presenter built from these
    // three inputs.
    this.sealPresenterProvider =
        DoubleCheck.provider(
            SealPresenter_Factory.create(
                sealPresenterMembersInjector, provideSealModelProvider, provideSealViewProvider));

    // Last because it needs the presenter provider; nothing in the chain exists until it is first
    // requested.
    this.sealActivityMembersInjector = SealActivity_MembersInjector.create(sealPresenterProvider);
  }

  @Override
  public void inject(SealActivity activity) {
    sealActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both the module and AppComponent are mandatory: a null argument fails at the setter with
   * NullPointerException, a missing one fails in build with IllegalStateException.
   */
  public static final class Builder {
    private SealModule sealModule;

    private AppComponent appComponent;

    private Builder() {}

    public SealComponent build() {
      // For example, omitting sealModule fails here with its canonical name followed by " must be
      // set".
      if (sealModule == null) {
        throw new IllegalStateException(SealModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each call returns a new component with its own cached seal model, view and presenter.
      return new DaggerSealComponent(this);
    }

    public Builder sealModule(SealModule sealModule) {
      this.sealModule = Preconditions.checkNotNull(sealModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
