/*
 * Builds the meeting-reminder screen's object graph and injects its presenter into
 * MeetingRemindActivity. Builder gathers a MeetingRemindModule and an AppComponent, and build()
 * validates both before initialize() links the providers. AppComponent-backed providers delegate
 * on every call and reject null results. The reminder model, contract Model, View and presenter
 * are each created on first use and then reused within the same component. No object beyond the
 * providers exists until inject() asks for the presenter.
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
import com.talvinor.officeapp.mvp.meeting.activity.MeetingRemindActivity;
import com.talvinor.officeapp.mvp.meeting.activity.MeetingRemindActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingRemindModule;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingRemindModule_ProvideMeetingRemindModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingRemindModule_ProvideMeetingRemindViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.MeetingRemindModel;
import com.talvinor.officeapp.mvp.meeting.model.MeetingRemindModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.MeetingRemindModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingRemindPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingRemindPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingRemindPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every build() produces a separate component, so its cached reminder model and presenter are
 * never shared with another instance.
 */
public final class DaggerMeetingRemindComponent implements MeetingRemindComponent {
  private Provider<MeetingRemindModel> meetingRemindModelProvider;

  private Provider<MeetingRemindContract.Model> provideMeetingRemindModelProvider;

  private Provider<MeetingRemindContract.View> provideMeetingRemindViewProvider;

  private Provider<MeetingRemindPresenter> meetingRemindPresenterProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<MeetingRemindPresenter> meetingRemindPresenterMembersInjector;

  private MembersInjector<MeetingRemindActivity> meetingRemindActivityMembersInjector;

  private MembersInjector<MeetingRemindModel> meetingRemindModelMembersInjector;

  private Provider<Gson> gsonProvider;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Private; build() is the only caller and has verified the module and AppComponent beforehand.
   */
  private DaggerMeetingRemindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is significant because create() and DoubleCheck.provider() capture a field's current
   * value: for example gsonProvider is set before the model members injector that uses it, or that
   * injector would get null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // No caching: each get() calls AppComponent again and, via checkNotNull, throws
            // NullPointerException with this message if the result is null.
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
    // Supplies the presenter's injected fields from four AppComponent services; the model and view
    // reach the presenter through its factory further down.
    this.meetingRemindPresenterMembersInjector =
        MeetingRemindPresenter_MembersInjector.create(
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
    // The reminder model gets Gson and Application through field injection, while the factory
    // below adds the API and cache managers.
    this.meetingRemindModelMembersInjector =
        MeetingRemindModel_MembersInjector.create(gsonProvider, mApplicationProvider);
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
    // DoubleCheck caches the first model built, so repeated requests within this component return
    // one instance, with locking for concurrent first calls.
    this.meetingRemindModelProvider =
        DoubleCheck.provider(
            MeetingRemindModel_Factory.create(
                meetingRemindModelMembersInjector, apiManagerProvider, cacheManagerProvider));
    // Passes the concrete model through the module's provide method to obtain the contract Model,
    // invoked at most once per component.
    this.provideMeetingRemindModelProvider =
        DoubleCheck.provider(
            MeetingRemindModule_ProvideMeetingRemindModelFactory.create(
                builder.meetingRemindModule, meetingRemindModelProvider));
    // The View has no dependency other than the module itself.
    this.provideMeetingRemindViewProvider =
        DoubleCheck.provider(
            MeetingRemindModule_ProvideMeetingRemindViewFactory.create(builder.meetingRemindModule));
    // Creating the presenter first resolves the contract Model and View; afterwards the same
    // presenter is returned for this component.
    this.meetingRemindPresenterProvider =
        DoubleCheck.provider(
            MeetingRemindPresenter_Factory.create(
                meetingRemindPresenterMembersInjector,
                provideMeetingRemindModelProvider,
                provideMeetingRemindViewProvider));
    // Built last, wrapping the presenter provider completed on the line above.
    this.meetingRemindActivityMembersInjector =
        MeetingRemindActivity_MembersInjector.create(meetingRemindPresenterProvider);
  }

  /**
   * Example: two inject calls on one component give both activities one shared presenter; a new
   * component per activity gives each its own.
   */
  @Override
  public void inject(MeetingRemindActivity activity) {
    meetingRemindActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MeetingRemindModule meetingRemindModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, module before AppComponent;
     * each call returns a new component.
     */
    public MeetingRemindComponent build() {
      if (meetingRemindModule == null) {
        throw new IllegalStateException(MeetingRemindModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeetingRemindComponent(this);
    }

    public Builder meetingRemindModule(MeetingRemindModule meetingRemindModule) {
      this.meetingRemindModule = Preconditions.checkNotNull(meetingRemindModule);
      return this;
    }

    /**
     * Rejects null immediately with NullPointerException; setting it again replaces the earlier
     * value for any later build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
