/*
 * Adapts ScheduleCalendarModule's view method to Dagger's Factory interface. get() returns the
 * module's stored view and throws NullPointerException with the given message if it is null.
 * create builds the factory, and the static proxy reaches the module directly.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class ScheduleCalendarModule_ProvideScheduleCalendarViewFactory
    implements Factory<ScheduleCalendarContract.View> {
  private final ScheduleCalendarModule module;

  public ScheduleCalendarModule_ProvideScheduleCalendarViewFactory(
      ScheduleCalendarModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Asks the module each time, so the result tracks the module's current view field.
   */
  @Override
  public ScheduleCalendarContract.View get() {
    return Preconditions.checkNotNull(
        module.provideScheduleCalendarView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleCalendarContract.View> create(
      ScheduleCalendarModule module) {
    return new ScheduleCalendarModule_ProvideScheduleCalendarViewFactory(module);
  }

  /** Proxies {@link ScheduleCalendarModule#provideScheduleCalendarView()}. */
  public static ScheduleCalendarContract.View proxyProvideScheduleCalendarView(
      ScheduleCalendarModule instance) {
    return instance.provideScheduleCalendarView();
  }
}
