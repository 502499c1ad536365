/*
 * Gives EditParticipantsActivity its EditParticipantsPresenter when injected. The provider passed
 * to the constructor or to create is kept. injectMembers rejects a null activity, then delegates
 * to BaseActivity_MembersInjector.injectMPresenter, which writes the presenter field on the shared
 * base activity type.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.vote.presenter.EditParticipantsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EditParticipantsActivity_MembersInjector
    implements MembersInjector<EditParticipantsActivity> {
  private final Provider<EditParticipantsPresenter> mPresenterProvider;

  public EditParticipantsActivity_MembersInjector(
      Provider<EditParticipantsPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditParticipantsActivity> create(
      Provider<EditParticipantsPresenter> mPresenterProvider) {
    return new EditParticipantsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditParticipantsActivity instance) {
    // Throws a NullPointerException with a message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
