/*
 * Builds the object graph for the my-profile screen. The Builder gathers a MyProfileModule and an
 * AppComponent; build() verifies both and constructs the component, whose initialize step creates
 * every provider before any can be used. Services such as the error handler, application, image
 * loader, app manager, Gson, API manager and cache manager are delegated to the AppComponent on
 * each request. The profile model, contract model, contract view and presenter are created once
 * per component. inject() completes the flow by giving a MyProfileActivity the presenter built
 * from those pieces.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.personal.activity.MyProfileActivity;
import com.talvinor.officeapp.mvp.personal.activity.MyProfileActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;
import com.talvinor.officeapp.mvp.personal.di.module.MyProfileModule;
import com.talvinor.officeapp.mvp.personal.di.module.MyProfileModule_ProvideMyProfileModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.MyProfileModule_ProvideMyProfileViewFactory;
import com.talvinor.officeapp.mvp.personal.model.MyProfileModel;
import com.talvinor.officeapp.mvp.personal.model.MyProfileModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.MyProfileModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.MyProfilePresenter;
import com.talvinor.officeapp.mvp.personal.presenter.MyProfilePresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.MyProfilePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMyProfileComponent implements MyProfileComponent {
    /**
     * Every field here is filled during construction and never reassigned afterwards; later
     * providers keep references to earlier ones.
     */
    private Provider<RxErrorHandle> rxErrorHandlerProvider;
    private Provider<Application> mApplicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector;
    private Provider<MyProfilePresenter> myProfilePresenterProvider;
    private Provider<Gson> gsonProvider;
    private MembersInjector<MyProfileModel> myProfileModelMembersInjector;
    private Provider<ApiManager> apiManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<MyProfileModel> myProfileModelProvider;
    private Provider<MyProfileContract.Model> provideMyProfileModelProvider;
    private Provider<MyProfileContract.View> provideMyProfileViewProvider;
    private MembersInjector<MyProfileActivity> myProfileActivityMembersInjector;

    /**
     * build() has already ensured both builder fields are set before this runs, so initialize can
     * read them without further checks.
     */
    private DaggerMyProfileComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * A fresh Builder starts with both inputs unset; both must be supplied before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("MissingRequisiteObjectsDoc")
    private void initialize(final Builder builder) {

        // The AppComponent is captured into a final field once. Each get() delegates to it again,
        // so this wrapper adds no caching of its own.
        this.rxErrorHandlerProvider = new Factory<RxErrorHandle>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxErrorHandle get() {
                // If the AppComponent yields null, checkNotNull throws a NullPointerException with
                // this message rather than returning null.
                return Preconditions.checkNotNull(
                        appComponent.rxErrorHandler(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.mApplicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.mApplication(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.imageLoaderProvider = new Factory<ImageLoader>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ImageLoader get() {
                return Preconditions.checkNotNull(
                        appComponent.imageLoader(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.appManagerProvider = new Factory<AppManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AppManager get() {
                return Preconditions.checkNotNull(
                        appComponent.appManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // Created only after its four source providers exist, because the injector keeps the
        // provider values passed at this point.
        this.myProfilePresenterMembersInjector =
                MyProfilePresenter_MembersInjector.create(
                        rxErrorHandlerProvider,
                        mApplicationProvider,
                        imageLoaderProvider,
                        appManagerProvider);

        this.gsonProvider = new Factory<Gson>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Gson get() {
                return Preconditions.checkNotNull(
                        appComponent.gson(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The profile model injector receives Gson and the application; the application provider
        // is the one already shared with the presenter injector.
        this.myProfileModelMembersInjector =
                MyProfileModel_MembersInjector.create(gsonProvider, mApplicationProvider);

        this.apiManagerProvider = new Factory<ApiManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public ApiManager get() {
                return Preconditions.checkNotNull(
                        appComponent.apiManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.cacheManagerProvider = new Factory<CacheManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public CacheManager get() {
                return Preconditions.checkNotNull(
                        appComponent.cacheManager(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The first get() constructs the profile model from its injector and the API and cache
        // managers; later calls on this component return that cached model.
        this.myProfileModelProvider =
                DoubleCheck.provider(
                        MyProfileModel_Factory.create(
                                myProfileModelMembersInjector, apiManagerProvider, cacheManagerProvider));

        // Routes the module's Model binding through the memoized profile model, so the contract
        // Model and the concrete model are the same object within one component.
        this.provideMyProfileModelProvider =
                DoubleCheck.provider(
                        MyProfileModule_ProvideMyProfileModelFactory.create(
                                builder.myProfileModule, myProfileModelProvider));

        // Only the module feeds the View binding; DoubleCheck caches whatever the module returns
        // on first use.
        this.provideMyProfileViewProvider =
                DoubleCheck.provider(
                        MyProfileModule_ProvideMyProfileViewFactory.create(builder.myProfileModule));

        // Ordered after the injector and both contract providers it takes. Caching it keeps one
        // presenter per component no matter how many inject calls are made.
        this.myProfilePresenterProvider =
                DoubleCheck.provider(
                        MyProfilePresenter_Factory.create(
                                myProfilePresenterMembersInjector,
                                provideMyProfileModelProvider,
                                provideMyProfileViewProvider));

        // Built last because it needs the fully wired presenter provider.
        this.myProfileActivityMembersInjector =
                MyProfileActivity_MembersInjector.create(myProfilePresenterProvider);
    }

    /**
     * Injects the activity's fields from the presenter provider; a second call on the same
     * component supplies the same presenter.
     */
    @Override
    public void inject(MyProfileActivity myProfileActivity) {
        myProfileActivityMembersInjector.injectMembers(myProfileActivity);
    }

    /**
     * Gathers the module and AppComponent. A null argument fails at the setter, and a field never
     * set fails at build() with an IllegalStateException naming its type.
     */
    public static final class Builder {
        private MyProfileModule myProfileModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public MyProfileComponent build() {
            // Module before AppComponent: with both missing, the module's name appears in the
            // exception.
            if (myProfileModule == null) {
                throw new IllegalStateException(MyProfileModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyProfileComponent(this);
        }

        /**
         * Returns the builder for chaining; setting it twice keeps only the second module.
         */
        public Builder myProfileModule(MyProfileModule myProfileModule) {
            this.myProfileModule = Preconditions.checkNotNull(myProfileModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
