/*
 * Supplies the search screen's contract view, fixed at construction, and its contract model backed
 * by an injected ScheduleSearchModel. Both are activity-scoped, so one ScheduleSearchComponent
 * shares a single instance of each.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSearchModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleSearchModule {
    private ScheduleSearchContract.View view;
    public ScheduleSearchModule(ScheduleSearchContract.View view){
        this.view = view;
    }
    @ActivityScope
    @Provides
    ScheduleSearchContract.View provideScheduleSearchView(){
        return view;
    }

    @ActivityScope
    @Provides
    ScheduleSearchContract.Model provideScheduleSearchModel(ScheduleSearchModel model){
        return model;
    }
}
