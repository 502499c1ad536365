/*
 * Fills an AddOrUpdateCustomerActivity at injection time from a single presenter provider. The
 * component gets this injector through create() and calls injectMembers once per activity
 * instance. This class sets no field itself, so the presenter only lands through the base
 * activity's static helper.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.customerManagement.presenter.AddOrUpdateCustomerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives an AddOrUpdateCustomerActivity its presenter by handing the provider to the base activity's
 * injector, which fills mPresenter.
 */
public final class AddOrUpdateCustomerActivity_MembersInjector
    implements MembersInjector<AddOrUpdateCustomerActivity> {
  private final Provider<AddOrUpdateCustomerPresenter> mPresenterProvider;

  public AddOrUpdateCustomerActivity_MembersInjector(
      Provider<AddOrUpdateCustomerPresenter> mPresenterProvider) {
    // This check only runs when assertions are enabled; otherwise a null provider is stored
    // unchanged and surfaces only when an activity is injected.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddOrUpdateCustomerActivity> create(
      Provider<AddOrUpdateCustomerPresenter> mPresenterProvider) {
    return new AddOrUpdateCustomerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddOrUpdateCustomerActivity instance) {
    // A null activity fails at once with this message, before the base helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
