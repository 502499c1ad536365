/*
 * Supplies the schedule-search View to the Dagger graph by returning whatever the module's
 * provideScheduleSearchView gives. A null result is rejected with a NullPointerException carrying
 * the shown message. create() builds the factory, and the proxy method calls the module without
 * that check.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleSearchModule_ProvideScheduleSearchViewFactory
        implements Factory<ScheduleSearchContract.View> {
  private final ScheduleSearchModule module;

  public ScheduleSearchModule_ProvideScheduleSearchViewFactory(ScheduleSearchModule module) {
    // Checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScheduleSearchContract.View get() {
    return Preconditions.checkNotNull(
        module.provideScheduleSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleSearchContract.View> create(ScheduleSearchModule module) {
    return new ScheduleSearchModule_ProvideScheduleSearchViewFactory(module);
  }

  /** Proxies {@link ScheduleSearchModule#provideScheduleSearchView()}. */
  public static ScheduleSearchContract.View proxyProvideScheduleSearchView(
          ScheduleSearchModule instance) {
    return instance.provideScheduleSearchView();
  }
}
