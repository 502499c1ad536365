/*
 * Builds a fully injected AllMeetingRoomActivityPresenter each time get is called. It first
 * constructs the presenter from the model and view given by two providers, then passes it to a
 * members injector that fills the injected fields before it is returned. The static create method
 * takes the same three dependencies and returns a factory, and the constructor only stores them.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllMeetingRoomActivityPresenter_Factory implements Factory<AllMeetingRoomActivityPresenter> {
    private final MembersInjector<AllMeetingRoomActivityPresenter> allMeetingRoomActivityPresenterMembersInjector;
    private final Provider<AllMeetingRoomActivityContract.Model> modelProvider;
    private final Provider<AllMeetingRoomActivityContract.View> rootViewProvider;
    public AllMeetingRoomActivityPresenter_Factory(
            MembersInjector<AllMeetingRoomActivityPresenter> allMeetingRoomActivityPresenterMembersInjector,
            Provider<AllMeetingRoomActivityContract.Model> modelProvider,
            Provider<AllMeetingRoomActivityContract.View> rootViewProvider) {
        // These asserts catch a null dependency only when the JVM runs with assertions enabled.
        // Otherwise the null is stored and fails later, on the first call to get.
        assert allMeetingRoomActivityPresenterMembersInjector != null;
        this.allMeetingRoomActivityPresenterMembersInjector = allMeetingRoomActivityPresenterMembersInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert rootViewProvider != null;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public AllMeetingRoomActivityPresenter get() {
        // Construction happens before field injection, so the presenter's constructor cannot rely
        // on the injected fields, which are still null at that point.
        return MembersInjectors.injectMembers(
                allMeetingRoomActivityPresenterMembersInjector,
                new AllMeetingRoomActivityPresenter(modelProvider.get(), rootViewProvider.get()));
    }

    public static Factory<AllMeetingRoomActivityPresenter> create(
            MembersInjector<AllMeetingRoomActivityPresenter> allMeetingRoomActivityPresenterMembersInjector,
            Provider<AllMeetingRoomActivityContract.Model> modelProvider,
            Provider<AllMeetingRoomActivityContract.View> rootViewProvider) {
        return new AllMeetingRoomActivityPresenter_Factory(
                allMeetingRoomActivityPresenterMembersInjector, modelProvider, rootViewProvider);
    }
}
