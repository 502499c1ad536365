/*
 * Builds the object graph behind MyMeetingActivity. Builder collects a MyMeetingModule and an
 * AppComponent, and build() refuses to continue if either is missing. The private constructor then
 * wires every provider once in initialize. App-wide objects (error handler, Application, image
 * loader, app manager, Gson, API and cache managers) come from the AppComponent through small
 * Factory adapters that reject null. These feed the model and presenter member injectors and
 * factories, and the module's model and view providers. The model, contract model, view and
 * presenter providers are each wrapped in DoubleCheck, so one component instance yields one of
 * each. inject() runs the activity's members injector, which is built from the presenter provider.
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
import com.talvinor.officeapp.mvp.meeting.activity.MyMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.activity.MyMeetingActivity_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;
import com.talvinor.officeapp.mvp.meeting.di.module.MyMeetingModule;
import com.talvinor.officeapp.mvp.meeting.di.module.MyMeetingModule_ProvideMyMeetingModelFactory;
import com.talvinor.officeapp.mvp.meeting.di.module.MyMeetingModule_ProvideMyMeetingViewFactory;
import com.talvinor.officeapp.mvp.meeting.model.MyMeetingModel;
import com.talvinor.officeapp.mvp.meeting.model.MyMeetingModel_Factory;
import com.talvinor.officeapp.mvp.meeting.model.MyMeetingModel_MembersInjector;
import com.talvinor.officeapp.mvp.meeting.presenter.MyMeetingPresenter;
import com.talvinor.officeapp.mvp.meeting.presenter.MyMeetingPresenter_Factory;
import com.talvinor.officeapp.mvp.meeting.presenter.MyMeetingPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements MyMeetingComponent. Every field below is assigned once in initialize, in dependency
 * order, and no shown code reassigns it afterwards.
 */
@SuppressWarnings("unchecked")
public final class DaggerMyMeetingComponent implements MyMeetingComponent {
    /**
     * Each of these AppComponent-backed providers calls back into the AppComponent on every get(),
     * so this class adds no caching for them.
     */
    private Provider<RxErrorHandle> rxErrorHandlerProvider;
    private Provider<Application> mApplicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    /**
     * Holds the error handler, Application, image loader and app manager providers, and is handed
     * to the presenter factory together with the contract model and view.
     */
    private MembersInjector<MyMeetingPresenter> myMeetingPresenterMembersInjector;
    private Provider<Gson> gsonProvider;
    private MembersInjector<MyMeetingModel> myMeetingModelMembersInjector;
    private Provider<ApiManager> apiManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    /**
     * Wrapped in DoubleCheck: the first get() builds the model, and later calls on this component
     * return that same instance.
     */
    private Provider<MyMeetingModel> myMeetingModelProvider;
    private Provider<MyMeetingContract.Model> provideMyMeetingModelProvider;
    private Provider<MyMeetingContract.View> provideMyMeetingViewProvider;
    /**
     * DoubleCheck-cached as well, so repeated inject() calls on one component share a single
     * presenter.
     */
    private Provider<MyMeetingPresenter> myMeetingPresenterProvider;
    private MembersInjector<MyMeetingActivity> myMeetingActivityMembersInjector;

    /**
     * Only build() reaches this constructor, and it has already checked both builder fields. The
     * assert only runs when assertions are enabled with -ea.
     */
    private DaggerMyMeetingComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * The only way to create this component. Set both the module and the AppComponent on the
     * returned Builder, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of these steps matters, because each create(...) call receives a field's current
     * value. For example, if gsonProvider were assigned after myMeetingModelMembersInjector, the
     * injector would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.rxErrorHandlerProvider =
                new Factory<RxErrorHandle>() {
                    // Copies the AppComponent reference when the adapter is created, so get()
                    // never reads the builder again.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RxErrorHandle get() {
                        // Preconditions.checkNotNull throws NullPointerException with this message
                        // if the AppComponent method returns null. The same pattern repeats for
                        // each adapter below.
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

        // mApplicationProvider is shared with the model injector created further down, so both
        // receive the same Application source.
        this.myMeetingPresenterMembersInjector =
                MyMeetingPresenter_MembersInjector.create(
                        this.rxErrorHandlerProvider,
                        this.mApplicationProvider,
                        this.imageLoaderProvider,
                        this.appManagerProvider);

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

        // Gives the model its Gson and Application. This is why gsonProvider has to be assigned
        // just above.
        this.myMeetingModelMembersInjector =
                MyMeetingModel_MembersInjector.create(this.gsonProvider, this.mApplicationProvider);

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

        // Combines the model's members injector with the API and cache manager providers.
        // DoubleCheck ensures the model is built at most once per component.
        this.myMeetingModelProvider =
                DoubleCheck.provider(
                        MyMeetingModel_Factory.create(
                                this.myMeetingModelMembersInjector,
                                this.apiManagerProvider,
                                this.cacheManagerProvider));

        // Routes the concrete model through the module's @Provides method to obtain the contract
        // type. The DoubleCheck wrapper means that method runs at most once per component.
        this.provideMyMeetingModelProvider =
                DoubleCheck.provider(
                        MyMeetingModule_ProvideMyMeetingModelFactory.create(
                                builder.myMeetingModule, this.myMeetingModelProvider));

        // The view comes only from the module, so it is whatever view the module was constructed
        // with.
        this.provideMyMeetingViewProvider =
                DoubleCheck.provider(
                        MyMeetingModule_ProvideMyMeetingViewFactory.create(builder.myMeetingModule));

        // The presenter depends on the cached contract model and view, so all of them are tied to
        // this one component's lifetime.
        this.myMeetingPresenterProvider =
                DoubleCheck.provider(
                        MyMeetingPresenter_Factory.create(
                                this.myMeetingPresenterMembersInjector,
                                this.provideMyMeetingModelProvider,
                                this.provideMyMeetingViewProvider));

        // Assigned last because it needs the presenter provider to be fully set up.
        this.myMeetingActivityMembersInjector =
                MyMeetingActivity_MembersInjector.create(this.myMeetingPresenterProvider);
    }

    @Override
    public void inject(MyMeetingActivity activity) {
        // Each call injects into the given activity. Because of the DoubleCheck above, every
        // activity passed to the same component receives the same presenter.
        myMeetingActivityMembersInjector.injectMembers(activity);
    }

    /**
     * A mutable collector. Setters may be called in any order and more than once, with the last
     * value kept. Nothing is checked until build().
     */
    public static final class Builder {
        private MyMeetingModule myMeetingModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public MyMeetingComponent build() {
            // The missing-argument check happens at build time. It throws IllegalStateException
            // naming the class that was not supplied.
            if (myMeetingModule == null) {
                throw new IllegalStateException(MyMeetingModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyMeetingComponent(this);
        }

        public Builder myMeetingModule(MyMeetingModule myMeetingModule) {
            // A null argument is rejected here at once, so the field can only be null at build()
            // if the setter was never called.
            this.myMeetingModule = Preconditions.checkNotNull(myMeetingModule);
            return this;
        }

        /**
         * Same rule as the module setter: fails immediately on null and returns this so calls can
         * be chained.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
