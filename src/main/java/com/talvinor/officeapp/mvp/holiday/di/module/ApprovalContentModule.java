/*
 * Supplies the approval content view and model to Dagger. The view is the object given to the
 * constructor, and the model is whichever ApprovalContentModel Dagger builds, exposed as its
 * contract type.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;
import com.talvinor.officeapp.mvp.holiday.model.ApprovalContentModel;

import dagger.Module;
import dagger.Provides;

@Module
public class ApprovalContentModule {
    private ApprovalContentContract.View view;

    /**
     * The view is stored without a null check, so a null view only fails later when the view
     * factory's get is called.
     */
    public ApprovalContentModule(ApprovalContentContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ApprovalContentContract.View provideApprovalContentView() {
        return view;
    }

    @ActivityScope
    @Provides
    ApprovalContentContract.Model provideApprovalContentModel(ApprovalContentModel model) {
        return model;
    }
}
