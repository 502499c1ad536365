/*
 * Dagger module for password setting: it holds the View supplied at construction and binds it,
 * plus a PasswordSetModel taken from the graph as the contract Model, in activity scope.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;
import com.talvinor.officeapp.mvp.account.model.PasswordSetModel;

import dagger.Module;
import dagger.Provides;

@Module
public class PasswordSetModule {
    /**
     * Never reassigned after construction, so every call to the view binding returns this same
     * reference.
     */
    private PasswordSetContract.View view;

    /**
     * 构建PasswordSetModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PasswordSetModule(PasswordSetContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PasswordSetContract.View providePasswordSetView() {
        return view;
    }

    @ActivityScope
    @Provides
    PasswordSetContract.Model providePasswordSetModel(PasswordSetModel model) {
        return model;
    }

}
