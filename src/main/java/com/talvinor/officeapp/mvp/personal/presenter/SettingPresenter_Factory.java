/*
 * Creates SettingPresenter instances. Each get call constructs a presenter from a new model and
 * view supplied by the providers, then runs the members injector on it so the error handler,
 * Application, image loader and app manager fields are set before it is returned. The injector and
 * providers are fixed when the factory is made.
 */
package com.talvinor.officeapp.mvp.personal.presenter;

import com.talvinor.officeapp.mvp.personal.contract.SettingContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> settingPresenterMembersInjector;
  private final Provider<SettingContract.Model> modelProvider;
  private final Provider<SettingContract.View> rootViewProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider) {
    // These checks only apply when assertions are enabled; otherwise nulls slip through to get.
    assert settingPresenterMembersInjector != null;
    this.settingPresenterMembersInjector = settingPresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SettingPresenter get() {
    // Fields are injected only after the constructor returns, so the presenter's constructor
    // cannot rely on them.
    return MembersInjectors.injectMembers(
        settingPresenterMembersInjector, new SettingPresenter(modelProvider.get(), rootViewProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the instance as a Factory.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> settingPresenterMembersInjector,
      Provider<SettingContract.Model> modelProvider,
      Provider<SettingContract.View> rootViewProvider) {
    return new SettingPresenter_Factory(settingPresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
