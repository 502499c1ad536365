/*
 * Builds an ApiManager for Dagger: each get() call constructs a new instance with the empty
 * constructor and then runs the members injector on it, so the returned object has its service
 * fields filled.
 */
package com.talvinor.officeapp.model.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiManager_Factory implements Factory<ApiManager> {
  private final MembersInjector<ApiManager> apiManagerMembersInjector;

  public ApiManager_Factory(MembersInjector<ApiManager> apiManagerMembersInjector) {  
    // Asserts fire only when the JVM runs with assertions enabled; otherwise a null injector is
    // stored and fails later in get().
    assert apiManagerMembersInjector != null;
    this.apiManagerMembersInjector = apiManagerMembersInjector;
  }

  @Override
  public ApiManager get() {  
    return MembersInjectors.injectMembers(apiManagerMembersInjector, new ApiManager());
  }

  public static Factory<ApiManager> create(MembersInjector<ApiManager> apiManagerMembersInjector) {  
    return new ApiManager_Factory(apiManagerMembersInjector);
  }
}
