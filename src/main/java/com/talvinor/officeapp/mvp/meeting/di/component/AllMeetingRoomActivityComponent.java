/*
 * Declares the Dagger component for the all-meeting-rooms screen. It is activity-scoped, draws
 * shared objects from AppComponent and screen objects from AllMeetingRoomActivityModule, and
 * inject fills fields on AllMeetingRoomActivityActivity.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.AllMeetingRoomActivityActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.AllMeetingRoomActivityModule;

import dagger.Component;

/**
 * 所有会议室 component类（建立注入桥梁）
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AllMeetingRoomActivityModule.class)
public interface AllMeetingRoomActivityComponent {

    void inject(AllMeetingRoomActivityActivity activity);

}
