/*
 * Wraps ContactListModule's view method in a Provider so a component can request the View the
 * module was built with.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactListModule_ProvideContactListViewFactory
    implements Factory<ContactListContract.View> {
  private final ContactListModule module;

  public ContactListModule_ProvideContactListViewFactory(ContactListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContactListContract.View get() {
    // Returns the same stored View on every call; a module built with a null view makes this throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideContactListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactListContract.View> create(ContactListModule module) {
    return new ContactListModule_ProvideContactListViewFactory(module);
  }

  /** Proxies {@link ContactListModule#provideContactListView()}. */
  public static ContactListContract.View proxyProvideContactListView(ContactListModule instance) {
    return instance.provideContactListView();
  }
}
