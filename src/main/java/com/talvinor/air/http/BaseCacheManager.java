/*
 * Contract for cache managers, used as BaseModel's second type bound.
 */
package com.talvinor.air.http;

/**
 * 缓存管理类的接口
 */
public interface BaseCacheManager {
    void onDestroy();
}
