/*
 * Declares an activity-scoped component backed by AppComponent for shared objects and
 * InputCodeModule for screen bindings, used to inject an InputCodeActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.InputCodeActivity;
import com.talvinor.officeapp.mvp.personal.di.module.InputCodeModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = InputCodeModule.class)
public interface InputCodeComponent {
    void inject(InputCodeActivity activity);
}
