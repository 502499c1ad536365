/*
 * Supplies the AppManager held by an ApiModule and rejects a null result on each get().
 */
package com.talvinor.air.dagger.module;

import com.talvinor.air.base.AppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAppManagerFactory implements Factory<AppManager> {
  private final ApiModule module;

  public ApiModule_ProvideAppManagerFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppManager get() {
    return Preconditions.checkNotNull(
        module.provideAppManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppManager> create(ApiModule module) {
    return new ApiModule_ProvideAppManagerFactory(module);
  }

  /**
   * Calls the module directly, without the not-null check that get() applies.
   */
  public static AppManager proxyProvideAppManager(ApiModule instance) {
    return instance.provideAppManager();
  }
}
