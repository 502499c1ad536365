/*
 * Adapts ScheduleCalendarModule's model method to Dagger's Factory interface. get() obtains a
 * ScheduleCalendarModel from the provider, passes it through the module and rejects a null result.
 * create builds the factory for a component, and the static proxy calls the module with a model
 * that is already built.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleCalendarModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ScheduleCalendarModule_ProvideScheduleCalendarModelFactory
    implements Factory<ScheduleCalendarContract.Model> {
  private final ScheduleCalendarModule module;

  private final Provider<ScheduleCalendarModel> modelProvider;

  public ScheduleCalendarModule_ProvideScheduleCalendarModelFactory(
      ScheduleCalendarModule module, Provider<ScheduleCalendarModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  /**
   * Nothing is cached here. Each call asks modelProvider for a model again, so the caller decides
   * whether the same instance is reused, for example by wrapping this factory in DoubleCheck.
   */
  @Override
  public ScheduleCalendarContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideScheduleCalendarModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleCalendarContract.Model> create(
      ScheduleCalendarModule module, Provider<ScheduleCalendarModel> modelProvider) {
    return new ScheduleCalendarModule_ProvideScheduleCalendarModelFactory(module, modelProvider);
  }

  /** Proxies {@link ScheduleCalendarModule#provideScheduleCalendarModel(ScheduleCalendarModel)}. */
  public static ScheduleCalendarContract.Model proxyProvideScheduleCalendarModel(
      ScheduleCalendarModule instance, ScheduleCalendarModel model) {
    return instance.provideScheduleCalendarModel(model);
  }
}
