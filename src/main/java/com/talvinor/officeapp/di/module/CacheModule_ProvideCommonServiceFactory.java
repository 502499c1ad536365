/*
 * Supplies CommonCache to Dagger by handing the RxCache from the held provider to
 * CacheModule.provideCommonService. The create method pairs a module with that provider, get
 * resolves one cache per call, and the static proxy calls the module directly with a cache the
 * caller already has.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.cache.CommonCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import javax.inject.Provider;

public final class CacheModule_ProvideCommonServiceFactory implements Factory<CommonCache> {
  private final CacheModule module;

  private final Provider<RxCache> rxCacheProvider;

  public CacheModule_ProvideCommonServiceFactory(CacheModule module, Provider<RxCache> rxCacheProvider) {  
    // Asserts run only with JVM assertions enabled; otherwise a null argument surfaces later as a
    // NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert rxCacheProvider != null;
    this.rxCacheProvider = rxCacheProvider;
  }

  @Override 
  public CommonCache get() {  
    // Every call fetches RxCache anew and calls the module again, with no caching here; a null
    // result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideCommonService(rxCacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonCache> create(CacheModule module, Provider<RxCache> rxCacheProvider) {  
    return new CacheModule_ProvideCommonServiceFactory(module, rxCacheProvider);
  }

  /** Proxies {@link CacheModule#provideCommonService(RxCache)}. */
  public static CommonCache proxyProvideCommonService(CacheModule instance, RxCache rxCache) {  
    return instance.provideCommonService(rxCache);
  }
}
