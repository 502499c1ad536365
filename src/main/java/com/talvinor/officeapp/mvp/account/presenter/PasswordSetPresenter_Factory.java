/*
 * Builds PasswordSetPresenter objects for Dagger. Each get call takes a model and a view from
 * their providers and runs the constructor. It then hands the new object to the members injector,
 * so the @Inject fields are filled before it is returned. A new presenter results from every call
 * unless the caller keeps and reuses one.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordSetPresenter_Factory implements Factory<PasswordSetPresenter> {
  private final MembersInjector<PasswordSetPresenter> passwordSetPresenterMembersInjector;

  private final Provider<PasswordSetContract.Model> modelProvider;

  private final Provider<PasswordSetContract.View> rootViewProvider;

  public PasswordSetPresenter_Factory(
      MembersInjector<PasswordSetPresenter> passwordSetPresenterMembersInjector,
      Provider<PasswordSetContract.Model> modelProvider,
      Provider<PasswordSetContract.View> rootViewProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider or injector
    // shows up when get is first called.
    assert passwordSetPresenterMembersInjector != null;
    this.passwordSetPresenterMembersInjector = passwordSetPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PasswordSetPresenter get() {
    return MembersInjectors.injectMembers(
        passwordSetPresenterMembersInjector,
        new PasswordSetPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<PasswordSetPresenter> create(
      MembersInjector<PasswordSetPresenter> passwordSetPresenterMembersInjector,
      Provider<PasswordSetContract.Model> modelProvider,
      Provider<PasswordSetContract.View> rootViewProvider) {
    return new PasswordSetPresenter_Factory(
        passwordSetPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
