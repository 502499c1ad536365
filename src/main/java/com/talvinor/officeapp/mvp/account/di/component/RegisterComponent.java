/*
 * Activity-scoped component contract that DaggerRegisterComponent implements, combining
 * RegisterModule and AppComponent to inject a RegisterActivity.
 */
package com.talvinor.officeapp.mvp.account.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.account.activity.RegisterActivity;
import com.talvinor.officeapp.mvp.account.di.module.RegisterModule;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class,dependencies = AppComponent.class)
public interface RegisterComponent {

    void  inject(RegisterActivity activity);
}
