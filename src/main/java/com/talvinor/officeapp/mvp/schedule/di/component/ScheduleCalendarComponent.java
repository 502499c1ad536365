/*
 * Declares one activity-scoped component for the schedule calendar screen with two injection
 * targets, the activity and ScheduleCalendarFragment. Both draw on the same ScheduleCalendarModule
 * bindings and AppComponent dependencies.
 */
package com.talvinor.officeapp.mvp.schedule.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleCalendarActivity;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleCalendarModule;
import com.talvinor.officeapp.mvp.schedule.fragment.ScheduleCalendarFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScheduleCalendarModule.class)
public interface ScheduleCalendarComponent {
    void inject(ScheduleCalendarActivity activity);

    void inject(ScheduleCalendarFragment fragment);
}
