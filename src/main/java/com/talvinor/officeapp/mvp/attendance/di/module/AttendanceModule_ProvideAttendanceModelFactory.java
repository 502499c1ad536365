/*
 * Produces the Model contract in two steps: it asks its provider for an AttendanceModel, then
 * passes that model through the module's provideAttendanceModel, which returns it unchanged. If
 * the result is null, Preconditions.checkNotNull throws a NullPointerException with the message
 * below instead of handing null to callers.
 */
package com.talvinor.officeapp.mvp.attendance.di.module;

import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;
import com.talvinor.officeapp.mvp.attendance.model.AttendanceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttendanceModule_ProvideAttendanceModelFactory
        implements Factory<AttendanceContract.Model> {
    private final AttendanceModule module;

    private final Provider<AttendanceModel> modelProvider;

    public AttendanceModule_ProvideAttendanceModelFactory(
            AttendanceModule module, Provider<AttendanceModel> modelProvider) {
        // These asserts run only when JVM assertions are enabled. Otherwise a null argument is
        // stored here and fails later, with a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public AttendanceContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideAttendanceModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AttendanceContract.Model> create(
            AttendanceModule module, Provider<AttendanceModel> modelProvider) {
        return new AttendanceModule_ProvideAttendanceModelFactory(module, modelProvider);
    }

    /** Proxies {@link AttendanceModule#provideAttendanceModel(AttendanceModel)}. */
    public static AttendanceContract.Model proxyProvideAttendanceModel(
            AttendanceModule instance, AttendanceModel model) {
        // Calls the module method directly with a model that is already built, skipping both the
        // provider and the null check.
        return instance.provideAttendanceModel(model);
    }
}
