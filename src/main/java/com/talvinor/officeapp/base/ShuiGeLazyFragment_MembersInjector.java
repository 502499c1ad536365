/*
 * Dagger members injector for ShuiGeLazyFragment that holds one presenter provider. For each
 * fragment it injects, it rejects a null instance, then passes the instance and the provider to
 * BaseFragment_MembersInjector.injectMPresenter, which does the actual assignment.
 */
package com.talvinor.officeapp.base;

import com.talvinor.air.base.BaseFragment_MembersInjector;
import com.talvinor.air.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShuiGeLazyFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<ShuiGeLazyFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public ShuiGeLazyFragment_MembersInjector(Provider<P> mPresenterProvider) {
    // Checked only when the JVM enables assertions; otherwise a null provider is stored silently.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<ShuiGeLazyFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new ShuiGeLazyFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShuiGeLazyFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
