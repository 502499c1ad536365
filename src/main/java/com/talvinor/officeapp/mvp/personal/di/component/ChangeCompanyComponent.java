/*
 * Declares an activity-scoped graph that injects ChangeCompanyActivity, built from
 * ChangeCompanyModule plus the objects that AppComponent exposes, which must be supplied when the
 * graph is built.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.ChangeCompanyActivity;
import com.talvinor.officeapp.mvp.personal.di.module.ChangeCompanyModule;

import dagger.Component;

@ActivityScope
@Component(modules = ChangeCompanyModule.class, dependencies = AppComponent.class)
public interface ChangeCompanyComponent {
    void inject(ChangeCompanyActivity activity);
}
