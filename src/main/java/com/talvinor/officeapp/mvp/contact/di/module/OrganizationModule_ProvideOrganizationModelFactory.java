/*
 * Adapts OrganizationModule's model binding to a Provider. Each get() fetches an OrganizationModel
 * from the underlying provider and returns it, through the module method, as the contract Model.
 */
package com.talvinor.officeapp.mvp.contact.di.module;

import com.talvinor.officeapp.mvp.contact.contract.OrganizationContract;
import com.talvinor.officeapp.mvp.contact.model.OrganizationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrganizationModule_ProvideOrganizationModelFactory
    implements Factory<OrganizationContract.Model> {
  private final OrganizationModule module;

  private final Provider<OrganizationModel> modelProvider;

  public OrganizationModule_ProvideOrganizationModelFactory(
      OrganizationModule module, Provider<OrganizationModel> modelProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null module or provider
    // fails later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrganizationContract.Model get() {
    // Nothing is cached here, so each call returns whatever modelProvider gives, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrganizationModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrganizationContract.Model> create(
      OrganizationModule module, Provider<OrganizationModel> modelProvider) {
    return new OrganizationModule_ProvideOrganizationModelFactory(module, modelProvider);
  }

  /** Proxies {@link OrganizationModule#provideOrganizationModel(OrganizationModel)}. */
  public static OrganizationContract.Model proxyProvideOrganizationModel(
      OrganizationModule instance, OrganizationModel model) {
    return instance.provideOrganizationModel(model);
  }
}
