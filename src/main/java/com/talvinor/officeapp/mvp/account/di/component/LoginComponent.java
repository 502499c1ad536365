/*
 * Activity-scoped component interface: it pairs LoginModule with AppComponent's exposed objects
 * and uses them to inject a LoginActivity through one method.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.account.activity.LoginActivity;
import com.talvinor.officeapp.mvp.account.di.module.LoginModule;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class,dependencies = AppComponent.class)
public interface LoginComponent {
    void  inject(LoginActivity activity);
}
