/*
 * Injects HomeFragment's presenter. injectMembers rejects a null fragment and then passes the
 * MinePresenter provider to BaseFragment_MembersInjector.injectMPresenter, so the injected field
 * lives in the base fragment class.
 */
package com.talvinor.officeapp.mvp.main;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.MinePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  /**
   * The assert only runs when assertions are enabled; otherwise a null provider goes unnoticed
   * until injection.
   */
  public HomeFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<MinePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Fails fast with a clear message instead of failing later inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
