/*
 * Builds InputPhonePresenter objects for Dagger. get() takes a model and a view from their
 * providers and passes them to the presenter's constructor. It then runs the members injector over
 * the result, so the four injected fields are set before the caller receives it. create() is a
 * static shortcut to the constructor.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputPhonePresenter_Factory implements Factory<InputPhonePresenter> {
  private final MembersInjector<InputPhonePresenter> inputPhonePresenterMembersInjector;

  private final Provider<InputPhoneContract.Model> modelProvider;

  private final Provider<InputPhoneContract.View> rootViewProvider;

  public InputPhonePresenter_Factory(
      MembersInjector<InputPhonePresenter> inputPhonePresenterMembersInjector,
      Provider<InputPhoneContract.Model> modelProvider,
      Provider<InputPhoneContract.View> rootViewProvider) {
    // These null checks only run when assertions are enabled. Otherwise a null is stored here and
    // only fails on the first get().
    assert inputPhonePresenterMembersInjector != null;
    this.inputPhonePresenterMembersInjector = inputPhonePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InputPhonePresenter get() {
    // Each call constructs a new presenter. Field injection happens after the constructor returns,
    // so the constructor cannot use the injected fields.
    return MembersInjectors.injectMembers(
        inputPhonePresenterMembersInjector,
        new InputPhonePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Same result as the constructor; the return type is widened to Factory.
   */
  public static Factory<InputPhonePresenter> create(
      MembersInjector<InputPhonePresenter> inputPhonePresenterMembersInjector,
      Provider<InputPhoneContract.Model> modelProvider,
      Provider<InputPhoneContract.View> rootViewProvider) {
    return new InputPhonePresenter_Factory(
        inputPhonePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
