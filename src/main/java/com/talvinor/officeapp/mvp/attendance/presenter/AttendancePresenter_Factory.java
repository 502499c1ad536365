/*
 * Creates an AttendancePresenter by passing the Model and View from their providers to its @Inject
 * constructor. It then runs the members injector to fill the error handler, application, image
 * loader and app manager fields. The result is a fully injected presenter, and each get() builds a
 * new one.
 */
package com.talvinor.officeapp.mvp.attendance.presenter;

import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AttendancePresenter_Factory implements Factory<AttendancePresenter> {
    private final MembersInjector<AttendancePresenter> attendancePresenterMembersInjector;

    private final Provider<AttendanceContract.Model> modelProvider;

    private final Provider<AttendanceContract.View> rootViewProvider;

    public AttendancePresenter_Factory(
            MembersInjector<AttendancePresenter> attendancePresenterMembersInjector,
            Provider<AttendanceContract.Model> modelProvider,
            Provider<AttendanceContract.View> rootViewProvider) {
        // As in the other factories, these asserts are checked only when assertions are enabled.
        // Otherwise a null provider fails with a NullPointerException at the first get().
        assert attendancePresenterMembersInjector != null;
        this.attendancePresenterMembersInjector = attendancePresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public AttendancePresenter get() {
        // Order matters: the constructor receives the model and view first, and the four injected
        // fields are set only when injectMembers runs, so the constructor cannot use them.
        return MembersInjectors.injectMembers(
                attendancePresenterMembersInjector,
                new AttendancePresenter(modelProvider.get(), rootViewProvider.get()));
    }

    public static Factory<AttendancePresenter> create(
            MembersInjector<AttendancePresenter> attendancePresenterMembersInjector,
            Provider<AttendanceContract.Model> modelProvider,
            Provider<AttendanceContract.View> rootViewProvider) {
        return new AttendancePresenter_Factory(
                attendancePresenterMembersInjector, modelProvider, rootViewProvider);
    }
}
