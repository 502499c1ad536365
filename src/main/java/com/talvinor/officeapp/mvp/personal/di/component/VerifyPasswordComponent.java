/*
 * Declares the activity-scoped component that DaggerVerifyPasswordComponent implements; an
 * instance needs an AppComponent and a VerifyPasswordModule and injects a VerifyPasswordActivity.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.VerifyPasswordActivity;
import com.talvinor.officeapp.mvp.personal.di.module.VerifyPasswordModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = VerifyPasswordModule.class)
public interface VerifyPasswordComponent {
    void inject(VerifyPasswordActivity activity);
}
