/*
 * Puts the presenter into RealNameAuthActivity by handing a stored provider to the base activity's
 * injector. create is a static factory equivalent to the constructor. injectMembers rejects a null
 * instance with a NullPointerException before delegating.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealNameAuthActivity_MembersInjector implements MembersInjector<RealNameAuthActivity> {
  private final Provider<RealNameAuthPresenter> mPresenterProvider;

  public RealNameAuthActivity_MembersInjector(Provider<RealNameAuthPresenter> mPresenterProvider) {
    // This assert only runs when JVM assertions are enabled; otherwise a null provider is stored
    // as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealNameAuthActivity> create(
      Provider<RealNameAuthPresenter> mPresenterProvider) {
    return new RealNameAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealNameAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
