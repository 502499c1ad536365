/*
 * Dagger module for the seal feature: it stores the View given at construction and binds
 * SealContract.View and SealContract.Model for the component that installs it.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.SealContract;
import com.talvinor.officeapp.mvp.personal.model.SealModel;

import dagger.Provides;

@dagger.Module
public class SealModule {
    private SealContract.View view;

    /**
     * 构建SealModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SealModule(SealContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SealContract.View provideSealView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SealContract.Model provideSealModel(SealModel model) {
        return model;
    }
}
