/*
 * Supplies the AddMeetingPerson view and model as activity-scoped bindings. The view is the
 * instance passed to the constructor, and the injected AddMeetingPersonModel is returned unchanged
 * as the contract model.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;
import com.talvinor.officeapp.mvp.meeting.model.AddMeetingPersonModel;

import dagger.Provides;

@dagger.Module
public class AddMeetingPersonModule {

    private AddMeetingPersonContract.View view;

    /**
     * A null view is stored as given. The view factory's null check rejects it only when the view
     * is requested.
     */
    public AddMeetingPersonModule(AddMeetingPersonContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AddMeetingPersonContract.View provideAddMeetingPersonView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    AddMeetingPersonContract.Model provideAddMeetingPersonModel(AddMeetingPersonModel model) {
        return model;
    }
}
