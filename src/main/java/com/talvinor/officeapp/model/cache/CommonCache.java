package com.talvinor.officeapp.model.cache;

/**
 * 公用缓存
 */
public interface CommonCache {

}
