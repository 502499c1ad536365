/*
 * Builds the object graph for the phone-book screens. A Builder collects a PhoneBookModule and the
 * app-wide AppComponent, build() checks that both are set, and initialize() wires the providers in
 * dependency order. App-level services (error handler, application, image loader, app manager,
 * Gson, API and cache managers) are fetched from AppComponent on every request. The model, view
 * and presenter are each cached once per component. inject() then fills PhoneBookActivity or
 * SelectPhoneBookActivity with that shared presenter.
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;
import com.talvinor.officeapp.mvp.contact.di.module.PhoneBookModule;
import com.talvinor.officeapp.mvp.contact.di.module.PhoneBookModule_ProvidePhoneBookModelFactory;
import com.talvinor.officeapp.mvp.contact.di.module.PhoneBookModule_ProvidePhoneBookViewFactory;
import com.talvinor.officeapp.mvp.contact.fragment.PhoneBookActivity;
import com.talvinor.officeapp.mvp.contact.fragment.PhoneBookActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.model.PhoneBookModel;
import com.talvinor.officeapp.mvp.contact.model.PhoneBookModel_Factory;
import com.talvinor.officeapp.mvp.contact.model.PhoneBookModel_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.PhoneBookPresenter;
import com.talvinor.officeapp.mvp.contact.presenter.PhoneBookPresenter_Factory;
import com.talvinor.officeapp.mvp.contact.presenter.PhoneBookPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhoneBookComponent implements PhoneBookComponent {
  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<PhoneBookModel> phoneBookModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<PhoneBookModel> phoneBookModelProvider;

  private Provider<PhoneBookContract.Model> providePhoneBookModelProvider;

  private Provider<PhoneBookContract.View> providePhoneBookViewProvider;

  private Provider<PhoneBookPresenter> phoneBookPresenterProvider;

  private MembersInjector<PhoneBookActivity> phoneBookActivityMembersInjector;

  private MembersInjector<SelectPhoneBookActivity> selectPhoneBookActivityMembersInjector;

  /**
   * Only reachable through Builder.build(), which has already rejected a missing module or
   * AppComponent; the assert itself only runs when JVM assertions are enabled.
   */
  private DaggerPhoneBookComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider or injector is built from fields set above it,
   * so moving a line earlier would hand a null field to its create() call. For example, the
   * presenter provider at the end needs the presenter members injector, the model provider and the
   * view provider, and those in turn need the AppComponent-backed providers.
   */
  private void initialize(final Builder builder) {
    // Each AppComponent-backed factory captures the AppComponent once and calls it again on every
    // get(), with no caching; a null result throws NullPointerException with the given message
    // instead of being injected.
    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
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
    // Holds the four app-level providers used to fill the presenter's injected fields after it is
    // constructed.
    this.phoneBookPresenterMembersInjector =
        PhoneBookPresenter_MembersInjector.create(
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
    // Injects Gson and Application into a PhoneBookModel; it is passed to the model factory below
    // so these fields are set on each new model.
    this.phoneBookModelMembersInjector =
        PhoneBookModel_MembersInjector.create(gsonProvider, mApplicationProvider);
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
    // DoubleCheck keeps the first instance, so one PhoneBookModel, created lazily on the first
    // get(), serves this component for its whole life.
    this.phoneBookModelProvider =
        DoubleCheck.provider(
            PhoneBookModel_Factory.create(
                phoneBookModelMembersInjector, apiManagerProvider, cacheManagerProvider));
    // Exposes that single PhoneBookModel as the contract Model through the module's provide
    // method, also cached once.
    this.providePhoneBookModelProvider =
        DoubleCheck.provider(
            PhoneBookModule_ProvidePhoneBookModelFactory.create(
                builder.phoneBookModule, phoneBookModelProvider));
    // The view comes from the PhoneBookModule instance that was passed to the builder.
    this.providePhoneBookViewProvider =
        DoubleCheck.provider(
            PhoneBookModule_ProvidePhoneBookViewFactory.create(builder.phoneBookModule));
    // One presenter per component, built from the cached model and view and then member-injected
    // with the app-level services.
    this.phoneBookPresenterProvider =
        DoubleCheck.provider(
            PhoneBookPresenter_Factory.create(
                phoneBookPresenterMembersInjector,
                providePhoneBookModelProvider,
                providePhoneBookViewProvider));
    // Both injectors share phoneBookPresenterProvider, so if one component instance injects both
    // screens, they receive the same presenter.
    this.phoneBookActivityMembersInjector =
        PhoneBookActivity_MembersInjector.create(phoneBookPresenterProvider);
    this.selectPhoneBookActivityMembersInjector =
        SelectPhoneBookActivity_MembersInjector.create(phoneBookPresenterProvider);
  }

  @Override
  public void inject(PhoneBookActivity fragment) {
    phoneBookActivityMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectPhoneBookActivity fragment) {
    selectPhoneBookActivityMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required dependencies. Setters reject null at once with NullPointerException,
   * and build() rejects an unset one with IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private PhoneBookModule phoneBookModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhoneBookComponent build() {
      if (phoneBookModule == null) {
        throw new IllegalStateException(
            PhoneBookModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a new component with its own cached model, view and presenter,
      // while builds from the same builder share its module.
      return new DaggerPhoneBookComponent(this);
    }

    public Builder phoneBookModule(PhoneBookModule phoneBookModule) {
      this.phoneBookModule = Preconditions.checkNotNull(phoneBookModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
