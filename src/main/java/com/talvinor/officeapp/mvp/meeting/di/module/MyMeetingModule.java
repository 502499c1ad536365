/*
 * Dagger module for the my-meetings screen. It binds the constructor's View and exposes an
 * injected MyMeetingModel as the Model, both ActivityScope.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;
import com.talvinor.officeapp.mvp.meeting.model.MyMeetingModel;

import dagger.Provides;

@dagger.Module
public class MyMeetingModule {

    private MyMeetingContract.View view;

    public MyMeetingModule(MyMeetingContract.View view){
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyMeetingContract.View provideMyMeetingView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    MyMeetingContract.Model provideMyMeetingModel(MyMeetingModel model){
        return model;
    }

}
