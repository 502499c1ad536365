/*
 * Builds the objects behind ChangeCompanyActivity with Dagger. A caller sets a ChangeCompanyModule
 * and the app-wide AppComponent on Builder, calls build(), then calls inject(activity). initialize
 * adapts AppComponent's services into providers and uses them to feed the member injectors for the
 * model and presenter. It then chains cached providers from the model to the contract Model, the
 * View and the presenter. One component instance therefore yields at most one model, View and
 * presenter, shared by every inject call on it.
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
import com.talvinor.officeapp.mvp.personal.activity.ChangeCompanyActivity;
import com.talvinor.officeapp.mvp.personal.activity.ChangeCompanyActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;
import com.talvinor.officeapp.mvp.personal.di.module.ChangeCompanyModule;
import com.talvinor.officeapp.mvp.personal.di.module.ChangeCompanyModule_ProvideChangeCompanyModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.ChangeCompanyModule_ProvideChangeCompanyViewFactory;
import com.talvinor.officeapp.mvp.personal.model.ChangeCompanyModel;
import com.talvinor.officeapp.mvp.personal.model.ChangeCompanyModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.ChangeCompanyModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.ChangeCompanyPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.ChangeCompanyPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.ChangeCompanyPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeCompanyComponent implements ChangeCompanyComponent {
  /**
   * Like each AppComponent-backed provider here, this one asks AppComponent again on every get()
   * and keeps no copy of its own.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Fills the presenter's injected fields with the error handler, Application, image loader and
   * app manager; it is passed to ChangeCompanyPresenter_Factory.
   */
  private MembersInjector<ChangeCompanyPresenter> changeCompanyPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ChangeCompanyModel> changeCompanyModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the ChangeCompanyModel built here is the same one
   * provideChangeCompanyModelProvider hands to the module.
   */
  private Provider<ChangeCompanyModel> changeCompanyModelProvider;

  private Provider<ChangeCompanyContract.Model> provideChangeCompanyModelProvider;

  private Provider<ChangeCompanyContract.View> provideChangeCompanyViewProvider;

  private Provider<ChangeCompanyPresenter> changeCompanyPresenterProvider;

  private MembersInjector<ChangeCompanyActivity> changeCompanyActivityMembersInjector;

  /**
   * The assert runs only with assertions enabled; build() has already rejected a missing module or
   * AppComponent.
   */
  private DaggerChangeCompanyComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Later create(...) calls read each field's current value, so a provider must be assigned before
   * the line that passes it, or null is captured. Nothing is constructed here; objects appear when
   * a provider's get() first runs.
   */
  private void initialize(final Builder builder) {  
    this.rxErrorHandlerProvider = new Factory<RxErrorHandle>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public RxErrorHandle get() {
          // A null from AppComponent stops here with a NullPointerException carrying this message,
          // instead of reaching the presenter as an empty field.
          return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.mApplicationProvider = new Factory<Application>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public Application get() {
          return Preconditions.checkNotNull(appComponent.mApplication(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.imageLoaderProvider = new Factory<ImageLoader>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public ImageLoader get() {
          return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.appManagerProvider = new Factory<AppManager>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public AppManager get() {
          return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.changeCompanyPresenterMembersInjector = ChangeCompanyPresenter_MembersInjector.create(this.rxErrorHandlerProvider, this.mApplicationProvider, this.imageLoaderProvider, this.appManagerProvider);
    this.gsonProvider = new Factory<Gson>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public Gson get() {
          return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.changeCompanyModelMembersInjector = ChangeCompanyModel_MembersInjector.create(this.gsonProvider, this.mApplicationProvider);
    this.apiManagerProvider = new Factory<ApiManager>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public ApiManager get() {
          return Preconditions.checkNotNull(appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.cacheManagerProvider = new Factory<CacheManager>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public CacheManager get() {
          return Preconditions.checkNotNull(appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // DoubleCheck memoizes: the first get() builds the model from the API and cache managers plus
    // its injected fields, and later calls return that instance. Two inject calls on this
    // component therefore see one model.
    this.changeCompanyModelProvider = DoubleCheck.provider(ChangeCompanyModel_Factory.create(this.changeCompanyModelMembersInjector, this.apiManagerProvider, this.cacheManagerProvider));
    // The module picks which contract Model to expose from the concrete model; caching fixes that
    // choice after the first call.
    this.provideChangeCompanyModelProvider = DoubleCheck.provider(ChangeCompanyModule_ProvideChangeCompanyModelFactory.create(builder.changeCompanyModule, this.changeCompanyModelProvider));
    this.provideChangeCompanyViewProvider = DoubleCheck.provider(ChangeCompanyModule_ProvideChangeCompanyViewFactory.create(builder.changeCompanyModule));
    // One presenter per component, built from its members injector and the cached contract Model
    // and View.
    this.changeCompanyPresenterProvider = DoubleCheck.provider(ChangeCompanyPresenter_Factory.create(this.changeCompanyPresenterMembersInjector, this.provideChangeCompanyModelProvider, this.provideChangeCompanyViewProvider));
    // Assigned last because the presenter provider it takes depends, directly or through the
    // model, on every provider above.
    this.changeCompanyActivityMembersInjector = ChangeCompanyActivity_MembersInjector.create(this.changeCompanyPresenterProvider);
  }

  @Override
  public void inject(ChangeCompanyActivity activity) {  
    changeCompanyActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called, in either order, before build(); a repeated call keeps the last
   * value.
   */
  public static final class Builder {
    private ChangeCompanyModule changeCompanyModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public ChangeCompanyComponent build() {  
      // A missing module fails at build time with an IllegalStateException naming the class, not
      // later inside a factory.
      if (changeCompanyModule == null) {
      throw new IllegalStateException(ChangeCompanyModule.class.getCanonicalName() + " must be set");
    }
      if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
      return new DaggerChangeCompanyComponent(this);
    }

    public Builder changeCompanyModule(ChangeCompanyModule changeCompanyModule) {  
      // Null is rejected at once, so a null field at build() can only mean this setter was never
      // called.
      this.changeCompanyModule = Preconditions.checkNotNull(changeCompanyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
