/*
 * Exposes RegisterModule's View binding as a Factory. get() returns whatever the module provides
 * and throws NullPointerException if it is null. create() and the static proxy are the two entry
 * points to that method.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegisterViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvideRegisterViewFactory(RegisterModule module) {
    // Active only with assertions enabled, so a null module otherwise shows up as a failure in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvideRegisterViewFactory(module);
  }

  /** Proxies {@link RegisterModule#provideRegisterView()}. */
  public static RegisterContract.View proxyProvideRegisterView(RegisterModule instance) {
    return instance.provideRegisterView();
  }
}
