/*
 * Produces the phone-book model on each get(). It pulls a PhoneBookModel from its provider and
 * passes it through the module's provide method, rejecting a null result. The static create builds
 * an instance, and the proxy calls the module method directly.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.PhoneBookContract;
import com.talvinor.officeapp.mvp.contact.model.PhoneBookModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneBookModule_ProvidePhoneBookModelFactory
    implements Factory<PhoneBookContract.Model> {
  private final PhoneBookModule module;

  private final Provider<PhoneBookModel> modelProvider;

  public PhoneBookModule_ProvidePhoneBookModelFactory(
      PhoneBookModule module, Provider<PhoneBookModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhoneBookContract.Model get() {
    // The null check turns a null return from the provide method into an exception with this
    // message, instead of handing null to consumers.
    return Preconditions.checkNotNull(
        module.providePhoneBookModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneBookContract.Model> create(
      PhoneBookModule module, Provider<PhoneBookModel> modelProvider) {
    return new PhoneBookModule_ProvidePhoneBookModelFactory(module, modelProvider);
  }

  /** Proxies {@link PhoneBookModule#providePhoneBookModel(PhoneBookModel)}. */
  public static PhoneBookContract.Model proxyProvidePhoneBookModel(
      PhoneBookModule instance, PhoneBookModel model) {
    return instance.providePhoneBookModel(model);
  }
}
