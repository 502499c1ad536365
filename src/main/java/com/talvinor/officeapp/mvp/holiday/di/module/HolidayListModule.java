/*
 * Binds the holiday list screen for a fragment-scoped component. The view passed to the
 * constructor is returned as HolidayListContract.View, and an injected HolidayListModel is exposed
 * as HolidayListContract.Model. Both bindings carry FragmentScope, so one component reuses the
 * same instance for each.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.FragmentScope;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;
import com.talvinor.officeapp.mvp.holiday.model.HolidayListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HolidayListModule {

    private HolidayListContract.View view;

    /**
     * 构建 HolidayListModule 时,将其 View 传入
     */
    public HolidayListModule(HolidayListContract.View view) {
        // The view is stored as given; a null view is only caught later, when the view factory's
        // get checks the provided value.
        this.view = view;
    }

    /**
     * 提供 HolidayListContract View
     */
    @FragmentScope
    @Provides
    HolidayListContract.View provideHolidayListView() {
        return this.view;
    }

    /**
     * 提供 HolidayListContract Model
     */
    @FragmentScope
    @Provides
    HolidayListContract.Model provideHolidayListModel(HolidayListModel model) {
        return model;
    }
}
