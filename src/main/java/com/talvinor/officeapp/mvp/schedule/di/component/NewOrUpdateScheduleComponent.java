/*
 * Declares the activity-scoped component that injects NewOrUpdateScheduleActivity. It takes shared
 * objects from AppComponent and the screen's own bindings from NewOrUpdateScheduleModule.
 */
package com.talvinor.officeapp.mvp.schedule.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.schedule.activity.NewOrUpdateScheduleActivity;
import com.talvinor.officeapp.mvp.schedule.di.module.NewOrUpdateScheduleModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = NewOrUpdateScheduleModule.class)
public interface NewOrUpdateScheduleComponent {
    void inject(NewOrUpdateScheduleActivity activity);
}
