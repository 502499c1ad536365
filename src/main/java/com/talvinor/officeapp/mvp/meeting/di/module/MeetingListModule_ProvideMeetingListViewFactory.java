/*
 * Serves the View held by a MeetingListModule through Dagger's Factory interface. Each get
 * re-reads the module and throws on null; create builds the factory, and the proxy reads the
 * module with no check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingListModule_ProvideMeetingListViewFactory
    implements Factory<MeetingListContract.View> {
  private final MeetingListModule module;

  public MeetingListModule_ProvideMeetingListViewFactory(MeetingListModule module) {
    // This assert has effect only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MeetingListContract.View get() {
    // Rejects a null View with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideMeetingListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingListContract.View> create(MeetingListModule module) {
    return new MeetingListModule_ProvideMeetingListViewFactory(module);
  }

  /** Proxies {@link MeetingListModule#provideMeetingListView()}. */
  public static MeetingListContract.View proxyProvideMeetingListView(MeetingListModule instance) {
    return instance.provideMeetingListView();
  }
}
