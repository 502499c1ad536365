/*
 * Builds RealNameAuthedPresenter objects on request. get takes a fresh model and view from the two
 * providers and passes them to the constructor. It then hands the new object to the members
 * injector, so its injected fields are set before it is returned. The injector and providers are
 * fixed when the factory is made, and every get call reuses them.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealNameAuthedPresenter_Factory implements Factory<RealNameAuthedPresenter> {
  private final MembersInjector<RealNameAuthedPresenter> realNameAuthedPresenterMembersInjector;
  private final Provider<RealNameAuthedContract.Model> modelProvider;
  private final Provider<RealNameAuthedContract.View> rootViewProvider;

  public RealNameAuthedPresenter_Factory(
      MembersInjector<RealNameAuthedPresenter> realNameAuthedPresenterMembersInjector,
      Provider<RealNameAuthedContract.Model> modelProvider,
      Provider<RealNameAuthedContract.View> rootViewProvider) {
    // These null checks only run when the JVM has assertions enabled. Otherwise a null argument is
    // stored anyway and only fails at the first get call.
    assert realNameAuthedPresenterMembersInjector != null;
    this.realNameAuthedPresenterMembersInjector = realNameAuthedPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RealNameAuthedPresenter get() {
    // The constructor runs before member injection, so the injected fields are still null while
    // the constructor body executes.
    return MembersInjectors.injectMembers(
        realNameAuthedPresenterMembersInjector,
        new RealNameAuthedPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static entry point that takes the same three arguments as the constructor and returns the
   * factory typed as Factory.
   */
  public static Factory<RealNameAuthedPresenter> create(
      MembersInjector<RealNameAuthedPresenter> realNameAuthedPresenterMembersInjector,
      Provider<RealNameAuthedContract.Model> modelProvider,
      Provider<RealNameAuthedContract.View> rootViewProvider) {
    return new RealNameAuthedPresenter_Factory(
        realNameAuthedPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
