/*
 * Dagger module for the real-name authenticated state: it keeps the View passed to its constructor
 * and binds RealNameAuthedContract.View and RealNameAuthedContract.Model for the component that
 * installs it.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthedModel;

import dagger.Provides;

@dagger.Module
public class RealNameAuthedModule {
    private RealNameAuthedContract.View view;

    /**
     * 构建RealNameAuthedModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RealNameAuthedModule(RealNameAuthedContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RealNameAuthedContract.View provideRealNameAuthedView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RealNameAuthedContract.Model provideRealNameAuthedModel(RealNameAuthedModel model) {
        return model;
    }
}
