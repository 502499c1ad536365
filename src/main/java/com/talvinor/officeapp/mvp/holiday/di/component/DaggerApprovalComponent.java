/*
 * Builds the object graph for ApprovalActivity from an ApprovalModule and an AppComponent, then
 * injects that graph into the activity. Callers get a Builder from builder(), set both inputs and
 * call build(). The constructor then runs initialize once, which wires every provider in
 * dependency order. App-wide services are fetched from AppComponent on each request. The model,
 * its contract binding, the view and the presenter are each cached, so one component hands out a
 * single instance of each. inject pulls the presenter through this chain and sets it on the
 * activity.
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
import com.talvinor.officeapp.mvp.holiday.activity.ApprovalActivity;
import com.talvinor.officeapp.mvp.holiday.activity.ApprovalActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalModule;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalModule_ProvideApprovalModelFactory;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalModule_ProvideApprovalViewFactory;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalModel;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalModel_Factory;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalModel_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalPresenter;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalPresenter_Factory;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApprovalComponent implements ApprovalComponent {
  /**
   * Like the other AppComponent-backed providers below, this one has no cache: every get() calls
   * through to AppComponent again.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Sets the error handler, application, image loader and app manager on a presenter after the
   * presenter factory has created it.
   */
  private MembersInjector<ApprovalPresenter> approvalPresenterMembersInjector;

  private Provider<ApprovalPresenter> approvalPresenterProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Sets Gson and Application on the model; ApiManager and CacheManager reach the model through
   * its factory instead.
   */
  private MembersInjector<ApprovalModel> approvalModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ApprovalModel> approvalModelProvider;

  /**
   * Typed to the contract interfaces and supplied by ApprovalModule, so the presenter receives
   * ApprovalContract.Model and View rather than the concrete classes.
   */
  private Provider<ApprovalContract.Model> provideApprovalModelProvider;

  private Provider<ApprovalContract.View> provideApprovalViewProvider;

  private MembersInjector<ApprovalActivity> approvalActivityMembersInjector;

  /**
   * The constructor is private, so build() is the only way in, and build() has already rejected
   * missing inputs; the assert runs only when assertions are enabled.
   */
  private DaggerApprovalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before the next statement passes it on, because create(...) stores the
   * provider reference it is given at call time. Moving a line above the assignment it reads would
   * hand a null provider to that factory.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Copies builder.appComponent into the factory when the factory is made, so later
          // changes to the Builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // If AppComponent returns null, the failure is a NullPointerException raised when the
            // value is requested, not when the component is built.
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

    // Receives the four pass-through providers defined just above, which is why they come first in
    // this method.
    this.approvalPresenterMembersInjector =
        ApprovalPresenter_MembersInjector.create(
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

    this.approvalModelMembersInjector =
        ApprovalModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck keeps the first result of get(), so every later request on this component
    // returns the same ApprovalModel.
    this.approvalModelProvider =
        DoubleCheck.provider(
            ApprovalModel_Factory.create(
                approvalModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The factory keeps the builder.approvalModule value read at this point. The result is cached
    // too, so the contract Model and the ApprovalModel behind it stay one pair per component.
    this.provideApprovalModelProvider =
        DoubleCheck.provider(
            ApprovalModule_ProvideApprovalModelFactory.create(
                builder.approvalModule, approvalModelProvider));

    // The view depends only on the module and is cached after its first request.
    this.provideApprovalViewProvider =
        DoubleCheck.provider(ApprovalModule_ProvideApprovalViewFactory.create(builder.approvalModule));

    // Built last among the providers because it needs the presenter injector, the model binding
    // and the view binding already in place. Since it is cached, repeated inject calls on one
    // component share one presenter.
    this.approvalPresenterProvider =
        DoubleCheck.provider(
            ApprovalPresenter_Factory.create(
                approvalPresenterMembersInjector,
                provideApprovalModelProvider,
                provideApprovalViewProvider));

    this.approvalActivityMembersInjector =
        ApprovalActivity_MembersInjector.create(approvalPresenterProvider);
  }

  @Override
  public void inject(ApprovalActivity activity) {
    // The first call causes the model, view and presenter to be created through the cached
    // providers; later calls on the same component reuse them.
    approvalActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs; neither has a default value.
   */
  public static final class Builder {
    private ApprovalModule approvalModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both inputs are missing the error names ApprovalModule.
     */
    public ApprovalComponent build() {
      if (approvalModule == null) {
        throw new IllegalStateException(ApprovalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApprovalComponent(this);
    }

    public Builder approvalModule(ApprovalModule approvalModule) {
      // A null argument fails here with NullPointerException rather than later in build(); calling
      // this again replaces the module set before.
      this.approvalModule = Preconditions.checkNotNull(approvalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once; the value given last is the one build() uses.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
