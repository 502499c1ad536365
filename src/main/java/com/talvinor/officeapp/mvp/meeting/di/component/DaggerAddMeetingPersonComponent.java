/*
 * Implements AddMeetingPersonComponent with code generated by Dagger. The Builder collects the
 * module and AppComponent, and build rejects either one if missing. The constructor then runs
 * initialize, which wires providers in dependency order: wrappers over AppComponent's shared
 * objects come first, then the model, then the module's Model and View, then the presenter, and
 * finally the activity injector. inject passes the activity to that injector, which sets its
 * presenter. The model, the module's Model and View, and the presenter are each built once per
 * component instance.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.meeting.activity.AddMeetingPersonActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AddMeetingPersonActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingPersonModule;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingPersonModule_ProvideAddMeetingPersonModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingPersonModule_ProvideAddMeetingPersonViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingPersonModel;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingPersonModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingPersonModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingPersonPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingPersonPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingPersonPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddMeetingPersonComponent implements AddMeetingPersonComponent {
  /**
   * The Model the module binds for the contract. It is wrapped in DoubleCheck, so every request
   * gets the same instance.
   */
  private Provider<AddMeetingPersonContract.Model> provideAddMeetingPersonModelProvider;

  private Provider<AddMeetingPersonContract.View> provideAddMeetingPersonViewProvider;

  /**
   * Sets fields on the presenter after its constructor runs, using the four app-level providers.
   */
  private MembersInjector<AddMeetingPersonPresenter> addMeetingPersonPresenterMembersInjector;

  private Provider<AddMeetingPersonPresenter> addMeetingPersonPresenterProvider;

  private MembersInjector<AddMeetingPersonActivity> addMeetingPersonActivityMembersInjector;

  /**
   * Builds the concrete model from ApiManager and CacheManager, then injects its Gson and
   * Application fields.
   */
  private Provider<AddMeetingPersonModel> addMeetingPersonModelProvider;

  private MembersInjector<AddMeetingPersonModel> addMeetingPersonModelMembersInjector;

  /**
   * Each app-level provider forwards to AppComponent on every get and keeps no instance of its
   * own.
   */
  private Provider<ApiManager> apiManagerProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  private DaggerAddMeetingPersonComponent(Builder builder) {
    // The assert only runs when assertions are enabled; build has already refused a missing module
    // or AppComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each Factory copies builder.appComponent into its own final field when created.
    // Preconditions.checkNotNull turns a null from AppComponent into a NullPointerException with
    // the given message.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            return Preconditions.checkNotNull(
                appComponent.rxErrorHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.mApplication(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                appComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.appManagerProvider =
        new Factory<AppManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AppManager get() {
            return Preconditions.checkNotNull(
                appComponent.appManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // create receives the providers' current values, so the four providers must be assigned above
    // this line; a later assignment would leave a null here.
    this.addMeetingPersonPresenterMembersInjector =
        AddMeetingPersonPresenter_MembersInjector.create(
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

    // Needs gsonProvider and mApplicationProvider, which are both assigned above.
    this.addMeetingPersonModelMembersInjector =
        AddMeetingPersonModel_MembersInjector.create(gsonProvider, mApplicationProvider);

    this.apiManagerProvider =
        new Factory<ApiManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiManager get() {
            return Preconditions.checkNotNull(
                appComponent.apiManager(),
                "Cannot return null from a non-@Nullable component method");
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

    // DoubleCheck.provider builds the model on the first get and returns that same object on every
    // later get from this component.
    this.addMeetingPersonModelProvider =
        DoubleCheck.provider(
            AddMeetingPersonModel_Factory.create(
                addMeetingPersonModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // The module's provide method receives the concrete model, which binds the contract's Model
    // interface to AddMeetingPersonModel.
    this.provideAddMeetingPersonModelProvider =
        DoubleCheck.provider(
            AddMeetingPersonModule_ProvideAddMeetingPersonModelFactory.create(
                builder.addMeetingPersonModule, addMeetingPersonModelProvider));

    // The View comes only from the module and is also cached once.
    this.provideAddMeetingPersonViewProvider =
        DoubleCheck.provider(
            AddMeetingPersonModule_ProvideAddMeetingPersonViewFactory.create(
                builder.addMeetingPersonModule));

    // The presenter needs its members injector, Model and View providers, so it is wired after all
    // three.
    this.addMeetingPersonPresenterProvider =
        DoubleCheck.provider(
            AddMeetingPersonPresenter_Factory.create(
                addMeetingPersonPresenterMembersInjector,
                provideAddMeetingPersonModelProvider,
                provideAddMeetingPersonViewProvider));

    // Wired last because it needs the presenter provider. At the first inject, the presenter and
    // the objects it depends on are created.
    this.addMeetingPersonActivityMembersInjector =
        AddMeetingPersonActivity_MembersInjector.create(addMeetingPersonPresenterProvider);
  }

  @Override
  public void inject(AddMeetingPersonActivity activity) {
    // Sets the activity's injected presenter field from the cached presenter provider.
    addMeetingPersonActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs before build creates the component.
   */
  public static final class Builder {
    private AddMeetingPersonModule addMeetingPersonModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddMeetingPersonComponent build() {
      // Both inputs are required, and the IllegalStateException names whichever type is missing.
      if (addMeetingPersonModule == null) {
        throw new IllegalStateException(
            AddMeetingPersonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMeetingPersonComponent(this);
    }

    /**
     * A null argument fails immediately instead of at build. The method returns this so calls can
     * be chained, and a second call replaces the first value.
     */
    public Builder addMeetingPersonModule(AddMeetingPersonModule addMeetingPersonModule) {
      this.addMeetingPersonModule = Preconditions.checkNotNull(addMeetingPersonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
