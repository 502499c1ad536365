/*
 * Declares the activity-scoped graph for the attendance screen, built from AttendanceModule and
 * the bindings AppComponent exposes, whose inject method fills an AttendanceActivity's injectable
 * members.
 */
package com.talvinor.officeapp.mvp.attendance.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.attendance.di.module.AttendanceModule;

import dagger.Component;

@ActivityScope
@Component(modules = AttendanceModule.class, dependencies = AppComponent.class)
public interface AttendanceComponent {
    void inject(AttendanceActivity activity);
}
