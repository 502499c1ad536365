/*
 * Builds the object graph for the manual-audit screen. A Builder takes a ManualAuditModule and an
 * AppComponent, and build() refuses to continue unless both were given. initialize then creates
 * providers in dependency order. Shared services are read from the AppComponent on each request,
 * while the audit model, its contract-typed model, the contract view and the presenter are
 * memoized once per component. inject() hands a ManualAuditActivity its presenter, which pulls in
 * the model and view through those providers.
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
import com.talvinor.officeapp.mvp.personal.activity.ManualAuditActivity;
import com.talvinor.officeapp.mvp.personal.activity.ManualAuditActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;
import com.talvinor.officeapp.mvp.personal.di.module.ManualAuditModule;
import com.talvinor.officeapp.mvp.personal.di.module.ManualAuditModule_ProvideManualAuditModelFactory;
import com.talvinor.officeapp.mvp.personal.di.module.ManualAuditModule_ProvideManualAuditViewFactory;
import com.talvinor.officeapp.mvp.personal.model.ManualAuditModel;
import com.talvinor.officeapp.mvp.personal.model.ManualAuditModel_Factory;
import com.talvinor.officeapp.mvp.personal.model.ManualAuditModel_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.ManualAuditPresenter;
import com.talvinor.officeapp.mvp.personal.presenter.ManualAuditPresenter_Factory;
import com.talvinor.officeapp.mvp.personal.presenter.ManualAuditPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerManualAuditComponent implements ManualAuditComponent {
    /**
     * The declared order differs from the assignment order in initialize; for example, the
     * presenter provider is declared early but assigned near the end.
     */
    private Provider<RxErrorHandle> rxErrorHandlerProvider;
    private Provider<Application> mApplicationProvider;
    private Provider<ImageLoader> imageLoaderProvider;
    private Provider<AppManager> appManagerProvider;
    private MembersInjector<ManualAuditPresenter> manualAuditPresenterMembersInjector;
    private Provider<ManualAuditPresenter> manualAuditPresenterProvider;
    private Provider<Gson> gsonProvider;
    private MembersInjector<ManualAuditModel> manualAuditModelMembersInjector;
    private Provider<ApiManager> apiManagerProvider;
    private Provider<CacheManager> cacheManagerProvider;
    private Provider<ManualAuditModel> manualAuditModelProvider;
    private Provider<ManualAuditContract.Model> provideManualAuditModelProvider;
    private Provider<ManualAuditContract.View> provideManualAuditViewProvider;
    private MembersInjector<ManualAuditActivity> manualAuditActivityMembersInjector;

    /**
     * Reached only through build(), which has already verified both inputs, so builder is never
     * null here.
     */
    private DaggerManualAuditComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * This is the only way to obtain a Builder, since its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("MissingRequisiteObjectsDoc")
    private void initialize(final Builder builder) {

        // Holds its own copy of the AppComponent reference taken at creation time. It asks the
        // AppComponent afresh on every get() rather than keeping the first result.
        this.rxErrorHandlerProvider = new Factory<RxErrorHandle>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public RxErrorHandle get() {
                // A null answer from the AppComponent becomes a NullPointerException carrying this
                // text, so a missing service fails here rather than deeper in the presenter.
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

        // The presenter injector is wired from the error-handler, application, image-loader and
        // app-manager providers. All four must already be assigned, since create captures them
        // now.
        this.manualAuditPresenterMembersInjector =
                ManualAuditPresenter_MembersInjector.create(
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

        // Only Gson and the application go to the model injector; the API and cache managers are
        // passed to the model factory below instead.
        this.manualAuditModelMembersInjector =
                ManualAuditModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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

        // The audit model is built from its members injector plus the API and cache manager
        // providers. DoubleCheck keeps the first instance for this component's lifetime.
        this.manualAuditModelProvider =
                DoubleCheck.provider(
                        ManualAuditModel_Factory.create(
                                manualAuditModelMembersInjector, apiManagerProvider, cacheManagerProvider));

        // Wraps the module's provide method so the contract Model resolves to the single memoized
        // audit model instead of a fresh one per request.
        this.provideManualAuditModelProvider =
                DoubleCheck.provider(
                        ManualAuditModule_ProvideManualAuditModelFactory.create(
                                builder.manualAuditModule, manualAuditModelProvider));

        // Supplies the contract View from the module alone; DoubleCheck ensures the module's
        // provide method runs at most once per component.
        this.provideManualAuditViewProvider =
                DoubleCheck.provider(
                        ManualAuditModule_ProvideManualAuditViewFactory.create(builder.manualAuditModule));

        // Needs the presenter injector and both contract providers assigned above. Memoizing it
        // means every activity injected by this component receives the same presenter.
        this.manualAuditPresenterProvider =
                DoubleCheck.provider(
                        ManualAuditPresenter_Factory.create(
                                manualAuditPresenterMembersInjector,
                                provideManualAuditModelProvider,
                                provideManualAuditViewProvider));

        // Depends solely on the presenter provider, so the activity is the last link in the chain.
        this.manualAuditActivityMembersInjector =
                ManualAuditActivity_MembersInjector.create(manualAuditPresenterProvider);
    }

    /**
     * Passes the activity to its members injector. Repeated calls reuse the presenter already
     * created by this component.
     */
    @Override
    public void inject(ManualAuditActivity manualAuditActivity) {
        manualAuditActivityMembersInjector.injectMembers(manualAuditActivity);
    }

    /**
     * Holds the module and AppComponent until build(). Both are required: null passed to a setter
     * throws immediately, and an unset field throws at build().
     */
    public static final class Builder {
        private ManualAuditModule manualAuditModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public ManualAuditComponent build() {
            // The module is checked first, so when neither input was set, the exception names the
            // module.
            if (manualAuditModule == null) {
                throw new IllegalStateException(ManualAuditModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerManualAuditComponent(this);
        }

        /**
         * Chainable; a later call overwrites the module stored by an earlier one.
         */
        public Builder manualAuditModule(ManualAuditModule manualAuditModule) {
            this.manualAuditModule = Preconditions.checkNotNull(manualAuditModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
