/*
 * Supplies the VoteDetail view and model bindings for an activity-scoped component. The view comes
 * from the constructor, and the model is an injected VoteDetailModel returned as the contract
 * type.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.vote.contract.VoteDetailContract;
import com.talvinor.officeapp.mvp.vote.model.VoteDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VoteDetailModule {
    private VoteDetailContract.View view;

    public VoteDetailModule(VoteDetailContract.View view) {
        // Stored as given. A null view is only caught when the view factory's get() runs.
        this.view = view;
    }

    @ActivityScope
    @Provides
    VoteDetailContract.View provideVoteDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    VoteDetailContract.Model provideVoteDetailModel(VoteDetailModel model) {
        return model;
    }
}
