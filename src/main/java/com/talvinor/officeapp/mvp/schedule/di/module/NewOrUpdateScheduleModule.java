/*
 * Supplies two bindings for the new-or-update schedule screen: the contract view passed to the
 * constructor, and the contract model backed by an injected NewOrUpdateScheduleModel. Both are
 * activity-scoped, so one component shares a single instance of each.
 */
package com.talvinor.officeapp.mvp.schedule.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;
import com.talvinor.officeapp.mvp.schedule.model.NewOrUpdateScheduleModel;

import dagger.Module;
import dagger.Provides;

@Module
public class NewOrUpdateScheduleModule {
    private  NewOrUpdateScheduleContract.View view;
    public NewOrUpdateScheduleModule(NewOrUpdateScheduleContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    NewOrUpdateScheduleContract.View provideNewOrUpdateScheduleView(){
        return view;
    }

    @ActivityScope
    @Provides
    NewOrUpdateScheduleContract.Model provideNewOrUpdateScheduleModel(NewOrUpdateScheduleModel model){
        return model;
    }
}
