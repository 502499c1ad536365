/*
 * Builds a MinePresenter for Dagger. get() takes a model and a root view from their providers and
 * passes them to the constructor. It then hands the new object to the members injector, so the
 * error handler, Application, image loader and app manager fields are set before the presenter is
 * returned. create() is the static way to wire the three collaborators into one factory.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.MineContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.Model> modelProvider;

  private final Provider<MineContract.View> rootViewProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> rootViewProvider) {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, on the first get().
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MinePresenter get() {
    // The constructor runs first and field injection second, so the constructor cannot use the
    // injected fields. Each get() asks both providers again, and their scopes decide whether the
    // model and view are shared.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.Model> modelProvider,
      Provider<MineContract.View> rootViewProvider) {
    return new MinePresenter_Factory(minePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
