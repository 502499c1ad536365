/*
 * Builds the object graph for ApprovalContentActivity from an ApprovalContentModule and an
 * AppComponent, then injects that graph into the activity. A caller gets a Builder from builder(),
 * sets both inputs and calls build(), whose constructor runs initialize exactly once. Services
 * such as Gson, ApiManager and CacheManager are read from AppComponent on every request. The
 * content model, its contract binding, the view and the presenter are wrapped in DoubleCheck, so
 * each is created once per component. inject resolves the presenter through this chain and assigns
 * it to the activity.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.holiday.activity.ApprovalContentActivity;
import com.talvinor.officeapp.mvp.holiday.activity.ApprovalContentActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalContentModule;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalContentModule_ProvideApprovalContentModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalContentModule_ProvideApprovalContentViewFactory;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalContentModel;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalContentModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalContentModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalContentPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalContentPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalContentPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApprovalContentComponent implements ApprovalContentComponent {
  /**
   * This provider and the other AppComponent-backed ones keep no instance; each get() asks
   * AppComponent again.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Sets RxErrorHandle, Application, ImageLoader and AppManager on an ApprovalContentPresenter
   * once its factory has constructed it.
   */
  private MembersInjector<ApprovalContentPresenter> approvalContentPresenterMembersInjector;

  private Provider<ApprovalContentPresenter> approvalContentPresenterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Sets Gson and Application on the content model; the API and cache managers are handed to its
   * factory separately.
   */
  private MembersInjector<ApprovalContentModel> approvalContentModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ApprovalContentModel> approvalContentModelProvider;

  /**
   * Contract-typed bindings come from ApprovalContentModule, so the presenter depends on
   * ApprovalContentContract interfaces rather than on concrete classes.
   */
  private Provider<ApprovalContentContract.Model> provideApprovalContentModelProvider;

  private Provider<ApprovalContentContract.View> provideApprovalContentViewProvider;

  private MembersInjector<ApprovalContentActivity> approvalContentActivityMembersInjector;

  /**
   * Reached only through build(), which has already checked both inputs; the assert is evaluated
   * only when assertions are enabled.
   */
  private DaggerApprovalContentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Statement order follows the dependencies: each create(...) stores the provider objects it
   * receives at call time, so a provider must be assigned before any later line passes it on.
   * Otherwise a null would be captured and fail only when that value is first requested.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The factory takes its own copy of builder.appComponent when it is created, so it is
          // unaffected if the Builder changes afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from AppComponent surfaces here as NullPointerException, at request time
            // rather than at build time.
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

    // Needs the four pass-through providers assigned above, which is why they are created first.
    this.approvalContentPresenterMembersInjector =
        ApprovalContentPresenter_MembersInjector.create(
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

    // Reuses mApplicationProvider, so the presenter and the model receive the Application through
    // the same provider object.
    this.approvalContentModelMembersInjector =
        ApprovalContentModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck memoizes the first ApprovalContentModel built, so later requests on this
    // component return that same object.
    this.approvalContentModelProvider =
        DoubleCheck.provider(
            ApprovalContentModel_Factory.create(
                approvalContentModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Reads builder.approvalContentModule now and keeps it in the factory. The contract Model is
    // cached as well, so it always wraps the single cached content model.
    this.provideApprovalContentModelProvider =
        DoubleCheck.provider(
            ApprovalContentModule_ProvideApprovalContentModelFactory.create(
                builder.approvalContentModule, approvalContentModelProvider));

    // The view has no dependency besides the module and is created once, on first request.
    this.provideApprovalContentViewProvider =
        DoubleCheck.provider(
            ApprovalContentModule_ProvideApprovalContentViewFactory.create(
                builder.approvalContentModule));

    // Comes after the presenter injector and both module bindings because the factory takes all
    // three. Being cached, it gives every inject call on this component the same presenter.
    this.approvalContentPresenterProvider =
        DoubleCheck.provider(
            ApprovalContentPresenter_Factory.create(
                approvalContentPresenterMembersInjector,
                provideApprovalContentModelProvider,
                provideApprovalContentViewProvider));

    // The activity injector is created last, since it needs the finished presenter provider.
    this.approvalContentActivityMembersInjector =
        ApprovalContentActivity_MembersInjector.create(approvalContentPresenterProvider);
  }

  @Override
  public void inject(ApprovalContentActivity activity) {
    // The first call creates the model, view and presenter through their cached providers; later
    // calls on this component reuse them.
    approvalContentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the module and AppComponent; build() refuses to proceed without both.
   */
  public static final class Builder {
    private ApprovalContentModule approvalContentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so when both are unset the exception names
     * ApprovalContentModule.
     */
    public ApprovalContentComponent build() {
      if (approvalContentModule == null) {
        throw new IllegalStateException(
            ApprovalContentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApprovalContentComponent(this);
    }

    public Builder approvalContentModule(ApprovalContentModule approvalContentModule) {
      // Null is rejected immediately with NullPointerException; a second call overwrites the
      // module set earlier.
      this.approvalContentModule = Preconditions.checkNotNull(approvalContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Also rejects null at once; only the last value set is used by build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
