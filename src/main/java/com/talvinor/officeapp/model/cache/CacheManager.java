/*
 * Singleton holder for the one CommonCache handed to its constructor, which getCommonCache returns
 * unchanged; onDestroy releases nothing, so the cache stays referenced.
 */
package com.talvinor.officeapp.model.cache;

import com.talvinor.air.http.BaseCacheManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 缓存管理
 */
@Singleton
public class CacheManager implements BaseCacheManager {
    private CommonCache mCommonCache;      //公用缓存

    @Inject
    public CacheManager(CommonCache commonCache) {
        mCommonCache = commonCache;
    }

    public CommonCache getCommonCache() {
        return mCommonCache;
    }

    @Override
    public void onDestroy() {

    }
}
