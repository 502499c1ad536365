/*
 * Dagger MembersInjector for MoreChoiceActivity. It keeps a MoreChoicePresenter provider, and
 * injectMembers passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter goes in through the base
 * activity's injector.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.MoreChoicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreChoiceActivity_MembersInjector
    implements MembersInjector<MoreChoiceActivity> {
  private final Provider<MoreChoicePresenter> mPresenterProvider;

  public MoreChoiceActivity_MembersInjector(Provider<MoreChoicePresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored without a
    // check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreChoiceActivity> create(
      Provider<MoreChoicePresenter> mPresenterProvider) {
    return new MoreChoiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreChoiceActivity instance) {
    // A null activity is rejected with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<MoreChoicePresenter>injectMPresenter(
        instance, mPresenterProvider);
  }
}
