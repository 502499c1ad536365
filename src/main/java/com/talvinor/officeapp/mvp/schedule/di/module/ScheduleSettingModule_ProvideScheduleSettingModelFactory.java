/*
 * Supplies the schedule-setting Model to the Dagger graph: get() asks modelProvider for a
 * ScheduleSettingModel, routes it through the module's provideScheduleSettingModel and returns it
 * typed as the contract's Model. create() is the static way to build the factory, and the proxy
 * calls the module with a ready model.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSettingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleSettingModule_ProvideScheduleSettingModelFactory
        implements Factory<ScheduleSettingContract.Model> {
  private final ScheduleSettingModule module;
  private final Provider<ScheduleSettingModel> modelProvider;

  public ScheduleSettingModule_ProvideScheduleSettingModelFactory(
      ScheduleSettingModule module, Provider<ScheduleSettingModel> modelProvider) {
    // The asserts run only with assertions enabled; without them a null argument is kept and only
    // fails once get() uses it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScheduleSettingContract.Model get() {
    // If the module returns null, a NullPointerException with this message is thrown here rather
    // than passing null on to injection.
    return Preconditions.checkNotNull(
        module.provideScheduleSettingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleSettingContract.Model> create(
      ScheduleSettingModule module, Provider<ScheduleSettingModel> modelProvider) {
    return new ScheduleSettingModule_ProvideScheduleSettingModelFactory(module, modelProvider);
  }

  /** Proxies {@link ScheduleSettingModule#provideScheduleSettingModel(ScheduleSettingModel)}. */
  public static ScheduleSettingContract.Model proxyProvideScheduleSettingModel(
      ScheduleSettingModule instance, ScheduleSettingModel model) {
    return instance.provideScheduleSettingModel(model);
  }
}
