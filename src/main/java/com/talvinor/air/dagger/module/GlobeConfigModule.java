/*
 * Holds application-wide network settings gathered through its Builder and exposes them as
 * singleton providers. Unset optional values are replaced at provide time: a null handler, SSL
 * factory or error listener becomes its EMPTY sentinel, and a null cache file becomes DataHelper's
 * default for the application. The builder starts with a default base URL and an empty interceptor
 * list, so only those two are non-null when no setter is called.
 */
package com.talvinor.air.dagger.module;

import android.app.Application;
import android.text.TextUtils;

import com.talvinor.air.errorhandle.handle.ResponseErrorListener;
import com.talvinor.air.http.GlobeHttpHandler;
import com.talvinor.air.http.SSLFactoryHandler;
import com.talvinor.air.utils.DataHelper;
import com.talvinor.air.utils.Preconditions;

import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

@dagger.Module
public class GlobeConfigModule {

    private HttpUrl mApiUrl;
    private GlobeHttpHandler mHandler;
    private List<Interceptor> mInterceptors;
    private File mCacheFile;
    private ResponseErrorListener mErrorListener;
    private SSLSocketFactory mFactory;

    private GlobeConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mCacheFile = builder.cacheFile;
        this.mErrorListener = builder.responseErrorListener;

        this.mFactory = builder.factory;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Provides
    @Singleton
    List<Interceptor> provideInterceptors() {
        // Returns the builder's own list object, never null because the builder creates it; an
        // empty list makes the Host client add no extra interceptors.
        return mInterceptors;
    }

    @Provides
    @Singleton
    HttpUrl provideBaseUrl() {
        return mApiUrl;
    }

    @Provides
    @Singleton
    GlobeHttpHandler provideGlobeHttpHandler() {
        return mHandler == null ? GlobeHttpHandler.EMPTY : mHandler;
    }

    @Provides
    @Singleton
    File provideCacheFile(Application application) {
        return mCacheFile == null ? DataHelper.getCacheFile(application) : mCacheFile;
    }

    @Provides
    @Singleton
    SSLSocketFactory provideSSLSocketFactory(Application application) {
        // The application argument is unused. The EMPTY sentinel matters because ApiModule
        // compares against it by identity to decide whether to install a custom SSL setup.
        return mFactory == null ? SSLFactoryHandler.EMPTY : mFactory;
    }

    @Provides
    @Singleton
    ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobeHttpHandler handler;
        private List<Interceptor> interceptors;
        private File cacheFile;
        private ResponseErrorListener responseErrorListener;
        private SSLSocketFactory factory;

        private Builder() {
            apiUrl = HttpUrl.parse("https://api.github.com/");
            interceptors = new ArrayList<>();
        }

        public Builder baseUrl(String baseUrl) {//基础url
            // Null or zero-length input throws here, but a non-empty string that HttpUrl.parse
            // cannot read leaves apiUrl null instead.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new IllegalArgumentException("baseurl can not be empty");
            }
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        public Builder globeHttpHandler(GlobeHttpHandler handler) {//用来处理http响应结果
            this.handler = handler;
            return this;
        }

        public Builder sslFactory(SSLSocketFactory factory) {//验证SSL证书
            this.factory = factory;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {//动态添加任意个interceptor
            // Interceptors accumulate in call order and duplicates are kept; ApiModule adds them
            // to the Host client in that same order.
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder cacheFile(File cacheFile) {//缓存目录
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {//处理所有RxJava未处理的异常，默认可不填
            this.responseErrorListener = listener;
            return this;
        }

        public GlobeConfigModule build() {
            // Only the base URL is checked here; every other field may stay null and is defaulted
            // by the providers above.
            Preconditions.checkNotNull(apiUrl, "baseurl is required");
            return new GlobeConfigModule(this);
        }
    }
}
