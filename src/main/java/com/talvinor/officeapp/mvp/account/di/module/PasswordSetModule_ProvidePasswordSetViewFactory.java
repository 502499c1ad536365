/*
 * Exposes the View held by PasswordSetModule as a Factory. get() hands back the module's stored
 * instance on every call and throws NullPointerException if it is null. create() and the static
 * proxy both lead to the same module method.
 */
package com.talvinor.officeapp.mvp.account.di.module;

import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordSetModule_ProvidePasswordSetViewFactory
    implements Factory<PasswordSetContract.View> {
  private final PasswordSetModule module;

  public PasswordSetModule_ProvidePasswordSetViewFactory(PasswordSetModule module) {
    // Verified only with assertions enabled, so a null module otherwise breaks at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public PasswordSetContract.View get() {
    return Preconditions.checkNotNull(
        module.providePasswordSetView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PasswordSetContract.View> create(PasswordSetModule module) {
    return new PasswordSetModule_ProvidePasswordSetViewFactory(module);
  }

  /** Proxies {@link PasswordSetModule#providePasswordSetView()}. */
  public static PasswordSetContract.View proxyProvidePasswordSetView(PasswordSetModule instance) {
    return instance.providePasswordSetView();
  }
}
