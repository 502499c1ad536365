/*
 * Sets the presenter on DynamicApprovalActivity by passing the held provider to the base
 * activity's injector.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.DynamicApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicApprovalActivity_MembersInjector implements MembersInjector<DynamicApprovalActivity> {
  private final Provider<DynamicApprovalPresenter> mPresenterProvider;

  public DynamicApprovalActivity_MembersInjector(
      Provider<DynamicApprovalPresenter> mPresenterProvider) {
    // This assert only checks when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicApprovalActivity> create(
      Provider<DynamicApprovalPresenter> mPresenterProvider) {
    return new DynamicApprovalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicApprovalActivity instance) {
    // A null activity fails at once with a NullPointerException instead of reaching the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
