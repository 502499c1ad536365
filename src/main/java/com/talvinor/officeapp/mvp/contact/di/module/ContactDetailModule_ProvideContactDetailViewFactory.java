/*
 * Wraps ContactDetailModule's view method in a Provider so a component can request the View the
 * module was built with.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactDetailModule_ProvideContactDetailViewFactory
    implements Factory<ContactDetailContract.View> {
  private final ContactDetailModule module;

  public ContactDetailModule_ProvideContactDetailViewFactory(ContactDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContactDetailContract.View get() {
    // Returns the same View on every call because the module stores a single instance; a module
    // built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContactDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactDetailContract.View> create(ContactDetailModule module) {
    return new ContactDetailModule_ProvideContactDetailViewFactory(module);
  }

  /**
   * Proxies {@link ContactDetailModule#provideContactDetailView()}.
   *
   */
  public static ContactDetailContract.View proxyProvideContactDetailView(
      ContactDetailModule instance) {
    return instance.provideContactDetailView();
  }
}
