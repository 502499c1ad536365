/*
 * Exposes CommonCache for singleton injection by having the injected RxCache build its
 * implementation through using.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.cache.CommonCache;

import dagger.Module;
import dagger.Provides;

import io.rx_cache.internal.RxCache;

import javax.inject.Singleton;

@Module
public class CacheModule {
	@Provides
	@Singleton
	CommonCache provideCommonService(RxCache rxCache) {
		return rxCache.using(CommonCache.class);
	}
}
