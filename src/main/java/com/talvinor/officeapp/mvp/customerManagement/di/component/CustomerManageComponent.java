/*
 * Dagger component, activity-scoped, combining AppComponent with CustomerManageModule; inject
 * fills the customer manage activity's injected fields from that graph.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManageModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CustomerManageModule.class)
public interface CustomerManageComponent {

    void inject(CustomerManageActivity activity);

}
