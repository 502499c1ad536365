/*
 * Dependency component that wires the Mine graph for both MineFragment and HomeFragment. Its
 * builder needs a MineModule, which supplies the view, and an AppComponent, whose app-wide objects
 * each reach the graph through a small Factory that rejects null. initialize creates providers
 * from the bottom up: field injectors, MineModel, the module's model and view bindings, the
 * presenter, and last the two fragment injectors, which share one presenter provider.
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
import com.talvinor.officeapp.mvp.main.HomeFragment;
import com.talvinor.officeapp.mvp.main.HomeFragment_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.MineContract;
import com.talvinor.officeapp.mvp.personal.di.module.MineModule;
import com.talvinor.officeapp.mvp.personal.di.module.MineModule_ProvideMineModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.MineModule_ProvideMineViewFactory;
import com.talvinor.officeapp.mvp.personal.fragment.MineFragment;
import com.talvinor.officeapp.mvp.personal.fragment.MineFragment_MembersInjector;
import com.talvinor.officeapp.mvp.personal.model.MineModel;
import com.talvinor.officeapp.mvp.personal.model.MineModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.MineModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.MinePresenter;
import com.talvinor.officeapp.mvp.personal.presenter.MinePresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.MinePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {
  /**
   * Each field is assigned once in initialize and never changed afterwards; the inject methods
   * only read them.
   */
  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<MineModel> mineModelMembersInjector;

  private MembersInjector<MinePresenter> minePresenterMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<MineModel> mineModelProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private Provider<MineContract.Model> provideMineModelProvider;

  private Provider<MineContract.View> provideMineViewProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  /**
   * Private, so instances come only from Builder.build, after both parts have been checked.
   */
  private DaggerMineComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed Factory keeps builder.appComponent and calls it on every get()
    // without caching. A null result makes checkNotNull throw NullPointerException with the
    // message shown.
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

    // The presenter's field injector needs all four providers above, which is why they are created
    // first.
    this.minePresenterMembersInjector =
        MinePresenter_MembersInjector.create(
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

    // The model's injected fields come from Gson and the Application.
    this.mineModelMembersInjector =
        MineModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck turns this into a lazy, per-component single instance. The first get() builds
    // MineModel through its constructor and field injection, and later calls return that same
    // object.
    this.mineModelProvider =
        DoubleCheck.provider(
            MineModel_Factory.create(
                mineModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Exposes MineModel as MineContract.Model. Because it wraps the scoped mineModelProvider, both
    // providers hand out one and the same object.
    this.provideMineModelProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineModelFactory.create(
                builder.mineModule, mineModelProvider));

    // Returns the View that was passed to the MineModule constructor, cached once per component.
    this.provideMineViewProvider =
        DoubleCheck.provider(
            MineModule_ProvideMineViewFactory.create(builder.mineModule));

    // One presenter per component. The first get() constructs it with the model and view and then
    // field-injects it; later calls reuse it.
    this.minePresenterProvider =
        DoubleCheck.provider(
            MinePresenter_Factory.create(
                minePresenterMembersInjector,
                provideMineModelProvider,
                provideMineViewProvider));

    // Both fragment injectors share minePresenterProvider, so any fragments injected through one
    // component instance get the same presenter.
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(minePresenterProvider);

    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(minePresenterProvider);
  }

  /**
   * Delegates to the injector, which throws NullPointerException for a null fragment.
   */
  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called. MineModule is checked first, so if neither was set the
     * error names MineModule.
     */
    public MineComponent build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // A null argument throws at once from checkNotNull instead of surfacing later at build().
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
