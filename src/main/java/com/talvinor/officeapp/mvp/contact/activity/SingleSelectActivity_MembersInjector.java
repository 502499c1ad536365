/*
 * Dagger injector that fills the presenter of a SingleSelectActivity: create wraps a Provider of
 * ContactListPresenter, and injectMembers first rejects a null activity, then passes that provider
 * to the base activity's injector, which sets the field.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleSelectActivity_MembersInjector
    implements MembersInjector<SingleSelectActivity> {
  private final Provider<ContactListPresenter> mPresenterProvider;

  public SingleSelectActivity_MembersInjector(Provider<ContactListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingleSelectActivity> create(
      Provider<ContactListPresenter> mPresenterProvider) {
    return new SingleSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingleSelectActivity instance) {
    // A null activity fails fast with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
