/*
 * Declares an activity-scoped component that combines AppComponent's shared objects with
 * ManualAuditModule's bindings to inject the fields of a ManualAuditActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.ManualAuditActivity;
import com.talvinor.officeapp.mvp.personal.di.module.ManualAuditModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = ManualAuditModule.class)
public interface ManualAuditComponent {
    void inject(ManualAuditActivity activity);
}
