/*
 * Dagger module for the meeting list that binds the View handed to its constructor and exposes an
 * injected MeetingListModel as the contract's Model. Both bindings use FragmentScope, so they
 * belong in a fragment-scoped component.
 */
package com.talvinor.officeapp.mvp.meeting.di.module;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;
import com.talvinor.officeapp.mvp.meeting.model.MeetingListModel;

import dagger.Provides;

@dagger.Module
public class MeetingListModule {
    private MeetingListContract.View view;

    /**
     * 构建MeetingListModule时,将MeetingListContract.View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MeetingListModule(MeetingListContract.View view){
        this.view = view;
    }

    @FragmentScope
    @Provides
    MeetingListContract.View provideMeetingListView(){
        return this.view;
    }


    @FragmentScope
    @Provides
    MeetingListContract.Model provideMeetingListModel(MeetingListModel model){
        return model;
    }

}
