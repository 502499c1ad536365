/*
 * Supplies AttendanceService objects for injection. Each get takes the Retrofit instance from the
 * provider and calls ServiceModule.provideAttendanceService; nothing is cached here. A null return
 * from the module makes Preconditions.checkNotNull throw NullPointerException. The static proxy
 * method makes the same module call without that null check.
 */
package com.talvinor.officeapp.di.module;

import com.talvinor.officeapp.model.api.AttendanceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ServiceModule_ProvideAttendanceServiceFactory implements Factory<AttendanceService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideAttendanceServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    // These null checks are asserts, so they run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AttendanceService get() {
    return Preconditions.checkNotNull(
        module.provideAttendanceService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AttendanceService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideAttendanceServiceFactory(module, retrofitProvider);
  }

  public static AttendanceService proxyProvideAttendanceService(ServiceModule instance, Retrofit retrofit) {
    return instance.provideAttendanceService(retrofit);
  }
}
