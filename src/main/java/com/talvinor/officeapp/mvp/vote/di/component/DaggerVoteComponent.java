/*
 * Assembles the object graph for VoteActivity. A builder collects a VoteModule and the
 * application-wide AppComponent, initialize wires providers from them, and inject hands the
 * activity its VotePresenter. Services such as the error handler, Gson, ApiManager and
 * CacheManager are fetched from AppComponent on every request. The VoteModel, the contract Model
 * and View, and the VotePresenter are each wrapped in DoubleCheck, so one instance of each is made
 * per component. The presenter is built from the contract Model and View, and the model from
 * ApiManager, CacheManager and an injector fed with Gson and the Application.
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
import com.talvinor.officeapp.mvp.vote.activity.VoteActivity;
import com.talvinor.officeapp.mvp.vote.activity.VoteActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.contract.VoteContract;
import com.talvinor.officeapp.mvp.vote.di.module.VoteModule;
import com.talvinor.officeapp.mvp.vote.di.module.VoteModule_ProvideVoteModelFactory;
import com.talvinor.officeapp.mvp.vote.di.module.VoteModule_ProvideVoteViewFactory;
import com.talvinor.officeapp.mvp.vote.model.VoteModel;
import com.talvinor.officeapp.mvp.vote.model.VoteModel_Factory;
import com.talvinor.officeapp.mvp.vote.model.VoteModel_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VotePresenter;
import com.talvinor.officeapp.mvp.vote.presenter.VotePresenter_Factory;
import com.talvinor.officeapp.mvp.vote.presenter.VotePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoteComponent implements VoteComponent {
  private Provider<VoteContract.Model> provideVoteModelProvider;

  private Provider<VoteContract.View> provideVoteViewProvider;

  private Provider<VoteModel> voteModelProvider;

  /**
   * Holds the only path to the presenter the activity receives; because it is wrapped in
   * DoubleCheck, every inject on this component gets the same VotePresenter.
   */
  private Provider<VotePresenter> votePresenterProvider;

  private MembersInjector<VoteModel> voteModelMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private MembersInjector<VotePresenter> votePresenterMembersInjector;

  private MembersInjector<VoteActivity> voteActivityMembersInjector;

  private DaggerVoteComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; the private constructor is called
    // only from build, which always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create call receives the current field values, so a
   * provider must be assigned before any injector or factory that takes it, or that injector would
   * hold null.
   */
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // The AppComponent is copied once here, so later changes to the builder do not reach
          // this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // A null from AppComponent fails here with a NullPointerException carrying this
            // message, rather than being injected.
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

    // Uses the four providers assigned just above; this injector is then passed to the presenter
    // factory below.
    this.votePresenterMembersInjector =
        VotePresenter_MembersInjector.create(
            rxErrorHandlerProvider,
            mApplicationProvider,
            imageLoaderProvider,
            appManagerProvider);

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

    // Supplies Gson and the Application for the VoteModel; this injector is handed to the model
    // factory together with the API and cache providers.
    this.voteModelMembersInjector = VoteModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // With DoubleCheck, the first get builds the VoteModel and every later get returns that same
    // instance, so the model is shared within this component.
    this.voteModelProvider =
        DoubleCheck.<VoteModel>provider(
            VoteModel_Factory.create(voteModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // builder.voteModule is read at this point; the module method receives the single VoteModel
    // provider, and its result is cached again.
    this.provideVoteModelProvider =
        DoubleCheck.provider(VoteModule_ProvideVoteModelFactory.create(builder.voteModule, voteModelProvider));

    this.provideVoteViewProvider =
        DoubleCheck.provider(VoteModule_ProvideVoteViewFactory.create(builder.voteModule));

    // Assigned after both contract providers because it needs them; nothing is constructed until
    // the first get, which happens inside inject.
    this.votePresenterProvider =
        DoubleCheck.provider(
            VotePresenter_Factory.create(
                votePresenterMembersInjector, provideVoteModelProvider, provideVoteViewProvider));

    this.voteActivityMembersInjector = VoteActivity_MembersInjector.create(votePresenterProvider);
  }

  @Override
  public void inject(VoteActivity activity) {
    // The first call builds the whole chain, from AppComponent services up to the presenter; later
    // calls reuse the cached presenter.
    voteActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both inputs are mandatory. The setters reject null at once with a NullPointerException, and
   * calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private VoteModule voteModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input is reported here as an IllegalStateException naming the unset type, before
     * any provider is wired.
     */
    public VoteComponent build() {
      if (voteModule == null) {
        throw new IllegalStateException(VoteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoteComponent(this);
    }

    public Builder voteModule(VoteModule voteModule) {
      this.voteModule = Preconditions.checkNotNull(voteModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
