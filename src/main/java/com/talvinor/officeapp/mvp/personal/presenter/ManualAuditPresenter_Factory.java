/*
 * Builds ManualAuditPresenter objects for Dagger. get() takes a model and a view from their
 * providers and passes them to the presenter's constructor. The members injector then runs over
 * the new object, so its injected fields are set before it is returned. create() is a static
 * shortcut to the constructor.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManualAuditPresenter_Factory implements Factory<ManualAuditPresenter> {
  private final MembersInjector<ManualAuditPresenter> manualAuditPresenterMembersInjector;

  private final Provider<ManualAuditContract.Model> modelProvider;

  private final Provider<ManualAuditContract.View> rootViewProvider;

  public ManualAuditPresenter_Factory(
      MembersInjector<ManualAuditPresenter> manualAuditPresenterMembersInjector,
      Provider<ManualAuditContract.Model> modelProvider,
      Provider<ManualAuditContract.View> rootViewProvider) {
    // These null checks only run when assertions are enabled. Otherwise a null provider is stored
    // and only fails on the first get().
    assert manualAuditPresenterMembersInjector != null;
    this.manualAuditPresenterMembersInjector = manualAuditPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ManualAuditPresenter get() {
    // Every call produces a new presenter and asks both providers again. Injected fields are
    // assigned after construction, so the constructor cannot use them.
    return MembersInjectors.injectMembers(
        manualAuditPresenterMembersInjector,
        new ManualAuditPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Same result as the constructor; the return type is widened to Factory.
   */
  public static Factory<ManualAuditPresenter> create(
      MembersInjector<ManualAuditPresenter> manualAuditPresenterMembersInjector,
      Provider<ManualAuditContract.Model> modelProvider,
      Provider<ManualAuditContract.View> rootViewProvider) {
    return new ManualAuditPresenter_Factory(
        manualAuditPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
