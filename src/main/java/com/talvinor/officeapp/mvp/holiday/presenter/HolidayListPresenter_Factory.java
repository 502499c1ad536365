/*
 * Creates a new HolidayListPresenter each time get is called. It passes the model and view from
 * their providers to the constructor, then runs the members injector on the result before
 * returning it. This class caches nothing, so it does not make presenters reused across calls.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HolidayListPresenter_Factory implements Factory<HolidayListPresenter> {
  private final MembersInjector<HolidayListPresenter> holidayListPresenterMembersInjector;

  private final Provider<HolidayListContract.Model> modelProvider;

  private final Provider<HolidayListContract.View> rootViewProvider;

  public HolidayListPresenter_Factory(MembersInjector<HolidayListPresenter> holidayListPresenterMembersInjector, Provider<HolidayListContract.Model> modelProvider, Provider<HolidayListContract.View> rootViewProvider) {
    // The null checks depend on JVM assertions being enabled; otherwise a null argument shows up
    // at the first get.
    assert holidayListPresenterMembersInjector != null;
    this.holidayListPresenterMembersInjector = holidayListPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HolidayListPresenter get() {
    // The injector works on the presenter that already exists, so the injected fields are unset
    // while its constructor runs.
    return MembersInjectors.injectMembers(holidayListPresenterMembersInjector, new HolidayListPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<HolidayListPresenter> create(MembersInjector<HolidayListPresenter> holidayListPresenterMembersInjector, Provider<HolidayListContract.Model> modelProvider, Provider<HolidayListContract.View> rootViewProvider) {
    return new HolidayListPresenter_Factory(holidayListPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
