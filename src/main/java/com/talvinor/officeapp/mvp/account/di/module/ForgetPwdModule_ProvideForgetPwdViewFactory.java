/*
 * Exposes the View held by ForgetPwdModule as a Factory. Each get() returns the instance the
 * module was built with and throws NullPointerException if that instance is null. create() and the
 * static proxy are the two ways to reach the module method.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPwdModule_ProvideForgetPwdViewFactory
    implements Factory<ForgetPwdContract.View> {
  private final ForgetPwdModule module;

  public ForgetPwdModule_ProvideForgetPwdViewFactory(ForgetPwdModule module) {
    // Checked only when assertions are enabled, so a null module otherwise surfaces as an
    // exception in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgetPwdContract.View get() {
    return Preconditions.checkNotNull(
        module.provideForgetPwdView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgetPwdContract.View> create(ForgetPwdModule module) {
    return new ForgetPwdModule_ProvideForgetPwdViewFactory(module);
  }

  /** Proxies {@link ForgetPwdModule#provideForgetPwdView()}. */
  public static ForgetPwdContract.View proxyProvideForgetPwdView(ForgetPwdModule instance) {
    return instance.provideForgetPwdView();
  }
}
