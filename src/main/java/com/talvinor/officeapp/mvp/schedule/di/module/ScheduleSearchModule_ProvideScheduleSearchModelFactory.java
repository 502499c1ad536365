/*
 * Supplies the schedule-search Model to the Dagger graph: get() takes a ScheduleSearchModel from
 * modelProvider, passes it through the module's provideScheduleSearchModel and returns it as the
 * contract's Model type. create() builds the factory, and the proxy calls the module directly with
 * a model already in hand.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScheduleSearchModule_ProvideScheduleSearchModelFactory
        implements Factory<ScheduleSearchContract.Model> {
  private final ScheduleSearchModule module;
  private final Provider<ScheduleSearchModel> modelProvider;

  public ScheduleSearchModule_ProvideScheduleSearchModelFactory(
      ScheduleSearchModule module, Provider<ScheduleSearchModel> modelProvider) {
    // These asserts act only when the JVM runs with assertions enabled; otherwise a null is stored
    // and surfaces when get() uses it.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScheduleSearchContract.Model get() {
    // A null from the module ends here as a NullPointerException carrying this message, instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideScheduleSearchModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleSearchContract.Model> create(
      ScheduleSearchModule module, Provider<ScheduleSearchModel> modelProvider) {
    return new ScheduleSearchModule_ProvideScheduleSearchModelFactory(module, modelProvider);
  }

  /** Proxies {@link ScheduleSearchModule#provideScheduleSearchModel(ScheduleSearchModel)}. */
  public static ScheduleSearchContract.Model proxyProvideScheduleSearchModel(
      ScheduleSearchModule instance, ScheduleSearchModel model) {
    return instance.provideScheduleSearchModel(model);
  }
}
