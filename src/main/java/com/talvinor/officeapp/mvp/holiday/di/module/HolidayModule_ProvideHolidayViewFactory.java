/*
 * Exposes the view stored in a HolidayModule as the HolidayContract.View binding. get reads it
 * through provideHolidayView and throws if it is null, while the static proxy returns it as is.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidayModule_ProvideHolidayViewFactory
    implements Factory<HolidayContract.View> {
  private final HolidayModule module;

  public HolidayModule_ProvideHolidayViewFactory(HolidayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HolidayContract.View get() {
    // A HolidayModule created with a null view makes this throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideHolidayView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayContract.View> create(HolidayModule module) {
    return new HolidayModule_ProvideHolidayViewFactory(module);
  }

  /** Proxies {@link HolidayModule#provideHolidayView()}. */
  public static HolidayContract.View proxyProvideHolidayView(HolidayModule instance) {
    return instance.provideHolidayView();
  }
}
