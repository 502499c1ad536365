/*
 * Dagger module that binds the reminder screen's View, passed in at construction, and exposes an
 * injected MeetingRemindModel as its Model. Both bindings are ActivityScope.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;
import com.talvinor.officeapp.mvp.meeting.model.MeetingRemindModel;

import dagger.Provides;

/**
 * 会议提醒
 */
@dagger.Module
public class MeetingRemindModule {

    private MeetingRemindContract.View view;

    public MeetingRemindModule(MeetingRemindContract.View view){
        this.view=view;
    }

    @ActivityScope
    @Provides
    MeetingRemindContract.View provideMeetingRemindView(){
        return view;
    }


    @ActivityScope
    @Provides
    MeetingRemindContract.Model provideMeetingRemindModel(MeetingRemindModel model){
        return model;
    }

}
