/*
 * Supplies AddMeetingPersonPresenter instances for Dagger. get() asks the providers for the
 * contract's model and view and passes them to the presenter's constructor. It then hands the new
 * presenter to the members injector, which fills the presenter's remaining injected fields before
 * it is returned. The three collaborators are kept in final fields. create() is the static entry
 * point that builds the factory from them.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingPersonContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddMeetingPersonPresenter_Factory implements Factory<AddMeetingPersonPresenter> {

  private final MembersInjector<AddMeetingPersonPresenter> addMeetingPersonPresenterMembersInjector;
  private final Provider<AddMeetingPersonContract.Model> modelProvider;
  private final Provider<AddMeetingPersonContract.View> rootViewProvider;

  public AddMeetingPersonPresenter_Factory(
      MembersInjector<AddMeetingPersonPresenter>
          addMeetingPersonPresenterMembersInjector,
      Provider<AddMeetingPersonContract.Model> modelProvider,
      Provider<AddMeetingPersonContract.View> rootViewProvider) {
    // The asserts guard against null providers only when assertions are enabled at run time.
    assert addMeetingPersonPresenterMembersInjector != null;
    this.addMeetingPersonPresenterMembersInjector = addMeetingPersonPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddMeetingPersonPresenter get() {
    // The model is fetched before the view, and the constructor runs before member injection.
    // Because of that order, the presenter's constructor cannot use any field that the injector
    // sets.
    return MembersInjectors.injectMembers(
        addMeetingPersonPresenterMembersInjector,
        new AddMeetingPersonPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<AddMeetingPersonPresenter> create(
      MembersInjector<AddMeetingPersonPresenter> addMeetingPersonPresenterMembersInjector,
      Provider<AddMeetingPersonContract.Model> modelProvider,
      Provider<AddMeetingPersonContract.View> rootViewProvider) {
    return new AddMeetingPersonPresenter_Factory(
        addMeetingPersonPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
