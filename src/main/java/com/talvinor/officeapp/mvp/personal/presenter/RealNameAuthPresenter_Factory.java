/*
 * Creates RealNameAuthPresenter instances for Dagger. get() takes a model and a root view from
 * their providers and passes both to the constructor. It then lets the members injector fill the
 * error handler, Application, image loader and app manager fields before returning the presenter.
 * create() is the static entry that bundles the injector and both providers into a new factory.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RealNameAuthPresenter_Factory implements Factory<RealNameAuthPresenter> {
  private final MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector;

  private final Provider<RealNameAuthContract.Model> modelProvider;

  private final Provider<RealNameAuthContract.View> rootViewProvider;

  public RealNameAuthPresenter_Factory(
      MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector,
      Provider<RealNameAuthContract.Model> modelProvider,
      Provider<RealNameAuthContract.View> rootViewProvider) {
    // These asserts are only evaluated with assertions enabled. Without them, a null provider is
    // kept and fails on the first get().
    assert realNameAuthPresenterMembersInjector != null;
    this.realNameAuthPresenterMembersInjector = realNameAuthPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RealNameAuthPresenter get() {
    // The object is built first and field-injected second, so its constructor cannot depend on the
    // injected fields. Each get() calls the providers again, and their scopes decide whether
    // instances are shared.
    return MembersInjectors.injectMembers(
        realNameAuthPresenterMembersInjector,
        new RealNameAuthPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<RealNameAuthPresenter> create(
      MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector,
      Provider<RealNameAuthContract.Model> modelProvider,
      Provider<RealNameAuthContract.View> rootViewProvider) {
    return new RealNameAuthPresenter_Factory(
        realNameAuthPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
