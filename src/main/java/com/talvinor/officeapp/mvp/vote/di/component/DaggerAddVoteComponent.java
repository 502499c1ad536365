/*
 * Wires the objects the add-vote activity needs. Builder collects an AddVoteModule and an
 * AppComponent, and build() checks that both are set. The constructor then runs initialize once,
 * linking providers in dependency order: app-wide values are read through AppComponent, the model
 * is built from Gson, Application, ApiManager and CacheManager, and the module turns that model
 * into the contract Model and supplies the View. The presenter is assembled from those parts, and
 * inject passes the presenter provider's result to the activity.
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
import com.talvinor.officeapp.mvp.vote.activity.AddVoteActivity;
import com.talvinor.officeapp.mvp.vote.activity.AddVoteActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;
import com.talvinor.officeapp.mvp.vote.di.module.AddVoteModule;
import com.talvinor.officeapp.mvp.vote.di.module.AddVoteModule_ProvideAddVoteModelFactory;
import com.talvinor.officeapp.mvp.vote.di.module.AddVoteModule_ProvideAddVoteViewFactory;
import com.talvinor.officeapp.mvp.vote.model.AddVoteModel;
import com.talvinor.officeapp.mvp.vote.model.AddVoteModel_Factory;
import com.talvinor.officeapp.mvp.vote.model.AddVoteModel_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.AddVotePresenter;
import com.talvinor.officeapp.mvp.vote.presenter.AddVotePresenter_Factory;
import com.talvinor.officeapp.mvp.vote.presenter.AddVotePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddVoteComponent implements AddVoteComponent {
  /**
   * Entry point: set addVoteModule and appComponent, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * This field and every other provider field are assigned once, in initialize; where a field is
   * declared in the class has no effect on when it is set.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<AddVotePresenter> addVotePresenterMembersInjector;

  private Provider<AddVotePresenter> addVotePresenterProvider;

  private MembersInjector<AddVoteActivity> addVoteActivityMembersInjector;

  private DaggerAddVoteComponent(Builder builder) {
    // This is checked only when Java assertions are enabled. build() is the sole caller and passes
    // itself, so builder is never null here.
    assert builder != null;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed factory calls the matching AppComponent method on every get() and
    // keeps nothing. Whether the object is shared or reused is therefore up to AppComponent.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The reference is copied when the factory is created, so setting another AppComponent
          // on the Builder after build() does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from AppComponent turns into a NullPointerException with this message when a
            // dependent first asks for the value, not at build time.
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

    // The four providers above must already be assigned here. create receives their current
    // values, so a provider assigned later would never reach the presenter's field injector.
    this.addVotePresenterMembersInjector =
        AddVotePresenter_MembersInjector.create(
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

    // The same ordering rule applies: gsonProvider is set just above. mApplicationProvider is
    // reused rather than created a second time.
    this.addVoteModelMembersInjector =
        AddVoteModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck makes the first get() build the model; every later get() on this component
    // returns that same instance.
    this.addVoteModelProvider =
        DoubleCheck.provider(
            AddVoteModel_Factory.create(
                addVoteModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Routes the concrete model through the module so the presenter sees only
    // AddVoteContract.Model. This provider is cached too, so the module method runs at most once
    // per component.
    this.provideAddVoteModelProvider =
        DoubleCheck.provider(
            AddVoteModule_ProvideAddVoteModelFactory.create(
                builder.addVoteModule, addVoteModelProvider));

    this.provideAddVoteViewProvider =
        DoubleCheck.provider(AddVoteModule_ProvideAddVoteViewFactory.create(builder.addVoteModule));

    // Because this provider caches, two inject calls on one component give both targets the same
    // presenter object.
    this.addVotePresenterProvider =
        DoubleCheck.provider(
            AddVotePresenter_Factory.create(
                addVotePresenterMembersInjector,
                provideAddVoteModelProvider,
                provideAddVoteViewProvider));

    // The activity's injector holds only the presenter provider. The presenter and everything
    // beneath it are first built when inject runs, not during initialize.
    this.addVoteActivityMembersInjector =
        AddVoteActivity_MembersInjector.create(addVotePresenterProvider);
  }

  @Override
  public void inject(AddVoteActivity activity) {
    addVoteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddVoteModule addVoteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing type; the module is checked first.
     * For example, builder().appComponent(app).build() throws because AddVoteModule was never set.
     */
    public AddVoteComponent build() {
      if (addVoteModule == null) {
        throw new IllegalStateException(AddVoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddVoteComponent(this);
    }

    /**
     * Rejects null with a NullPointerException. A second call replaces the earlier module.
     */
    public Builder addVoteModule(AddVoteModule addVoteModule) {
      this.addVoteModule = Preconditions.checkNotNull(addVoteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * These fields are filled in initialize like the ones above the constructor, so their position
   * after Builder does not matter.
   */
  private Provider<Gson> gsonProvider;

  private MembersInjector<AddVoteModel> addVoteModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<AddVoteModel> addVoteModelProvider;

  private Provider<AddVoteContract.Model> provideAddVoteModelProvider;

  private Provider<AddVoteContract.View> provideAddVoteViewProvider;
}
