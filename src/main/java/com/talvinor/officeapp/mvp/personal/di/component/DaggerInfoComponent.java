/*
 * Wires the presenter for InfoFragment. Builder collects an InfoModule and the shared
 * AppComponent, build() checks both, and the private constructor runs initialize. Adapters over
 * AppComponent feed the InfoModel and InfoPresenter member injectors. Cached providers then turn
 * the concrete model into the contract Model and pair it with the module's View to make the
 * presenter. inject(fragment) is the only call that uses the graph, and it always receives the
 * same presenter from a given component.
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
import com.talvinor.officeapp.mvp.personal.contract.InfoContract;
import com.talvinor.officeapp.mvp.personal.di.module.InfoModule;
import com.talvinor.officeapp.mvp.personal.di.module.InfoModule_ProvideInfoModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.InfoModule_ProvideInfoViewFactory;
import com.talvinor.officeapp.mvp.personal.fragment.InfoFragment;
import com.talvinor.officeapp.mvp.personal.fragment.InfoFragment_MembersInjector;
import com.talvinor.officeapp.mvp.personal.model.InfoModel;
import com.talvinor.officeapp.mvp.personal.model.InfoModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.InfoModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.InfoPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.InfoPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.InfoPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInfoComponent implements InfoComponent {
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  /**
   * Used twice below: once for the presenter's injected fields and once for the model's.
   */
  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<InfoPresenter> infoPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  /**
   * Gives the model its Gson and Application; InfoModel_Factory receives it with the API and cache
   * manager providers.
   */
  private MembersInjector<InfoModel> infoModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Held in DoubleCheck so that repeated requests, and the module's contract Model, all resolve to
   * one InfoModel.
   */
  private Provider<InfoModel> infoModelProvider;

  private Provider<InfoContract.Model> provideInfoModelProvider;

  private Provider<InfoContract.View> provideInfoViewProvider;

  private Provider<InfoPresenter> infoPresenterProvider;

  private MembersInjector<InfoFragment> infoFragmentMembersInjector;

  /**
   * build() is the only caller, after both builder fields were checked, so initialize never sees a
   * missing module or AppComponent.
   */
  private DaggerInfoComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: each create(...) copies the field values it is given,
   * so using a field before its line would capture null. Only providers are built here; no
   * presenter, model or view exists yet.
   */
  private void initialize(final Builder builder) {  
    this.rxErrorHandlerProvider = new Factory<RxErrorHandle>(){
        // Read from the builder once when the adapter is made; later changes to the builder do not
        // reach this component.
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public RxErrorHandle get() {
          return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.mApplicationProvider = new Factory<Application>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public Application get() {
          // Each get() calls through to AppComponent; a null result throws a NullPointerException
          // with this message.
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
    this.infoPresenterMembersInjector = InfoPresenter_MembersInjector.create(this.rxErrorHandlerProvider, this.mApplicationProvider, this.imageLoaderProvider, this.appManagerProvider);
    this.gsonProvider = new Factory<Gson>(){
        private final AppComponent appComponent = builder.appComponent;
        @Override
        public Gson get() {
          return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
      };
    this.infoModelMembersInjector = InfoModel_MembersInjector.create(this.gsonProvider, this.mApplicationProvider);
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
    // The first get() creates the InfoModel; every later get() on this component returns it, with
    // locking if threads race.
    this.infoModelProvider = DoubleCheck.provider(InfoModel_Factory.create(this.infoModelMembersInjector, this.apiManagerProvider, this.cacheManagerProvider));
    this.provideInfoModelProvider = DoubleCheck.provider(InfoModule_ProvideInfoModelFactory.create(builder.infoModule, this.infoModelProvider));
    // The View depends on nothing but the module; DoubleCheck makes it a single instance for this
    // component.
    this.provideInfoViewProvider = DoubleCheck.provider(InfoModule_ProvideInfoViewFactory.create(builder.infoModule));
    // Builds a single presenter from its member injector, the cached contract Model and the cached
    // View.
    this.infoPresenterProvider = DoubleCheck.provider(InfoPresenter_Factory.create(this.infoPresenterMembersInjector, this.provideInfoModelProvider, this.provideInfoViewProvider));
    this.infoFragmentMembersInjector = InfoFragment_MembersInjector.create(this.infoPresenterProvider);
  }

  @Override
  public void inject(InfoFragment fragment) {  
    // Each call injects the fragment from the same presenter provider, so two fragments injected
    // by one component share one presenter.
    infoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters are required before build(); neither accepts null, and a second call overwrites
   * the first.
   */
  public static final class Builder {
    private InfoModule infoModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    public InfoComponent build() {  
      // Checked before construction so a missing module is reported as an IllegalStateException
      // with the class name.
      if (infoModule == null) {
      throw new IllegalStateException(InfoModule.class.getCanonicalName() + " must be set");
    }
      if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
      return new DaggerInfoComponent(this);
    }

    public Builder infoModule(InfoModule infoModule) {  
      // Preconditions.checkNotNull throws a NullPointerException right away on null.
      this.infoModule = Preconditions.checkNotNull(infoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
