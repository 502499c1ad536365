/*
 * Adapts AllMeetingRoomActivityModule's view method to a Factory. get() returns the module's
 * stored view and throws NullPointerException if it is null. create() constructs the factory, and
 * the proxy calls the module while skipping the check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityViewFactory
        implements Factory<AllMeetingRoomActivityContract.View> {
    private final AllMeetingRoomActivityModule module;

    public AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityViewFactory(
            AllMeetingRoomActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AllMeetingRoomActivityContract.View get() {
        // There is no caching. Each call goes back to the module, which always returns the same
        // view it received at construction, so a null view fails on every call.
        return Preconditions.checkNotNull(
                module.provideAllMeetingRoomActivityView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllMeetingRoomActivityContract.View> create(
            AllMeetingRoomActivityModule module) {
        return new AllMeetingRoomActivityModule_ProvideAllMeetingRoomActivityViewFactory(module);
    }

    /**
     * Proxy provide all meeting room activity contract . view.
     *
     * @param instance the instance
     * @return the all meeting room activity contract . view
     */
    public static AllMeetingRoomActivityContract.View proxyProvideAllMeetingRoomActivityView(
            AllMeetingRoomActivityModule instance) {
        return instance.provideAllMeetingRoomActivityView();
    }
}
