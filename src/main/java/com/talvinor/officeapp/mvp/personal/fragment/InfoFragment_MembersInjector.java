/*
 * Dagger members injector that sets the mPresenter field, injected through
 * BaseFragment_MembersInjector, on an InfoFragment from the provider it was built with.
 */
package com.talvinor.officeapp.mvp.personal.fragment;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.officeapp.mvp.personal.presenter.InfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoPresenter> mPresenterProvider;
  
  public InfoFragment_MembersInjector(Provider<InfoPresenter> paramProvider)
  {
    // This check only runs when JVM assertions are enabled.
    assert (paramProvider != null);
    this.mPresenterProvider = paramProvider;
  }
  
  public static MembersInjector<InfoFragment> create(Provider<InfoPresenter> paramProvider)
  {
    return new InfoFragment_MembersInjector(paramProvider);
  }
  
  @Override
  public void injectMembers(InfoFragment paramInfoFragment)
  {
    // A null fragment fails here before the provider is touched.
    if (paramInfoFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(paramInfoFragment, this.mPresenterProvider);
  }
}
