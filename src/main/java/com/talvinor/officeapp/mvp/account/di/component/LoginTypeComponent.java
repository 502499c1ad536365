/*
 * Activity-scoped component that combines LoginTypeModule with objects offered by AppComponent and
 * supplies them to a LoginTypeActivity through its inject method.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.account.activity.LoginTypeActivity;
import com.talvinor.officeapp.mvp.account.di.module.LoginTypeModule;

import dagger.Component;

@ActivityScope
@Component(modules = LoginTypeModule.class,dependencies = AppComponent.class)
public interface LoginTypeComponent {

    void  inject(LoginTypeActivity activity);
}
