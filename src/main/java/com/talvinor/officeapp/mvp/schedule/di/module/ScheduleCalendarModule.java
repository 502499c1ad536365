/*
 * Supplies the calendar screen's contract view, fixed at construction, and its contract model
 * backed by an injected ScheduleCalendarModel. Both are activity-scoped and serve the activity and
 * the fragment of ScheduleCalendarComponent alike.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleCalendarModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleCalendarModule {
    private ScheduleCalendarContract.View view;
    public ScheduleCalendarModule(ScheduleCalendarContract.View view){
        this.view = view;
    }
    @ActivityScope
    @Provides
    ScheduleCalendarContract.View provideScheduleCalendarView(){
        return view;
    }

    @ActivityScope
    @Provides
    ScheduleCalendarContract.Model provideScheduleCalendarModel(ScheduleCalendarModel model){
        return model;
    }
}
