/*
 * Dagger MembersInjector for ContactDetailActivity. It holds a provider of ContactDetailPresenter,
 * and injectMembers hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, so the presenter goes in through the base
 * activity's injector.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactDetailActivity_MembersInjector implements MembersInjector<ContactDetailActivity> {
  private final Provider<ContactDetailPresenter> mPresenterProvider;

  public ContactDetailActivity_MembersInjector(Provider<ContactDetailPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored without a
    // check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactDetailActivity> create(
      Provider<ContactDetailPresenter> mPresenterProvider) {
    return new ContactDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactDetailActivity instance) {
    // A null activity is rejected with NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<ContactDetailPresenter>injectMPresenter(
        instance, mPresenterProvider);
  }
}
