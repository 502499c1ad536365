/*
 * Creates AddOrUpdateCustomerPresenter objects for Dagger. get() asks the providers for the
 * contract's model and view, passes both to the presenter's constructor, and then runs the members
 * injector. That sets the error handler, application, image loader and app manager on the new
 * presenter. Each get() call yields a new presenter, and create is a static shortcut for the
 * constructor.
 */
package com.talvinor.officeapp.mvp.customerManagement.presenter;

import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddOrUpdateCustomerPresenter_Factory implements Factory<AddOrUpdateCustomerPresenter> {
  private final MembersInjector<AddOrUpdateCustomerPresenter> addOrUpdateCustomerPresenterMembersInjector;

  private final Provider<AddOrUpdateCustomerContract.Model> modelProvider;

  private final Provider<AddOrUpdateCustomerContract.View> rootViewProvider;

  public AddOrUpdateCustomerPresenter_Factory(
      MembersInjector<AddOrUpdateCustomerPresenter>
          addOrUpdateCustomerPresenterMembersInjector,
      Provider<AddOrUpdateCustomerContract.Model> modelProvider,
      Provider<AddOrUpdateCustomerContract.View> rootViewProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // first fails when get() calls it.
    assert addOrUpdateCustomerPresenterMembersInjector != null;
    this.addOrUpdateCustomerPresenterMembersInjector = addOrUpdateCustomerPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public AddOrUpdateCustomerPresenter get() {
    // Constructor injection comes first and field injection second, so the presenter's constructor
    // must not use any of its injected fields.
    return MembersInjectors.injectMembers(
        addOrUpdateCustomerPresenterMembersInjector,
        new AddOrUpdateCustomerPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<AddOrUpdateCustomerPresenter> create(
      MembersInjector<AddOrUpdateCustomerPresenter>
          addOrUpdateCustomerPresenterMembersInjector,
      Provider<AddOrUpdateCustomerContract.Model> modelProvider,
      Provider<AddOrUpdateCustomerContract.View> rootViewProvider) {
    return new AddOrUpdateCustomerPresenter_Factory(
        addOrUpdateCustomerPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
