/*
 * Produces the HolidayMainContract.Model binding. get takes a HolidayMainModel from modelProvider,
 * hands it to HolidayMainModule.provideHolidayMainModel, and throws if the result is null. create
 * pairs a module with a provider, and the static proxy calls the module directly without the null
 * check.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;
import com.talvinor.officeapp.mvp.holiday.model.HolidayMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HolidayMainModule_ProvideHolidayMainModelFactory
    implements Factory<HolidayMainContract.Model> {
  private final HolidayMainModule module;

  /**
   * Consulted on every get call; whether each call yields a fresh model depends on the provider
   * supplied.
   */
  private final Provider<HolidayMainModel> modelProvider;

  public HolidayMainModule_ProvideHolidayMainModelFactory(
      HolidayMainModule module, Provider<HolidayMainModel> modelProvider) {
    // Assertions are usually disabled at runtime, so a null module or provider is normally only
    // noticed when get dereferences it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HolidayMainContract.Model get() {
    // The provider is read first because its model is the argument to the module method.
    return Preconditions.checkNotNull(
        module.provideHolidayMainModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayMainContract.Model> create(
      HolidayMainModule module, Provider<HolidayMainModel> modelProvider) {
    return new HolidayMainModule_ProvideHolidayMainModelFactory(module, modelProvider);
  }

  /** Proxies {@link HolidayMainModule#provideHolidayMainModel(HolidayMainModel)}. */
  public static HolidayMainContract.Model proxyProvideHolidayMainModel(
      HolidayMainModule instance, HolidayMainModel model) {
    return instance.provideHolidayMainModel(model);
  }
}
