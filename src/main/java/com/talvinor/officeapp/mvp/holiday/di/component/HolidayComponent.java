/*
 * Declares an activity-scoped Dagger component that draws on AppComponent and HolidayModule to
 * fill the injected fields of a HolidayActivity.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayActivity;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HolidayModule.class)
public interface HolidayComponent {
    void inject(HolidayActivity activity);
}
