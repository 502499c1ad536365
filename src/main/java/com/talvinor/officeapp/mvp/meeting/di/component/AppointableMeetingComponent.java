/*
 * Declares the Dagger component for the bookable-rooms screen. It is activity-scoped, depends on
 * AppComponent for shared objects, and uses AppointableMeetingModule for screen objects. inject
 * fills the activity's injected fields.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.AppointableMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointableMeetingModule;

import dagger.Component;

/**
 * 可预约会议室 component类（建立注入桥梁）
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AppointableMeetingModule.class)
public interface AppointableMeetingComponent {

    void inject(AppointableMeetingActivity activity);

}
