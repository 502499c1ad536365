/*
 * Holds the attendance screen's view so Dagger can hand it out, and binds AttendanceModel to the
 * Model contract by returning it unchanged. Both bindings are activity-scoped, so each activity
 * component gets one instance of each.
 */
package com.talvinor.officeapp.mvp.attendance.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;
import com.talvinor.officeapp.mvp.attendance.model.AttendanceModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AttendanceModule {

    private AttendanceContract.View view;

    public AttendanceModule(AttendanceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AttendanceContract.View provideAttendanceView() {
        return view;
    }

    @ActivityScope
    @Provides
    AttendanceContract.Model provideAttendanceModel(AttendanceModel model) {
        return model;
    }
}
