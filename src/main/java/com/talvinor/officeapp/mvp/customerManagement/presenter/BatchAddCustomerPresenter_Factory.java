/*
 * Creates BatchAddCustomerPresenter objects for Dagger. get() takes the contract's model and view
 * from their providers, passes them to the presenter's constructor, and runs the members injector
 * so the injected fields are set before the presenter is returned. Each get() call yields a new
 * presenter with its own success and failure lists and count. create is a static shortcut for the
 * constructor.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BatchAddCustomerPresenter_Factory implements Factory<BatchAddCustomerPresenter> {
  private final MembersInjector<BatchAddCustomerPresenter> batchAddCustomerPresenterMembersInjector;

  private final Provider<BatchAddCustomerContract.Model> modelProvider;

  private final Provider<BatchAddCustomerContract.View> rootViewProvider;

  public BatchAddCustomerPresenter_Factory(
      MembersInjector<BatchAddCustomerPresenter> batchAddCustomerPresenterMembersInjector,
      Provider<BatchAddCustomerContract.Model> modelProvider,
      Provider<BatchAddCustomerContract.View> rootViewProvider) {
    // These asserts act only when assertions are enabled; a null provider otherwise fails later,
    // inside get().
    assert batchAddCustomerPresenterMembersInjector != null;
    this.batchAddCustomerPresenterMembersInjector = batchAddCustomerPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BatchAddCustomerPresenter get() {
    // The constructor runs before field injection, so mApplication and mErrorHandler are still
    // null during construction and can only be used by later method calls.
    return MembersInjectors.injectMembers(
        batchAddCustomerPresenterMembersInjector,
        new BatchAddCustomerPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<BatchAddCustomerPresenter> create(
      MembersInjector<BatchAddCustomerPresenter> batchAddCustomerPresenterMembersInjector,
      Provider<BatchAddCustomerContract.Model> modelProvider,
      Provider<BatchAddCustomerContract.View> rootViewProvider) {
    return new BatchAddCustomerPresenter_Factory(
        batchAddCustomerPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
