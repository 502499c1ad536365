/*
 * Dagger component, activity-scoped, combining AppComponent with CustomerDetailModule; inject
 * fills the customer detail activity's injected fields from that graph.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerDetailActivity;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerDetailModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CustomerDetailModule.class)
public interface CustomerDetailComponent {

    void inject(CustomerDetailActivity activity);
}
