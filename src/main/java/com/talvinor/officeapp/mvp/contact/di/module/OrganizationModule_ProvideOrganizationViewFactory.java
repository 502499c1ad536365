/*
 * Wraps OrganizationModule's view method in a Provider so a component can request the View the
 * module was built with.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrganizationModule_ProvideOrganizationViewFactory
    implements Factory<OrganizationContract.View> {
  private final OrganizationModule module;

  public OrganizationModule_ProvideOrganizationViewFactory(OrganizationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OrganizationContract.View get() {
    // Returns the same stored View on every call; a module built with a null view makes this throw
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideOrganizationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrganizationContract.View> create(OrganizationModule module) {
    return new OrganizationModule_ProvideOrganizationViewFactory(module);
  }

  /**
   * Proxies {@link OrganizationModule#provideOrganizationView()}.
   *
   */
  public static OrganizationContract.View proxyProvideOrganizationView(
      OrganizationModule instance) {
    return instance.provideOrganizationView();
  }
}
