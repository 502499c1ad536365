/*
 * Supplies the batch-add customer screen's view and model to a Dagger graph: it keeps the view
 * passed in and binds the graph-built BatchAddCustomerModel as the contract's Model.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.model.BatchAddCustomerModel;

import dagger.Provides;

@dagger.Module
public class BatchAddCustomerModule {
    private BatchAddCustomerContract.View view;
    /**
     * Stores the view as given; a null view is caught only by the view factory's get().
     */
    public BatchAddCustomerModule( BatchAddCustomerContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BatchAddCustomerContract.View provideBatchAddCustomerView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    BatchAddCustomerContract.Model provideBatchAddCustomerModel(BatchAddCustomerModel model) {
        return model;
    }
}
