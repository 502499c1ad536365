/*
 * Supplies ContactDetailPresenter instances. Each get call takes a model and a view from their
 * providers, passes them to the constructor, then runs the members injector to fill the @Inject
 * fields for the error handler, AppManager, ImageLoader and Application. create is a static entry
 * point with the same arguments as the constructor. get caches nothing, so two calls give two
 * presenters, each built from whatever its providers return.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactDetailPresenter_Factory implements Factory<ContactDetailPresenter> {
  private final MembersInjector<ContactDetailPresenter> contactDetailPresenterMembersInjector;

  private final Provider<ContactDetailContract.Model> modelProvider;

  private final Provider<ContactDetailContract.View> rootViewProvider;

  public ContactDetailPresenter_Factory(
      MembersInjector<ContactDetailPresenter> contactDetailPresenterMembersInjector,
      Provider<ContactDetailContract.Model> modelProvider,
      Provider<ContactDetailContract.View> rootViewProvider) {
    // All three collaborators are checked only when assertions are enabled; otherwise a null one
    // goes unnoticed until get dereferences it.
    assert contactDetailPresenterMembersInjector != null;
    this.contactDetailPresenterMembersInjector = contactDetailPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ContactDetailPresenter get() {
    // Field injection must follow construction, because the injector needs an existing instance.
    // Until it runs, the presenter's mErrorHandler and the other @Inject fields are null.
    return MembersInjectors.injectMembers(
        contactDetailPresenterMembersInjector,
        new ContactDetailPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<ContactDetailPresenter> create(
      MembersInjector<ContactDetailPresenter> contactDetailPresenterMembersInjector,
      Provider<ContactDetailContract.Model> modelProvider,
      Provider<ContactDetailContract.View> rootViewProvider) {
    return new ContactDetailPresenter_Factory(
        contactDetailPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
