/*
 * Supplies the add-or-update customer screen's view and model to a Dagger graph: it holds the view
 * given at construction and exposes the graph-built concrete model under the contract's Model
 * interface.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.model.AddOrUpdateCustomerModel;

import dagger.Provides;

@dagger.Module
public class AddOrUpdateCustomerModule {
    private AddOrUpdateCustomerContract.View view;
    /**
     * The view is not checked here, so a null view fails only later, in the view factory's get().
     */
    public AddOrUpdateCustomerModule(AddOrUpdateCustomerContract.View view) {
        this.view = view;
    }
    @ActivityScope
    @Provides
    AddOrUpdateCustomerContract.View provideAddOrUpdateCustomerView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddOrUpdateCustomerContract.Model provideAddOrUpdateCustomerModel(AddOrUpdateCustomerModel model) {
        return model;
    }
}
