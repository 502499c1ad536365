/*
 * Supplies the AddVote view and model bindings for an activity-scoped component. The view is the
 * object given to the constructor, and the model is an injected AddVoteModel returned as the
 * contract type.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.vote.contract.AddVoteContract;
import com.talvinor.officeapp.mvp.vote.model.AddVoteModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddVoteModule {

    private AddVoteContract.View view;

    public AddVoteModule(AddVoteContract.View view) {
        // Stored without a null check. The view factory rejects a null view only when it is
        // requested.
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddVoteContract.View provideAddVoteView() {
        return view;
    }

    @ActivityScope
    @Provides
    AddVoteContract.Model provideAddVoteModel(AddVoteModel model) {
        return model;
    }
}
