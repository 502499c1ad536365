/*
 * Dagger module for the password verification feature: it holds the View given to its constructor
 * and binds VerifyPasswordContract.View and VerifyPasswordContract.Model for the component that
 * installs it.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;
import com.talvinor.officeapp.mvp.personal.model.VerifyPasswordModel;

import dagger.Provides;

@dagger.Module
public class VerifyPasswordModule {
    private VerifyPasswordContract.View view;

    /**
     * 构建VerifyPasswordModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public VerifyPasswordModule(VerifyPasswordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    VerifyPasswordContract.View provideVerifyPasswordView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    VerifyPasswordContract.Model provideVerifyPasswordModel(VerifyPasswordModel model) {
        return model;
    }
}
