/*
 * Assembles the presenter for InputCodeActivity. Builder takes an InputCodeModule and the shared
 * AppComponent, and build() refuses to proceed without both. initialize wraps AppComponent's
 * accessors as providers and feeds them into the InputCodeModel and InputCodePresenter member
 * injectors. It then links DoubleCheck-cached providers for the concrete model, the contract
 * Model, the View and the presenter. Calling inject(activity) triggers that chain, and each object
 * in it is made at most once per component.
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
import com.talvinor.officeapp.mvp.personal.activity.InputCodeActivity;
import com.talvinor.officeapp.mvp.personal.activity.InputCodeActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;
import com.talvinor.officeapp.mvp.personal.di.module.InputCodeModule;
import com.talvinor.officeapp.mvp.personal.di.module.InputCodeModule_ProvideInputCodeModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.InputCodeModule_ProvideInputCodeViewFactory;
import com.talvinor.officeapp.mvp.personal.model.InputCodeModel;
import com.talvinor.officeapp.mvp.personal.model.InputCodeModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.InputCodeModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.InputCodePresenter;
import com.talvinor.officeapp.mvp.personal.presenter.InputCodePresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.InputCodePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInputCodeComponent implements InputCodeComponent {
  /**
   * This and the other AppComponent-backed providers below re-query AppComponent on every get()
   * without storing a result.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Supplies the presenter's four injected services; InputCodePresenter_Factory receives it with
   * the model and view providers.
   */
  private MembersInjector<InputCodePresenter> inputCodePresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<InputCodeModel> inputCodeModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Cached, so the concrete model seen by the module's contract Model is always this single
   * instance.
   */
  private Provider<InputCodeModel> inputCodeModelProvider;

  private Provider<InputCodeContract.Model> provideInputCodeModelProvider;

  private Provider<InputCodeContract.View> provideInputCodeViewProvider;

  private Provider<InputCodePresenter> inputCodePresenterProvider;

  private MembersInjector<InputCodeActivity> inputCodeActivityMembersInjector;

  /**
   * The assert only fires with assertions enabled; a null builder cannot arrive from build().
   */
  private DaggerInputCodeComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Every field is passed by value to the create(...) calls after it, so reordering these lines
   * could hand a null provider to a factory. No model, view or presenter is made until some get()
   * runs.
   */
  private void initialize(final Builder builder) {  
    this.rxErrorHandlerProvider = new Factory<RxErrorHandle>(){
        // Bound once here, so swapping the builder's AppComponent after build() leaves this
        // component unchanged.
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public RxErrorHandle get() {
          // Fails fast with a NullPointerException and this message if AppComponent returns null.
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
    // Placed after the four providers it uses; earlier it would receive nulls.
    this.inputCodePresenterMembersInjector = InputCodePresenter_MembersInjector.create(this.rxErrorHandlerProvider, this.mApplicationProvider, this.imageLoaderProvider, this.appManagerProvider);
    this.gsonProvider = new Factory<Gson>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public Gson get() {
          return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
      };
    // The model's injected fields take only Gson and the Application from AppComponent.
    this.inputCodeModelMembersInjector = InputCodeModel_MembersInjector.create(this.gsonProvider, this.mApplicationProvider);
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
    // Example: the first get() builds one InputCodeModel from the API and cache managers plus
    // injected fields. A second get(), or another inject on this component, returns that same
    // object.
    this.inputCodeModelProvider = DoubleCheck.provider(InputCodeModel_Factory.create(this.inputCodeModelMembersInjector, this.apiManagerProvider, this.cacheManagerProvider));
    // The module maps the cached concrete model to the contract Model; DoubleCheck fixes that
    // result after its first call.
    this.provideInputCodeModelProvider = DoubleCheck.provider(InputCodeModule_ProvideInputCodeModelFactory.create(builder.inputCodeModule, this.inputCodeModelProvider));
    this.provideInputCodeViewProvider = DoubleCheck.provider(InputCodeModule_ProvideInputCodeViewFactory.create(builder.inputCodeModule));
    // Combines the member injector with the cached contract Model and View into one presenter per
    // component.
    this.inputCodePresenterProvider = DoubleCheck.provider(InputCodePresenter_Factory.create(this.inputCodePresenterMembersInjector, this.provideInputCodeModelProvider, this.provideInputCodeViewProvider));
    // Last step, since the presenter provider it takes depends, directly or through the model, on
    // every provider above.
    this.inputCodeActivityMembersInjector = InputCodeActivity_MembersInjector.create(this.inputCodePresenterProvider);
  }

  @Override
  public void inject(InputCodeActivity activity) {  
    // The single entry point; it hands the activity the presenter from inputCodePresenterProvider,
    // building the chain on first use.
    inputCodeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must run before build(), in any order; each rejects null and overwrites an
   * earlier value.
   */
  public static final class Builder {
    private InputCodeModule inputCodeModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public InputCodeComponent build() {  
      if (inputCodeModule == null) {
      throw new IllegalStateException(InputCodeModule.class.getCanonicalName() + " must be set");
    }
      if (appComponent == null) {
      // An unset AppComponent fails here with an IllegalStateException naming it, instead of
      // failing inside a provider.
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
      return new DaggerInputCodeComponent(this);
    }

    public Builder inputCodeModule(InputCodeModule inputCodeModule) {  
      this.inputCodeModule = Preconditions.checkNotNull(inputCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      // A null argument throws a NullPointerException at once, so build() only sees unset fields
      // as null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
