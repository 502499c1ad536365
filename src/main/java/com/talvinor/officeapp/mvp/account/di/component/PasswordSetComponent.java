/*
 * Activity-scoped component contract implemented by DaggerPasswordSetComponent; it joins
 * PasswordSetModule with AppComponent's objects and injects a PasswordSetActivity through one
 * method.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.account.activity.PasswordSetActivity;
import com.talvinor.officeapp.mvp.account.di.module.PasswordSetModule;

import dagger.Component;

@ActivityScope
@Component(modules = PasswordSetModule.class,dependencies = AppComponent.class)
public interface PasswordSetComponent {

    void  inject(PasswordSetActivity activity);
}
