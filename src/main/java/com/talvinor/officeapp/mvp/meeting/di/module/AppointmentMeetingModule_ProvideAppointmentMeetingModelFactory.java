/*
 * Wraps AppointmentMeetingModule.provideAppointmentMeetingModel as a Factory for the contract's
 * Model. On each get it pulls an AppointmentMeetingModel from the held provider, hands it to the
 * module, and rejects a null result. The create method is the static way to build this factory.
 * The proxy runs the module method with a model that is already built, and it skips the null
 * check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;
import com.talvinor.officeapp.mvp.meeting.model.AppointmentMeetingModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppointmentMeetingModule_ProvideAppointmentMeetingModelFactory
    implements Factory<AppointmentMeetingContract.Model> {
  private final AppointmentMeetingModule module;

  /**
   * Queried on every get call, so whether callers share one model depends on how this provider is
   * scoped.
   */
  private final Provider<AppointmentMeetingModel> modelProvider;

  public AppointmentMeetingModule_ProvideAppointmentMeetingModelFactory(
      AppointmentMeetingModule module, Provider<AppointmentMeetingModel> modelProvider) {
    // Both asserts act only when assertions are enabled, so null arguments are not rejected here
    // in normal runs.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public AppointmentMeetingContract.Model get() {
    // The provider is called before the module method, so a failure while building the model
    // surfaces from here before any null check.
    return Preconditions.checkNotNull(
        module.provideAppointmentMeetingModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentMeetingContract.Model> create(
      AppointmentMeetingModule module, Provider<AppointmentMeetingModel> modelProvider) {
    return new AppointmentMeetingModule_ProvideAppointmentMeetingModelFactory(module, modelProvider);
  }

  /** Proxies {@link AppointmentMeetingModule#provideAppointmentMeetingModel(AppointmentMeetingModel)}. */
  public static AppointmentMeetingContract.Model proxyProvideAppointmentMeetingModel(
      AppointmentMeetingModule instance, AppointmentMeetingModel model) {
    return instance.provideAppointmentMeetingModel(model);
  }
}
