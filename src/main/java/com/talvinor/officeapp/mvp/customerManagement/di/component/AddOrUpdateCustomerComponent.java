/*
 * Dagger component, activity-scoped, that builds its graph from AppComponent plus
 * AddOrUpdateCustomerModule; inject fills the add or update activity's injected fields from that
 * graph.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.customerManagement.activity.AddOrUpdateCustomerActivity;
import com.talvinor.officeapp.mvp.customerManagement.di.module.AddOrUpdateCustomerModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddOrUpdateCustomerModule.class)
public interface AddOrUpdateCustomerComponent {

    void inject(AddOrUpdateCustomerActivity activity);
}
