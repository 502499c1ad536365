/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and uses
 * OrganizationModule to fill the injected fields of an OrganizationActivity through inject().
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.activity.OrganizationActivity;
import com.talvinor.officeapp.mvp.contact.di.module.OrganizationModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrganizationModule.class)
public interface OrganizationComponent {
    void inject(OrganizationActivity activity);
}
