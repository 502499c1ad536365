/*
 * Supplies the AppointableMeetingContract.View held by an AppointableMeetingModule to Dagger
 * through the Factory interface. The module is captured once, either through the constructor or
 * through create, and each get call asks the module again. A null result makes get throw, while
 * the static proxy calls the same module method with no null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointableMeetingModule_ProvideAppointableMeetingViewFactory
    implements Factory<AppointableMeetingContract.View> {
  private final AppointableMeetingModule module;

  public AppointableMeetingModule_ProvideAppointableMeetingViewFactory(AppointableMeetingModule module) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null module is stored
    // and surfaces later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppointableMeetingContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAppointableMeetingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointableMeetingContract.View> create(AppointableMeetingModule module) {
    return new AppointableMeetingModule_ProvideAppointableMeetingViewFactory(module);
  }

  /** Proxies {@link AppointableMeetingModule#provideAppointableMeetingView()}. */
  public static AppointableMeetingContract.View proxyProvideAppointableMeetingView(AppointableMeetingModule instance) {
    return instance.provideAppointableMeetingView();
  }
}
