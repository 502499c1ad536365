/*
 * Creates LoginTypePresenter objects for Dagger. get() builds the presenter from the model and
 * view providers. It then runs the members injector, which sets its @Inject fields before the
 * presenter is returned. Each get() call builds a new presenter; create only wraps the
 * constructor.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginTypePresenter_Factory implements Factory<LoginTypePresenter> {
  private final MembersInjector<LoginTypePresenter> loginTypePresenterMembersInjector;

  private final Provider<LoginTypeContract.Model> modelProvider;

  private final Provider<LoginTypeContract.View> rootViewProvider;

  public LoginTypePresenter_Factory(
      MembersInjector<LoginTypePresenter> loginTypePresenterMembersInjector,
      Provider<LoginTypeContract.Model> modelProvider,
      Provider<LoginTypeContract.View> rootViewProvider) {
    // These null checks apply only when assertions are enabled at runtime; otherwise a null
    // provider fails later in get().
    assert loginTypePresenterMembersInjector != null;
    this.loginTypePresenterMembersInjector = loginTypePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LoginTypePresenter get() {
    // Construction comes before field injection, so mApplication and the other injected fields are
    // still null inside the LoginTypePresenter constructor.
    return MembersInjectors.injectMembers(
        loginTypePresenterMembersInjector,
        new LoginTypePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<LoginTypePresenter> create(
      MembersInjector<LoginTypePresenter> loginTypePresenterMembersInjector,
      Provider<LoginTypeContract.Model> modelProvider,
      Provider<LoginTypeContract.View> rootViewProvider) {
    return new LoginTypePresenter_Factory(
        loginTypePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
