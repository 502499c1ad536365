/*
 * Produces SealPresenter instances. get builds the presenter from a fresh model and view taken
 * from the stored providers, then lets the members injector fill its injected fields before
 * returning it. Each call produces a new presenter built from the same injector and providers.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.SealContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SealPresenter_Factory implements Factory<SealPresenter> {
  private final MembersInjector<SealPresenter> sealPresenterMembersInjector;
  private final Provider<SealContract.Model> modelProvider;
  private final Provider<SealContract.View> rootViewProvider;

  public SealPresenter_Factory(
      MembersInjector<SealPresenter> sealPresenterMembersInjector,
      Provider<SealContract.Model> modelProvider,
      Provider<SealContract.View> rootViewProvider) {
    // Assertion-based checks, which do nothing unless assertions are enabled at runtime.
    assert sealPresenterMembersInjector != null;
    this.sealPresenterMembersInjector = sealPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SealPresenter get() {
    // Injection happens after construction, so any field the injector sets is still null during
    // the constructor.
    return MembersInjectors.injectMembers(
        sealPresenterMembersInjector, new SealPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static form of the constructor that returns the instance as a Factory.
   */
  public static Factory<SealPresenter> create(
      MembersInjector<SealPresenter> sealPresenterMembersInjector,
      Provider<SealContract.Model> modelProvider,
      Provider<SealContract.View> rootViewProvider) {
    return new SealPresenter_Factory(sealPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
