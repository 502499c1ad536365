/*
 * Declares an activity-scoped graph that injects AccountSafeActivity, built from AccountSafeModule
 * plus the objects that AppComponent exposes, which must be supplied when the graph is built.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.activity.AccountSafeActivity;
import com.talvinor.officeapp.mvp.personal.di.module.AccountSafeModule;

import dagger.Component;

@ActivityScope
@Component(modules = AccountSafeModule.class, dependencies = AppComponent.class)
public interface AccountSafeComponent {
  void inject(AccountSafeActivity activity);
}
