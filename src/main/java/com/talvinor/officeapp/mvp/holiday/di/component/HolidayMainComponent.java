/*
 * Declares the activity-scoped component interface that DaggerHolidayMainComponent implements,
 * which injects a HolidayMainActivity using AppComponent and HolidayMainModule.
 */
package com.talvinor.officeapp.mvp.holiday.di.component;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayMainModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HolidayMainModule.class)
public interface HolidayMainComponent {
    void inject(HolidayMainActivity activity);
}
