/*
 * Builds MeetingRemindPresenter instances for Dagger. get() constructs the presenter from the
 * model and view providers, then passes it to the stored members injector so that its @Inject
 * fields are set after the constructor has finished. The static create() is the entry point that
 * bundles the three providers into a factory.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.MeetingRemindContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingRemindPresenter_Factory implements Factory<MeetingRemindPresenter> {
  private final MembersInjector<MeetingRemindPresenter> meetingRemindPresenterMembersInjector;

  private final Provider<MeetingRemindContract.Model> modelProvider;

  private final Provider<MeetingRemindContract.View> rootViewProvider;

  public MeetingRemindPresenter_Factory(
      MembersInjector<MeetingRemindPresenter> meetingRemindPresenterMembersInjector,
      Provider<MeetingRemindContract.Model> modelProvider,
      Provider<MeetingRemindContract.View> rootViewProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null argument
    // is stored and fails only when get() uses it.
    assert meetingRemindPresenterMembersInjector != null;
    this.meetingRemindPresenterMembersInjector = meetingRemindPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MeetingRemindPresenter get() {
    // Injection follows construction, so the injected fields are still null inside the presenter
    // constructor. Each get() yields a new presenter and queries all providers again.
    return MembersInjectors.injectMembers(
        meetingRemindPresenterMembersInjector,
        new MeetingRemindPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<MeetingRemindPresenter> create(
      MembersInjector<MeetingRemindPresenter> meetingRemindPresenterMembersInjector,
      Provider<MeetingRemindContract.Model> modelProvider,
      Provider<MeetingRemindContract.View> rootViewProvider) {
    return new MeetingRemindPresenter_Factory(
        meetingRemindPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
