/*
 * Dagger module for the login-type screen: it stores the View passed in and binds it, along with a
 * LoginTypeModel supplied by the graph as the contract Model, under activity scope.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;
import com.talvinor.officeapp.mvp.account.model.LoginTypeModel;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginTypeModule {
    private LoginTypeContract.View view;

    /**
     * 构建LoginTypeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public LoginTypeModule(LoginTypeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginTypeContract.View provideLoginTypeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginTypeContract.Model provideLoginTypeModel(LoginTypeModel model) {
        return model;
    }
}
