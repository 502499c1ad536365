/*
 * Binds the schedule-setting screen for Dagger: the View given to the constructor is handed out as
 * it is, and an injected ScheduleSettingModel is exposed as the contract's Model, each kept once
 * per activity scope.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;
import com.talvinor.officeapp.mvp.schedule.model.ScheduleSettingModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ScheduleSettingModule {
    private ScheduleSettingContract.View view;

    public ScheduleSettingModule(ScheduleSettingContract.View view) {
        this.view = view;
    }


    @ActivityScope
    @Provides
    ScheduleSettingContract.View provideScheduleSettingView() {
        return view;
    }

    @ActivityScope
    @Provides
    ScheduleSettingContract.Model provideScheduleSettingModel(ScheduleSettingModel model) {
        return model;
    }
}
