/*
 * Builds a fully injected AppointmentMeetingPresenter on each call to get. It constructs the
 * presenter from the model and view supplied by two providers, then runs the members injector so
 * the four injected fields are set before the presenter is returned. The static create method
 * wires these three dependencies into a new factory.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentMeetingPresenter_Factory implements Factory<AppointmentMeetingPresenter> {
    private final MembersInjector<AppointmentMeetingPresenter> appointmentMeetingPresenterMembersInjector;
    private final Provider<AppointmentMeetingContract.Model> modelProvider;
    private final Provider<AppointmentMeetingContract.View> rootViewProvider;
    public AppointmentMeetingPresenter_Factory(
            MembersInjector<AppointmentMeetingPresenter> appointmentMeetingPresenterMembersInjector,
            Provider<AppointmentMeetingContract.Model> modelProvider,
            Provider<AppointmentMeetingContract.View> rootViewProvider) {
        // These asserts run only with assertions enabled. When they are off, a null dependency is
        // accepted and fails on the first get.
        assert appointmentMeetingPresenterMembersInjector != null;
        this.appointmentMeetingPresenterMembersInjector = appointmentMeetingPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public AppointmentMeetingPresenter get() {
        // Construction comes before field injection, so the constructor must not use the injected
        // fields, which are still null at that point.
        return MembersInjectors.injectMembers(
                appointmentMeetingPresenterMembersInjector,
                new AppointmentMeetingPresenter(modelProvider.get(), rootViewProvider.get()));
    }

    public static Factory<AppointmentMeetingPresenter> create(
            MembersInjector<AppointmentMeetingPresenter> appointmentMeetingPresenterMembersInjector,
            Provider<AppointmentMeetingContract.Model> modelProvider,
            Provider<AppointmentMeetingContract.View> rootViewProvider) {
        return new AppointmentMeetingPresenter_Factory(
                appointmentMeetingPresenterMembersInjector, modelProvider, rootViewProvider);
    }
}
