/*
 * Fills the presenter field of a HolidayListFragment. The injector is built around a presenter
 * provider, and injectMembers rejects a null fragment before delegating to
 * BaseFragment_MembersInjector.injectMPresenter with that provider.
 */
package com.talvinor.officeapp.mvp.holiday.fragment;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HolidayListFragment_MembersInjector
    implements MembersInjector<HolidayListFragment> {
  private final Provider<HolidayListPresenter> mPresenterProvider;

  public HolidayListFragment_MembersInjector(Provider<HolidayListPresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled, so a null provider is otherwise stored and
    // only fails once injection uses it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HolidayListFragment> create(
      Provider<HolidayListPresenter> mPresenterProvider) {
    return new HolidayListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HolidayListFragment instance) {
    // A null target fails at once with a descriptive NullPointerException, before the base
    // injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
