/*
 * Produces a new HolidayMainPresenter on each get. The model and view come from their providers
 * and go to the constructor, and the members injector then fills the presenter's field
 * dependencies before it is returned. No presenter is kept between calls. create builds the
 * factory from its three inputs.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.HolidayMainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HolidayMainPresenter_Factory implements Factory<HolidayMainPresenter> {
  private final MembersInjector<HolidayMainPresenter> holidayMainPresenterMembersInjector;

  private final Provider<HolidayMainContract.Model> modelProvider;

  private final Provider<HolidayMainContract.View> rootViewProvider;

  public HolidayMainPresenter_Factory(MembersInjector<HolidayMainPresenter> holidayMainPresenterMembersInjector, Provider<HolidayMainContract.Model> modelProvider, Provider<HolidayMainContract.View> rootViewProvider) {
    // These checks are asserts, active only when JVM assertions are enabled. Otherwise a null
    // input surfaces at get.
    assert holidayMainPresenterMembersInjector != null;
    this.holidayMainPresenterMembersInjector = holidayMainPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HolidayMainPresenter get() {
    // Field injection follows the constructor, so the presenter's @Inject fields are null until
    // after construction.
    return MembersInjectors.injectMembers(holidayMainPresenterMembersInjector, new HolidayMainPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<HolidayMainPresenter> create(MembersInjector<HolidayMainPresenter> holidayMainPresenterMembersInjector, Provider<HolidayMainContract.Model> modelProvider, Provider<HolidayMainContract.View> rootViewProvider) {
    return new HolidayMainPresenter_Factory(holidayMainPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
