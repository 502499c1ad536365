/*
 * Builds a VerifyPasswordPresenter for Dagger. get creates the presenter from the model and view
 * providers, then passes it to the members injector so its @Inject fields are filled before it is
 * returned. Each get call asks both providers again, so whether instances are shared depends on
 * how they are scoped.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyPasswordPresenter_Factory
  implements Factory<VerifyPasswordPresenter>
{
  private final MembersInjector<VerifyPasswordPresenter> verifyPasswordPresenterMembersInjector;
  private final Provider<VerifyPasswordContract.Model> modelProvider;
  private final Provider<VerifyPasswordContract.View> rootViewProvider;
  
  public VerifyPasswordPresenter_Factory(MembersInjector<VerifyPasswordPresenter> verifyPasswordPresenterMembersInjector, Provider<VerifyPasswordContract.Model> modelProvider, Provider<VerifyPasswordContract.View> rootViewProvider)
  {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later, in get.
    assert (verifyPasswordPresenterMembersInjector != null);
    this.verifyPasswordPresenterMembersInjector = verifyPasswordPresenterMembersInjector;
    assert (modelProvider != null);
    this.modelProvider = modelProvider;
    assert (rootViewProvider != null);
    this.rootViewProvider = rootViewProvider;
  }
  
  @Override
  public VerifyPasswordPresenter get()
  {
    // Field injection has to come after construction, because it writes into an instance that
    // already exists. The injected presenter is the value returned.
    return MembersInjectors.injectMembers(this.verifyPasswordPresenterMembersInjector, new VerifyPasswordPresenter(this.modelProvider.get(), this.rootViewProvider.get()));
  }
  
  /**
   * create only wraps the constructor, so the same non-null rules apply.
   */
  public static Factory<VerifyPasswordPresenter> create(MembersInjector<VerifyPasswordPresenter> verifyPasswordPresenterMembersInjector, Provider<VerifyPasswordContract.Model> modelProvider, Provider<VerifyPasswordContract.View> rootViewProvider)
  {
    return new VerifyPasswordPresenter_Factory(verifyPasswordPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
