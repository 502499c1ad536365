/*
 * Declares a fragment-scoped component that takes shared objects from AppComponent and its own
 * bindings from InfoModule; its single method injects an InfoFragment's fields.
 */
package com.talvinor.officeapp.mvp.personal.di.component;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.di.module.InfoModule;
import com.talvinor.officeapp.mvp.personal.fragment.InfoFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class,modules = InfoModule.class)
public interface InfoComponent {
    void inject(InfoFragment fragment);
}
