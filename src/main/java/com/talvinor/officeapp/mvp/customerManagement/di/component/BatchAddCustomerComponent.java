/*
 * Dagger component, activity-scoped, combining AppComponent with BatchAddCustomerModule; inject
 * fills the batch-add activity's injected fields from that graph.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.customerManagement.activity.BatchAddCustomerActivity;
import com.talvinor.officeapp.mvp.customerManagement.di.module.BatchAddCustomerModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BatchAddCustomerModule.class)
public interface BatchAddCustomerComponent {

    void inject(BatchAddCustomerActivity activity);
}
