/*
 * Builds ApproveDetailPresenter objects for Dagger. Each get() takes a model and a view from the
 * two providers, passes them to the presenter's constructor, and then hands the new presenter to
 * the members injector so its injected fields are filled. The static create method only wraps the
 * constructor, so a component can hold the factory as a plain Provider.
 */
package com.talvinor.officeapp.mvp.holiday.presenter;

import com.talvinor.officeapp.mvp.holiday.contract.ApproveDetailContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ApproveDetailPresenter_Factory implements Factory<ApproveDetailPresenter> {
  /**
   * Fills the presenter's field-injected members; it runs only after the constructor has returned.
   */
  private final MembersInjector<ApproveDetailPresenter> approveDetailPresenterMembersInjector;

  private final Provider<ApproveDetailContract.Model> modelProvider;

  private final Provider<ApproveDetailContract.View> rootViewProvider;

  /**
   * Null arguments are caught only by the asserts, which do nothing unless assertions are enabled;
   * otherwise a null provider fails later, inside get().
   */
  public ApproveDetailPresenter_Factory(MembersInjector<ApproveDetailPresenter> approveDetailPresenterMembersInjector, Provider<ApproveDetailContract.Model> modelProvider, Provider<ApproveDetailContract.View> rootViewProvider) {
    assert approveDetailPresenterMembersInjector != null;
    this.approveDetailPresenterMembersInjector = approveDetailPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ApproveDetailPresenter get() {
    // Constructor first, field injection second, so the constructor cannot use the injected
    // fields. The injected instance is returned.
    return MembersInjectors.injectMembers(approveDetailPresenterMembersInjector, new ApproveDetailPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Each call returns a new factory; any caching of the presenter must wrap this factory.
   */
  public static Factory<ApproveDetailPresenter> create(MembersInjector<ApproveDetailPresenter> approveDetailPresenterMembersInjector, Provider<ApproveDetailContract.Model> modelProvider, Provider<ApproveDetailContract.View> rootViewProvider) {
    return new ApproveDetailPresenter_Factory(approveDetailPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
