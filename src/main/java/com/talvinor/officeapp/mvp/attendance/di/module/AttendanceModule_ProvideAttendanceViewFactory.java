/*
 * Supplies the attendance view by calling the module's provideAttendanceView on every get(), so
 * each caller receives the view object the module was constructed with. A null view makes
 * checkNotNull throw instead of returning null.
 */
package com.talvinor.officeapp.mvp.attendance.di.module;

import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceModule_ProvideAttendanceViewFactory
        implements Factory<AttendanceContract.View> {
    private final AttendanceModule module;

    public AttendanceModule_ProvideAttendanceViewFactory(
            AttendanceModule module) {
        // This assert is skipped unless assertions are enabled. In that case a null module only
        // shows up as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AttendanceContract.View get() {
        return Preconditions.checkNotNull(
                module.provideAttendanceView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AttendanceContract.View> create(
            AttendanceModule module) {
        return new AttendanceModule_ProvideAttendanceViewFactory(module);
    }

    /** Proxies {@link AttendanceModule#provideAttendanceView()}. */
    public static AttendanceContract.View proxyProvideAttendanceView(
            AttendanceModule instance) {
        return instance.provideAttendanceView();
    }
}
