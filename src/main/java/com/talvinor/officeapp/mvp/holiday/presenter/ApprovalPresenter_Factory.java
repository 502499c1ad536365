/*
 * Dagger factory for ApprovalPresenter. It takes a model and a view from their providers, calls
 * the constructor, then lets the MembersInjector set the error handler, application, image loader
 * and app manager. Every get() call builds a new presenter, so scoping must be done outside this
 * class.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.ApprovalContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApprovalPresenter_Factory implements Factory<ApprovalPresenter> {
  private final MembersInjector<ApprovalPresenter> approvalPresenterMembersInjector;

  private final Provider<ApprovalContract.Model> modelProvider;

  private final Provider<ApprovalContract.View> rootViewProvider;

  /**
   * Stores the three collaborators for later get() calls; the null checks only take effect with
   * assertions enabled.
   */
  public ApprovalPresenter_Factory(MembersInjector<ApprovalPresenter> approvalPresenterMembersInjector, Provider<ApprovalContract.Model> modelProvider, Provider<ApprovalContract.View> rootViewProvider) {
    assert approvalPresenterMembersInjector != null;
    this.approvalPresenterMembersInjector = approvalPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ApprovalPresenter get() {
    // Constructor first, field injection second, so the constructor cannot use the injected
    // fields. The injected instance is returned.
    return MembersInjectors.injectMembers(approvalPresenterMembersInjector, new ApprovalPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Returns a new factory wrapping the given injector and providers, typed as the Factory
   * interface.
   */
  public static Factory<ApprovalPresenter> create(MembersInjector<ApprovalPresenter> approvalPresenterMembersInjector, Provider<ApprovalContract.Model> modelProvider, Provider<ApprovalContract.View> rootViewProvider) {
    return new ApprovalPresenter_Factory(approvalPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
