/*
 * Dagger factory that builds a new RequestInterceptor on every get() call. It fetches the
 * GlobeHttpHandler from its provider each time, so whether interceptors share a handler depends on
 * how that provider is scoped.
 */
package com.talvinor.air.http;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestInterceptor_Factory implements Factory<RequestInterceptor> {
  private final Provider<GlobeHttpHandler> handlerProvider;

  public RequestInterceptor_Factory(Provider<GlobeHttpHandler> handlerProvider) {
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public RequestInterceptor get() {
    return new RequestInterceptor(handlerProvider.get());
  }

  public static Factory<RequestInterceptor> create(Provider<GlobeHttpHandler> handlerProvider) {
    return new RequestInterceptor_Factory(handlerProvider);
  }
}
