/*
 * Dagger module for the account-safe screen. It keeps the view handed to its constructor and
 * exposes it as AccountSafeContract.View. It also exposes the injected AccountSafeModel as
 * AccountSafeContract.Model.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;
import com.talvinor.officeapp.mvp.personal.model.AccountSafeModel;

import dagger.Provides;

@dagger.Module
public class AccountSafeModule {
    /**
     * Set only by the constructor and never reassigned; a null here is not rejected until the view
     * factory's checkNotNull runs.
     */
    private AccountSafeContract.View view;

    public AccountSafeModule(AccountSafeContract.View view){
        this.view=view;
    }

    @ActivityScope
    @Provides
    AccountSafeContract.View provideAccountSafeView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    AccountSafeContract.Model provideAccountSafeModel(AccountSafeModel model){
        return model;
    }
}
