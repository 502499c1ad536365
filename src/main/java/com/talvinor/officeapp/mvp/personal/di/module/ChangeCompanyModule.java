/*
 * Dagger module for the change-company screen. The View binding is the constructor argument, and
 * the Model binding is the injected ChangeCompanyModel typed as ChangeCompanyContract.Model.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;
import com.talvinor.officeapp.mvp.personal.model.ChangeCompanyModel;

import dagger.Provides;

@dagger.Module
public class ChangeCompanyModule {
    /**
     * Holds the screen's view for provideChangeCompanyView; nothing checks it for null until the
     * view factory calls checkNotNull.
     */
    private ChangeCompanyContract.View view;
    
    public  ChangeCompanyModule(ChangeCompanyContract.View view){
        this.view=view;
    }
    
    @ActivityScope
    @Provides
    ChangeCompanyContract.View provideChangeCompanyView(){
        return this.view;
    }
    
    @ActivityScope
    @Provides
    ChangeCompanyContract.Model provideChangeCompanyModel(ChangeCompanyModel model){
        // Passes the concrete model through untouched, binding ChangeCompanyModel to the contract
        // interface.
        return model;
    }
}
