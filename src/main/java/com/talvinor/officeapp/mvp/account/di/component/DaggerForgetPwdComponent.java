/*
 * Builds the object graph for the forgotten-password screen and injects it into ForgetPwdActivity.
 * A Builder collects an AppComponent and a ForgetPwdModule, build() refuses to go on without both,
 * and the constructor runs initialize() once to wire every provider. Shared services such as Gson,
 * the API and cache managers and the error handler are read from the AppComponent on each request.
 * The model, the contract's Model and View bindings and the presenter are each created once per
 * component and then reused, so inject() hands the activity that single presenter.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.account.activity.ForgetPwdActivity;
import com.talvinor.officeapp.mvp.account.activity.ForgetPwdActivity_MembersInjector;
import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;
import com.talvinor.officeapp.mvp.account.di.module.ForgetPwdModule;
import com.talvinor.officeapp.mvp.account.di.module.ForgetPwdModule_ProvideForgetPwdModelFactory;
import com.talvinor.officeapp.mvp.account.di.module.ForgetPwdModule_ProvideForgetPwdViewFactory;
import com.talvinor.officeapp.mvp.account.model.ForgetPwdModel;
import com.talvinor.officeapp.mvp.account.model.ForgetPwdModel_Factory;
import com.talvinor.officeapp.mvp.account.model.ForgetPwdModel_MembersInjector;
import com.talvinor.officeapp.mvp.account.presenter.ForgetPwdPresenter;
import com.talvinor.officeapp.mvp.account.presenter.ForgetPwdPresenter_Factory;
import com.talvinor.officeapp.mvp.account.presenter.ForgetPwdPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// @formatter:off

public final class DaggerForgetPwdComponent implements ForgetPwdComponent {
  /**
   * Every provider and injector field is assigned once, in initialize(), and is not reassigned
   * afterwards, so the graph is fixed for the life of the component.
   */
  private Provider<ApiManager> apiManagerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * A members injector fills the injected fields of an object that already exists; the activity's
   * injector is built from the presenter provider alone.
   */
  private MembersInjector<ForgetPwdActivity> forgetPwdActivityMembersInjector;

  private MembersInjector<ForgetPwdModel> forgetPwdModelMembersInjector;

  private Provider<ForgetPwdModel> forgetPwdModelProvider;

  private MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  private Provider<ForgetPwdPresenter> forgetPwdPresenterProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ForgetPwdContract.Model> provideForgetPwdModelProvider;

  private Provider<ForgetPwdContract.View> provideForgetPwdViewProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  /**
   * The constructor is private and is only called from Builder.build() with this, so the assert,
   * which runs only when assertions are enabled, cannot fail here; all wiring is done before the
   * instance is returned.
   */
  private DaggerForgetPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() or DoubleCheck.provider() call takes the current value of the
   * fields passed to it, so every provider is assigned above the first line that hands it on.
   * Moving the gsonProvider assignment below forgetPwdModelMembersInjector, for example, would
   * pass null to ForgetPwdModel_MembersInjector.create.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent when it is built and, unlike the
    // DoubleCheck providers below, asks the AppComponent again on every get(), so any caching is
    // the AppComponent's own. A null return becomes a NullPointerException that carries the
    // message text.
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

    // The presenter's field injector needs these four AppComponent-backed providers, which is why
    // the error handler, application, image loader and app manager are assigned first.
    this.forgetPwdPresenterMembersInjector =
        ForgetPwdPresenter_MembersInjector.create(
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

    // The model's own injected fields receive Gson and the Application.
    this.forgetPwdModelMembersInjector =
        ForgetPwdModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck makes this provider create ForgetPwdModel on the first get() and return that
    // same instance afterwards; the factory receives the field injector plus the API and cache
    // manager providers.
    this.forgetPwdModelProvider =
        DoubleCheck.provider(
            ForgetPwdModel_Factory.create(
                forgetPwdModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module's provide method exposes the concrete model as ForgetPwdContract.Model; since
    // both layers are wrapped in DoubleCheck, asking twice yields the one model instance.
    this.provideForgetPwdModelProvider =
        DoubleCheck.provider(
            ForgetPwdModule_ProvideForgetPwdModelFactory.create(
                builder.forgetPwdModule, forgetPwdModelProvider));

    // The View binding depends only on the module passed to the Builder and on no other provider.
    this.provideForgetPwdViewProvider =
        DoubleCheck.provider(
            ForgetPwdModule_ProvideForgetPwdViewFactory.create(builder.forgetPwdModule));

    // The presenter is also created once per component, from the cached Model and View bindings,
    // and its fields are filled by forgetPwdPresenterMembersInjector.
    this.forgetPwdPresenterProvider =
        DoubleCheck.provider(
            ForgetPwdPresenter_Factory.create(
                forgetPwdPresenterMembersInjector,
                provideForgetPwdModelProvider,
                provideForgetPwdViewProvider));

    this.forgetPwdActivityMembersInjector =
        ForgetPwdActivity_MembersInjector.create(forgetPwdPresenterProvider);
  }

  /**
   * Calling inject twice on one component gives both activities the same presenter, because the
   * presenter provider caches its first result; a fresh presenter needs a fresh component.
   */
  @Override
  public void inject(ForgetPwdActivity activity) {
    forgetPwdActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; each setter rejects null at once with a
   * NullPointerException, the setters may be called in any order, and a later call replaces an
   * earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private ForgetPwdModule forgetPwdModule;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the exception names
     * ForgetPwdModule. Each successful call builds a new component with its own cached model and
     * presenter.
     */
    public ForgetPwdComponent build() {
      if (forgetPwdModule == null) {
        throw new IllegalStateException(
            ForgetPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgetPwdComponent(this);
    }

    public Builder forgetPwdModule(ForgetPwdModule forgetPwdModule) {
      this.forgetPwdModule = Preconditions.checkNotNull(forgetPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
