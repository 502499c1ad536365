/*
 * Builds a new DynamicApprovalPresenter on each get. It takes the model and view from their
 * providers, runs the constructor with them, and then passes the new object to the members
 * injector so the field dependencies are set before it is returned. The class keeps no instance
 * between calls. create is the static way to wire the three inputs together.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.DynamicApprovalContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DynamicApprovalPresenter_Factory implements Factory<DynamicApprovalPresenter> {
  private final MembersInjector<DynamicApprovalPresenter> dynamicApprovalPresenterMembersInjector;

  private final Provider<DynamicApprovalContract.Model> modelProvider;

  private final Provider<DynamicApprovalContract.View> rootViewProvider;

  public DynamicApprovalPresenter_Factory(MembersInjector<DynamicApprovalPresenter> dynamicApprovalPresenterMembersInjector, Provider<DynamicApprovalContract.Model> modelProvider, Provider<DynamicApprovalContract.View> rootViewProvider) {
    // These asserts are active only when JVM assertions are enabled. Otherwise a null input is
    // stored and surfaces at the first get.
    assert dynamicApprovalPresenterMembersInjector != null;
    this.dynamicApprovalPresenterMembersInjector = dynamicApprovalPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DynamicApprovalPresenter get() {
    // Constructor injection runs first and field injection second, so the presenter's @Inject
    // fields stay null until this call returns.
    return MembersInjectors.injectMembers(dynamicApprovalPresenterMembersInjector, new DynamicApprovalPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<DynamicApprovalPresenter> create(MembersInjector<DynamicApprovalPresenter> dynamicApprovalPresenterMembersInjector, Provider<DynamicApprovalContract.Model> modelProvider, Provider<DynamicApprovalContract.View> rootViewProvider) {
    return new DynamicApprovalPresenter_Factory(dynamicApprovalPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
