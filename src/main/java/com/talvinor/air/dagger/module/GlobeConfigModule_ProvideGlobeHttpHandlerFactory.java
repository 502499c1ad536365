/*
 * Supplies the GlobeHttpHandler from a GlobeConfigModule, which substitutes GlobeHttpHandler.EMPTY
 * when none was set. get() also rejects a null result with a NullPointerException.
 */
package com.talvinor.air.dagger.module;

import com.talvinor.air.http.GlobeHttpHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobeConfigModule_ProvideGlobeHttpHandlerFactory
    implements Factory<GlobeHttpHandler> {
  private final GlobeConfigModule module;

  public GlobeConfigModule_ProvideGlobeHttpHandlerFactory(GlobeConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GlobeHttpHandler get() {
    return Preconditions.checkNotNull(
        module.provideGlobeHttpHandler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobeHttpHandler> create(GlobeConfigModule module) {
    return new GlobeConfigModule_ProvideGlobeHttpHandlerFactory(module);
  }

  /**
   * Calls the module directly, skipping the not-null check that get() performs.
   */
  public static GlobeHttpHandler proxyProvideGlobeHttpHandler(GlobeConfigModule instance) {
    return instance.provideGlobeHttpHandler();
  }
}
