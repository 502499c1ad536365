/*
 * Produces MyProfilePresenter instances for Dagger. get() pulls a model and a root view from their
 * providers, builds the presenter with them, and runs the members injector on it. That fills the
 * error handler, Application, image loader and app manager fields before the presenter is handed
 * out. create() is the static entry that wires the injector and both providers into a new factory.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector;

  private final Provider<MyProfileContract.Model> modelProvider;

  private final Provider<MyProfileContract.View> rootViewProvider;

  public MyProfilePresenter_Factory(
      MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector,
      Provider<MyProfileContract.Model> modelProvider,
      Provider<MyProfileContract.View> rootViewProvider) {
    // These asserts only apply when assertions are enabled. A null that slips through surfaces as
    // a NullPointerException on the first get().
    assert myProfilePresenterMembersInjector != null;
    this.myProfilePresenterMembersInjector = myProfilePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MyProfilePresenter get() {
    // Field injection follows construction, so the presenter's constructor must not touch the
    // injected fields. Every get() asks the providers again, and their scopes decide whether the
    // model and view are reused.
    return MembersInjectors.injectMembers(
        myProfilePresenterMembersInjector,
        new MyProfilePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<MyProfilePresenter> create(
      MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector,
      Provider<MyProfileContract.Model> modelProvider,
      Provider<MyProfileContract.View> rootViewProvider) {
    return new MyProfilePresenter_Factory(
        myProfilePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
