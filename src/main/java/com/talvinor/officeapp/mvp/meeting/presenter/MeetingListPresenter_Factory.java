/*
 * Builds MeetingListPresenter instances for Dagger. get() first constructs the presenter from the
 * model and view providers, then hands it to the stored members injector so that its @Inject
 * fields are filled after the constructor has returned. The static create() is the entry point
 * that bundles the three providers into a factory.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingListPresenter_Factory implements Factory<MeetingListPresenter> {
  private final MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector;

  private final Provider<MeetingListContract.Model> modelProvider;

  private final Provider<MeetingListContract.View> rootViewProvider;

  public MeetingListPresenter_Factory(
      MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector,
      Provider<MeetingListContract.Model> modelProvider,
      Provider<MeetingListContract.View> rootViewProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails only when get() later uses it.
    assert meetingListPresenterMembersInjector != null;
    this.meetingListPresenterMembersInjector = meetingListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MeetingListPresenter get() {
    // Construction happens before member injection, so the presenter's injected fields are still
    // null inside its constructor. Each call builds a new presenter and queries every provider
    // again.
    return MembersInjectors.injectMembers(
        meetingListPresenterMembersInjector,
        new MeetingListPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<MeetingListPresenter> create(
      MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector,
      Provider<MeetingListContract.Model> modelProvider,
      Provider<MeetingListContract.View> rootViewProvider) {
    return new MeetingListPresenter_Factory(
        meetingListPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
