/*
 * Binds the holiday main screen for an activity-scoped component. The constructor's view is
 * returned as HolidayMainContract.View, and the injected HolidayMainModel is exposed as
 * HolidayMainContract.Model. ActivityScope on both makes one component reuse the same instance for
 * each binding.
 */
package com.talvinor.officeapp.mvp.holiday.di.module;

import com.talvinor.air.dagger.scope.ActivityScope;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;
import com.talvinor.officeapp.mvp.holiday.model.HolidayMainModel;

import dagger.Module;
import dagger.Provides;

@Module
public class HolidayMainModule {

    private HolidayMainContract.View view;

    /**
     * 构建 HolidayMainModule 时,将其 View 传入
     */
    public HolidayMainModule(HolidayMainContract.View view) {
        this.view = view;
    }

    /**
     * 提供 HolidayMainContract View
     */
    @ActivityScope
    @Provides
    HolidayMainContract.View provideHolidayMainView() {
        return this.view;
    }

    /**
     * 提供 HolidayMainContract Model
     */
    @ActivityScope
    @Provides
    HolidayMainContract.Model provideHolidayMainModel(HolidayMainModel model) {
        // The argument comes from the component's own HolidayMainModel binding and is returned as
        // the interface type, with no wrapping.
        return model;
    }
}
