/*
 * Declares an activity-scoped Dagger component that combines ApproveDetailModule with the bindings
 * exposed by AppComponent, and fills the injected members of an ApproveDetailActivity instance.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity;
import com.talvinor.officeapp.mvp.holiday.di.module.ApproveDetailModule;

import dagger.Component;

@ActivityScope
@Component(modules = ApproveDetailModule.class, dependencies = AppComponent.class)
public interface ApproveDetailComponent {
    void inject(ApproveDetailActivity activity);
}
