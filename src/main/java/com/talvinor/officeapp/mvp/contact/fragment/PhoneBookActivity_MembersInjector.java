/*
 * Injects PhoneBookActivity by delegating to BaseActivity_MembersInjector, which sets the
 * mPresenter field from the provider. create wraps a provider, and a null activity is rejected
 * with a NullPointerException before any injection happens.
 */
package com.talvinor.officeapp.mvp.contact.fragment;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.PhoneBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBookActivity_MembersInjector
    implements MembersInjector<PhoneBookActivity> {
  private final Provider<PhoneBookPresenter> mPresenterProvider;

  public PhoneBookActivity_MembersInjector(Provider<PhoneBookPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneBookActivity> create(
      Provider<PhoneBookPresenter> mPresenterProvider) {
    return new PhoneBookActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneBookActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The whole provider is passed on, so the base injector decides when to call get().
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
