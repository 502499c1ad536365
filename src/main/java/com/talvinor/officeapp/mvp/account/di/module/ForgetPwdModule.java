/*
 * Dagger module for the forgot-password screen: it keeps the View given to its constructor and
 * binds it, together with a ForgetPwdModel taken from the graph as the contract Model, under
 * activity scope.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;
import com.talvinor.officeapp.mvp.account.model.ForgetPwdModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgetPwdModule {
    /**
     * Set once in the constructor and returned unchanged, so passing null here makes the view
     * factory's null check throw.
     */
    private ForgetPwdContract.View view;

    public ForgetPwdModule(ForgetPwdContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ForgetPwdContract.View provideForgetPwdView() {
        return view;
    }

    @ActivityScope
    @Provides
    ForgetPwdContract.Model provideForgetPwdModel(ForgetPwdModel model) {
        return model;
    }

}
