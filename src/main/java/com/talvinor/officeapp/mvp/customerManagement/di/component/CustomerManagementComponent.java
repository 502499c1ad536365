/*
 * Dagger component, fragment-scoped, combining AppComponent with CustomerManagementModule; inject
 * fills the customer management fragment's injected fields from that graph.
 */
package com.talvinor.officeapp.mvp.customerManagement.di.component;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManagementModule;
import com.talvinor.officeapp.mvp.customerManagement.fragment.CustomerManagementFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = CustomerManagementModule.class)
public interface CustomerManagementComponent {

    void inject(CustomerManagementFragment fragment);

}
