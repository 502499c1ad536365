/*
 * Produces the HolidayListContract.Model binding. get first takes a HolidayListModel from
 * modelProvider, passes it to HolidayListModule.provideHolidayListModel, and fails on a null
 * result. create builds the factory from a module and a provider, and the static proxy makes the
 * same module call without the null check.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;
import com.talvinor.officeapp.mvp.holiday.model.HolidayListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HolidayListModule_ProvideHolidayListModelFactory
    implements Factory<HolidayListContract.Model> {
  private final HolidayListModule module;

  /**
   * Supplies the concrete model on every get call; whether that is a new or a shared instance
   * depends on the provider passed in.
   */
  private final Provider<HolidayListModel> modelProvider;

  public HolidayListModule_ProvideHolidayListModelFactory(
      HolidayListModule module, Provider<HolidayListModel> modelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and surfaces as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public HolidayListContract.Model get() {
    // modelProvider.get runs before the module method, because the module needs the model as its
    // argument.
    return Preconditions.checkNotNull(
        module.provideHolidayListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayListContract.Model> create(
      HolidayListModule module, Provider<HolidayListModel> modelProvider) {
    return new HolidayListModule_ProvideHolidayListModelFactory(module, modelProvider);
  }

  /** Proxies {@link HolidayListModule#provideHolidayListModel(HolidayListModel)}. */
  public static HolidayListContract.Model proxyProvideHolidayListModel(
      HolidayListModule instance, HolidayListModel model) {
    return instance.provideHolidayListModel(model);
  }
}
