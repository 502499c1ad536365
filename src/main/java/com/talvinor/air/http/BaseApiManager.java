/*
 * Contract for API managers, used as BaseModel's first type bound.
 */
package com.talvinor.air.http;

/**
 * 网络请求管理类的接口
 */
public interface BaseApiManager {
    void onDestroy();
}
