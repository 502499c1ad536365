/*
 * Provides the login view by reading it from LoginModule on each get, failing with a
 * NullPointerException if the module holds null; the proxy reads it without that check.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginViewFactory(LoginModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // For example, a LoginModule built with a null view makes each get here throw, while
    // proxyProvideLoginView returns null.
    return Preconditions.checkNotNull(
        module.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginViewFactory(module);
  }

  /** Proxies {@link LoginModule#provideLoginView()}. */
  public static LoginContract.View proxyProvideLoginView(LoginModule instance) {
    return instance.provideLoginView();
  }
}
