/*
 * Dagger module for the real-name authentication feature: it holds the View given to its
 * constructor and binds RealNameAuthContract.View and RealNameAuthContract.Model for the component
 * built with it.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;
import com.talvinor.officeapp.mvp.personal.model.RealNameAuthModel;

import dagger.Provides;

@dagger.Module
public class RealNameAuthModule {
    private RealNameAuthContract.View view;

    /**
     * 构建RealNameAuthModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RealNameAuthModule(RealNameAuthContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RealNameAuthContract.View provideRealNameAuthView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RealNameAuthContract.Model provideRealNameAuthModel(RealNameAuthModel model) {
        return model;
    }
}
