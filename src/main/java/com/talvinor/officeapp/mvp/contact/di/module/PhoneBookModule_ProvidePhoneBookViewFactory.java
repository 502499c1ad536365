/*
 * Returns the view stored in a PhoneBookModule each time get() is called, and fails with an
 * exception if that view is null; create wraps a module and the proxy calls its provide method
 * directly.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneBookModule_ProvidePhoneBookViewFactory
    implements Factory<PhoneBookContract.View> {
  private final PhoneBookModule module;

  public PhoneBookModule_ProvidePhoneBookViewFactory(PhoneBookModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhoneBookContract.View get() {
    // A module built with a null view fails here, when the view is first injected.
    return Preconditions.checkNotNull(
        module.providePhoneBookView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneBookContract.View> create(PhoneBookModule module) {
    return new PhoneBookModule_ProvidePhoneBookViewFactory(module);
  }

  /** Proxies {@link PhoneBookModule#providePhoneBookView()}. */
  public static PhoneBookContract.View proxyProvidePhoneBookView(PhoneBookModule instance) {
    return instance.providePhoneBookView();
  }
}
