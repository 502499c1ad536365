/*
 * Creates PhoneBookPresenter objects for Dagger by first calling the constructor with the model
 * and view taken from their providers. It then lets the stored members injector set the remaining
 * annotated fields. Because of this two-step order, the constructor sees those fields as null. The
 * static create method only wraps the three arguments in a new factory.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneBookPresenter_Factory implements Factory<PhoneBookPresenter> {
  private final MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector;

  private final Provider<PhoneBookContract.Model> modelProvider;

  private final Provider<PhoneBookContract.View> rootViewProvider;

  public PhoneBookPresenter_Factory(
      MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector,
      Provider<PhoneBookContract.Model> modelProvider,
      Provider<PhoneBookContract.View> rootViewProvider) {
    // The asserts apply only when assertions are enabled at runtime.
    assert phoneBookPresenterMembersInjector != null;
    this.phoneBookPresenterMembersInjector = phoneBookPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PhoneBookPresenter get() {
    // The model provider is queried before the view provider. The injector fills the fields of the
    // same instance, which is then returned.
    return MembersInjectors.injectMembers(
        phoneBookPresenterMembersInjector,
        new PhoneBookPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<PhoneBookPresenter> create(
      MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector,
      Provider<PhoneBookContract.Model> modelProvider,
      Provider<PhoneBookContract.View> rootViewProvider) {
    return new PhoneBookPresenter_Factory(
        phoneBookPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
