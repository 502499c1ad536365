/*
 * Supplies the AddMeetingRecord view and model as activity-scoped bindings. The view is the
 * instance given to the constructor, and the injected AddMeetingRecordModel is passed back
 * unchanged as the contract model.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingRecordModel;

import dagger.Provides;

@dagger.Module
public class AddMeetingRecordModule {

    private AddMeetingRecordContract.View view;

    /**
     * No null check happens here. A missing view surfaces later, when the view factory's get()
     * runs checkNotNull.
     */
    public AddMeetingRecordModule(AddMeetingRecordContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AddMeetingRecordContract.View provideAddMeetingRecordView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    AddMeetingRecordContract.Model provideAddMeetingRecordModel(AddMeetingRecordModel model) {
        return model;
    }
}
