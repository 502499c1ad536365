/*
 * Gives Dagger the View stored in a MeetingRemindModule. Each get asks the module again and throws
 * on null; create builds the factory, and the static proxy calls the module without that check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetingRemindModule_ProvideMeetingRemindViewFactory
    implements Factory<MeetingRemindContract.View> {
  private final MeetingRemindModule module;

  public MeetingRemindModule_ProvideMeetingRemindViewFactory(MeetingRemindModule module) {
    // Effective only with assertions enabled, so a null module may otherwise fail later in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MeetingRemindContract.View get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideMeetingRemindView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingRemindContract.View> create(MeetingRemindModule module) {
    return new MeetingRemindModule_ProvideMeetingRemindViewFactory(module);
  }

  /** Proxies {@link MeetingRemindModule#provideMeetingRemindView()}. */
  public static MeetingRemindContract.View proxyProvideMeetingRemindView(MeetingRemindModule instance) {
    return instance.provideMeetingRemindView();
  }
}
