/*
 * Builds the AppComponent object graph. Builder collects the module instances, build() checks or
 * defaults them, and initialize() wires one Provider per binding, each depending on providers
 * assigned before it. Nearly every provider is wrapped in DoubleCheck, so its first get() creates
 * the object and later calls, from any accessor or dependent, reuse it for the life of this
 * component. The bound objects are therefore created lazily, on first request. Two HTTP stacks are
 * built side by side: a host client and Retrofit that feed seven services, and a public client and
 * Retrofit that feed PublicService.
 */
package com.talvinor.officeapp.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.talvinor.air.base.AppManager;
import com.talvinor.air.dagger.module.ApiModule;
import com.talvinor.air.dagger.module.ApiModule_ProRxErrorHandlerFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideAppManagerFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideClientBuilderFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideClientFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideInterceptFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvidePublicClientFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvidePublicRetrofitFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideRetrofitBuilderFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideRetrofitFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideRxCacheDirectoryFactory;
import com.talvinor.air.dagger.module.ApiModule_ProvideRxCacheFactory;
import com.talvinor.air.dagger.module.AppModule;
import com.talvinor.air.dagger.module.AppModule_ProvideApplicationFactory;
import com.talvinor.air.dagger.module.AppModule_ProvideGsonFactory;
import com.talvinor.air.dagger.module.GlobeConfigModule;
import com.talvinor.air.dagger.module.GlobeConfigModule_ProvideBaseUrlFactory;
import com.talvinor.air.dagger.module.GlobeConfigModule_ProvideCacheFileFactory;
import com.talvinor.air.dagger.module.GlobeConfigModule_ProvideGlobeHttpHandlerFactory;
import com.talvinor.air.dagger.module.GlobeConfigModule_ProvideInterceptorsFactory;
import com.talvinor.air.dagger.module.GlobeConfigModule_ProvideResponseErrorListenerFactory;
import com.talvinor.air.dagger.module.GlobeConfigModule_ProvideSSLSocketFactoryFactory;
import com.talvinor.air.dagger.module.ImageModule;
import com.talvinor.air.dagger.module.ImageModule_ProvideImageLoaderStrategyFactory;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ResponseErrorListener;
import com.talvinor.air.http.GlobeHttpHandler;
import com.talvinor.air.http.RequestInterceptor;
import com.talvinor.air.http.RequestInterceptor_Factory;
import com.talvinor.air.widget.imageloader.BaseImageLoaderStrategy;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.ImageLoader_Factory;
import com.talvinor.air.widget.imageloader.glide.GlideImageLoaderStrategy;
import com.talvinor.air.widget.imageloader.glide.GlideImageLoaderStrategy_Factory;
import com.talvinor.officeapp.di.module.CacheModule;
import com.talvinor.officeapp.di.module.CacheModule_ProvideCommonServiceFactory;
import com.talvinor.officeapp.di.module.DBModule;
import com.talvinor.officeapp.di.module.ServiceModule;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideAccountServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideAttendanceServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideCommonServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideHolidayServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideMeetingServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvidePublicServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideScheduleServiceFactory;
import com.talvinor.officeapp.di.module.ServiceModule_ProvideVoteServiceFactory;
import com.talvinor.officeapp.model.api.AccountService;
import com.talvinor.officeapp.model.api.ApiManager;
import com.talvinor.officeapp.model.api.ApiManager_Factory;
import com.talvinor.officeapp.model.api.ApiManager_MembersInjector;
import com.talvinor.officeapp.model.api.ApiService;
import com.talvinor.officeapp.model.api.AttendanceService;
import com.talvinor.officeapp.model.api.HolidayService;
import com.talvinor.officeapp.model.api.MeetingService;
import com.talvinor.officeapp.model.api.PublicService;
import com.talvinor.officeapp.model.api.ScheduleService;
import com.talvinor.officeapp.model.api.VoteService;
import com.talvinor.officeapp.model.cache.CacheManager;
import com.talvinor.officeapp.model.cache.CacheManager_Factory;
import com.talvinor.officeapp.model.cache.CommonCache;
import com.talvinor.officeapp.model.db.DbManager;
import com.talvinor.officeapp.model.db.DbManager_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.rx_cache.internal.RxCache;

import java.io.File;
import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize() and never reassigned. Dependent factories
   * capture these references at that moment.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<DbManager> dbManagerProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

  /**
   * Its only reader here is RequestInterceptor_Factory.
   */
  private Provider<GlobeHttpHandler> provideGlobeHttpHandlerProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  private Provider<Interceptor> provideInterceptProvider;

  private Provider<List<Interceptor>> provideInterceptorsProvider;

  private Provider<SSLSocketFactory> provideSSLSocketFactoryProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<HttpUrl> provideBaseUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideCommonServiceProvider;

  private Provider<AccountService> provideAccountServiceProvider;

  private Provider<HolidayService> provideHolidayServiceProvider;

  private Provider<MeetingService> provideMeetingServiceProvider;

  private Provider<VoteService> provideVoteServiceProvider;

  private Provider<AttendanceService> provideAttendanceServiceProvider;

  private Provider<ScheduleService> provideScheduleServiceProvider;

  private Provider<OkHttpClient> providePublicClientProvider;

  private Provider<Retrofit> providePublicRetrofitProvider;

  private Provider<PublicService> providePublicServiceProvider;

  /**
   * Receives the seven host-Retrofit service providers plus the PublicService provider for use
   * with ApiManager. It is not a Provider, so it is not memoized itself.
   */
  private MembersInjector<ApiManager> apiManagerMembersInjector;

  private Provider<ApiManager> apiManagerProvider;

  private Provider<File> provideCacheFileProvider;

  private Provider<File> provideRxCacheDirectoryProvider;

  private Provider<RxCache> provideRxCacheProvider;

  /**
   * The suffix 2 keeps CacheModule's CommonCache binding apart from ServiceModule's ApiService
   * binding in provideCommonServiceProvider, because both factory classes are named
   * ProvideCommonServiceFactory.
   */
  private Provider<CommonCache> provideCommonServiceProvider2;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ResponseErrorListener> provideResponseErrorListenerProvider;

  private Provider<RxErrorHandle> proRxErrorHandlerProvider;

  private Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider;

  private Provider<BaseImageLoaderStrategy> provideImageLoaderStrategyProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AppManager> provideAppManagerProvider;

  /**
   * Private: instances come only from Builder.build(), which has already checked or defaulted
   * every module that initialize() reads.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives its dependency providers as arguments at creation,
   * so a provider must be assigned above before it is passed; moving an assignment below its first
   * use would hand that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Application from AppModule feeds the SSL socket factory, cache file and error handler
    // providers further down.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // DbManager_Factory takes no module at all; the Builder's DBModule argument is checked and
    // then dropped.
    this.dbManagerProvider = DoubleCheck.provider(DbManager_Factory.create());
    // Both builders are memoized, so the host stack and the public stack below receive the very
    // same Retrofit.Builder and OkHttpClient.Builder instances.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule));
    this.provideClientBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideClientBuilderFactory.create(builder.apiModule));
    this.provideGlobeHttpHandlerProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideGlobeHttpHandlerFactory.create(builder.globeConfigModule));
    // Not wrapped in DoubleCheck, so each get() makes a new RequestInterceptor. Its only consumer
    // here is provideInterceptProvider, which is memoized.
    this.requestInterceptorProvider =
        RequestInterceptor_Factory.create(provideGlobeHttpHandlerProvider);
    this.provideInterceptProvider =
        DoubleCheck.provider(
            ApiModule_ProvideInterceptFactory.create(
                builder.apiModule, requestInterceptorProvider));
    this.provideInterceptorsProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideInterceptorsFactory.create(builder.globeConfigModule));
    // The SSL socket factory is built from GlobeConfigModule with the Application, and it reaches
    // only the host client, not the public one.
    this.provideSSLSocketFactoryProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideSSLSocketFactoryFactory.create(
                builder.globeConfigModule, provideApplicationProvider));
    // Host client: the shared client builder plus the single request interceptor, the configured
    // interceptor list and the SSL socket factory. okHttpClient() returns it under the Named
    // "Host" qualifier.
    this.provideClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideClientFactory.create(
                builder.apiModule,
                provideClientBuilderProvider,
                provideInterceptProvider,
                provideInterceptorsProvider,
                provideSSLSocketFactoryProvider));
    // A single base URL from GlobeConfigModule is shared by both the host and the public Retrofit.
    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideBaseUrlFactory.create(builder.globeConfigModule));
    // Host Retrofit: the shared Retrofit.Builder, the host client and the base URL.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule,
                provideRetrofitBuilderProvider,
                provideClientProvider,
                provideBaseUrlProvider));
    // ApiService and the six services below are all created from the same host Retrofit, so they
    // share its client, interceptors and base URL.
    this.provideCommonServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideAccountServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAccountServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideHolidayServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHolidayServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideMeetingServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMeetingServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideVoteServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideVoteServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideAttendanceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideAttendanceServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    this.provideScheduleServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideScheduleServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));
    // Public client: built from the same client builder and request interceptor as the host
    // client, but without the interceptor list or the SSL socket factory.
    this.providePublicClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePublicClientFactory.create(
                builder.apiModule, provideClientBuilderProvider, provideInterceptProvider));
    // The public Retrofit differs from the host one only in its client; the base URL and the
    // Retrofit.Builder are identical.
    this.providePublicRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvidePublicRetrofitFactory.create(
                builder.apiModule,
                provideRetrofitBuilderProvider,
                providePublicClientProvider,
                provideBaseUrlProvider));
    // PublicService is the only service built on the public Retrofit.
    this.providePublicServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePublicServiceFactory.create(
                builder.serviceModule, providePublicRetrofitProvider));
    // The service providers are passed in the order the injector's create signature expects. The
    // injector is handed to ApiManager_Factory, and the DoubleCheck around that factory makes
    // apiManager() return a single instance.
    this.apiManagerMembersInjector =
        ApiManager_MembersInjector.create(
            provideCommonServiceProvider,
            provideAccountServiceProvider,
            provideHolidayServiceProvider,
            provideMeetingServiceProvider,
            provideVoteServiceProvider,
            provideAttendanceServiceProvider,
            provideScheduleServiceProvider,
            providePublicServiceProvider);
    this.apiManagerProvider =
        DoubleCheck.provider(ApiManager_Factory.create(apiManagerMembersInjector));
    // Cache chain, memoized at each step: Application, then the cache file from GlobeConfigModule,
    // then the RxCache directory, then RxCache, then CommonCache, then CacheManager.
    this.provideCacheFileProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideCacheFileFactory.create(
                builder.globeConfigModule, provideApplicationProvider));
    this.provideRxCacheDirectoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRxCacheDirectoryFactory.create(
                builder.apiModule, provideCacheFileProvider));
    this.provideRxCacheProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRxCacheFactory.create(
                builder.apiModule, provideRxCacheDirectoryProvider));
    this.provideCommonServiceProvider2 =
        DoubleCheck.provider(
            CacheModule_ProvideCommonServiceFactory.create(
                builder.cacheModule, provideRxCacheProvider));
    this.cacheManagerProvider =
        DoubleCheck.provider(CacheManager_Factory.create(provideCommonServiceProvider2));
    // The error handler combines the Application with the ResponseErrorListener from
    // GlobeConfigModule; rxErrorHandler() returns it.
    this.provideResponseErrorListenerProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideResponseErrorListenerFactory.create(
                builder.globeConfigModule));
    this.proRxErrorHandlerProvider =
        DoubleCheck.provider(
            ApiModule_ProRxErrorHandlerFactory.create(
                builder.apiModule, provideApplicationProvider, provideResponseErrorListenerProvider));
    // Image chain: the Glide strategy is passed through ImageModule, which yields the
    // BaseImageLoaderStrategy that ImageLoader is built on.
    this.glideImageLoaderStrategyProvider =
        DoubleCheck.provider(GlideImageLoaderStrategy_Factory.create());
    this.provideImageLoaderStrategyProvider =
        DoubleCheck.provider(
            ImageModule_ProvideImageLoaderStrategyFactory.create(
                builder.imageModule, glideImageLoaderStrategyProvider));
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoader_Factory.create(provideImageLoaderStrategyProvider));
    // Gson comes from AppModule and AppManager from ApiModule; neither depends on any other
    // provider here.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideAppManagerProvider =
        DoubleCheck.provider(ApiModule_ProvideAppManagerFactory.create(builder.apiModule));
  }

  /**
   * Every accessor only calls get() on a DoubleCheck provider, so the first call builds the object
   * along with its dependencies, and repeated calls return the same instance.
   */
  @Override
  public Application mApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public DbManager dbManager() {
    return dbManagerProvider.get();
  }

  @Override
  public ApiManager apiManager() {
    return apiManagerProvider.get();
  }

  @Override
  public CacheManager cacheManager() {
    return cacheManagerProvider.get();
  }

  @Override
  public RxErrorHandle rxErrorHandler() {
    return proRxErrorHandlerProvider.get();
  }

  /**
   * Backs the Named "Host" accessor: the client that carries the interceptor list and the SSL
   * socket factory.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideClientProvider.get();
  }

  /**
   * Backs the Named "Public" accessor, which is built without those two.
   */
  @Override
  public OkHttpClient publicOkHttpClient() {
    return providePublicClientProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public AppManager appManager() {
    return provideAppManagerProvider.get();
  }

  /**
   * Collects module instances before build(). Each setter rejects null through
   * Preconditions.checkNotNull, and calling a setter twice keeps the last module.
   */
  public static final class Builder {
    private GlobeConfigModule globeConfigModule;

    private AppModule appModule;

    private ApiModule apiModule;

    private ImageModule imageModule;

    private CacheModule cacheModule;

    private ServiceModule serviceModule;

    private Builder() {}

    /**
     * AppModule, ApiModule and GlobeConfigModule are required and are checked in that order; for
     * example, with only appModule set, the IllegalStateException names ApiModule. ServiceModule,
     * CacheModule and ImageModule fall back to no-argument instances. Each build() returns a new
     * component whose singletons are separate from those of any earlier build.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (globeConfigModule == null) {
        throw new IllegalStateException(GlobeConfigModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are written back into the builder, so a second build() reuses the same
      // ServiceModule, CacheModule and ImageModule instances.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder globeConfigModule(GlobeConfigModule globeConfigModule) {
      this.globeConfigModule = Preconditions.checkNotNull(globeConfigModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder dBModule(DBModule dBModule) {
      // A null argument still throws NullPointerException, but a non-null one is discarded.
      Preconditions.checkNotNull(dBModule);
      return this;
    }
  }
}
