/*
 * Declares a fragment-scoped Dagger component that draws on AppComponent and HolidayListModule to
 * fill the injected fields of a HolidayListFragment.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayListModule;
import com.talvinor.officeapp.mvp.holiday.fragment.HolidayListFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = HolidayListModule.class)
public interface HolidayListComponent {
    void inject(HolidayListFragment fragment);
}
