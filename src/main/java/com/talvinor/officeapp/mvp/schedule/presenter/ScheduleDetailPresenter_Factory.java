/*
 * Builds ScheduleDetailPresenter instances for Dagger. get asks the model and view providers for
 * values and calls the injected constructor with them. It then hands the new object to the stored
 * members injector, which fills its field-injected dependencies. Each get call constructs a fresh
 * presenter; whether callers share one is decided outside this class.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleDetailPresenter_Factory implements Factory<ScheduleDetailPresenter> {
  private final MembersInjector<ScheduleDetailPresenter> scheduleDetailPresenterMembersInjector;

  private final Provider<ScheduleDetailContract.Model> modelProvider;

  private final Provider<ScheduleDetailContract.View> rootViewProvider;

  public ScheduleDetailPresenter_Factory(
      MembersInjector<ScheduleDetailPresenter> scheduleDetailPresenterMembersInjector,
      Provider<ScheduleDetailContract.Model> modelProvider,
      Provider<ScheduleDetailContract.View> rootViewProvider) {
    // Java assert checks run only with assertions enabled, so a null argument may instead surface
    // as a NullPointerException inside get.
    assert scheduleDetailPresenterMembersInjector != null;
    this.scheduleDetailPresenterMembersInjector = scheduleDetailPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ScheduleDetailPresenter get() {
    // Construction comes before field injection, so the constructor must not use mErrorHandler or
    // the other @Inject fields.
    return MembersInjectors.injectMembers(
        scheduleDetailPresenterMembersInjector,
        new ScheduleDetailPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<ScheduleDetailPresenter> create(
      MembersInjector<ScheduleDetailPresenter> scheduleDetailPresenterMembersInjector,
      Provider<ScheduleDetailContract.Model> modelProvider,
      Provider<ScheduleDetailContract.View> rootViewProvider) {
    return new ScheduleDetailPresenter_Factory(
        scheduleDetailPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
