/*
 * Dependency component that wires the Setting graph for SettingActivity. Its builder needs a
 * SettingModule, which supplies the view, and an AppComponent, whose app-wide objects reach the
 * graph through null-rejecting Factories. initialize creates the app-object providers and field
 * injectors first, then the scoped SettingModel, its contract binding, the view binding, and the
 * presenter, and finally the activity injector that hands that presenter to SettingActivity.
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
import com.talvinor.officeapp.mvp.personal.activity.SettingActivity;
import com.talvinor.officeapp.mvp.personal.activity.SettingActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.SettingContract;
import com.talvinor.officeapp.mvp.personal.di.module.SettingModule;
import com.talvinor.officeapp.mvp.personal.di.module.SettingModule_ProvideSettingModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.SettingModule_ProvideSettingViewFactory;
import com.talvinor.officeapp.mvp.personal.model.SettingModel;
import com.talvinor.officeapp.mvp.personal.model.SettingModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.SettingModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.SettingPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.SettingPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.SettingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  /**
   * Each field is assigned once in initialize; inject reads only settingActivityMembersInjector,
   * which reaches the others through the provider chain.
   */
  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<SettingModel> settingModelMembersInjector;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<SettingModel> settingModelProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private Provider<SettingContract.Model> provideSettingModelProvider;

  private Provider<SettingContract.View> provideSettingViewProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  /**
   * Private, so only Builder.build creates a component, and only after both required parts are
   * present.
   */
  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each Factory keeps the AppComponent from the builder and asks it again on every get(). A
    // null answer throws NullPointerException through checkNotNull.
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

    // Built after the four providers it takes; the presenter factory uses it to fill fields after
    // construction.
    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(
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

    // Fills SettingModel's Gson and Application fields after its constructor runs.
    this.settingModelMembersInjector =
        SettingModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Scoped with DoubleCheck, so SettingModel is created on the first get() and then reused for
    // the life of this component.
    this.settingModelProvider =
        DoubleCheck.provider(
            SettingModel_Factory.create(
                settingModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Binds SettingModel as SettingContract.Model; it wraps the scoped provider, so both return
    // one object.
    this.provideSettingModelProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingModelFactory.create(
                builder.settingModule, settingModelProvider));

    // Hands out the View given to the SettingModule constructor, cached per component.
    this.provideSettingViewProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingViewFactory.create(builder.settingModule));

    // The first get() builds the presenter from the model and view and then injects its fields;
    // every later call returns that instance.
    this.settingPresenterProvider =
        DoubleCheck.provider(
            SettingPresenter_Factory.create(
                settingPresenterMembersInjector,
                provideSettingModelProvider,
                provideSettingViewProvider));

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  /**
   * A null activity makes the injector throw NullPointerException.
   */
  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * SettingModule is checked before AppComponent, so when both are missing the message names
     * SettingModule.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // Rejects null immediately; calling the setter again replaces the earlier module.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
