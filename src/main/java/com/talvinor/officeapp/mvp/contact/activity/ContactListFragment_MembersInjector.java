/*
 * Dagger MembersInjector for ContactListFragment. It keeps a ContactListPresenter provider, and
 * injectMembers passes the fragment and that provider to
 * BaseFragment_MembersInjector.injectMPresenter, so the presenter goes in through the base
 * fragment's injector.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactListFragment_MembersInjector
    implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListPresenter> mPresenterProvider;

  public ContactListFragment_MembersInjector(Provider<ContactListPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored without a
    // check.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactListFragment> create(
      Provider<ContactListPresenter> mPresenterProvider) {
    return new ContactListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // A null fragment fails fast with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.<ContactListPresenter>injectMPresenter(
        instance, mPresenterProvider);
  }
}
