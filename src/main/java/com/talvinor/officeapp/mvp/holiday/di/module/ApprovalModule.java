/*
 * Supplies the approval screen's view, given to the constructor, and its model, an injected
 * ApprovalModel exposed as ApprovalContract.Model.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApprovalModule {
    private ApprovalContract.View view;

    /**
     * A null view is accepted here and only rejected later by the factory's get.
     */
    public ApprovalModule(ApprovalContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    ApprovalContract.View provideApprovalView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApprovalContract.Model provideApprovalModel(ApprovalModel model) {
        return model;
    }
}
