/*
 * Creates SealPicPresenter instances. Each get call takes a new model and view from the providers,
 * constructs the presenter with them, and then passes it through the members injector so its four
 * framework fields are set. The injector and both providers are stored once and shared by every
 * later call.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SealPicPresenter_Factory implements Factory<SealPicPresenter> {
  private final MembersInjector<SealPicPresenter> sealPicPresenterMembersInjector;
  private final Provider<SealPicContract.Model> modelProvider;
  private final Provider<SealPicContract.View> rootViewProvider;

  public SealPicPresenter_Factory(
      MembersInjector<SealPicPresenter> sealPicPresenterMembersInjector,
      Provider<SealPicContract.Model> modelProvider,
      Provider<SealPicContract.View> rootViewProvider) {
    // Only checked when assertions are enabled; otherwise a null provider is only noticed at get
    // time.
    assert sealPicPresenterMembersInjector != null;
    this.sealPicPresenterMembersInjector = sealPicPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SealPicPresenter get() {
    // Constructor first, field injection second, so the presenter cannot use its injected fields
    // inside its constructor.
    return MembersInjectors.injectMembers(
        sealPicPresenterMembersInjector, new SealPicPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the instance as a Factory.
   */
  public static Factory<SealPicPresenter> create(
      MembersInjector<SealPicPresenter> sealPicPresenterMembersInjector,
      Provider<SealPicContract.Model> modelProvider,
      Provider<SealPicContract.View> rootViewProvider) {
    return new SealPicPresenter_Factory(sealPicPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
