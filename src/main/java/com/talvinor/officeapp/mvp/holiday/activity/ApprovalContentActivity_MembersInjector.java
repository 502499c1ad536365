/*
 * Injects the presenter into ApprovalContentActivity: it holds a presenter provider, and
 * injectMembers passes the activity and provider to BaseActivity_MembersInjector.injectMPresenter.
 * create is a static factory for the same object.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalContentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalContentActivity_MembersInjector implements MembersInjector<ApprovalContentActivity> {
  private final Provider<ApprovalContentPresenter> mPresenterProvider;

  public ApprovalContentActivity_MembersInjector(
      Provider<ApprovalContentPresenter> mPresenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApprovalContentActivity> create(
      Provider<ApprovalContentPresenter> mPresenterProvider) {
    return new ApprovalContentActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApprovalContentActivity instance) {
    // Injecting into null fails at once with NullPointerException instead of inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
