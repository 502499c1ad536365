/*
 * Builds InfoPresenter instances. get() constructs one from the model and view providers, then
 * runs the members injector on it so its injected fields are set before it is returned. create()
 * only wraps the constructor, so the three providers are supplied once while each get() call
 * yields a new, fully injected presenter.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.InfoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final MembersInjector<InfoPresenter> infoPresenterMembersInjector;
  private final Provider<InfoContract.Model> modelProvider;
  private final Provider<InfoContract.View> rootViewProvider;

  public InfoPresenter_Factory(
      MembersInjector<InfoPresenter> infoPresenterMembersInjector,
      Provider<InfoContract.Model> modelProvider,
      Provider<InfoContract.View> rootViewProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails later, inside get().
    assert infoPresenterMembersInjector != null;
    this.infoPresenterMembersInjector = infoPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InfoPresenter get() {
    // injectMembers returns the very instance it was given, after filling its fields.
    return MembersInjectors.injectMembers(
        infoPresenterMembersInjector,
        new InfoPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<InfoPresenter> create(
      MembersInjector<InfoPresenter> infoPresenterMembersInjector,
      Provider<InfoContract.Model> modelProvider,
      Provider<InfoContract.View> rootViewProvider) {
    return new InfoPresenter_Factory(infoPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
