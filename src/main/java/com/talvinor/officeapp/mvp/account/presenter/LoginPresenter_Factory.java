/*
 * Builds a new LoginPresenter on each get: the model and view providers are read, the presenter is
 * constructed with both, and then the members injector fills its injected fields before it is
 * returned.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import com.talvinor.officeapp.mvp.account.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View> rootViewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider) {
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Order matters here: the constructor runs first with only model and view, and injected fields
    // stay unset until injectMembers runs, so the constructor must not rely on them.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static entry point that only calls the constructor with the same three arguments.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
