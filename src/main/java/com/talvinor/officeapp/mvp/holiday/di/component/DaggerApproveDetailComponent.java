/*
 * Builds the object graph for ApproveDetailActivity from an ApproveDetailModule and an
 * AppComponent, then injects that graph into the activity. builder() returns a Builder that must
 * receive both inputs before build() creates the component and runs initialize once. Every
 * AppComponent-backed provider fetches its value again on each request. The detail model, the
 * contract model, the view and the presenter are memoized, so each exists once per component.
 * inject obtains the presenter through this chain and places it on the activity.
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
import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity;
import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;
import com.talvinor.officeapp.mvp.holiday.di.module.ApproveDetailModule;
import com.talvinor.officeapp.mvp.holiday.di.module.ApproveDetailModule_ProvideApproveDetailModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.ApproveDetailModule_ProvideApproveDetailViewFactory;
import com.talvinor.officeapp.mvp.holiday.model.ApproveDetailModel;
import com.talvinor.officeapp.mvp.holiday.model.ApproveDetailModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.ApproveDetailModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.ApproveDetailPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.ApproveDetailPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.ApproveDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApproveDetailComponent implements ApproveDetailComponent {
  /**
   * Holds no value itself; like the other AppComponent-backed providers, each get() delegates to
   * AppComponent.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * After the presenter factory builds an ApproveDetailPresenter, this sets its error handler,
   * application, image loader and app manager.
   */
  private MembersInjector<ApproveDetailPresenter> approveDetailPresenterMembersInjector;

  private Provider<ApproveDetailPresenter> approveDetailPresenterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Supplies Gson and Application to the detail model; ApiManager and CacheManager reach it
   * through the model factory.
   */
  private MembersInjector<ApproveDetailModel> approveDetailModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ApproveDetailModel> approveDetailModelProvider;

  /**
   * Supplied by ApproveDetailModule and typed to ApproveDetailContract, so the presenter is wired
   * against those interfaces.
   */
  private Provider<ApproveDetailContract.Model> provideApproveDetailModelProvider;

  private Provider<ApproveDetailContract.View> provideApproveDetailViewProvider;

  private MembersInjector<ApproveDetailActivity> approveDetailActivityMembersInjector;

  /**
   * Only build() can call this, after checking both inputs; the assert has effect only when
   * assertions are enabled.
   */
  private DaggerApproveDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any later statement hands it to a factory, because
   * create(...) keeps the reference it receives at call time. Reversing two dependent lines would
   * give that factory a null provider, which would fail only on first use.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Copies builder.appComponent into the factory at creation, so later changes to the
          // Builder are not seen.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // AppComponent returning null causes NullPointerException here, when the value is
            // requested rather than during build().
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

    // Depends on the four pass-through providers assigned just before it.
    this.approveDetailPresenterMembersInjector =
        ApproveDetailPresenter_MembersInjector.create(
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

    // The model injector shares mApplicationProvider with the presenter injector, so both read the
    // Application from the same provider.
    this.approveDetailModelMembersInjector =
        ApproveDetailModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Memoized: the first ApproveDetailModel created here is returned for every later request on
    // this component.
    this.approveDetailModelProvider =
        DoubleCheck.provider(
            ApproveDetailModel_Factory.create(
                approveDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Keeps the builder.approveDetailModule value read now. Caching here too means the contract
    // Model and the underlying detail model remain one pair per component.
    this.provideApproveDetailModelProvider =
        DoubleCheck.provider(
            ApproveDetailModule_ProvideApproveDetailModelFactory.create(
                builder.approveDetailModule, approveDetailModelProvider));

    // Needs only the module, and is built once on first request.
    this.provideApproveDetailViewProvider =
        DoubleCheck.provider(
            ApproveDetailModule_ProvideApproveDetailViewFactory.create(builder.approveDetailModule));

    // Placed after the presenter injector and both module bindings, which its factory requires.
    // Being memoized, every inject call on this component gets the same presenter.
    this.approveDetailPresenterProvider =
        DoubleCheck.provider(
            ApproveDetailPresenter_Factory.create(
                approveDetailPresenterMembersInjector,
                provideApproveDetailModelProvider,
                provideApproveDetailViewProvider));

    // Assigned last because it takes the completed presenter provider.
    this.approveDetailActivityMembersInjector =
        ApproveDetailActivity_MembersInjector.create(approveDetailPresenterProvider);
  }

  @Override
  public void inject(ApproveDetailActivity activity) {
    // The first call triggers creation of the model, view and presenter; repeated calls on one
    // component hand back the cached ones.
    approveDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds both required inputs; build() rejects the component if either is absent.
   */
  public static final class Builder {
    private ApproveDetailModule approveDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when neither input is set the message names
     * ApproveDetailModule.
     */
    public ApproveDetailComponent build() {
      if (approveDetailModule == null) {
        throw new IllegalStateException(ApproveDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApproveDetailComponent(this);
    }

    public Builder approveDetailModule(ApproveDetailModule approveDetailModule) {
      // A null argument throws NullPointerException here instead of later in build(); a repeated
      // call replaces the module set before.
      this.approveDetailModule = Preconditions.checkNotNull(approveDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately; build() uses whichever AppComponent was set last.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
