/*
 * Exposes the view stored in a HolidayListModule as the HolidayListContract.View binding. get
 * reads it through provideHolidayListView and throws if it is null, while the static proxy returns
 * it unchecked.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HolidayListModule_ProvideHolidayListViewFactory
    implements Factory<HolidayListContract.View> {
  private final HolidayListModule module;

  public HolidayListModule_ProvideHolidayListViewFactory(HolidayListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HolidayListContract.View get() {
    // A module built with a null view makes this throw a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideHolidayListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HolidayListContract.View> create(HolidayListModule module) {
    return new HolidayListModule_ProvideHolidayListViewFactory(module);
  }

  /** Proxies {@link HolidayListModule#provideHolidayListView()}. */
  public static HolidayListContract.View proxyProvideHolidayListView(HolidayListModule instance) {
    return instance.provideHolidayListView();
  }
}
