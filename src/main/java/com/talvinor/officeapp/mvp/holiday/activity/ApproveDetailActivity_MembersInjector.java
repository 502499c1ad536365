package com.talvinor.officeapp.mvp.holiday.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.ApproveDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApproveDetailActivity_MembersInjector
    implements MembersInjector<ApproveDetailActivity> {
  private final Provider<ApproveDetailPresenter> mPresenterProvider;

  public ApproveDetailActivity_MembersInjector(
      Provider<ApproveDetailPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApproveDetailActivity> create(
      Provider<ApproveDetailPresenter> mPresenterProvider) {
    return new ApproveDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApproveDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
