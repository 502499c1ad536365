/*
 * Exposes AddMeetingRecordModule's view method as a Factory. get() returns the module's stored
 * view and fails with NullPointerException on null. create() constructs the factory, and the proxy
 * reaches the module directly without the check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class AddMeetingRecordModule_ProvideAddMeetingRecordViewFactory
        implements Factory<AddMeetingRecordContract.View> {
    private final AddMeetingRecordModule module;

    public AddMeetingRecordModule_ProvideAddMeetingRecordViewFactory(AddMeetingRecordModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddMeetingRecordContract.View get() {
        // Every get() calls the module afresh. It always returns the view stored at module
        // construction, so a null view fails on each request.
        return Preconditions.checkNotNull(
                module.provideAddMeetingRecordView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddMeetingRecordContract.View> create(AddMeetingRecordModule module) {
        return new AddMeetingRecordModule_ProvideAddMeetingRecordViewFactory(module);
    }

    /**
     * Proxy provide add meeting record contract . view.
     *
     * @param instance the instance
     * @return the add meeting record contract . view
     */
    public static AddMeetingRecordContract.View proxyProvideAddMeetingRecordView(
            AddMeetingRecordModule instance) {
        return instance.provideAddMeetingRecordView();
    }
}
