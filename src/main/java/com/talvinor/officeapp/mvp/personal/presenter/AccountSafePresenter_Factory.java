/*
 * Builds AccountSafePresenter instances in two steps. get() constructs a presenter from the model
 * and view providers, then runs the members injector on it so its field dependencies are set
 * before it is returned. create() only wraps the constructor, so the three providers are wired in
 * once and get() can be called each time a new presenter is needed.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountSafePresenter_Factory implements Factory<AccountSafePresenter> {
  private final MembersInjector<AccountSafePresenter> accountSafePresenterMembersInjector;
  private final Provider<AccountSafeContract.Model> modelProvider;
  private final Provider<AccountSafeContract.View> rootViewProvider;

  public AccountSafePresenter_Factory(
      MembersInjector<AccountSafePresenter> accountSafePresenterMembersInjector,
      Provider<AccountSafeContract.Model> modelProvider,
      Provider<AccountSafeContract.View> rootViewProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider goes
    // unnoticed until get() calls it.
    assert accountSafePresenterMembersInjector != null;
    this.accountSafePresenterMembersInjector = accountSafePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AccountSafePresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance, so constructor and field dependencies are both in place on return.
    return MembersInjectors.injectMembers(
        accountSafePresenterMembersInjector,
        new AccountSafePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<AccountSafePresenter> create(
      MembersInjector<AccountSafePresenter> accountSafePresenterMembersInjector,
      Provider<AccountSafeContract.Model> modelProvider,
      Provider<AccountSafeContract.View> rootViewProvider) {
    return new AccountSafePresenter_Factory(
        accountSafePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
