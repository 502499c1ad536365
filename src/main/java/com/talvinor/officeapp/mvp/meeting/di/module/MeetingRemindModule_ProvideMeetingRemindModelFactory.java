/*
 * Adapts MeetingRemindModule.provideMeetingRemindModel into a Factory for
 * MeetingRemindContract.Model. Every get pulls a fresh MeetingRemindModel from the provider, lets
 * the module return it as the Model, and throws if the result is null. The create method is the
 * static constructor path. The proxy takes a ready model and calls the module method directly,
 * without the null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;
import com.talvinor.officeapp.mvp.meeting.model.MeetingRemindModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetingRemindModule_ProvideMeetingRemindModelFactory
    implements Factory<MeetingRemindContract.Model> {
  private final MeetingRemindModule module;

  /**
   * Consulted on each get, so any caching of the model is up to this provider.
   */
  private final Provider<MeetingRemindModel> modelProvider;

  public MeetingRemindModule_ProvideMeetingRemindModelFactory(
      MeetingRemindModule module, Provider<MeetingRemindModel> modelProvider) {
    // Checked only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeetingRemindContract.Model get() {
    // The provider runs first, then the module; a null at either step ends in this
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMeetingRemindModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingRemindContract.Model> create(
      MeetingRemindModule module, Provider<MeetingRemindModel> modelProvider) {
    return new MeetingRemindModule_ProvideMeetingRemindModelFactory(module, modelProvider);
  }

  /** Proxies {@link MeetingRemindModule#provideMeetingRemindModel(MeetingRemindModel)}. */
  public static MeetingRemindContract.Model proxyProvideMeetingRemindModel(
      MeetingRemindModule instance, MeetingRemindModel model) {
    return instance.provideMeetingRemindModel(model);
  }
}
