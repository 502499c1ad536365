/*
 * Supplies the customer detail screen's view and model to a Dagger graph, keeping the
 * constructor's view and binding the graph-built CustomerDetailModel to the contract's Model
 * interface.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerDetailModel;

import dagger.Provides;

@dagger.Module
public class CustomerDetailModule {
    private CustomerDetailContract.View view;
    /**
     * No null check; a null view only fails later, in the view factory's get().
     */
    public CustomerDetailModule(CustomerDetailContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    CustomerDetailContract.View provideCustomerDetailView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CustomerDetailContract.Model provideCustomerDetailModel(CustomerDetailModel model) {
        return model;
    }
}
