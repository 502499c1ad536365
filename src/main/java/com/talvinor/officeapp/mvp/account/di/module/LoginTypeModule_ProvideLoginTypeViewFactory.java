/*
 * Exposes the View stored in LoginTypeModule as a Factory. get() returns that same instance every
 * time and throws NullPointerException when the module holds null. create() and the static proxy
 * both reach the module method.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginTypeModule_ProvideLoginTypeViewFactory
    implements Factory<LoginTypeContract.View> {
  private final LoginTypeModule module;

  public LoginTypeModule_ProvideLoginTypeViewFactory(LoginTypeModule module) {
    // Enforced only when assertions are on, so a null module otherwise fails inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginTypeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginTypeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginTypeContract.View> create(LoginTypeModule module) {
    return new LoginTypeModule_ProvideLoginTypeViewFactory(module);
  }

  /** Proxies {@link LoginTypeModule#provideLoginTypeView()}. */
  public static LoginTypeContract.View proxyProvideLoginTypeView(LoginTypeModule instance) {
    return instance.provideLoginTypeView();
  }
}
