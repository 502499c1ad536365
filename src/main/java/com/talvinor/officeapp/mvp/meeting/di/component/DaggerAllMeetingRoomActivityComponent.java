/*
 * Wires the dependencies for the all-meeting-room screen and injects them into
 * AllMeetingRoomActivityActivity. Builder gathers an AppComponent and an
 * AllMeetingRoomActivityModule, and build() throws IllegalStateException if either was not
 * supplied. The private constructor calls initialize(), which creates every provider once. The
 * application-level providers forward each request to the AppComponent without caching. The
 * screen-level model, contract model, contract view and presenter are memoized with DoubleCheck,
 * so each exists once per component. inject() then hands the cached presenter to the activity
 * through its members injector.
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
import com.talvinor.officeapp.mvp.meeting.activity.AllMeetingRoomActivityActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AllMeetingRoomActivityActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;
import com.talvinor.officeapp.mvp.meeting.di.module.AllMeetingRoomActivityModule;
import com.talvinor.officeapp.mvp.meeting.di.module.AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.AllMeetingRoomActivityModel;
import com.talvinor.officeapp.mvp.meeting.model.AllMeetingRoomActivityModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.AllMeetingRoomActivityModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.AllMeetingRoomActivityPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.AllMeetingRoomActivityPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.AllMeetingRoomActivityPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAllMeetingRoomActivityComponent implements AllMeetingRoomActivityComponent {
  /**
   * Pass-through providers for AppComponent objects; each get() calls the matching AppComponent
   * method again and stores nothing.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;
  private Provider<Application> mApplicationProvider;
  private Provider<ImageLoader> imageLoaderProvider;
  private Provider<AppManager> appManagerProvider;
  /**
   * Supplies the error handler, Application, image loader and app manager to the presenter after
   * it is constructed.
   */
  private MembersInjector<AllMeetingRoomActivityPresenter>
      allMeetingRoomActivityPresenterMembersInjector;
  private Provider<Gson> gsonProvider;
  /**
   * Supplies Gson and the Application to the model as members.
   */
  private MembersInjector<AllMeetingRoomActivityModel> allMeetingRoomActivityModelMembersInjector;
  private Provider<ApiManager> apiManagerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  /**
   * Concrete model, held once created and read by the contract-model provider below.
   */
  private Provider<AllMeetingRoomActivityModel> allMeetingRoomActivityModelProvider;
  /**
   * Model and view as the contract types the presenter depends on; both are cached per component.
   */
  private Provider<AllMeetingRoomActivityContract.Model>
      provideAllMeetingRoomActivityModelProvider;
  private Provider<AllMeetingRoomActivityContract.View>
      provideAllMeetingRoomActivityViewProvider;
  private Provider<AllMeetingRoomActivityPresenter> allMeetingRoomActivityPresenterProvider;
  private MembersInjector<AllMeetingRoomActivityActivity>
      allMeetingRoomActivityActivityMembersInjector;

  private DaggerAllMeetingRoomActivityComponent(Builder builder) {
    // Checked only with assertions enabled; Builder.build() is the only caller and always passes a
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must set both the module and the AppComponent on the returned Builder before build(),
   * or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: the AppComponent-backed providers come first, then the
   * injectors and factories that take them, because a field passed before it is assigned would be
   * handed over as null.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Captured at construction of this anonymous factory, so the provider is tied to the
          // AppComponent the builder held at that moment.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Every call asks the AppComponent afresh; a null result is turned into a
            // NullPointerException with this text.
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

    // Needs the four providers above to be assigned already, so it must stay after them.
    this.allMeetingRoomActivityPresenterMembersInjector =
        AllMeetingRoomActivityPresenter_MembersInjector.create(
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

    // Uses gsonProvider and mApplicationProvider, so it must follow both assignments.
    this.allMeetingRoomActivityModelMembersInjector =
        AllMeetingRoomActivityModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The model is built once per component; DoubleCheck returns that same object on later get()
    // calls.
    this.allMeetingRoomActivityModelProvider =
        DoubleCheck.provider(
            AllMeetingRoomActivityModel_Factory.create(
                allMeetingRoomActivityModelMembersInjector,
                apiManagerProvider,
                cacheManagerProvider));

    // Passes the cached concrete model through the module's provide method and caches that result
    // as well, so the provide method runs at most once.
    this.provideAllMeetingRoomActivityModelProvider =
        DoubleCheck.provider(
            AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityModelFactory.create(
                builder.allMeetingRoomActivityModule, allMeetingRoomActivityModelProvider));

    // The view is taken only from the module instance; no other provider feeds it.
    this.provideAllMeetingRoomActivityViewProvider =
        DoubleCheck.provider(
            AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityViewFactory.create(
                builder.allMeetingRoomActivityModule));

    // Combines the members injector with the cached model and view; the outer DoubleCheck means
    // every inject() on this component receives the same presenter instance.
    this.allMeetingRoomActivityPresenterProvider =
        DoubleCheck.provider(
            AllMeetingRoomActivityPresenter_Factory.create(
                allMeetingRoomActivityPresenterMembersInjector,
                provideAllMeetingRoomActivityModelProvider,
                provideAllMeetingRoomActivityViewProvider));

    // Built last because it needs the presenter provider, the final link in the chain.
    this.allMeetingRoomActivityActivityMembersInjector =
        AllMeetingRoomActivityActivity_MembersInjector.create(
            allMeetingRoomActivityPresenterProvider);
  }

  @Override
  public void inject(AllMeetingRoomActivityActivity activity) {
    // Sets the activity's injected members; a new component builds a separate presenter, model and
    // view.
    allMeetingRoomActivityActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs until build(); each setter returns the builder for chaining, and
   * a repeated call overwrites the prior value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private AllMeetingRoomActivityModule allMeetingRoomActivityModule;

    private Builder() {}

    public AllMeetingRoomActivityComponent build() {
      // The module is validated before the AppComponent, so with both missing the module's name
      // appears in the exception.
      if (allMeetingRoomActivityModule == null) {
        throw new IllegalStateException(
            AllMeetingRoomActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAllMeetingRoomActivityComponent(this);
    }

    public Builder allMeetingRoomActivityModule(
        AllMeetingRoomActivityModule allMeetingRoomActivityModule) {
      // A null argument is refused right here with a NullPointerException, not deferred to
      // build().
      this.allMeetingRoomActivityModule =
          Preconditions.checkNotNull(allMeetingRoomActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
