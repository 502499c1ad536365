/*
 * Builds MyMeetingPresenter instances for Dagger. get() constructs the presenter from the model
 * and view providers, then passes it to the stored members injector so that its @Inject fields are
 * filled once the constructor has returned. The static create() is the entry point that bundles
 * the three providers into a factory.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyMeetingPresenter_Factory implements Factory<MyMeetingPresenter> {
  private final MembersInjector<MyMeetingPresenter> myMeetingPresenterMembersInjector;

  private final Provider<MyMeetingContract.Model> modelProvider;

  private final Provider<MyMeetingContract.View> rootViewProvider;

  public MyMeetingPresenter_Factory(
      MembersInjector<MyMeetingPresenter> myMeetingPresenterMembersInjector,
      Provider<MyMeetingContract.Model> modelProvider,
      Provider<MyMeetingContract.View> rootViewProvider) {
    // These asserts run only with Java assertions enabled; otherwise a null argument is stored and
    // fails only when get() uses it.
    assert myMeetingPresenterMembersInjector != null;
    this.myMeetingPresenterMembersInjector = myMeetingPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MyMeetingPresenter get() {
    // Construction precedes field injection, so the injected fields are null inside the
    // constructor. Each call returns a new presenter and re-queries all providers.
    return MembersInjectors.injectMembers(
        myMeetingPresenterMembersInjector,
        new MyMeetingPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<MyMeetingPresenter> create(
      MembersInjector<MyMeetingPresenter> myMeetingPresenterMembersInjector,
      Provider<MyMeetingContract.Model> modelProvider,
      Provider<MyMeetingContract.View> rootViewProvider) {
    return new MyMeetingPresenter_Factory(
        myMeetingPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
