/*
 * Builds AddOrUpdateCustomerContract.Model for Dagger by taking a concrete
 * AddOrUpdateCustomerModel from modelProvider and passing it through the module's provide method.
 * The module and provider are fixed at construction, and get() does the work on each request.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.model.AddOrUpdateCustomerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerModelFactory implements Factory<AddOrUpdateCustomerContract.Model> {
  private final AddOrUpdateCustomerModule module;

  private final Provider<AddOrUpdateCustomerModel> modelProvider;

  public AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerModelFactory(AddOrUpdateCustomerModule module,
      Provider<AddOrUpdateCustomerModel> modelProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddOrUpdateCustomerContract.Model get() {
    // Asks modelProvider on every call, and throws a NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(
        module.provideAddOrUpdateCustomerModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddOrUpdateCustomerContract.Model> create(AddOrUpdateCustomerModule module,
      Provider<AddOrUpdateCustomerModel> modelProvider) {
    return new AddOrUpdateCustomerModule_ProvideAddOrUpdateCustomerModelFactory(module, modelProvider);
  }

  /**
   * Calls the module method directly with a given model, without the null check that get()
   * applies.
   */
  public static AddOrUpdateCustomerContract.Model proxyProvideAddOrUpdateCustomerModel(AddOrUpdateCustomerModule instance, AddOrUpdateCustomerModel model) {
    return instance.provideAddOrUpdateCustomerModel(model);
  }
}
