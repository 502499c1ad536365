/*
 * Supplies the customer management view and model to a Dagger graph, keeping the view given at
 * construction and binding the graph-built CustomerManagementModel to the contract's Model
 * interface.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerManagementModel;

import dagger.Provides;

@dagger.Module
public class CustomerManagementModule {
    private CustomerManagementContract.View view;

    /**
     * No null check; a null view is caught only by the view factory's get().
     */
    public CustomerManagementModule(CustomerManagementContract.View view) {
        this.view = view;
    }

    /**
     * Unlike the sibling modules, which use ActivityScope, both bindings here carry FragmentScope.
     */
    @FragmentScope
    @Provides
    CustomerManagementContract.View provideCustomerManagementView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    CustomerManagementContract.Model provideCustomerManagementModel(CustomerManagementModel model) {
        return model;
    }
}
