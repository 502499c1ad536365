/*
 * Wires the contact-list screens to one shared presenter. The builder takes a ContactListModule
 * and an AppComponent, and the constructor then builds a chain of providers once. App-wide objects
 * are fetched from the AppComponent on each request, while the model, the contract Model and View
 * and the presenter are each memoized, so there is one instance of each per component. The four
 * inject methods hand that one presenter to a fragment or activity. A component must come from
 * builder().contactListModule(..).appComponent(..).build(), and build() refuses to run if either
 * part is missing.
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
import com.talvinor.officeapp.mvp.contact.activity.ContactListFragment;
import com.talvinor.officeapp.mvp.contact.activity.ContactListFragment_MembersInjector;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.activity.SelectVoteContactActivity;
import com.talvinor.officeapp.mvp.contact.activity.SelectVoteContactActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SingleSelectActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule_ProvideContactListModelFactory;
import com.talvinor.officeapp.mvp.contact.di.module.ContactListModule_ProvideContactListViewFactory;
import com.talvinor.officeapp.mvp.contact.model.ContactListModel;
import com.talvinor.officeapp.mvp.contact.model.ContactListModel_Factory;
import com.talvinor.officeapp.mvp.contact.model.ContactListModel_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter_Factory;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerContactListComponent implements ContactListComponent {
  /**
   * Providers backed by the AppComponent, such as this one, are not memoized here, so each get()
   * asks the AppComponent again.
   */
  private Provider<RxErrorHandle> rxErrorHandlerProvider;

  private Provider<Application> mApplicationProvider;

  private Provider<Gson> gsonProvider;

  private MembersInjector<ContactListModel> contactListModelMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<CacheManager> cacheManagerProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the model and later calls, from any thread,
   * return that same instance.
   */
  private Provider<ContactListModel> contactListModelProvider;

  private Provider<ContactListContract.Model> provideContactListModelProvider;

  private Provider<ContactListContract.View> provideContactListViewProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private MembersInjector<ContactListPresenter> contactListPresenterMembersInjector;

  /**
   * Memoized like the model, so the fragment and the three activities injected through one
   * component all receive this single presenter and share any state it holds.
   */
  private Provider<ContactListPresenter> contactListPresenterProvider;

  private MembersInjector<ContactListFragment> contactListFragmentMembersInjector;

  private MembersInjector<SelectVoteContactActivity> selectVoteContactActivityMembersInjector;

  private MembersInjector<SingleSelectActivity> singleSelectActivityMembersInjector;

  private MembersInjector<MultipleSelectActivity> multipleSelectActivityMembersInjector;

  /**
   * Reached only from Builder.build(), which has already checked both parts; the assert only fires
   * when the runtime has assertions enabled.
   */
  private DaggerContactListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each provider field is passed by value to the
   * factories below it; moving an assignment after its first use would hand those factories null
   * instead of a provider.
   */
  private void initialize(final Builder builder) {

    this.rxErrorHandlerProvider =
        new Factory<RxErrorHandle>() {
          // Captures the AppComponent once, when this provider is built; setting a different
          // AppComponent on the builder afterwards does not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RxErrorHandle get() {
            // Fails with the given message if the AppComponent returns null, so a null app-wide
            // object stops the injection here instead of being stored.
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

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                appComponent.gson(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the model's injected Gson and Application members; it is handed to the model
    // factory so those members are set on the model it builds.
    this.contactListModelMembersInjector =
        ContactListModel_MembersInjector.create(gsonProvider, mApplicationProvider);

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
                appComponent.cacheManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Builds the model from ApiManager and CacheManager plus the members injector above; the
    // DoubleCheck wrapper keeps the first result.
    this.contactListModelProvider =
        DoubleCheck.provider(
            ContactListModel_Factory.create(
                contactListModelMembersInjector, apiManagerProvider, cacheManagerProvider));

    // Asks the module to expose the concrete model as the contract's Model type, reusing the
    // memoized model above, and memoizes that answer too.
    this.provideContactListModelProvider =
        DoubleCheck.provider(
            ContactListModule_ProvideContactListModelFactory.create(
                builder.contactListModule, contactListModelProvider));

    // The View comes only from the module, with no other dependency, and is memoized like the
    // model.
    this.provideContactListViewProvider =
        DoubleCheck.provider(
            ContactListModule_ProvideContactListViewFactory.create(builder.contactListModule));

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

    // Supplies the presenter's members from four app-wide providers; none of them is memoized, so
    // the presenter gets whatever the AppComponent returns at the moment it is built.
    this.contactListPresenterMembersInjector =
        ContactListPresenter_MembersInjector.create(
            rxErrorHandlerProvider, mApplicationProvider, imageLoaderProvider, appManagerProvider);

    // Combines the members injector with the contract Model and View, so requesting the presenter
    // first resolves the model chain and the view.
    this.contactListPresenterProvider =
        DoubleCheck.provider(
            ContactListPresenter_Factory.create(
                contactListPresenterMembersInjector,
                provideContactListModelProvider,
                provideContactListViewProvider));

    // Each of the four screen injectors below takes the same memoized presenter provider, which is
    // how the screens come to share one presenter.
    this.contactListFragmentMembersInjector =
        ContactListFragment_MembersInjector.create(contactListPresenterProvider);

    this.selectVoteContactActivityMembersInjector =
        SelectVoteContactActivity_MembersInjector.create(contactListPresenterProvider);

    this.singleSelectActivityMembersInjector =
        SingleSelectActivity_MembersInjector.create(contactListPresenterProvider);

    this.multipleSelectActivityMembersInjector =
        MultipleSelectActivity_MembersInjector.create(contactListPresenterProvider);
  }

  /**
   * Sets the fragment's only injected member, the presenter, from the shared provider; calling it
   * again on another fragment gives that fragment the same presenter.
   */
  @Override
  public void inject(ContactListFragment fragment) {
    contactListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SelectVoteContactActivity activity) {
    selectVoteContactActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SingleSelectActivity activity) {
    singleSelectActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MultipleSelectActivity activity) {
    multipleSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ContactListModule contactListModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, and throws IllegalStateException naming the
     * first missing one; a builder missing both reports the module.
     */
    public ContactListComponent build() {
      if (contactListModule == null) {
        throw new IllegalStateException(ContactListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactListComponent(this);
    }

    /**
     * Rejects null at once, so a null module fails here rather than as a "must be set" error in
     * build().
     */
    public Builder contactListModule(ContactListModule contactListModule) {
      this.contactListModule = Preconditions.checkNotNull(contactListModule);
      return this;
    }

    /**
     * Same null check as the module setter; calling it twice keeps only the last AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
