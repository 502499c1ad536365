/*
 * Builds the object graph for the more-choice screen. A builder collects a MoreChoiceModule and an
 * AppComponent, and initialize() links app-wide providers, a model, the module's contract Model
 * and View, and a presenter. App-wide objects are read from the AppComponent on every request,
 * while the model, contract Model, View and presenter are each kept as one instance per component.
 * inject(MoreChoiceActivity) is the only entry point, and it places that presenter into the
 * activity.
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
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity;
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;
import com.talvinor.officeapp.mvp.contact.di.module.MoreChoiceModule;
import com.talvinor.officeapp.mvp.contact.di.module.MoreChoiceModule_ProvideMoreChoiceModelFactory;
import com.talvinor.officeapp.mvp.contact.di.module.MoreChoiceModule_ProvideMoreChoiceViewFactory;
import com.talvinor.officeapp.mvp.contact.model.MoreChoiceModel;
import com.talvinor.officeapp.mvp.contact.model.MoreChoiceModel_Factory;
import com.talvinor.officeapp.mvp.contact.model.MoreChoiceModel_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.MoreChoicePresenter;
import com.talvinor.officeapp.mvp.contact.presenter.MoreChoicePresenter_Factory;
import com.talvinor.officeapp.mvp.contact.presenter.MoreChoicePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreChoiceComponent implements MoreChoiceComponent {
  /**
   * Each app-wide provider in this class reads the AppComponent on every get() and keeps nothing.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<MoreChoiceModel> moreChoiceModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Memoized through DoubleCheck: the first get() builds the model, and every later get() returns
   * the same one.
   */
  private Provider<MoreChoiceModel> moreChoiceModelProvider;

  private Provider<MoreChoiceContract.Model> provideMoreChoiceModelProvider;

  private Provider<MoreChoiceContract.View> provideMoreChoiceViewProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<MoreChoicePresenter> moreChoicePresenterMembersInjector;

  /**
   * One presenter per component, so injecting two activities with the same component gives both of
   * them this instance.
   */
  private Provider<MoreChoicePresenter> moreChoicePresenterProvider;

  private MembersInjector<MoreChoiceActivity> moreChoiceActivityMembersInjector;

  /**
   * Only build() calls this, after both builder fields were checked; the assert is active only
   * with assertions enabled.
   */
  private DaggerMoreChoiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider field is read at the moment it is passed to a factory; a
   * field used before its assignment would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Reads the builder's AppComponent once, when initialize() runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from the AppComponent fails here with the message below instead of being
            // injected.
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

    // Fills the model's Gson and Application members using the two providers just built, which is
    // why those providers come first.
    this.moreChoiceModelMembersInjector =
        MoreChoiceModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The model is made from ApiManager and CacheManager, its members are filled by the injector
    // above, and the result is memoized.
    this.moreChoiceModelProvider =
        DoubleCheck.provider(
            MoreChoiceModel_Factory.create(
                moreChoiceModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module maps the memoized concrete model to MoreChoiceContract.Model, and this mapping is
    // also kept and reused.
    this.provideMoreChoiceModelProvider =
        DoubleCheck.provider(
            MoreChoiceModule_ProvideMoreChoiceModelFactory.create(
                builder.moreChoiceModule, moreChoiceModelProvider));

    // The contract View depends only on the module and is memoized.
    this.provideMoreChoiceViewProvider =
        DoubleCheck.provider(
            MoreChoiceModule_ProvideMoreChoiceViewFactory.create(builder.moreChoiceModule));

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

    // The presenter's members come from four AppComponent-backed providers and are fetched fresh
    // whenever a presenter is built.
    this.moreChoicePresenterMembersInjector =
        MoreChoicePresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    // Getting the presenter forces the contract Model, and through it the concrete model, and the
    // View to be resolved first.
    this.moreChoicePresenterProvider =
        DoubleCheck.provider(
            MoreChoicePresenter_Factory.create(
                moreChoicePresenterMembersInjector,
                provideMoreChoiceModelProvider,
                provideMoreChoiceViewProvider));

    // Carries the memoized presenter provider into the activity.
    this.moreChoiceActivityMembersInjector =
        MoreChoiceActivity_MembersInjector.create(moreChoicePresenterProvider);
  }

  /**
   * Delegates to the activity injector, which sets the activity's presenter from the memoized
   * provider.
   */
  @Override
  public void inject(MoreChoiceActivity activity) {
    moreChoiceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MoreChoiceModule moreChoiceModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module is unset, otherwise if the AppComponent is unset;
     * the component is constructed only when both are set.
     */
    public MoreChoiceComponent build() {
      if (moreChoiceModule == null) {
        throw new IllegalStateException(MoreChoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreChoiceComponent(this);
    }

    /**
     * Null is refused here by checkNotNull, before build() ever runs.
     */
    public Builder moreChoiceModule(MoreChoiceModule moreChoiceModule) {
      this.moreChoiceModule = Preconditions.checkNotNull(moreChoiceModule);
      return this;
    }

    /**
     * Same rule as the module setter; a second call replaces the stored AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
