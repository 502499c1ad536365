/*
 * Builds InputCodePresenter objects for Dagger. get() takes a model and a view from their
 * providers and passes them to the presenter's constructor. It then hands the new object to the
 * members injector, so the presenter's field dependencies are set before it is returned. create()
 * is a static shortcut to the constructor.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InputCodePresenter_Factory implements Factory<InputCodePresenter> {
  private final MembersInjector<InputCodePresenter> inputCodePresenterMembersInjector;

  private final Provider<InputCodeContract.Model> modelProvider;

  private final Provider<InputCodeContract.View> rootViewProvider;

  public InputCodePresenter_Factory(
      MembersInjector<InputCodePresenter> inputCodePresenterMembersInjector,
      Provider<InputCodeContract.Model> modelProvider,
      Provider<InputCodeContract.View> rootViewProvider) {
    // These null checks only run when the JVM has assertions enabled. With assertions off, a null
    // is stored here and the failure moves to the first call of get().
    assert inputCodePresenterMembersInjector != null;
    this.inputCodePresenterMembersInjector = inputCodePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InputCodePresenter get() {
    // Each call builds a fresh presenter and asks both providers again. Fields are injected only
    // after construction, so the presenter's constructor cannot rely on them.
    return MembersInjectors.injectMembers(
        inputCodePresenterMembersInjector,
        new InputCodePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Same result as calling the constructor; the return type is widened to Factory.
   */
  public static Factory<InputCodePresenter> create(
      MembersInjector<InputCodePresenter> inputCodePresenterMembersInjector,
      Provider<InputCodeContract.Model> modelProvider,
      Provider<InputCodeContract.View> rootViewProvider) {
    return new InputCodePresenter_Factory(
        inputCodePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
