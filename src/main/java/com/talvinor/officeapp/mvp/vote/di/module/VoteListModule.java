/*
 * Supplies the VoteList view and model bindings for a fragment-scoped component. The view is fixed
 * at construction, and the model is an injected VoteListModel exposed as the contract type.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;
import com.talvinor.officeapp.mvp.vote.model.VoteListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VoteListModule {

    private VoteListContract.View view;

    public VoteListModule(VoteListContract.View view) {
        // Stored without a check. A null view fails only when the view factory's get() runs.
        this.view = view;
    }

    @FragmentScope
    @Provides
    VoteListContract.View provideVoteListView(){
        return view;
    }

    @FragmentScope
    @Provides
    VoteListContract.Model provideVoteListModel(VoteListModel model){
        return model;
    }
}
