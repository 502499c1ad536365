/*
 * Supplies the AllMeetingRoomActivity view and model as activity-scoped bindings. The view is
 * fixed by the constructor argument, and the injected AllMeetingRoomActivityModel is returned as
 * is under its contract interface.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;
import com.talvinor.officeapp.mvp.meeting.model.AllMeetingRoomActivityModel;

import dagger.Provides;

@dagger.Module
public class AllMeetingRoomActivityModule {

    private AllMeetingRoomActivityContract.View view;

    /**
     * The view is stored without validation. The view factory rejects a null value only when the
     * view is first requested.
     */
    public AllMeetingRoomActivityModule(AllMeetingRoomActivityContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AllMeetingRoomActivityContract.View provideAllMeetingRoomActivityView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    AllMeetingRoomActivityContract.Model provideAllMeetingRoomActivityModel(AllMeetingRoomActivityModel model) {
        return model;
    }
}
