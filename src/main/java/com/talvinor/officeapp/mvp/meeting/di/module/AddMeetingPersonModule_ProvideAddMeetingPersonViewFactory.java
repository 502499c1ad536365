/*
 * Wraps AddMeetingPersonModule's view method as a Factory. get() returns the module's stored view
 * and throws NullPointerException if it is null. create() builds the factory, and the proxy calls
 * the module without that check.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class AddMeetingPersonModule_ProvideAddMeetingPersonViewFactory
        implements Factory<AddMeetingPersonContract.View> {
    private final AddMeetingPersonModule module;

    public AddMeetingPersonModule_ProvideAddMeetingPersonViewFactory(AddMeetingPersonModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AddMeetingPersonContract.View get() {
        // Nothing is cached here. Each get() asks the module again and receives the same stored
        // view, so a null view fails on every request.
        return Preconditions.checkNotNull(
                module.provideAddMeetingPersonView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddMeetingPersonContract.View> create(AddMeetingPersonModule module) {
        return new AddMeetingPersonModule_ProvideAddMeetingPersonViewFactory(module);
    }

    /**
     * Proxy provide add meeting person contract . view.
     *
     * @param instance the instance
     * @return the add meeting person contract . view
     */
    public static AddMeetingPersonContract.View proxyProvideAddMeetingPersonView(
            AddMeetingPersonModule instance) {
        return instance.provideAddMeetingPersonView();
    }
}
