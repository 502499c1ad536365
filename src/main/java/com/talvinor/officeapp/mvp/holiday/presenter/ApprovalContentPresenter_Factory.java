/*
 * Dagger factory that builds an ApprovalContentPresenter from a model provider and a view
 * provider, then fills its four injected fields through a MembersInjector. Each get() asks both
 * providers again and creates a new presenter. Any sharing of one presenter, such as per activity,
 * therefore has to come from whatever holds this factory and not from the factory itself.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContentContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApprovalContentPresenter_Factory implements Factory<ApprovalContentPresenter> {
  private final MembersInjector<ApprovalContentPresenter> approvalContentPresenterMembersInjector;

  private final Provider<ApprovalContentContract.Model> modelProvider;

  private final Provider<ApprovalContentContract.View> rootViewProvider;

  /**
   * The asserts run only when Java assertions are enabled. Without them a null is stored and only
   * fails when get() uses it.
   */
  public ApprovalContentPresenter_Factory(MembersInjector<ApprovalContentPresenter> approvalContentPresenterMembersInjector, Provider<ApprovalContentContract.Model> modelProvider, Provider<ApprovalContentContract.View> rootViewProvider) {
    assert approvalContentPresenterMembersInjector != null;
    this.approvalContentPresenterMembersInjector = approvalContentPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ApprovalContentPresenter get() {
    // Constructor first, field injection second, so the constructor cannot use the injected
    // fields. The injected instance is returned.
    return MembersInjectors.injectMembers(approvalContentPresenterMembersInjector, new ApprovalContentPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static way in that is the same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<ApprovalContentPresenter> create(MembersInjector<ApprovalContentPresenter> approvalContentPresenterMembersInjector, Provider<ApprovalContentContract.Model> modelProvider, Provider<ApprovalContentContract.View> rootViewProvider) {
    return new ApprovalContentPresenter_Factory(approvalContentPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
