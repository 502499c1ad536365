/*
 * Produces RegisterPresenter objects for Dagger. It takes the model and view from their providers,
 * calls the constructor, and passes the result through the members injector, so the injected
 * fields are set before it is returned. Each get call builds a new presenter.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import com.talvinor.officeapp.mvp.account.contract.RegisterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View> rootViewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider) {
    // These null checks run only with assertions enabled. Otherwise the failure appears at the
    // first get call.
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View> rootViewProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
