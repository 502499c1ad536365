/*
 * Adapts ScheduleDetailModule's model method to Dagger's Factory interface. get() takes a
 * ScheduleDetailModel from the provider, passes it through the module and rejects a null result.
 * create builds the factory for a component, and the static proxy calls the module with a model
 * that is already built.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ScheduleDetailModule_ProvideScheduleDetailModelFactory
    implements Factory<ScheduleDetailContract.Model> {
  private final ScheduleDetailModule module;

  private final Provider<ScheduleDetailModel> modelProvider;

  public ScheduleDetailModule_ProvideScheduleDetailModelFactory(
      ScheduleDetailModule module, Provider<ScheduleDetailModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here. Every call draws a model from modelProvider again, so instance sharing
   * depends on how the caller wraps this factory.
   */
  @Override
  public ScheduleDetailContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideScheduleDetailModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleDetailContract.Model> create(
      ScheduleDetailModule module, Provider<ScheduleDetailModel> modelProvider) {
    return new ScheduleDetailModule_ProvideScheduleDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link ScheduleDetailModule#provideScheduleDetailModel(ScheduleDetailModel)}. */
  public static ScheduleDetailContract.Model proxyProvideScheduleDetailModel(
      ScheduleDetailModule instance, ScheduleDetailModel model) {
    return instance.provideScheduleDetailModel(model);
  }
}
