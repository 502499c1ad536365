/*
 * Builds the dependencies for VoteDetailActivity from a VoteDetailModule and the shared
 * AppComponent. Anonymous Factory instances forward each request for the error handler,
 * Application, image loader, AppManager, Gson, ApiManager or CacheManager to AppComponent. These
 * feed members injectors and the VoteDetailModel factory. The model, the contract Model and View,
 * and the VoteDetailPresenter are held behind DoubleCheck, so each is created at most once per
 * component instance. inject is the only entry point: it passes the activity to an injector that
 * draws on the presenter provider.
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
import com.talvinor.officeapp.mvp.vote.activity.VoteDetailActivity;
import com.talvinor.officeapp.mvp.vote.activity.VoteDetailActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;
import com.talvinor.officeapp.mvp.vote.di.module.VoteDetailModule;
import com.talvinor.officeapp.mvp.vote.di.module.VoteDetailModule_ProvideVoteDetailModelFactory;
import com.talvinor.officeapp.mvp.vote.di.module.VoteDetailModule_ProvideVoteDetailViewFactory;
import com.talvinor.officeapp.mvp.vote.model.VoteDetailModel;
import com.talvinor.officeapp.mvp.vote.model.VoteDetailModel_Factory;
import com.talvinor.officeapp.mvp.vote.model.VoteDetailModel_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.VoteDetailPresenter;
import com.talvinor.officeapp.mvp.vote.presenter.VoteDetailPresenter_Factory;
import com.talvinor.officeapp.mvp.vote.presenter.VoteDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVoteDetailComponent implements VoteDetailComponent {
  private Provider<VoteDetailContract.Model> provideVoteDetailModelProvider;

  private Provider<VoteDetailContract.View> provideVoteDetailViewProvider;

  private Provider<VoteDetailModel> voteDetailModelProvider;

  /**
   * Single presenter source for this component; repeated inject calls, even on different
   * activities, receive the same VoteDetailPresenter.
   */
  private Provider<VoteDetailPresenter> voteDetailPresenterProvider;

  private MembersInjector<VoteDetailModel> voteDetailModelMembersInjector;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private MembersInjector<VoteDetailPresenter> voteDetailPresenterMembersInjector;

  private MembersInjector<VoteDetailActivity> voteDetailActivityMembersInjector;

  private DaggerVoteDetailComponent(Builder builder) {
    // This check has effect only with assertions enabled; the sole caller is build, which always
    // passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order, because each create call captures field values as they are
   * at that moment. Moving a create above the assignment of a provider it takes would leave a null
   * inside it.
   */
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Each factory keeps its own final reference to the AppComponent set on the builder when
          // initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Nothing is cached here: every get calls AppComponent again, and a null return raises
            // a NullPointerException with this message.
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

    // Needs the error handler, Application, image loader and AppManager providers above to be
    // assigned already; the presenter factory later receives this injector.
    this.voteDetailPresenterMembersInjector =
        VoteDetailPresenter_MembersInjector.create(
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

    // Carries Gson and Application into the VoteDetailModel; it is passed to the model factory
    // next to the API and cache providers.
    this.voteDetailModelMembersInjector = VoteDetailModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

    // DoubleCheck caches the first VoteDetailModel built, so every request within this component
    // yields that one model.
    this.voteDetailModelProvider =
        DoubleCheck.<VoteDetailModel>provider(
            VoteDetailModel_Factory.create(
                voteDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // builder.voteDetailModule is passed as it stands now; the module turns the shared
    // VoteDetailModel into the contract Model, which is cached once more.
    this.provideVoteDetailModelProvider =
        DoubleCheck.provider(
            VoteDetailModule_ProvideVoteDetailModelFactory.create(
                builder.voteDetailModule, voteDetailModelProvider));

    // The contract View comes from the module alone and is cached after the first get.
    this.provideVoteDetailViewProvider =
        DoubleCheck.provider(
            VoteDetailModule_ProvideVoteDetailViewFactory.create(
                builder.voteDetailModule));

    // Depends on the Model and View providers, so it must follow them. The first get creates the
    // presenter; later gets return the same object.
    this.voteDetailPresenterProvider =
        DoubleCheck.provider(
            VoteDetailPresenter_Factory.create(
                voteDetailPresenterMembersInjector,
                provideVoteDetailModelProvider,
                provideVoteDetailViewProvider));

    // The last step, since it only needs the finished presenter provider.
    this.voteDetailActivityMembersInjector =
        VoteDetailActivity_MembersInjector.create(voteDetailPresenterProvider);
  }

  @Override
  public void inject(VoteDetailActivity activity) {
    // Triggers the lazy chain on first use: the presenter, then its Model, VoteDetailModel and
    // AppComponent services are created as needed.
    voteDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gathers the two required inputs. The setters throw a NullPointerException for null, and a
   * second call with the same setter replaces the earlier value.
   */
  public static final class Builder {
    private VoteDetailModule voteDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects an incomplete builder with an IllegalStateException naming the missing type; the
     * module is checked first, so with both missing, that is the one reported.
     */
    public VoteDetailComponent build() {
      if (voteDetailModule == null) {
        throw new IllegalStateException(
            VoteDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVoteDetailComponent(this);
    }

    /**
     * Returns this builder so calls can be chained before build.
     */
    public Builder voteDetailModule(VoteDetailModule voteDetailModule) {
      this.voteDetailModule = Preconditions.checkNotNull(voteDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
