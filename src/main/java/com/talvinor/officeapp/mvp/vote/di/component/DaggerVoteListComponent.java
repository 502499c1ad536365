/*
 * Supplies VoteListFragment with its dependencies, wired from a VoteListModule and the
 * application-level AppComponent. Requests for the error handler, Application, image loader,
 * AppManager, Gson, ApiManager and CacheManager go to AppComponent each time through small Factory
 * wrappers. Those providers feed the injectors and the VoteListModel factory. The model, the
 * contract Model and View, and the VoteListPresenter sit behind DoubleCheck, so one of each exists
 * per component. A builder must receive both inputs before build creates the component; inject
 * then fills the fragment from the presenter provider.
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
import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;
import com.talvinor.officeapp.mvp.vote.di.module.VoteListModule;
import com.talvinor.officeapp.mvp.vote.di.module.VoteListModule_ProvideVoteListModelFactory;
import com.talvinor.officeapp.mvp.vote.di.module.VoteListModule_ProvideVoteListViewFactory;
import com.talvinor.officeapp.mvp.vote.fragment.VoteListFragment;
import com.talvinor.officeapp.mvp.vote.fragment.VoteListFragment_MembersInjector;
import com.talvinor.officeapp.mvp.vote.model.VoteListModel;
import com.talvinor.officeapp.mvp.vote.model.VoteListModel_Factory;
import com.talvinor.officeapp.mvp.vote.model.VoteListModel_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VoteListPresenter;
import com.talvinor.officeapp.mvp.vote.presenter.VoteListPresenter_Factory;
import com.talvinor.officeapp.mvp.vote.presenter.VoteListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoteListComponent implements VoteListComponent {
  private Provider<VoteListContract.Model> provideVoteListModelProvider;

  private Provider<VoteListContract.View> provideVoteListViewProvider;

  private Provider<VoteListModel> voteListModelProvider;

  /**
   * The fragment's presenter comes only from here; under DoubleCheck every injected fragment
   * shares one VoteListPresenter per component.
   */
  private Provider<VoteListPresenter> voteListPresenterProvider;

  private MembersInjector<VoteListModel> voteListModelMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private MembersInjector<VoteListPresenter> voteListPresenterMembersInjector;

  private MembersInjector<VoteListFragment> voteListFragmentMembersInjector;

  private DaggerVoteListComponent(Builder builder) {
    // This check is effective only when assertions are enabled; build is the only caller and
    // always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before anything that consumes them, because create copies the field
   * value it is given. With an earlier create, a provider field that is still null would be
   * captured as null.
   */
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Snapshot of the builder's AppComponent; reassigning it on the builder afterwards does
          // not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Each get goes back to AppComponent. A null result stops injection with a
            // NullPointerException instead of passing null on.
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

    // Built from the four AppComponent providers assigned above; the presenter factory below takes
    // this injector as its first argument.
    this.voteListPresenterMembersInjector =
        VoteListPresenter_MembersInjector.create(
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

    // Gives the VoteListModel its Gson and Application; the model factory receives it together
    // with the API and cache providers.
    this.voteListModelMembersInjector = VoteListModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // Wrapping in DoubleCheck means the VoteListModel is created on the first get and reused
    // afterwards within this component.
    this.voteListModelProvider =
        DoubleCheck.<VoteListModel>provider(
            VoteListModel_Factory.create(
                voteListModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Reads builder.voteListModule now. The module receives the cached model provider, and the
    // contract Model it returns is cached as well.
    this.provideVoteListModelProvider =
        DoubleCheck.provider(
            VoteListModule_ProvideVoteListModelFactory.create(
                builder.voteListModule, voteListModelProvider));

    // The View is obtained from the module only and is kept after its first creation.
    this.provideVoteListViewProvider =
        DoubleCheck.provider(
            VoteListModule_ProvideVoteListViewFactory.create(builder.voteListModule));

    // Must follow the Model and View providers it consumes; the presenter is constructed on first
    // get and the same object is returned thereafter.
    this.voteListPresenterProvider =
        DoubleCheck.provider(
            VoteListPresenter_Factory.create(
                voteListPresenterMembersInjector,
                provideVoteListModelProvider,
                provideVoteListViewProvider));

    // Assigned last, since it needs only the completed presenter provider.
    this.voteListFragmentMembersInjector =
        VoteListFragment_MembersInjector.create(voteListPresenterProvider);
  }

  @Override
  public void inject(VoteListFragment fragment) {
    // The first call creates the presenter and, through it, the Model, View and needed
    // AppComponent services; any later fragment gets the cached presenter.
    voteListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both fields start null and must be set before build. The setters throw a NullPointerException
   * on null, and calling one again overwrites the earlier value.
   */
  public static final class Builder {
    private VoteListModule voteListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports a missing input with an IllegalStateException naming the type; the module is checked
     * before AppComponent.
     */
    public VoteListComponent build() {
      if (voteListModule == null) {
        throw new IllegalStateException(VoteListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoteListComponent(this);
    }

    /**
     * Returns this builder so calls can be chained before build.
     */
    public Builder voteListModule(VoteListModule voteListModule) {
      this.voteListModule = Preconditions.checkNotNull(voteListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
