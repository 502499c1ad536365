/*
 * Dagger module for the manual-audit screen. It exposes the view given to its constructor as
 * ManualAuditContract.View and the injected ManualAuditModel as ManualAuditContract.Model, both
 * annotated @ActivityScope.
 */
package com.talvinor.officeapp.mvp.personal.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;
import com.talvinor.officeapp.mvp.personal.model.ManualAuditModel;

import dagger.Provides;

@dagger.Module
public class ManualAuditModule {

    /**
     * Only the constructor writes this field; a null value is caught later by the view factory's
     * null check.
     */
    private ManualAuditContract.View view;

    public ManualAuditModule(ManualAuditContract.View view) {
        this.view=view;
    }

    @ActivityScope
    @Provides
    ManualAuditContract.View provideManualAuditView(){
        return this.view;
    }


    @ActivityScope
    @Provides
    ManualAuditContract.Model provideManualAuditModel(ManualAuditModel model){
        // Binds ManualAuditModel to the contract interface by returning it unchanged.
        return model;
    }
}
