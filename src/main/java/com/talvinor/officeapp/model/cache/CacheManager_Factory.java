/*
 * Dagger Factory that builds a new CacheManager on each get call. The CommonCache is pulled from
 * the provider at that moment, not when the factory is built.
 */
package com.talvinor.officeapp.model.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<CommonCache> commonCacheProvider;

  public CacheManager_Factory(Provider<CommonCache> commonCacheProvider) {  
    // This check only runs when Java assertions are enabled. Otherwise a null provider is accepted
    // here and fails later inside get.
    assert commonCacheProvider != null;
    this.commonCacheProvider = commonCacheProvider;
  }

  @Override
  public CacheManager get() {  
    return new CacheManager(commonCacheProvider.get());
  }

  public static Factory<CacheManager> create(Provider<CommonCache> commonCacheProvider) {  
    return new CacheManager_Factory(commonCacheProvider);
  }
}
