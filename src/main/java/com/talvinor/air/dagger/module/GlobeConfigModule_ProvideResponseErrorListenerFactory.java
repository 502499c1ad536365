/*
 * Dagger factory that calls GlobeConfigModule.provideResponseErrorListener each time get() is
 * called. create wraps a module in a new factory, and proxyProvideResponseErrorListener calls the
 * module directly.
 */
package com.talvinor.air.dagger.module;

import com.talvinor.air.errorhandle.handle.ResponseErrorListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobeConfigModule_ProvideResponseErrorListenerFactory implements Factory<ResponseErrorListener> {
  private final GlobeConfigModule module;

  public GlobeConfigModule_ProvideResponseErrorListenerFactory(GlobeConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResponseErrorListener get() {
    // A null from the module fails here with NullPointerException rather than being handed on to
    // whatever consumes the listener.
    return Preconditions.checkNotNull(
        module.provideResponseErrorListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseErrorListener> create(GlobeConfigModule module) {
    return new GlobeConfigModule_ProvideResponseErrorListenerFactory(module);
  }

  public static ResponseErrorListener proxyProvideResponseErrorListener(GlobeConfigModule instance) {
    return instance.provideResponseErrorListener();
  }
}
