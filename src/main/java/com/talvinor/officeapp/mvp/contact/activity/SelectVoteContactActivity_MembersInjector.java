/*
 * Injects a ContactListPresenter into SelectVoteContactActivity by passing its provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the activity's mPresenter field.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.ContactListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectVoteContactActivity_MembersInjector implements MembersInjector<SelectVoteContactActivity> {
    private final Provider<ContactListPresenter> mPresenterProvider;

    public SelectVoteContactActivity_MembersInjector(Provider<ContactListPresenter> mPresenterProvider) {
        // The assert is checked only when assertions are enabled; otherwise a null provider is
        // stored as is.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectVoteContactActivity> create(Provider<ContactListPresenter> mPresenterProvider) {
        return new SelectVoteContactActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectVoteContactActivity instance) {
        // A null activity fails at once with a NullPointerException, before anything is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
        }
    }
}
