/*
 * Supplies the approve detail screen's view, taken from the constructor, and its model, an
 * injected ApproveDetailModel returned as the contract interface.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;
import com.talvinor.officeapp.mvp.holiday.model.ApproveDetailModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApproveDetailModule {
    private ApproveDetailContract.View view;

    /**
     * No null check is made here; a null view surfaces when the view factory's get runs.
     */
    public ApproveDetailModule(ApproveDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApproveDetailContract.View provideApproveDetailView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApproveDetailContract.Model provideApproveDetailModel(ApproveDetailModel model) {
        return model;
    }
}
