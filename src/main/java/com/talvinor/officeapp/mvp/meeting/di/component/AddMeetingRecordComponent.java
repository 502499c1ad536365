/*
 * Declares the Dagger component for the meeting-record screen. It is activity-scoped, depends on
 * AppComponent for shared objects, and uses AddMeetingRecordModule for screen objects. inject
 * fills the activity's injected fields.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.AddMeetingRecordActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingRecordModule;

import dagger.Component;

/**
 * 编写会议记录 component类（建立注入桥梁）
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddMeetingRecordModule.class)
public interface AddMeetingRecordComponent {

    void inject(AddMeetingRecordActivity activity);

}
