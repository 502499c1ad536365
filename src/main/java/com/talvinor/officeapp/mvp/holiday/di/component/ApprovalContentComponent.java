/*
 * Declares an activity-scoped Dagger component that combines ApprovalContentModule with the
 * bindings exposed by AppComponent, and fills the injected members of an ApprovalContentActivity
 * instance.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.activity.ApprovalContentActivity;
import com.talvinor.officeapp.mvp.holiday.di.module.ApprovalContentModule;

import dagger.Component;

@ActivityScope
@Component(modules = ApprovalContentModule.class, dependencies = AppComponent.class)
public interface ApprovalContentComponent {
    void inject(ApprovalContentActivity activity);
}
