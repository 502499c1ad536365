/*
 * Declares a fragment-scoped component drawing on AppComponent and MineModule; it can inject both
 * a MineFragment and a HomeFragment from another package, so both receive bindings from the same
 * module.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.main.HomeFragment;
import com.talvinor.officeapp.mvp.personal.di.module.MineModule;
import com.talvinor.officeapp.mvp.personal.fragment.MineFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment fragment);

    void inject(HomeFragment fragment);
}
