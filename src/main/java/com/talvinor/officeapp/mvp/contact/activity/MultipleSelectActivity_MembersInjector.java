/*
 * Dagger members injector for MultipleSelectActivity. It fills the activity's presenter from a
 * provider by delegating to the base activity's injector, and create is its static factory.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleSelectActivity_MembersInjector
    implements MembersInjector<MultipleSelectActivity> {
  private final Provider<ContactListPresenter> mPresenterProvider;

  public MultipleSelectActivity_MembersInjector(
      Provider<ContactListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MultipleSelectActivity> create(
      Provider<ContactListPresenter> mPresenterProvider) {
    return new MultipleSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MultipleSelectActivity instance) {
    // A null activity is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
