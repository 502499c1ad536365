/*
 * Declares an activity-scoped component that depends on AppComponent and uses RealNameAuthedModule
 * for its bindings when injecting a RealNameAuthedActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthedActivity;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthedModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = RealNameAuthedModule.class)
public interface RealNameAuthedComponent {
    void inject(RealNameAuthedActivity activity);
}
