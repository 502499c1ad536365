/*
 * Declares an activity-scoped component that joins ForgetPwdModule with objects from AppComponent
 * and injects them into a ForgetPwdActivity through its single inject method.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.account.activity.ForgetPwdActivity;
import com.talvinor.officeapp.mvp.account.di.module.ForgetPwdModule;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPwdModule.class,dependencies = AppComponent.class)
public interface ForgetPwdComponent {

    void  inject(ForgetPwdActivity activity);
}
