/*
 * Wires the networking stack: Host and Public OkHttpClients with 60-second connect and read
 * timeouts plus the request interceptor, and a Retrofit for each that adds the base URL, RxJava
 * call adapter and custom converter. It also supplies an RxCache in an RxCache subdirectory, the
 * AppManager given to the constructor and an RxErrorHandle. The base URL, interceptor list, SSL
 * factory and cache file it consumes are the types GlobeConfigModule provides.
 */
package com.talvinor.air.dagger.module;

import android.app.Application;

import com.talvinor.air.base.AppManager;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ResponseErrorListener;
import com.talvinor.air.http.MyConverterFactory;
import com.talvinor.air.http.RequestInterceptor;
import com.talvinor.air.http.SSLFactoryHandler;
import com.talvinor.air.http.SSLSocketClient;
import com.talvinor.air.utils.DataHelper;

import dagger.Provides;

import io.rx_cache.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import timber.log.Timber;

@dagger.Module
public class ApiModule {

    //time out
    private static final int TIME_OUT = 60;

    private AppManager mAppManager;

    public ApiModule(AppManager AppManager) {
        this.mAppManager = AppManager;
    }

    @Provides
    @Named("HostRetrofit")
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, @Named("Host") OkHttpClient client, HttpUrl httpUrl) {

        Timber.e("创建主页请求接口");
        // Both Retrofit providers configure the same singleton Retrofit.Builder in place, whereas
        // the OkHttp providers work on a copy of their shared builder.
        builder.baseUrl(httpUrl)//域名
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(MyConverterFactory.create());

        return builder.build();
    }

    @Provides
    @Named("PublicRetrofit")
    @Singleton
    Retrofit providePublicRetrofit(Retrofit.Builder builder, @Named("Public") OkHttpClient client, HttpUrl httpUrl) {
        Timber.e("创建公共请求接口");

        builder.baseUrl(httpUrl)//域名
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(MyConverterFactory.create());

        return builder.build();
    }

    @Provides
    @Named("Public")
    @Singleton
    OkHttpClient providePublicClient(OkHttpClient.Builder okHttpClient, Interceptor intercept) {
        // build().newBuilder() gives a fresh builder seeded from the shared singleton, so nothing
        // set here reaches the Host client or the shared builder. This client always takes its
        // socket factory and verifier from SSLSocketClient and gets none of the configured
        // interceptors.
        OkHttpClient.Builder builder = okHttpClient.build().newBuilder()
                //设置超时时间
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .addNetworkInterceptor(intercept);
        return builder.build();
    }


    //有自定义SSLSocketFactory时使用它
    @Provides
    @Named("Host")
    @Singleton
    OkHttpClient provideClient(OkHttpClient.Builder okHttpClient,
                               Interceptor intercept,
                               List<Interceptor> interceptors,
                               SSLSocketFactory factory) {

        OkHttpClient.Builder builder = okHttpClient.build().newBuilder()
                //设置超时时间
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(intercept);
        // This is an identity check against the SSLFactoryHandler.EMPTY sentinel, which
        // GlobeConfigModule returns when no factory was set. Only a real factory replaces OkHttp's
        // socket factory, paired with a verifier that delegates to OkHostnameVerifier; otherwise
        // the builder keeps its defaults and only a log line is written.
        if (factory != SSLFactoryHandler.EMPTY) {
            builder.sslSocketFactory(factory).hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return OkHostnameVerifier.INSTANCE.verify(hostname, session);
                }
            });
        } else {
            Timber.e("不校验");
        }
        // Configured interceptors are application interceptors, invoked once per call, while the
        // RequestInterceptor above is a network interceptor, invoked for each network request.
        if (interceptors != null && interceptors.size() > 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    Interceptor provideIntercept(RequestInterceptor intercept) {
        return intercept;
    }

    /**
     * @param cacheDirectory cache路径
     */
    @Provides
    @Singleton
    RxCache provideRxCache(@Named("RxCacheDirectory") File cacheDirectory) {
        return new RxCache.Builder()
                .persistence(cacheDirectory, new GsonSpeaker());
    }

    @Provides
    @Named("RxCacheDirectory")
    @Singleton
    File provideRxCacheDirectory(File cacheDir) {
        // For example, a cache file at .../cache yields .../cache/RxCache, which goes through
        // DataHelper.makeDirs; what that returns becomes the RxCache persistence location.
        File cacheDirectory = new File(cacheDir, "RxCache");
        return DataHelper.makeDirs(cacheDirectory);
    }

    @Provides
    @Singleton
    AppManager provideAppManager() {
        return mAppManager;
    }

    /**
     * 异常的处理类
     */
    @Singleton
    @Provides
    RxErrorHandle proRxErrorHandler(Application application, ResponseErrorListener listener) {
        return RxErrorHandle
                .builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }


}
