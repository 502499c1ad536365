/*
 * Builds OrganizationPresenter instances for Dagger. The get method constructs a presenter from
 * the model and view providers, then runs the members injector on it. This sets the four
 * field-injected dependencies before the presenter is returned. The constructor therefore runs
 * while those fields are still null, so code in it cannot rely on them.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrganizationPresenter_Factory implements Factory<OrganizationPresenter> {
  private final MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector;

  private final Provider<OrganizationContract.Model> modelProvider;

  private final Provider<OrganizationContract.View> rootViewProvider;

  public OrganizationPresenter_Factory(
      MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector,
      Provider<OrganizationContract.Model> modelProvider,
      Provider<OrganizationContract.View> rootViewProvider) {
    // These null checks take effect only with assertions enabled; otherwise a null argument
    // surfaces at its first use inside get.
    assert organizationPresenterMembersInjector != null;
    this.organizationPresenterMembersInjector = organizationPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OrganizationPresenter get() {
    // Constructor arguments are fetched model first, then view. MembersInjectors.injectMembers
    // returns the same presenter it filled, so the caller receives a fully injected object.
    return MembersInjectors.injectMembers(
        organizationPresenterMembersInjector,
        new OrganizationPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<OrganizationPresenter> create(
      MembersInjector<OrganizationPresenter> organizationPresenterMembersInjector,
      Provider<OrganizationContract.Model> modelProvider,
      Provider<OrganizationContract.View> rootViewProvider) {
    return new OrganizationPresenter_Factory(
        organizationPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
