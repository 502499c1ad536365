/*
 * Builds ChangeCompanyPresenter instances. get() constructs a presenter from the model and view
 * providers, then passes it through the members injector so its injected fields are set before it
 * is returned. create() only wraps the constructor, letting the three providers be wired in once
 * while get() yields a new, fully injected presenter per call.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.ChangeCompanyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeCompanyPresenter_Factory implements Factory<ChangeCompanyPresenter> {
  private final MembersInjector<ChangeCompanyPresenter> changeCompanyPresenterMembersInjector;
  private final Provider<ChangeCompanyContract.Model> modelProvider;
  private final Provider<ChangeCompanyContract.View> rootViewProvider;

  public ChangeCompanyPresenter_Factory(
      MembersInjector<ChangeCompanyPresenter> changeCompanyPresenterMembersInjector,
      Provider<ChangeCompanyContract.Model> modelProvider,
      Provider<ChangeCompanyContract.View> rootViewProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside get().
    assert changeCompanyPresenterMembersInjector != null;
    this.changeCompanyPresenterMembersInjector = changeCompanyPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ChangeCompanyPresenter get() {
    // MembersInjectors.injectMembers applies the injector to the new presenter and returns that
    // same object, so the caller never sees one whose fields are still unset.
    return MembersInjectors.injectMembers(
        changeCompanyPresenterMembersInjector,
        new ChangeCompanyPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<ChangeCompanyPresenter> create(
      MembersInjector<ChangeCompanyPresenter> changeCompanyPresenterMembersInjector,
      Provider<ChangeCompanyContract.Model> modelProvider,
      Provider<ChangeCompanyContract.View> rootViewProvider) {
    return new ChangeCompanyPresenter_Factory(
        changeCompanyPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
