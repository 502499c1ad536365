/*
 * Exposes MeetingListModule.provideMeetingListModel as a Factory for MeetingListContract.Model.
 * Each get asks the stored provider for a MeetingListModel, passes it through the module, and
 * throws on a null result. The create method builds the factory; the proxy takes an existing model
 * and calls the module directly, without the null check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;
import com.talvinor.officeapp.mvp.meeting.model.MeetingListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeetingListModule_ProvideMeetingListModelFactory
    implements Factory<MeetingListContract.Model> {
  private final MeetingListModule module;

  /**
   * Asked for a model on every get call rather than once at construction.
   */
  private final Provider<MeetingListModel> modelProvider;

  public MeetingListModule_ProvideMeetingListModelFactory(
      MeetingListModule module, Provider<MeetingListModel> modelProvider) {
    // These asserts do nothing unless assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeetingListContract.Model get() {
    // The module method simply returns its argument, so a null here would trace back to the
    // provider.
    return Preconditions.checkNotNull(
        module.provideMeetingListModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingListContract.Model> create(
      MeetingListModule module, Provider<MeetingListModel> modelProvider) {
    return new MeetingListModule_ProvideMeetingListModelFactory(module, modelProvider);
  }

  /** Proxies {@link MeetingListModule#provideMeetingListModel(MeetingListModel)}. */
  public static MeetingListContract.Model proxyProvideMeetingListModel(
      MeetingListModule instance, MeetingListModel model) {
    return instance.provideMeetingListModel(model);
  }
}
