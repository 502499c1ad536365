/*
 * Builds HolidayPresenter instances for Dagger: each get call takes a Model and a View from their
 * providers, runs the constructor, then passes the new object through the members injector so its
 * four injected fields are set before it is returned. The injector and both providers are captured
 * once, when the factory is created.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HolidayPresenter_Factory implements Factory<HolidayPresenter> {
  private final MembersInjector<HolidayPresenter> holidayPresenterMembersInjector;

  private final Provider<HolidayContract.Model> modelProvider;

  private final Provider<HolidayContract.View> rootViewProvider;

  public HolidayPresenter_Factory(
      MembersInjector<HolidayPresenter> holidayPresenterMembersInjector,
      Provider<HolidayContract.Model> modelProvider,
      Provider<HolidayContract.View> rootViewProvider) {
    // Active only when assertions are enabled; otherwise a null argument is stored and fails
    // later, in get.
    assert holidayPresenterMembersInjector != null;
    this.holidayPresenterMembersInjector = holidayPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HolidayPresenter get() {
    // Construction must come first, because the injected fields stay null until the injector runs
    // on the new object; every call builds a new presenter.
    return MembersInjectors.injectMembers(
        holidayPresenterMembersInjector,
        new HolidayPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, typed as Factory.
   */
  public static Factory<HolidayPresenter> create(
      MembersInjector<HolidayPresenter> holidayPresenterMembersInjector,
      Provider<HolidayContract.Model> modelProvider,
      Provider<HolidayContract.View> rootViewProvider) {
    return new HolidayPresenter_Factory(
        holidayPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
