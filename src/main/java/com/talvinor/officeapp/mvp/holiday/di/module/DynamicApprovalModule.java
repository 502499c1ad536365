/*
 * Supplies the dynamic approval screen's view, passed to the constructor, and its model, an
 * injected DynamicApprovalModel exposed as the contract type, both under activity scope.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;
import com.talvinor.officeapp.mvp.holiday.model.DynamicApprovalModel;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicApprovalModule {
    private DynamicApprovalContract.View view;

    /**
     * The view is kept without a null check; a null view only fails when the generated view
     * factory reads it.
     */
    public DynamicApprovalModule(DynamicApprovalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DynamicApprovalContract.View provideDynamicApprovalView() {
        return view;
    }

    @ActivityScope
    @Provides
    DynamicApprovalContract.Model provideDynamicApprovalModel(DynamicApprovalModel model) {
        return model;
    }
}
