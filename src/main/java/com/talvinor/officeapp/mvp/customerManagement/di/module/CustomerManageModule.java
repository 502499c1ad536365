/*
 * Supplies the customer-manage screen's view and model to a Dagger graph: it stores the
 * constructor's view and binds the graph-built CustomerManageModel to the contract's Model.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManageModel;

import dagger.Provides;

@dagger.Module
public class CustomerManageModule {
    private CustomerManageContract.View view;
    /**
     * Stores the view unchecked; a null view fails only when the view factory's get() runs.
     */
    public CustomerManageModule(CustomerManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerManageContract.View provideCustomerManageView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CustomerManageContract.Model provideCustomerManageModel(CustomerManageModel model) {
        return model;
    }
}
