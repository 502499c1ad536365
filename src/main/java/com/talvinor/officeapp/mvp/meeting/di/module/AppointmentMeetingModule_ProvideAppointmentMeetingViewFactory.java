/*
 * Hands the View stored in an AppointmentMeetingModule to Dagger as a Factory. Each get call asks
 * the module for the view and throws if it returns null. The create method builds the factory, and
 * the static proxy reads the same module method with no null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentMeetingModule_ProvideAppointmentMeetingViewFactory
    implements Factory<AppointmentMeetingContract.View> {
  private final AppointmentMeetingModule module;

  public AppointmentMeetingModule_ProvideAppointmentMeetingViewFactory(AppointmentMeetingModule module) {
    // Without enabled assertions a null module is accepted here and fails only once get is called.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppointmentMeetingContract.View get() {
    // Fails fast with this message rather than letting a null View reach the presenter.
    return Preconditions.checkNotNull(
        module.provideAppointmentMeetingView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentMeetingContract.View> create(AppointmentMeetingModule module) {
    return new AppointmentMeetingModule_ProvideAppointmentMeetingViewFactory(module);
  }

  /** Proxies {@link AppointmentMeetingModule#provideAppointmentMeetingView()}. */
  public static AppointmentMeetingContract.View proxyProvideAppointmentMeetingView(AppointmentMeetingModule instance) {
    return instance.provideAppointmentMeetingView();
  }
}
