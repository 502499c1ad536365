/*
 * Implements ContactDetailComponent by building a graph of providers that turns an AppComponent
 * and a ContactDetailModule into a ready ContactDetailPresenter for ContactDetailActivity. Builder
 * collects both inputs, and build fails unless both are set. The constructor then runs initialize
 * once, which bridges each AppComponent getter into a Provider and chains these into the model,
 * view and presenter providers. inject hands the activity to the members injector at the end of
 * that chain, so the presenter and its model are built on the first injection.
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
import com.talvinor.officeapp.mvp.contact.activity.ContactDetailActivity;
import com.talvinor.officeapp.mvp.contact.activity.ContactDetailActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;
import com.talvinor.officeapp.mvp.contact.di.module.ContactDetailModule;
import com.talvinor.officeapp.mvp.contact.di.module.ContactDetailModule_ProvideContactDetailModelFactory;
import com.talvinor.officeapp.mvp.contact.di.module.ContactDetailModule_ProvideContactDetailViewFactory;
import com.talvinor.officeapp.mvp.contact.model.ContactDetailModel;
import com.talvinor.officeapp.mvp.contact.model.ContactDetailModel_Factory;
import com.talvinor.officeapp.mvp.contact.model.ContactDetailModel_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactDetailPresenter;
import com.talvinor.officeapp.mvp.contact.presenter.ContactDetailPresenter_Factory;
import com.talvinor.officeapp.mvp.contact.presenter.ContactDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactDetailComponent implements ContactDetailComponent {
  /**
   * Every Provider field below is assigned in initialize. Those bridging AppComponent call its
   * getter on each get and add no caching of their own.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * A members injector fills fields of an object that already exists. This one gives the presenter
   * its error handler, application, image loader and app manager.
   */
  private MembersInjector<ContactDetailPresenter> contactDetailPresenterMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ContactDetailModel> contactDetailModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * The concrete model, module model, view and presenter providers are wrapped in DoubleCheck, so
   * each is built once per component and then reused.
   */
  private Provider<ContactDetailModel> contactDetailModelProvider;

  private Provider<ContactDetailContract.Model> provideContactDetailModelProvider;

  private Provider<ContactDetailContract.View> provideContactDetailViewProvider;

  private Provider<ContactDetailPresenter> contactDetailPresenterProvider;

  private MembersInjector<ContactDetailActivity> contactDetailActivityMembersInjector;

  private DaggerContactDetailComponent(Builder builder) {  
    // The assert runs only with assertions enabled; build is the one caller and passes a builder
    // it has already checked.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Each bridge reads builder.appComponent when initialize runs, after build has checked it is
    // non-null. It rejects a null result from the getter with a NullPointerException carrying the
    // given message.
    this.rxErrorHandlerProvider = new Factory<RxErrorHandle>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RxErrorHandle get() {  
        return Preconditions.checkNotNull(
            appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.mApplication(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.imageLoaderProvider = new Factory<ImageLoader>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ImageLoader get() {  
        return Preconditions.checkNotNull(
            appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appManagerProvider = new Factory<AppManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppManager get() {  
        return Preconditions.checkNotNull(
            appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Created after the four providers it takes, since it captures their current field values;
    // moving it above them would pass null providers.
    this.contactDetailPresenterMembersInjector =
        ContactDetailPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);
    this.gsonProvider = new Factory<Gson>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Gson get() {  
        return Preconditions.checkNotNull(
            appComponent.gson(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Gives the model its Gson and Application members.
    this.contactDetailModelMembersInjector =
        ContactDetailModel_MembersInjector.create(gsonProvider, mApplicationProvider);
    this.apiManagerProvider = new Factory<ApiManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiManager get() {  
        return Preconditions.checkNotNull(
            appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.cacheManagerProvider = new Factory<CacheManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CacheManager get() {  
        return Preconditions.checkNotNull(
            appComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The first get on this provider builds the model from its members injector and the ApiManager
    // and CacheManager providers; every later get returns that same model.
    this.contactDetailModelProvider =
        DoubleCheck.provider(
            ContactDetailModel_Factory.create(
                contactDetailModelMembersInjector, apiManagerProvider, cacheManagerProvider));
    // Obtains the ContactDetailContract.Model from the module, fed by the concrete model provider
    // assigned just above, which must therefore come first.
    this.provideContactDetailModelProvider =
        DoubleCheck.provider(
            ContactDetailModule_ProvideContactDetailModelFactory.create(
                builder.contactDetailModule, contactDetailModelProvider));
    // The view needs nothing but the module instance the builder was given.
    this.provideContactDetailViewProvider =
        DoubleCheck.provider(
            ContactDetailModule_ProvideContactDetailViewFactory.create(
                builder.contactDetailModule));
    // The presenter is built from the model and view providers plus its members injector. As a
    // DoubleCheck, it is shared by every inject call on this component.
    this.contactDetailPresenterProvider =
        DoubleCheck.provider(
            ContactDetailPresenter_Factory.create(
                contactDetailPresenterMembersInjector,
                provideContactDetailModelProvider,
                provideContactDetailViewProvider));
    this.contactDetailActivityMembersInjector =
        ContactDetailActivity_MembersInjector.create(contactDetailPresenterProvider);
  }

  @Override
  public void inject(ContactDetailActivity activity) {  
    // Fills the activity's injected members, whose only input is the presenter provider, so
    // injecting twice through one component gives the same presenter.
    contactDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ContactDetailModule contactDetailModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Both inputs are required; leaving either unset throws IllegalStateException naming the
     * missing class, rather than failing later inside a provider.
     */
    public ContactDetailComponent build() {  
      if (contactDetailModule == null) {
        throw new IllegalStateException(
            ContactDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactDetailComponent(this);
    }

    /**
     * The setters reject null at once through checkNotNull and return the builder for chaining;
     * calling one twice keeps the last value.
     */
    public Builder contactDetailModule(ContactDetailModule contactDetailModule) {  
      this.contactDetailModule = Preconditions.checkNotNull(contactDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
