/*
 * Declares the Dagger component for the add-person screen. It is scoped to the activity, takes
 * app-wide objects from AppComponent and screen objects from AddMeetingPersonModule, and inject
 * fills the activity's injected fields. Dagger generates the implementing class.
 */
package com.talvinor.officeapp.mvp.meeting.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.meeting.activity.AddMeetingPersonActivity;
import com.talvinor.officeapp.mvp.meeting.di.module.AddMeetingPersonModule;

import dagger.Component;

/**
 * 添加联系人 component类（建立注入桥梁）
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddMeetingPersonModule.class)
public interface AddMeetingPersonComponent {

    void inject(AddMeetingPersonActivity activity);

}
