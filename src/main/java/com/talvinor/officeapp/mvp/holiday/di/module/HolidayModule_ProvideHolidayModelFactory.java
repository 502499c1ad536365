/*
 * Produces the HolidayContract.Model binding. get takes a HolidayModel from modelProvider, hands
 * it to HolidayModule.provideHolidayModel, and rejects a null result. create builds the factory
 * from a module and a provider, and the static proxy makes the module call without any check.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;
import com.talvinor.officeapp.mvp.holiday.model.HolidayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HolidayModule_ProvideHolidayModelFactory
    implements Factory<HolidayContract.Model> {
  private final HolidayModule module;

  /**
   * Called on each get; it decides whether the model is new or shared.
   */
  private final Provider<HolidayModel> modelProvider;

  public HolidayModule_ProvideHolidayModelFactory(
      HolidayModule module, Provider<HolidayModel> modelProvider) {
    // These asserts only fire with assertions enabled; otherwise null inputs fail later, inside
    // get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HolidayContract.Model get() {
    // The model must be fetched first because it is the module method's argument.
    return Preconditions.checkNotNull(
        module.provideHolidayModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayContract.Model> create(
      HolidayModule module, Provider<HolidayModel> modelProvider) {
    return new HolidayModule_ProvideHolidayModelFactory(module, modelProvider);
  }

  /** Proxies {@link HolidayModule#provideHolidayModel(HolidayModel)}. */
  public static HolidayContract.Model proxyProvideHolidayModel(
      HolidayModule instance, HolidayModel model) {
    return instance.provideHolidayModel(model);
  }
}
