/*
 * Adapts ContactDetailModule's model binding to a Provider. Each get() asks the underlying
 * provider for a ContactDetailModel and passes it through the module method, which returns it as
 * the contract Model.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.ContactDetailContract;
import com.talvinor.officeapp.mvp.contact.model.ContactDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactDetailModule_ProvideContactDetailModelFactory
    implements Factory<ContactDetailContract.Model> {
  private final ContactDetailModule module;

  private final Provider<ContactDetailModel> modelProvider;

  public ContactDetailModule_ProvideContactDetailModelFactory(
      ContactDetailModule module, Provider<ContactDetailModel> modelProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null module or provider
    // shows up later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ContactDetailContract.Model get() {
    // Nothing is cached here, so each call yields whatever modelProvider returns, and a null
    // result throws NullPointerException; scoping, if any, comes from a wrapper such as
    // DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideContactDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactDetailContract.Model> create(
      ContactDetailModule module, Provider<ContactDetailModel> modelProvider) {
    return new ContactDetailModule_ProvideContactDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link ContactDetailModule#provideContactDetailModel(ContactDetailModel)}. */
  public static ContactDetailContract.Model proxyProvideContactDetailModel(
      ContactDetailModule instance, ContactDetailModel model) {
    return instance.provideContactDetailModel(model);
  }
}
