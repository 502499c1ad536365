/*
 * Dagger module for the seal picture feature: it keeps the View passed to its constructor and
 * binds SealPicContract.View and SealPicContract.Model for the component built with it.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;
import com.talvinor.officeapp.mvp.personal.model.SealPicModel;

import dagger.Provides;

@dagger.Module
public class SealPicModule {
    private SealPicContract.View view;

    /**
     * 构建SealPicModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SealPicModule(SealPicContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SealPicContract.View provideSealPicView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SealPicContract.Model provideSealPicModel(SealPicModel model) {
        return model;
    }
}
