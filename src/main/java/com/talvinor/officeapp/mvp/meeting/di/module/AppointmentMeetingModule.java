/*
 * Dagger module for the appointment-meeting screen. It binds the View passed into its constructor
 * and exposes an injected AppointmentMeetingModel as the contract's Model. Both bindings are
 * ActivityScope, so one instance of each is reused within a component of that scope.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;
import com.talvinor.officeapp.mvp.meeting.model.AppointmentMeetingModel;

import dagger.Provides;

@dagger.Module
public class AppointmentMeetingModule {
    /**
     * Set only by the constructor and returned unchanged by provideAppointmentMeetingView.
     */
    private AppointmentMeetingContract.View view;

    /**
     * 构建AppointmentMeetingModule时,将AppointmentMeetingContract.View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AppointmentMeetingModule(AppointmentMeetingContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AppointmentMeetingContract.View provideAppointmentMeetingView() {
        return view;
    }


    @ActivityScope
    @Provides
    AppointmentMeetingContract.Model provideAppointmentMeetingModel(AppointmentMeetingModel model) {
        return model;
    }
}
