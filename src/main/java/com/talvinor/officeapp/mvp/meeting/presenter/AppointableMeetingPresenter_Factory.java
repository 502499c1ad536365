/*
 * Builds a fully injected AppointableMeetingPresenter on each call to get. It constructs the
 * presenter with the current model and view from two providers, then passes it to a members
 * injector that sets the error handler, app manager, image loader and application fields. The
 * static create method wires the three dependencies into a factory.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.AppointableMeetingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointableMeetingPresenter_Factory implements Factory<AppointableMeetingPresenter> {
    private final MembersInjector<AppointableMeetingPresenter>
            appointableMeetingPresenterMembersInjector;
    private final Provider<AppointableMeetingContract.Model> modelProvider;
    private final Provider<AppointableMeetingContract.View> rootViewProvider;
    public AppointableMeetingPresenter_Factory(
            MembersInjector<AppointableMeetingPresenter> appointableMeetingPresenterMembersInjector,
            Provider<AppointableMeetingContract.Model> modelProvider,
            Provider<AppointableMeetingContract.View> rootViewProvider) {
        // These null checks run only when assertions are enabled. Without them, a null dependency
        // is stored and fails on the first get.
        assert appointableMeetingPresenterMembersInjector != null;
        this.appointableMeetingPresenterMembersInjector = appointableMeetingPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public AppointableMeetingPresenter get() {
        // The constructor runs before injection, so the injected fields are still null while it
        // runs and become usable only after this call returns.
        return MembersInjectors.injectMembers(
                appointableMeetingPresenterMembersInjector,
                new AppointableMeetingPresenter(modelProvider.get(), rootViewProvider.get()));
    }

    public static Factory<AppointableMeetingPresenter> create(
            MembersInjector<AppointableMeetingPresenter> appointableMeetingPresenterMembersInjector,
            Provider<AppointableMeetingContract.Model> modelProvider,
            Provider<AppointableMeetingContract.View> rootViewProvider) {
        return new AppointableMeetingPresenter_Factory(
                appointableMeetingPresenterMembersInjector, modelProvider, rootViewProvider);
    }
}
