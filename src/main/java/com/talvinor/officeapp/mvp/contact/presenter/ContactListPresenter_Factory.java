/*
 * Creates ContactListPresenter objects on demand. get takes a model and a view from the providers,
 * passes them to the constructor, and then runs the members injector so the presenter's error
 * handler, AppManager, ImageLoader and Application fields are set. create builds the factory from
 * the same three collaborators. Because get keeps no reference to its result, each call returns a
 * separate presenter.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  private final MembersInjector<ContactListPresenter> contactListPresenterMembersInjector;

  private final Provider<ContactListContract.Model> modelProvider;

  private final Provider<ContactListContract.View> rootViewProvider;

  public ContactListPresenter_Factory(
      MembersInjector<ContactListPresenter> contactListPresenterMembersInjector,
      Provider<ContactListContract.Model> modelProvider,
      Provider<ContactListContract.View> rootViewProvider) {
    // These null checks exist only while assertions are enabled; otherwise a missing provider
    // fails later, when get first calls it.
    assert contactListPresenterMembersInjector != null;
    this.contactListPresenterMembersInjector = contactListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ContactListPresenter get() {
    // The constructor must run before injection. Methods such as getSelectPeople depend on
    // mApplication, which stays null until the injector runs.
    return MembersInjectors.injectMembers(
        contactListPresenterMembersInjector,
        new ContactListPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<ContactListPresenter> create(
      MembersInjector<ContactListPresenter> contactListPresenterMembersInjector,
      Provider<ContactListContract.Model> modelProvider,
      Provider<ContactListContract.View> rootViewProvider) {
    return new ContactListPresenter_Factory(
        contactListPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
