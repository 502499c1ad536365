/*
 * Declares the activity-scoped component that injects ScheduleSearchActivity. It uses AppComponent
 * as a dependency and ScheduleSearchModule for the screen's view and model bindings.
 */
package com.talvinor.officeapp.mvp.schedule.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSearchActivity;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSearchModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ScheduleSearchModule.class)
public interface ScheduleSearchComponent {
    void inject(ScheduleSearchActivity activity);
}
