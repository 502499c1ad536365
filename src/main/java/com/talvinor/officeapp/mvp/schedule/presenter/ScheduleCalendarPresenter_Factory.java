/*
 * Supplies ScheduleCalendarPresenter objects. get() takes the contract Model and View from their
 * providers, calls the constructor with them, then runs the members injector to set the injected
 * fields. Nothing is cached, so each get() returns a new presenter whose currentMonth starts null.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleCalendarPresenter_Factory
    implements Factory<ScheduleCalendarPresenter> {
  private final MembersInjector<ScheduleCalendarPresenter>
      scheduleCalendarPresenterMembersInjector;

  private final Provider<ScheduleCalendarContract.Model> modelProvider;

  private final Provider<ScheduleCalendarContract.View> rootViewProvider;

  public ScheduleCalendarPresenter_Factory(
      MembersInjector<ScheduleCalendarPresenter> scheduleCalendarPresenterMembersInjector,
      Provider<ScheduleCalendarContract.Model> modelProvider,
      Provider<ScheduleCalendarContract.View> rootViewProvider) {
    // Asserts only fire with assertions enabled; otherwise a null provider is stored and fails on
    // first get().
    assert scheduleCalendarPresenterMembersInjector != null;
    this.scheduleCalendarPresenterMembersInjector = scheduleCalendarPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ScheduleCalendarPresenter get() {
    // The constructor runs before injection, so mApplication and the other injected fields are
    // null inside it.
    return MembersInjectors.injectMembers(
        scheduleCalendarPresenterMembersInjector,
        new ScheduleCalendarPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static creator taking the same three arguments as the constructor.
   */
  public static Factory<ScheduleCalendarPresenter> create(
      MembersInjector<ScheduleCalendarPresenter> scheduleCalendarPresenterMembersInjector,
      Provider<ScheduleCalendarContract.Model> modelProvider,
      Provider<ScheduleCalendarContract.View> rootViewProvider) {
    return new ScheduleCalendarPresenter_Factory(
        scheduleCalendarPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
