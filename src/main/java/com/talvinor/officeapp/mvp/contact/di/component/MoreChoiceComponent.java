/*
 * Declares an activity-scoped Dagger component that depends on AppComponent and uses
 * MoreChoiceModule to fill the injected fields of a MoreChoiceActivity.
 */
package com.talvinor.officeapp.mvp.contact.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity;
import com.talvinor.officeapp.mvp.contact.di.module.MoreChoiceModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MoreChoiceModule.class)
public interface MoreChoiceComponent {
    void inject(MoreChoiceActivity activity);
}
