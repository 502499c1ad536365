/*
 * Adapts ScheduleDetailModule's view method to Dagger's Factory interface. get() returns the
 * module's view and throws NullPointerException with the given message if it is null. create
 * builds the factory, and the static proxy calls the module directly.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class ScheduleDetailModule_ProvideScheduleDetailViewFactory
    implements Factory<ScheduleDetailContract.View> {
  private final ScheduleDetailModule module;

  public ScheduleDetailModule_ProvideScheduleDetailViewFactory(ScheduleDetailModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Asks the module on every request instead of keeping a copy of the view.
   */
  @Override
  public ScheduleDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideScheduleDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScheduleDetailContract.View> create(ScheduleDetailModule module) {
    return new ScheduleDetailModule_ProvideScheduleDetailViewFactory(module);
  }

  /** Proxies {@link ScheduleDetailModule#provideScheduleDetailView()}. */
  public static ScheduleDetailContract.View proxyProvideScheduleDetailView(
      ScheduleDetailModule instance) {
    return instance.provideScheduleDetailView();
  }
}
