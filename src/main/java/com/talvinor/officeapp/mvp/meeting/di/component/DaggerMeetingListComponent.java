/*
 * Assembles the meeting-list screen's presenter and injects it into MeetingListFragment. The
 * Builder takes a MeetingListModule and an AppComponent, and build() refuses to proceed without
 * either. initialize() then chains providers without constructing anything. Services such as Gson,
 * the API and cache managers and the error handler are fetched from AppComponent on every request.
 * The list model, contract Model, View and presenter are created lazily once and cached for the
 * component's lifetime, and calling inject(fragment) is what first builds that chain.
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
import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingListModule;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingListModule_ProvideMeetingListModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingListModule_ProvideMeetingListViewFactory;
import com.talvinor.officeapp.mvp.meeting.fragment.MeetingListFragment;
import com.talvinor.officeapp.mvp.meeting.fragment.MeetingListFragment_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.model.MeetingListModel;
import com.talvinor.officeapp.mvp.meeting.model.MeetingListModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.MeetingListModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingListPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingListPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no shared static state, so every component built has its own cached model, view and
 * presenter.
 */
public final class DaggerMeetingListComponent implements MeetingListComponent {
  private Provider<MeetingListModel> meetingListModelProvider;

  private Provider<MeetingListContract.Model> provideMeetingListModelProvider;

  private Provider<MeetingListContract.View> provideMeetingListViewProvider;

  private Provider<MeetingListPresenter> meetingListPresenterProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector;

  private MembersInjector<MeetingListFragment> meetingListFragmentMembersInjector;

  private MembersInjector<MeetingListModel> meetingListModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Reached only through build(), which has already ensured both Builder fields are non-null.
   */
  private DaggerMeetingListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines follow dependency order: each provider is created before any line that passes it to a
   * factory or injector, since those receive the field's value at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Forwards to AppComponent on every get(), throwing NullPointerException if it returns null;
    // it holds no instance of its own.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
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
    // Field injection for the presenter covers the error handler, Application, image loader and
    // app manager; its model and view arrive separately through the factory below.
    this.meetingListPresenterMembersInjector =
        MeetingListPresenter_MembersInjector.create(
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
    // Model fields get Gson and Application; gsonProvider has to be assigned first, as it is on
    // the lines above.
    this.meetingListModelMembersInjector =
        MeetingListModel_MembersInjector.create(gsonProvider, mApplicationProvider);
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
    // Wrapped in DoubleCheck so only one MeetingListModel exists per component, built on first
    // demand with the API and cache managers.
    this.meetingListModelProvider =
        DoubleCheck.provider(
            MeetingListModel_Factory.create(
                meetingListModelMembersInjector, apiManagerProvider, cacheManagerProvider));
    // The module's provide method maps the concrete model to the contract Model; the DoubleCheck
    // wrapper keeps that call to once per component.
    this.provideMeetingListModelProvider =
        DoubleCheck.provider(
            MeetingListModule_ProvideMeetingListModelFactory.create(
                builder.meetingListModule, meetingListModelProvider));
    // The View comes from the module alone, needing no other provider.
    this.provideMeetingListViewProvider =
        DoubleCheck.provider(
            MeetingListModule_ProvideMeetingListViewFactory.create(builder.meetingListModule));
    // The first get() triggers the model and view providers in turn; later calls, such as a second
    // inject, reuse the same presenter.
    this.meetingListPresenterProvider =
        DoubleCheck.provider(
            MeetingListPresenter_Factory.create(
                meetingListPresenterMembersInjector,
                provideMeetingListModelProvider,
                provideMeetingListViewProvider));
    // Comes last since it wraps the presenter provider built just before.
    this.meetingListFragmentMembersInjector =
        MeetingListFragment_MembersInjector.create(meetingListPresenterProvider);
  }

  /**
   * Sets the fragment's injected members from the presenter provider, creating the presenter and
   * its dependencies if this is the first request on this component.
   */
  @Override
  public void inject(MeetingListFragment fragment) {
    meetingListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MeetingListModule meetingListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and then AppComponent, so when both are missing the exception names
     * the module.
     */
    public MeetingListComponent build() {
      if (meetingListModule == null) {
        throw new IllegalStateException(MeetingListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeetingListComponent(this);
    }

    public Builder meetingListModule(MeetingListModule meetingListModule) {
      // Null is refused here with NullPointerException rather than at build(); calling again
      // overwrites the stored module.
      this.meetingListModule = Preconditions.checkNotNull(meetingListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
