/*
 * Puts the presenter into SealActivity by handing a stored provider to the base activity's
 * injector. create is a static factory matching the constructor, and injectMembers throws a
 * NullPointerException for a null instance.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.SealPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SealActivity_MembersInjector implements MembersInjector<SealActivity> {
  private final Provider<SealPresenter> mPresenterProvider;

  public SealActivity_MembersInjector(
      Provider<SealPresenter> mPresenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SealActivity> create(
      Provider<SealPresenter> mPresenterProvider) {
    return new SealActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SealActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
