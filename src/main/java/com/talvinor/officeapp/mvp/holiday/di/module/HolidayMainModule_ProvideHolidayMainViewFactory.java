/*
 * Exposes the view held by a HolidayMainModule as the HolidayMainContract.View binding. get reads
 * it through provideHolidayMainView and throws on null, while the static proxy hands it back
 * unchecked.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidayMainModule_ProvideHolidayMainViewFactory
    implements Factory<HolidayMainContract.View> {
  private final HolidayMainModule module;

  public HolidayMainModule_ProvideHolidayMainViewFactory(HolidayMainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HolidayMainContract.View get() {
    // A HolidayMainModule constructed with a null view makes this throw a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideHolidayMainView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayMainContract.View> create(HolidayMainModule module) {
    return new HolidayMainModule_ProvideHolidayMainViewFactory(module);
  }

  /** Proxies {@link HolidayMainModule#provideHolidayMainView()}. */
  public static HolidayMainContract.View proxyProvideHolidayMainView(HolidayMainModule instance) {
    return instance.provideHolidayMainView();
  }
}
