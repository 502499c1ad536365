/*
 * Dagger module for the vote screen: it keeps the view passed to its constructor and supplies it
 * as VoteContract.View, and binds the injected VoteModel as VoteContract.Model, both under
 * ActivityScope.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.vote.contract.VoteContract;
import com.talvinor.officeapp.mvp.vote.model.VoteModel;

import dagger.Module;
import dagger.Provides;

@Module
public class VoteModule {
    private VoteContract.View view;

    /**
     * 构建VoteModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VoteModule(VoteContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VoteContract.View provideVoteView() {
        return this.view;
    }


    /**
     * Dagger supplies the VoteModel argument, and this method only returns it under the contract
     * type.
     */
    @ActivityScope
    @Provides
    VoteContract.Model provideVoteModel(VoteModel model) {
        return model;
    }
}
