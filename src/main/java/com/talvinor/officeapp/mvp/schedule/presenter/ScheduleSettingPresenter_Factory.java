/*
 * Builds ScheduleSettingPresenter instances for Dagger. get asks the model and view providers for
 * values and calls the injected constructor with them. It then passes the new object to the stored
 * members injector, which fills its field-injected dependencies. Each get call constructs a fresh
 * presenter; whether callers share one is decided outside this class.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScheduleSettingPresenter_Factory implements Factory<ScheduleSettingPresenter> {
  private final MembersInjector<ScheduleSettingPresenter> scheduleSettingPresenterMembersInjector;

  private final Provider<ScheduleSettingContract.Model> modelProvider;

  private final Provider<ScheduleSettingContract.View> rootViewProvider;

  public ScheduleSettingPresenter_Factory(
      MembersInjector<ScheduleSettingPresenter> scheduleSettingPresenterMembersInjector,
      Provider<ScheduleSettingContract.Model> modelProvider,
      Provider<ScheduleSettingContract.View> rootViewProvider) {
    // Java assert checks run only with assertions enabled, so a null argument may instead surface
    // as a NullPointerException inside get.
    assert scheduleSettingPresenterMembersInjector != null;
    this.scheduleSettingPresenterMembersInjector = scheduleSettingPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ScheduleSettingPresenter get() {
    // Construction comes before field injection, so the constructor must not use mErrorHandler or
    // the other @Inject fields.
    return MembersInjectors.injectMembers(
        scheduleSettingPresenterMembersInjector,
        new ScheduleSettingPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Only stores the three arguments; no provider is asked for a value until get is called.
   */
  public static Factory<ScheduleSettingPresenter> create(
      MembersInjector<ScheduleSettingPresenter> scheduleSettingPresenterMembersInjector,
      Provider<ScheduleSettingContract.Model> modelProvider,
      Provider<ScheduleSettingContract.View> rootViewProvider) {
    return new ScheduleSettingPresenter_Factory(
        scheduleSettingPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
