/*
 * Dependency module that supplies the View it was constructed with and exposes ScheduleDetailModel
 * as ScheduleDetailContract.Model, both in activity scope.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleDetailModule {
    /**
     * Stored as given without a null check and returned for the component's whole life.
     */
    private ScheduleDetailContract.View view;

    public ScheduleDetailModule(ScheduleDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ScheduleDetailContract.View provideScheduleDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    ScheduleDetailContract.Model provideScheduleDetailModel(ScheduleDetailModel model) {
        return model;
    }
}
