/*
 * Supplies AddMeetingRecordPresenter instances for Dagger. get() takes the contract's model and
 * view from their providers and builds the presenter with them. It then runs the members injector
 * so the presenter's @Inject fields are set before it is handed back. The constructor keeps the
 * three collaborators. The static create() builds a factory from them so the component can wire
 * it.
 */
package com.talvinor.officeapp.mvp.meeting.presenter;

import com.talvinor.officeapp.mvp.meeting.contract.AddMeetingRecordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddMeetingRecordPresenter_Factory implements Factory<AddMeetingRecordPresenter> {

  private final MembersInjector<AddMeetingRecordPresenter> addMeetingRecordPresenterMembersInjector;
  private final Provider<AddMeetingRecordContract.Model> modelProvider;
  private final Provider<AddMeetingRecordContract.View> rootViewProvider;

  public AddMeetingRecordPresenter_Factory(
      MembersInjector<AddMeetingRecordPresenter>
          addMeetingRecordPresenterMembersInjector,
      Provider<AddMeetingRecordContract.Model> modelProvider,
      Provider<AddMeetingRecordContract.View> rootViewProvider) {
    // These asserts reject null arguments only when assertions are enabled; otherwise the nulls
    // are stored as given.
    assert addMeetingRecordPresenterMembersInjector != null;
    this.addMeetingRecordPresenterMembersInjector = addMeetingRecordPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddMeetingRecordPresenter get() {
    // The model provider is called before the view provider. Injection follows construction, so
    // the presenter's fields are null while its constructor runs and are all set once get()
    // returns.
    return MembersInjectors.injectMembers(
        addMeetingRecordPresenterMembersInjector,
        new AddMeetingRecordPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<AddMeetingRecordPresenter> create(
      MembersInjector<AddMeetingRecordPresenter> addMeetingRecordPresenterMembersInjector,
      Provider<AddMeetingRecordContract.Model> modelProvider,
      Provider<AddMeetingRecordContract.View> rootViewProvider) {
    return new AddMeetingRecordPresenter_Factory(
        addMeetingRecordPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
