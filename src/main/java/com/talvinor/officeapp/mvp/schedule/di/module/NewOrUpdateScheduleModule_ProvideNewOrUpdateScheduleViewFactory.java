/*
 * Adapts NewOrUpdateScheduleModule's view method to Dagger's Factory interface. get() returns the
 * view the module holds and throws NullPointerException with the given message if it is null.
 * create builds the factory for a component, and the static proxy calls the module directly.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleViewFactory
    implements Factory<NewOrUpdateScheduleContract.View> {
  private final NewOrUpdateScheduleModule module;

  public NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleViewFactory(
      NewOrUpdateScheduleModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module on every request, so the result reflects whatever the module's view field
   * holds at that moment.
   */
  @Override
  public NewOrUpdateScheduleContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNewOrUpdateScheduleView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewOrUpdateScheduleContract.View> create(
      NewOrUpdateScheduleModule module) {
    return new NewOrUpdateScheduleModule_ProvideNewOrUpdateScheduleViewFactory(module);
  }

  /** Proxies {@link NewOrUpdateScheduleModule#provideNewOrUpdateScheduleView()}. */
  public static NewOrUpdateScheduleContract.View proxyProvideNewOrUpdateScheduleView(
      NewOrUpdateScheduleModule instance) {
    return instance.provideNewOrUpdateScheduleView();
  }
}
