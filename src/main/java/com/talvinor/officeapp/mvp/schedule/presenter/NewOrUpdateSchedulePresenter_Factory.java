/*
 * Supplies NewOrUpdateSchedulePresenter objects. get() takes the contract Model and View from
 * their providers, calls the constructor with them, then runs the members injector to set the
 * error handler, application, image loader and app manager fields. Nothing is cached here, so each
 * get() builds a new presenter; any reuse depends on the component that holds this factory.
 */
package com.talvinor.officeapp.mvp.schedule.presenter;

import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewOrUpdateSchedulePresenter_Factory
    implements Factory<NewOrUpdateSchedulePresenter> {
  private final MembersInjector<NewOrUpdateSchedulePresenter>
      newOrUpdateSchedulePresenterMembersInjector;

  private final Provider<NewOrUpdateScheduleContract.Model> modelProvider;

  private final Provider<NewOrUpdateScheduleContract.View> rootViewProvider;

  public NewOrUpdateSchedulePresenter_Factory(
      MembersInjector<NewOrUpdateSchedulePresenter> newOrUpdateSchedulePresenterMembersInjector,
      Provider<NewOrUpdateScheduleContract.Model> modelProvider,
      Provider<NewOrUpdateScheduleContract.View> rootViewProvider) {
    // These checks run only with assertions enabled; without them a null provider is kept and the
    // failure shows up at get().
    assert newOrUpdateSchedulePresenterMembersInjector != null;
    this.newOrUpdateSchedulePresenterMembersInjector =
        newOrUpdateSchedulePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public NewOrUpdateSchedulePresenter get() {
    // Injection happens after the constructor returns, so the injected fields cannot be used
    // inside the constructor.
    return MembersInjectors.injectMembers(
        newOrUpdateSchedulePresenterMembersInjector,
        new NewOrUpdateSchedulePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static creator with the constructor's arguments, used by wiring code that has the three
   * providers.
   */
  public static Factory<NewOrUpdateSchedulePresenter> create(
      MembersInjector<NewOrUpdateSchedulePresenter> newOrUpdateSchedulePresenterMembersInjector,
      Provider<NewOrUpdateScheduleContract.Model> modelProvider,
      Provider<NewOrUpdateScheduleContract.View> rootViewProvider) {
    return new NewOrUpdateSchedulePresenter_Factory(
        newOrUpdateSchedulePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
