/*
 * Creates ForgetPwdPresenter objects for Dagger. get() builds the presenter from the model and
 * view providers. It then runs the members injector, which fills the error handler, application,
 * image loader and app manager fields before the presenter is returned. Each get() call builds a
 * new presenter.
 */
package com.talvinor.officeapp.mvp.account.presenter;

import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPwdPresenter_Factory implements Factory<ForgetPwdPresenter> {
  private final MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector;

  private final Provider<ForgetPwdContract.Model> modelProvider;

  private final Provider<ForgetPwdContract.View> rootViewProvider;

  public ForgetPwdPresenter_Factory(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert forgetPwdPresenterMembersInjector != null;
    this.forgetPwdPresenterMembersInjector = forgetPwdPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ForgetPwdPresenter get() {
    // Field injection follows construction, so the four @Inject fields are still null inside the
    // ForgetPwdPresenter constructor.
    return MembersInjectors.injectMembers(
        forgetPwdPresenterMembersInjector,
        new ForgetPwdPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<ForgetPwdPresenter> create(
      MembersInjector<ForgetPwdPresenter> forgetPwdPresenterMembersInjector,
      Provider<ForgetPwdContract.Model> modelProvider,
      Provider<ForgetPwdContract.View> rootViewProvider) {
    return new ForgetPwdPresenter_Factory(
        forgetPwdPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
