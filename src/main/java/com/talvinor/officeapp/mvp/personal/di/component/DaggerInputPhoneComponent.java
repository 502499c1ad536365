/*
 * Builds the object graph for the input-phone screen. A Builder collects an InputPhoneModule and
 * an AppComponent, build() checks that both are present, and initialize turns them into a chain of
 * providers. App-wide services (error handler, application, image loader, app manager, Gson, API
 * and cache managers) are fetched from the AppComponent on every request. The model, contract
 * model, contract view and presenter are each made once per component instance. inject() is the
 * only consumer: it fills an InputPhoneActivity from the presenter provider, which in turn depends
 * on the model and view providers.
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
import com.talvinor.officeapp.mvp.personal.activity.InputPhoneActivity;
import com.talvinor.officeapp.mvp.personal.activity.InputPhoneActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;
import com.talvinor.officeapp.mvp.personal.di.module.InputPhoneModule;
import com.talvinor.officeapp.mvp.personal.di.module.InputPhoneModule_ProvideInputPhoneModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.InputPhoneModule_ProvideInputPhoneViewFactory;
import com.talvinor.officeapp.mvp.personal.model.InputPhoneModel;
import com.talvinor.officeapp.mvp.personal.model.InputPhoneModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.InputPhoneModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.InputPhonePresenter;
import com.talvinor.officeapp.mvp.personal.presenter.InputPhonePresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.InputPhonePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerInputPhoneComponent implements InputPhoneComponent {
    /**
     * These are assigned in initialize in dependency order, not in the order declared here; each
     * must be non-null before a later create call captures it.
     */
    private Provider<RxErrorHandle> rxErrorHandlerProvider;
    private Provider<Application> mApplicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private MembersInjector<InputPhonePresenter> inputPhonePresenterMembersInjector;
    private Provider<InputPhonePresenter> inputPhonePresenterProvider;
    private Provider<Gson> gsonProvider;
    private MembersInjector<InputPhoneModel> inputPhoneModelMembersInjector;
    private Provider<ApiManager> apiManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<InputPhoneModel> inputPhoneModelProvider;
    private Provider<InputPhoneContract.Model> provideInputPhoneModelProvider;
    private Provider<InputPhoneContract.View> provideInputPhoneViewProvider;
    private MembersInjector<InputPhoneActivity> inputPhoneActivityMembersInjector;

    /**
     * Only build() calls this, and only after checking both builder fields, so the assert cannot
     * fail; it is evaluated only when assertions are enabled.
     */
    private DaggerInputPhoneComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers must set both the module and the AppComponent before build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("MissingRequisiteObjectsDoc")
    private void initialize(final Builder builder) {

        // The AppComponent reference is copied once when this Factory is created. Each get() asks
        // the AppComponent again and caches nothing, so the instance's lifetime is decided by the
        // AppComponent.
        this.rxErrorHandlerProvider = new Factory<RxErrorHandle>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxErrorHandle get() {
                // Turns a null from the AppComponent into a NullPointerException with this message
                // instead of letting null flow into the presenter.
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

        // This must follow the four providers above, because create receives their current values;
        // moving it earlier would pass null providers.
        this.inputPhonePresenterMembersInjector =
                InputPhonePresenter_MembersInjector.create(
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

        // The model's members injector needs Gson and the application, so gsonProvider is assigned
        // just above. mApplicationProvider is the same instance the presenter injector uses.
        this.inputPhoneModelMembersInjector =
                InputPhoneModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

        // DoubleCheck makes the first get() build the model and every later get() on this
        // component return that same object; a new component builds a new model.
        this.inputPhoneModelProvider =
                DoubleCheck.provider(
                        InputPhoneModel_Factory.create(
                                inputPhoneModelMembersInjector, apiManagerProvider, cacheManagerProvider));

        // The module exposes the concrete model as the contract's Model type, reusing the single
        // instance held by inputPhoneModelProvider.
        this.provideInputPhoneModelProvider =
                DoubleCheck.provider(
                        InputPhoneModule_ProvideInputPhoneModelFactory.create(
                                builder.inputPhoneModule, inputPhoneModelProvider));

        // The view comes only from the module given to the builder; the AppComponent is not
        // involved.
        this.provideInputPhoneViewProvider =
                DoubleCheck.provider(
                        InputPhoneModule_ProvideInputPhoneViewFactory.create(builder.inputPhoneModule));

        // This is assigned last among the providers because it needs the presenter injector plus
        // the contract model and view providers. The DoubleCheck wrapper means repeated inject
        // calls on one component share one presenter.
        this.inputPhonePresenterProvider =
                DoubleCheck.provider(
                        InputPhonePresenter_Factory.create(
                                inputPhonePresenterMembersInjector,
                                provideInputPhoneModelProvider,
                                provideInputPhoneViewProvider));

        // The activity injector depends only on the presenter provider; the activity reaches
        // everything above through that presenter.
        this.inputPhoneActivityMembersInjector =
                InputPhoneActivity_MembersInjector.create(inputPhonePresenterProvider);
    }

    /**
     * Each call on the same component hands the activity the same presenter instance, because its
     * provider is wrapped in DoubleCheck.
     */
    @Override
    public void inject(InputPhoneActivity InputPhoneActivity) {
        inputPhoneActivityMembersInjector.injectMembers(InputPhoneActivity);
    }

    /**
     * Collects the two required inputs. Setters reject null at once with a NullPointerException,
     * and build() rejects a missing value with an IllegalStateException that names the type.
     */
    public static final class Builder {
        private InputPhoneModule inputPhoneModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public InputPhoneComponent build() {
            // The checks run in this order, so if both inputs are missing the message names the
            // module, not the AppComponent.
            if (inputPhoneModule == null) {
                throw new IllegalStateException(InputPhoneModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInputPhoneComponent(this);
        }

        /**
         * Returns this builder so calls can be chained; calling it again replaces the earlier
         * module.
         */
        public Builder inputPhoneModule(InputPhoneModule inputPhoneModule) {
            this.inputPhoneModule = Preconditions.checkNotNull(inputPhoneModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
