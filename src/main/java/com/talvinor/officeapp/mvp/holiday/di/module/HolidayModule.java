/*
 * Binds the holiday screen for an activity-scoped component. The view given to the constructor is
 * returned as HolidayContract.View, and the injected HolidayModel is exposed as
 * HolidayContract.Model. With ActivityScope, each binding is created once per component.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;
import com.talvinor.officeapp.mvp.holiday.model.HolidayModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HolidayModule {

    private HolidayContract.View view;

    /**
     * 构建 HolidayModule 时,将其 View 传入
     */
    public HolidayModule(HolidayContract.View view) {
        this.view = view;
    }

    /**
     * 提供 HolidayContract View
     */
    @ActivityScope
    @Provides
    HolidayContract.View provideHolidayView() {
        return this.view;
    }

    /**
     * 提供 HolidayContract Model
     */
    @ActivityScope
    @Provides
    HolidayContract.Model provideHolidayModel(HolidayModel model) {
        // Returns the injected model unchanged, typed as the contract interface.
        return model;
    }
}
