/*
 * Dagger members injector for ShuiGeActivity that holds one presenter provider. For each activity
 * it injects, it rejects a null instance, then passes the instance and the provider to
 * BaseActivity_MembersInjector.injectMPresenter, which does the actual assignment.
 */
package com.talvinor.officeapp.base;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.air.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShuiGeActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<ShuiGeActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public ShuiGeActivity_MembersInjector(Provider<P> mPresenterProvider) {  
      // Java asserts are off unless the JVM enables them, so normally a null provider is stored
      // here without complaint.
      assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<ShuiGeActivity<P>> create(Provider<P> mPresenterProvider) {  
      return new ShuiGeActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShuiGeActivity<P> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }

}
