/*
 * Dagger component, activity-scoped, combining AppComponent with CustomerPermissonModule; inject
 * fills the permission activity's injected fields from that graph.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerPermissonActivity;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerPermissonModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CustomerPermissonModule.class)
public interface CustomerPermissonComponent {

    void inject(CustomerPermissonActivity activity);
}
