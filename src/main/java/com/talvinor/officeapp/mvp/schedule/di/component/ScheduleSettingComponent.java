/*
 * Declares the activity-scoped component for ScheduleSettingActivity.
 * DaggerScheduleSettingComponent implements it and requires both a ScheduleSettingModule and an
 * AppComponent before it will build.
 */
package com.talvinor.officeapp.mvp.schedule.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSettingActivity;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSettingModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScheduleSettingModule.class)
public interface ScheduleSettingComponent {
    void inject(ScheduleSettingActivity activity);
}
