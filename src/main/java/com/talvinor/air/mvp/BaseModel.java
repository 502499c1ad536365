/*
 * Generic base Model that stores an API manager and a cache manager for subclasses. onDestroy
 * drops both references, after which subclasses must not use them.
 */
package com.talvinor.air.mvp;

import com.talvinor.air.http.BaseApiManager;
import com.talvinor.air.http.BaseCacheManager;

/**
 * Model的基类，持有网络请求与缓存的管理类
 */
public class BaseModel<S extends BaseApiManager, C extends BaseCacheManager> implements IModel {
    protected S mApiManager;
    protected C mCacheManager;

    public BaseModel(S apiManager, C cacheManager) {
        this.mApiManager = apiManager;
        this.mCacheManager = cacheManager;
    }

    @Override
    public void onDestroy() {
        mApiManager = null;
        mCacheManager = null;
    }
}
