/*
 * Builds ScheduleSearchPresenter instances for Dagger. get asks the model and view providers for
 * values and calls the injected constructor with them. It then passes the new object to the stored
 * members injector, which fills its field-injected dependencies. Each get call constructs a fresh
 * presenter; whether callers share one is decided outside this class.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleSearchPresenter_Factory implements Factory<ScheduleSearchPresenter> {
  private final MembersInjector<ScheduleSearchPresenter> scheduleSearchPresenterMembersInjector;

  private final Provider<ScheduleSearchContract.Model> modelProvider;

  private final Provider<ScheduleSearchContract.View> rootViewProvider;

  public ScheduleSearchPresenter_Factory(
      MembersInjector<ScheduleSearchPresenter> scheduleSearchPresenterMembersInjector,
      Provider<ScheduleSearchContract.Model> modelProvider,
      Provider<ScheduleSearchContract.View> rootViewProvider) {
    // Java assert checks run only with assertions enabled, so a null argument may instead surface
    // as a NullPointerException inside get.
    assert scheduleSearchPresenterMembersInjector != null;
    this.scheduleSearchPresenterMembersInjector = scheduleSearchPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ScheduleSearchPresenter get() {
    // Construction comes before field injection, so the constructor must not use mErrorHandler or
    // the other @Inject fields.
    return MembersInjectors.injectMembers(
        scheduleSearchPresenterMembersInjector,
        new ScheduleSearchPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<ScheduleSearchPresenter> create(
      MembersInjector<ScheduleSearchPresenter> scheduleSearchPresenterMembersInjector,
      Provider<ScheduleSearchContract.Model> modelProvider,
      Provider<ScheduleSearchContract.View> rootViewProvider) {
    return new ScheduleSearchPresenter_Factory(
        scheduleSearchPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
