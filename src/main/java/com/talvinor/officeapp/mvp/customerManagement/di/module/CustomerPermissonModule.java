/*
 * Supplies the customer permission screen's view and model to a Dagger graph: it keeps the
 * constructor's view and binds the graph-built CustomerPermissonModel as the contract's Model.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerPermissonContract;
import com.talvinor.officeapp.mvp.customerManagement.model.CustomerPermissonModel;

import dagger.Provides;

@dagger.Module
public class CustomerPermissonModule {
    private CustomerPermissonContract.View view;
    /**
     * The view is stored unchecked; a null view fails only in the view factory's get().
     */
    public CustomerPermissonModule(CustomerPermissonContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CustomerPermissonContract.View provideCustomerPermissonView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CustomerPermissonContract.Model provideCustomerPermissonModel(CustomerPermissonModel model) {
        return model;
    }
}
