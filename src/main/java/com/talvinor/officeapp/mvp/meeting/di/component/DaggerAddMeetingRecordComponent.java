/*
 * Builds the object graph for the add-meeting-record screen and fills the activity's injected
 * members from it. A Builder collects an AppComponent and an AddMeetingRecordModule, and build()
 * refuses to go on if either is missing. The constructor then runs initialize() once to wire every
 * provider. App-wide objects are fetched from the AppComponent on each request. The model, the
 * contract model and view, and the presenter are each wrapped in DoubleCheck, so one component
 * hands out a single instance of each. After build(), callers use only inject().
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
import com.talvinor.officeapp.mvp.meeting.activity.AddMeetingRecordActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AddMeetingRecordActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingRecordModule;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingRecordModule_ProvideAddMeetingRecordModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingRecordModule_ProvideAddMeetingRecordViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingRecordModel;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingRecordModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingRecordModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingRecordPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingRecordPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.AddMeetingRecordPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAddMeetingRecordComponent implements AddMeetingRecordComponent {
  /**
   * Providers for objects owned by the AppComponent; none of them caches, so every get() asks the
   * AppComponent again.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;
  private Provider<Application> mApplicationProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  private MembersInjector<AddMeetingRecordPresenter> addMeetingRecordPresenterMembersInjector;
  private Provider<Gson> gsonProvider;
  private MembersInjector<AddMeetingRecordModel> addMeetingRecordModelMembersInjector;
  private Provider<ApiManager> apiManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  /**
   * Concrete model, cached once built; the contract-typed provider below reads from it rather than
   * building its own.
   */
  private Provider<AddMeetingRecordModel> addMeetingRecordModelProvider;
  /**
   * Contract-typed model and view, both resolved through the module and cached, so within one
   * component the presenter always receives the same pair.
   */
  private Provider<AddMeetingRecordContract.Model>
      provideAddMeetingRecordModelProvider;
  private Provider<AddMeetingRecordContract.View>
      provideAddMeetingRecordViewProvider;
  private Provider<AddMeetingRecordPresenter> addMeetingRecordPresenterProvider;
  private MembersInjector<AddMeetingRecordActivity> addMeetingRecordActivityMembersInjector;

  private DaggerAddMeetingRecordComponent(Builder builder) {
    // Runs only when Java assertions are enabled; the constructor is private and reached only from
    // Builder.build(), which passes itself.
    assert builder != null;
    initialize(builder);
  }

  /**
   * A fresh Builder starts with both inputs unset; set the module and the AppComponent, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field is assigned before any later factory receives it, because
   * Java passes the field's current value, and a field read before assignment would hand that
   * factory null.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Copied from the builder when this factory is created, so later builder changes do not
          // reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Delegates on every call; a null from the AppComponent becomes a NullPointerException
            // with this message instead of flowing further into the graph.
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

    // Injector for the four app-wide objects the presenter receives as members rather than as
    // constructor arguments.
    this.addMeetingRecordPresenterMembersInjector =
        AddMeetingRecordPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gson and the Application reach the model by member injection; this needs gsonProvider, which
    // is assigned just above.
    this.addMeetingRecordModelMembersInjector =
        AddMeetingRecordModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck keeps the first model created, so one component never builds two models even
    // when several consumers ask.
    this.addMeetingRecordModelProvider =
        DoubleCheck.provider(
            AddMeetingRecordModel_Factory.create(
                addMeetingRecordModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // A second cache: the module's provide method runs at most once, and its result, typed as the
    // contract, is reused.
    this.provideAddMeetingRecordModelProvider =
        DoubleCheck.provider(
            AddMeetingRecordModule_ProvideAddMeetingRecordModelFactory.create(
                builder.addMeetingRecordModule, addMeetingRecordModelProvider));

    // The view comes only from the module instance and takes no AppComponent dependency.
    this.provideAddMeetingRecordViewProvider =
        DoubleCheck.provider(
            AddMeetingRecordModule_ProvideAddMeetingRecordViewFactory.create(
                builder.addMeetingRecordModule));

    // The presenter is assembled from the cached contract model and view plus its members
    // injector; DoubleCheck makes repeated inject() calls on one component share a single
    // presenter.
    this.addMeetingRecordPresenterProvider =
        DoubleCheck.provider(
            AddMeetingRecordPresenter_Factory.create(
                addMeetingRecordPresenterMembersInjector,
                provideAddMeetingRecordModelProvider,
                provideAddMeetingRecordViewProvider));

    this.addMeetingRecordActivityMembersInjector =
        AddMeetingRecordActivity_MembersInjector.create(addMeetingRecordPresenterProvider);
  }

  @Override
  public void inject(AddMeetingRecordActivity activity) {
    // Fills the activity's fields; two activities injected by the same component get the same
    // presenter, while a new component starts a separate graph.
    addMeetingRecordActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Setters can be called in any order, and calling one again replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private AddMeetingRecordModule addMeetingRecordModule;

    private Builder() {}

    public AddMeetingRecordComponent build() {
      // The module is checked first, so when both inputs are missing this is the message thrown.
      if (addMeetingRecordModule == null) {
        throw new IllegalStateException(
            AddMeetingRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMeetingRecordComponent(this);
    }

    public Builder addMeetingRecordModule(AddMeetingRecordModule addMeetingRecordModule) {
      // A null argument fails here at once with a NullPointerException, so build() only ever sees
      // a field that was never set, not an explicit null.
      this.addMeetingRecordModule = Preconditions.checkNotNull(addMeetingRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
