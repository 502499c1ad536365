/*
 * Supplies the View stored in a MyMeetingModule as a Dagger Factory. Each get re-reads the module
 * and throws on null, and the proxy reads it with no check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMeetingModule_ProvideMyMeetingViewFactory
    implements Factory<MyMeetingContract.View> {
  private final MyMeetingModule module;

  public MyMeetingModule_ProvideMyMeetingViewFactory(MyMeetingModule module) {
    // Only enforced when assertions are enabled at run time.
    assert module != null;
    this.module = module;
  }

  @Override
  public MyMeetingContract.View get() {
    // A null View throws here instead of reaching its consumer.
    return Preconditions.checkNotNull(
        module.provideMyMeetingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMeetingContract.View> create(MyMeetingModule module) {
    return new MyMeetingModule_ProvideMyMeetingViewFactory(module);
  }

  /** Proxies {@link MyMeetingModule#provideMyMeetingView()}. */
  public static MyMeetingContract.View proxyProvideMyMeetingView(MyMeetingModule instance) {
    return instance.provideMyMeetingView();
  }
}
