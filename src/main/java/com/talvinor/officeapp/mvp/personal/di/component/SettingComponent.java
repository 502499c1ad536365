/*
 * Declares an activity-scoped component that relies on AppComponent and SettingModule to fill the
 * injected members of a SettingActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.SettingActivity;
import com.talvinor.officeapp.mvp.personal.di.module.SettingModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = SettingModule.class)
public interface SettingComponent {
    void inject(SettingActivity activity);
}
