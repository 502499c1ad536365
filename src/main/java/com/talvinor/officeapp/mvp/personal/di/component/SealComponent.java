/*
 * Declares an activity-scoped component built from AppComponent and SealModule, with one method
 * that injects a SealActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.SealActivity;
import com.talvinor.officeapp.mvp.personal.di.module.SealModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = SealModule.class)
public interface SealComponent {
    void inject(SealActivity activity);
}
