/*
 * Adapts ContactListModule's model binding to a Provider. Each get() fetches a ContactListModel
 * from the underlying provider and returns it, through the module method, as the contract Model.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.ContactListContract;
import com.talvinor.officeapp.mvp.contact.model.ContactListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactListModule_ProvideContactListModelFactory
    implements Factory<ContactListContract.Model> {
  private final ContactListModule module;

  private final Provider<ContactListModel> modelProvider;

  public ContactListModule_ProvideContactListModelFactory(
      ContactListModule module, Provider<ContactListModel> modelProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null module or provider
    // fails later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContactListContract.Model get() {
    // Nothing is cached here, so each call returns whatever modelProvider gives, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContactListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactListContract.Model> create(
      ContactListModule module, Provider<ContactListModel> modelProvider) {
    return new ContactListModule_ProvideContactListModelFactory(module, modelProvider);
  }

  /** Proxies {@link ContactListModule#provideContactListModel(ContactListModel)}. */
  public static ContactListContract.Model proxyProvideContactListModel(
      ContactListModule instance, ContactListModel model) {
    return instance.provideContactListModel(model);
  }
}
