/*
 * Declares an activity-scoped component whose instances need an AppComponent and an
 * InputPhoneModule; its one method fills an InputPhoneActivity's injected members.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.InputPhoneActivity;
import com.talvinor.officeapp.mvp.personal.di.module.InputPhoneModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = InputPhoneModule.class)
public interface InputPhoneComponent {
    void inject(InputPhoneActivity activity);
}
