/*
 * Dagger module for the detailed vote page: it keeps the view given at construction and supplies
 * it as VoteParticularContract.View, and exposes the injected VoteParticularModel as
 * VoteParticularContract.Model, both under ActivityScope.
 */
package com.talvinor.officeapp.mvp.vote.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;
import com.talvinor.officeapp.mvp.vote.model.VoteParticularModel;

import dagger.Module;
import dagger.Provides;

/**
 * 功能描述 ：详细投票页
 */
@Module
public class VoteParticularModule {
    private VoteParticularContract.View view;

    /**
     * 构建VoteParticularModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VoteParticularModule(VoteParticularContract.View view) {
        // Stored unchanged and returned by provideVoteParticularView, so a null view only shows up
        // when the factory checks it.
        this.view = view;
    }

    @ActivityScope
    @Provides
    VoteParticularContract.View provideVoteParticularView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    VoteParticularContract.Model provideVoteParticularModel(VoteParticularModel model) {
        return model;
    }
}
