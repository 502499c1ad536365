/*
 * Declares an activity-scoped Dagger component that combines ApprovalModule with the bindings
 * exposed by AppComponent, and fills the injected members of an ApprovalActivity.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.activity.ApprovalActivity;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalModule;

import dagger.Component;

@ActivityScope
@Component(modules = ApprovalModule.class, dependencies = AppComponent.class)
public interface ApprovalComponent {
    void inject(ApprovalActivity activity);
}
