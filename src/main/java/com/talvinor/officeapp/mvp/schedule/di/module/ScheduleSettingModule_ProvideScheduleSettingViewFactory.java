/*
 * Supplies the schedule-setting View to the Dagger graph by returning the module's
 * provideScheduleSettingView result. A null result becomes a NullPointerException with the shown
 * message. create() builds the factory, and the proxy method reaches the module without the null
 * check.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleSettingModule_ProvideScheduleSettingViewFactory
        implements Factory<ScheduleSettingContract.View> {
  private final ScheduleSettingModule module;

  public ScheduleSettingModule_ProvideScheduleSettingViewFactory(ScheduleSettingModule module) {
    // Only enforced when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduleSettingContract.View get() {
    return Preconditions.checkNotNull(
        module.provideScheduleSettingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleSettingContract.View> create(ScheduleSettingModule module) {
    return new ScheduleSettingModule_ProvideScheduleSettingViewFactory(module);
  }

  /** Proxies {@link ScheduleSettingModule#provideScheduleSettingView()}. */
  public static ScheduleSettingContract.View proxyProvideScheduleSettingView(
          ScheduleSettingModule instance) {
    return instance.provideScheduleSettingView();
  }
}
