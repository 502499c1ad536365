/*
 * Declares the Dagger component for the meeting-booking screen. It is activity-scoped, depends on
 * AppComponent, and uses AppointmentMeetingModule for screen objects. inject fills the activity's
 * injected fields.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.AppointmentMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointmentMeetingModule;

import dagger.Component;

/**
 * 预约会议
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppointmentMeetingModule.class)
public interface AppointmentMeetingComponent {

    void inject(AppointmentMeetingActivity activity);

}
