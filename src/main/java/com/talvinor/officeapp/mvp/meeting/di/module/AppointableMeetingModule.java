/*
 * Supplies the AppointableMeeting view and model as activity-scoped bindings. The view is whatever
 * instance the constructor received, and the injected AppointableMeetingModel is returned
 * untouched as the contract model.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;
import com.talvinor.officeapp.mvp.meeting.model.AppointableMeetingModel;

import dagger.Provides;

@dagger.Module
public class AppointableMeetingModule {

    private AppointableMeetingContract.View view;

    public AppointableMeetingModule(AppointableMeetingContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    AppointableMeetingContract.View provideAppointableMeetingView() {
        return this.view;
    }

    @Provides
    @ActivityScope
    AppointableMeetingContract.Model provideAppointableMeetingModel(AppointableMeetingModel model) {
        return model;
    }
}
