/*
 * Produces MoreChoicePresenter objects for injection. Each get call passes a model and a view from
 * their providers to the constructor, then runs the presenter's members injector on the result
 * before returning it. create builds the factory from the members injector and the two providers.
 * The factory keeps no instance between calls, so each get builds a separate presenter.
 */
package com.talvinor.officeapp.mvp.contact.presenter;

import com.talvinor.officeapp.mvp.contact.contract.MoreChoiceContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MoreChoicePresenter_Factory implements Factory<MoreChoicePresenter> {
  private final MembersInjector<MoreChoicePresenter> moreChoicePresenterMembersInjector;

  private final Provider<MoreChoiceContract.Model> modelProvider;

  private final Provider<MoreChoiceContract.View> rootViewProvider;

  public MoreChoicePresenter_Factory(
      MembersInjector<MoreChoicePresenter> moreChoicePresenterMembersInjector,
      Provider<MoreChoiceContract.Model> modelProvider,
      Provider<MoreChoiceContract.View> rootViewProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // breaks the first get call.
    assert moreChoicePresenterMembersInjector != null;
    this.moreChoicePresenterMembersInjector = moreChoicePresenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert rootViewProvider != null;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MoreChoicePresenter get() {
    // Construction comes first and field injection second, so no injected field is available
    // inside MoreChoicePresenter's constructor.
    return MembersInjectors.injectMembers(
        moreChoicePresenterMembersInjector,
        new MoreChoicePresenter(modelProvider.get(), rootViewProvider.get()));
  }

  public static Factory<MoreChoicePresenter> create(
      MembersInjector<MoreChoicePresenter> moreChoicePresenterMembersInjector,
      Provider<MoreChoiceContract.Model> modelProvider,
      Provider<MoreChoiceContract.View> rootViewProvider) {
    return new MoreChoicePresenter_Factory(
        moreChoicePresenterMembersInjector, modelProvider, rootViewProvider);
  }
}
