/*
 * Builds the object graph for VoteParticularActivity: factories that fetch shared services from an
 * AppComponent, cached providers for the vote model, view and presenter, and a members injector
 * that hands the presenter to the activity. The Builder must receive both a VoteParticularModule
 * and an AppComponent before build() succeeds, and the private constructor then wires every
 * provider once in initialize(). Nothing is created during wiring. The first inject() asks the
 * presenter provider, which builds the model from the API and cache managers, takes the view from
 * the module, and creates the presenter from both. Later calls reuse those instances.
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
import com.talvinor.officeapp.mvp.vote.activity.VoteParticularActivity;
import com.talvinor.officeapp.mvp.vote.activity.VoteParticularActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;
import com.talvinor.officeapp.mvp.vote.di.module.VoteParticularModule;
import com.talvinor.officeapp.mvp.vote.di.module.VoteParticularModule_ProvideVoteParticularModelFactory;
import com.talvinor.officeapp.mvp.vote.di.module.VoteParticularModule_ProvideVoteParticularViewFactory;
import com.talvinor.officeapp.mvp.vote.model.VoteParticularModel;
import com.talvinor.officeapp.mvp.vote.model.VoteParticularModel_Factory;
import com.talvinor.officeapp.mvp.vote.model.VoteParticularModel_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VoteParticularPresenter;
import com.talvinor.officeapp.mvp.vote.presenter.VoteParticularPresenter_Factory;
import com.talvinor.officeapp.mvp.vote.presenter.VoteParticularPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoteParticularComponent implements VoteParticularComponent {
  private Provider<ApiManager> apiManagerProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Shared by two members injectors, the presenter's and the model's, so both receive the same
   * Application that AppComponent returns.
   */
  private Provider<Application> mApplicationProvider;

  /**
   * Cached wrapper around the module's model binding. The presenter factory reads it, so one model
   * serves the presenter for the life of this component.
   */
  private Provider<VoteParticularContract.Model> provideVoteParticularModelProvider;

  /**
   * Cached, and always yields the view that was passed into the VoteParticularModule.
   */
  private Provider<VoteParticularContract.View> provideVoteParticularViewProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private MembersInjector<VoteParticularActivity> voteParticularActivityMembersInjector;

  private MembersInjector<VoteParticularModel> voteParticularModelMembersInjector;

  /**
   * Caches the concrete VoteParticularModel, so the module binding and any other caller share one
   * instance.
   */
  private Provider<VoteParticularModel> voteParticularModelProvider;

  private MembersInjector<VoteParticularPresenter> voteParticularPresenterMembersInjector;

  private Provider<VoteParticularPresenter> voteParticularPresenterProvider;

  private DaggerVoteParticularComponent(Builder builder) {
    // build() has already rejected a missing module or AppComponent, so the builder is complete
    // here. The assert itself runs only when the JVM has assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers in dependency order. Each create() call captures the provider fields
   * passed to it, so a field must be assigned before any line that passes it on, or that consumer
   * would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed factory copies the AppComponent into its own field and calls it on
    // every get() without caching. checkNotNull turns a null result into a NullPointerException
    // with this message.
    this.rxErrorHandlerProvider = new Factory<RxErrorHandle>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandle get() {
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.mApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.mApplication(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.imageLoaderProvider = new Factory<ImageLoader>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ImageLoader get() {
        return Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.appManagerProvider = new Factory<AppManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppManager get() {
        return Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Takes all four providers above, which is why they must be assigned first. It fills the
    // presenter's injected members after the presenter is constructed.
    this.voteParticularPresenterMembersInjector =
        VoteParticularPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    this.gsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The model's members come from Gson and Application. This injector is created before the
    // model factory that receives it.
    this.voteParticularModelMembersInjector =
        VoteParticularModel_MembersInjector.create(gsonProvider, mApplicationProvider);

    this.apiManagerProvider = new Factory<ApiManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiManager get() {
        return Preconditions.checkNotNull(
            appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.cacheManagerProvider = new Factory<CacheManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CacheManager get() {
        return Preconditions.checkNotNull(
            appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck keeps the first result, so one VoteParticularModel exists per component. The
    // factory receives the members injector along with the API and cache manager providers.
    this.voteParticularModelProvider =
        DoubleCheck.provider(
            VoteParticularModel_Factory.create(
                voteParticularModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Exposes the cached model as VoteParticularContract.Model through the module. It is wrapped
    // again, so the module method runs at most once.
    this.provideVoteParticularModelProvider =
        DoubleCheck.provider(
            VoteParticularModule_ProvideVoteParticularModelFactory.create(
                builder.voteParticularModule, voteParticularModelProvider));

    // The view comes straight from the module, which has held it since its constructor.
    this.provideVoteParticularViewProvider =
        DoubleCheck.provider(
            VoteParticularModule_ProvideVoteParticularViewFactory.create(
                builder.voteParticularModule));

    // Assigned only after the model and view providers it takes. The presenter is built on the
    // first get() and cached.
    this.voteParticularPresenterProvider =
        DoubleCheck.provider(
            VoteParticularPresenter_Factory.create(
                voteParticularPresenterMembersInjector,
                provideVoteParticularModelProvider,
                provideVoteParticularViewProvider));

    // The activity's injector needs only the presenter provider, so it is created last.
    this.voteParticularActivityMembersInjector =
        VoteParticularActivity_MembersInjector.create(voteParticularPresenterProvider);
  }

  @Override
  public void inject(VoteParticularActivity activity) {
    voteParticularActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. The setters may be called in any order, and a second call
   * replaces the earlier value.
   */
  public static final class Builder {
    private VoteParticularModule voteParticularModule;

    private AppComponent appComponent;

    private Builder() {}

    public VoteParticularComponent build() {
      if (voteParticularModule == null) {
        throw new IllegalStateException(
            VoteParticularModule.class.getCanonicalName() + " must be set");
      }
      // The message names the missing type, for example
      // "com.talvinor.officeapp.di.component.AppComponent must be set" when appComponent was never
      // supplied.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component with its own cached model, view and presenter.
      return new DaggerVoteParticularComponent(this);
    }

    public Builder voteParticularModule(VoteParticularModule voteParticularModule) {
      // A null argument throws NullPointerException here at once, not later in build().
      this.voteParticularModule = Preconditions.checkNotNull(voteParticularModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
