/*
 * Injects the presenter into a ManualAuditActivity by passing the held Provider to the base
 * activity's injector, so the activity gets whatever instance that provider supplies.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.ManualAuditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualAuditActivity_MembersInjector
    implements MembersInjector<ManualAuditActivity> {
  private final Provider<ManualAuditPresenter> mPresenterProvider;

  public ManualAuditActivity_MembersInjector(Provider<ManualAuditPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManualAuditActivity> create(
      Provider<ManualAuditPresenter> mPresenterProvider) {
    return new ManualAuditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ManualAuditActivity instance) {
    // A null activity fails at once with NullPointerException rather than during injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
