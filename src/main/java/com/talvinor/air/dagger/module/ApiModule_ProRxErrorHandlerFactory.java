/*
 * Adapts ApiModule.proRxErrorHandler into a provider of RxErrorHandle. Each get pulls a fresh
 * value from the Application and ResponseErrorListener providers, passes both to the module, and
 * throws NullPointerException with a message if the module returns null. create builds the factory
 * for a component graph, while the static proxy calls the module directly with caller-supplied
 * arguments and skips the null check. Any caching comes from whatever wraps this factory.
 */
package com.talvinor.air.dagger.module;

import android.app.Application;
import com.talvinor.air.errorhandle.core.RxErrorHandle;
import com.talvinor.air.errorhandle.handle.ResponseErrorListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiModule_ProRxErrorHandlerFactory implements Factory<RxErrorHandle> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<ResponseErrorListener> listenerProvider;

  public ApiModule_ProRxErrorHandlerFactory(ApiModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RxErrorHandle get() {
    return Preconditions.checkNotNull(
        module.proRxErrorHandler(applicationProvider.get(), listenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxErrorHandle> create(ApiModule module, Provider<Application> applicationProvider, Provider<ResponseErrorListener> listenerProvider) {
    return new ApiModule_ProRxErrorHandlerFactory(module, applicationProvider, listenerProvider);
  }

  public static RxErrorHandle proxyProRxErrorHandler(ApiModule instance, Application application, ResponseErrorListener listener) {
    return instance.proRxErrorHandler(application, listener);
  }
}
