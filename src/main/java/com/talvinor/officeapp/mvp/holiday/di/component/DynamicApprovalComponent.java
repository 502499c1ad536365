/*
 * Declares an activity-scoped Dagger component that takes its dependencies from AppComponent and
 * DynamicApprovalModule and fills the injected fields of a DynamicApprovalActivity.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.activity.DynamicApprovalActivity;
import com.talvinor.officeapp.mvp.holiday.di.module.DynamicApprovalModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DynamicApprovalModule.class)
public interface DynamicApprovalComponent {
    void inject(DynamicApprovalActivity activity);
}
