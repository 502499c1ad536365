/*
 * Declares an activity-scoped component that takes shared objects from AppComponent and bindings
 * from RealNameAuthModule to inject a RealNameAuthActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.RealNameAuthActivity;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = RealNameAuthModule.class)
public interface RealNameAuthComponent {
    void inject(RealNameAuthActivity activity);
}
