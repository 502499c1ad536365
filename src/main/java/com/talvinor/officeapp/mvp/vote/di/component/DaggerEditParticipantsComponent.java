/*
 * Wires the edit-participants activity. Builder must receive an EditParticipantsModule and an
 * AppComponent before build(). The private constructor then calls initialize once to build a chain
 * of providers. Values from AppComponent feed the presenter's and model's field injectors, and the
 * model factory also takes ApiManager and CacheManager. The module adapts the model to
 * EditParticipantsContract.Model and provides the View, and the presenter is assembled from the
 * injector, Model and View. inject only runs the final activity injector.
 */
package com.talvinor.officeapp.mvp.vote.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.vote.activity.EditParticipantsActivity;
import com.talvinor.officeapp.mvp.vote.activity.EditParticipantsActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.contract.EditParticipantsContract;
import com.talvinor.officeapp.mvp.vote.di.module.EditParticipantsModule;
import com.talvinor.officeapp.mvp.vote.di.module.EditParticipantsModule_ProvideEditParticipantsModelFactory;
import com.talvinor.officeapp.mvp.vote.di.module.EditParticipantsModule_ProvideEditParticipantsViewFactory;
import com.talvinor.officeapp.mvp.vote.model.EditParticipantsModel;
import com.talvinor.officeapp.mvp.vote.model.EditParticipantsModel_Factory;
import com.talvinor.officeapp.mvp.vote.model.EditParticipantsModel_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.EditParticipantsPresenter;
import com.talvinor.officeapp.mvp.vote.presenter.EditParticipantsPresenter_Factory;
import com.talvinor.officeapp.mvp.vote.presenter.EditParticipantsPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditParticipantsComponent implements EditParticipantsComponent {
  /**
   * Returns a fresh, empty Builder; nothing is checked until build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigned in initialize along with the fields declared after Builder. Declaration order in the
   * class does not affect initialisation order.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<EditParticipantsPresenter> editParticipantsPresenterMembersInjector;

  private Provider<EditParticipantsPresenter> editParticipantsPresenterProvider;

  private MembersInjector<EditParticipantsActivity> editParticipantsActivityMembersInjector;

  private DaggerEditParticipantsComponent(Builder builder) {
    // Effective only when assertions are enabled. The one caller, build(), always passes a
    // non-null Builder.
    assert builder != null;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // This factory stores no instance and asks AppComponent again on every get(). Any reuse of the
    // RxErrorHandle depends on AppComponent, not on this class.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // A final copy taken when the factory is created, so reassigning the Builder's
          // AppComponent afterwards does not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // If AppComponent returns null, this throws a NullPointerException with the given
            // message. That happens when a dependent calls get(), which can be long after build().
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

    // create captures the current provider references. All four must be assigned above this line,
    // or the presenter's field injector would hold nulls.
    this.editParticipantsPresenterMembersInjector =
        EditParticipantsPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    // Assigned here because the model's field injector below needs it; moving this after that line
    // would pass null instead.
    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shares mApplicationProvider with the presenter's injector, so both read Application through
    // the same AppComponent call.
    this.editParticipantsModelMembersInjector =
        EditParticipantsModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // The first get() constructs the model with ApiManager and CacheManager and runs its field
    // injection. Later calls on this component return that same model.
    this.editParticipantsModelProvider =
        DoubleCheck.provider(
            EditParticipantsModel_Factory.create(
                editParticipantsModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Passes the module object held by the Builder at build time together with the cached model.
    // The result is exposed only as the contract Model and is cached per component.
    this.provideEditParticipantsModelProvider =
        DoubleCheck.provider(
            EditParticipantsModule_ProvideEditParticipantsModelFactory.create(
                builder.editParticipantsModule, editParticipantsModelProvider));

    // The View depends on nothing but the module and, being cached, is the same object for every
    // get() on this component.
    this.provideEditParticipantsViewProvider =
        DoubleCheck.provider(
            EditParticipantsModule_ProvideEditParticipantsViewFactory.create(
                builder.editParticipantsModule));

    // Joins the presenter's field injector, the contract Model and the View into one cached
    // provider. For example, if inject is called for two activities with one component, both
    // receive one shared presenter.
    this.editParticipantsPresenterProvider =
        DoubleCheck.provider(
            EditParticipantsPresenter_Factory.create(
                editParticipantsPresenterMembersInjector,
                provideEditParticipantsModelProvider,
                provideEditParticipantsViewProvider));

    // Only the presenter provider is handed to the activity injector; no presenter exists until
    // inject triggers the first get().
    this.editParticipantsActivityMembersInjector =
        EditParticipantsActivity_MembersInjector.create(editParticipantsPresenterProvider);
  }

  /**
   * Must follow build(); it is the only step that creates the presenter and sets it on the
   * activity.
   */
  @Override
  public void inject(EditParticipantsActivity activity) {
    editParticipantsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the two required inputs between the setter calls and build().
   */
  public static final class Builder {
    private EditParticipantsModule editParticipantsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so with both missing, only the module is named in
     * the IllegalStateException.
     */
    public EditParticipantsComponent build() {
      if (editParticipantsModule == null) {
        throw new IllegalStateException(
            EditParticipantsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditParticipantsComponent(this);
    }

    /**
     * A null argument fails immediately with a NullPointerException rather than later in build().
     * A repeated call keeps only the last module.
     */
    public Builder editParticipantsModule(EditParticipantsModule editParticipantsModule) {
      this.editParticipantsModule = Preconditions.checkNotNull(editParticipantsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Set in initialize before the model's field injector that needs it, despite appearing after
   * Builder in the source.
   */
  private Provider<Gson> gsonProvider;

  private MembersInjector<EditParticipantsModel> editParticipantsModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<EditParticipantsModel> editParticipantsModelProvider;

  private Provider<EditParticipantsContract.Model> provideEditParticipantsModelProvider;

  private Provider<EditParticipantsContract.View> provideEditParticipantsViewProvider;
}
