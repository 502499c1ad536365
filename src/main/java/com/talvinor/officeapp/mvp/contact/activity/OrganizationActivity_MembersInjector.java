/*
 * Fills OrganizationActivity's presenter field from a provider, using the shared base-activity
 * injection helper.
 */
package com.talvinor.officeapp.mvp.contact.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.contact.presenter.OrganizationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizationActivity_MembersInjector implements MembersInjector<OrganizationActivity> {
    /**
     * Supplies the presenter each time injectMembers runs.
     */
    private final Provider<OrganizationPresenter> mPresenterProvider;

    /**
     * The assert checks the provider only when assertions are enabled.
     */
    public OrganizationActivity_MembersInjector(Provider<OrganizationPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory, the same as calling the constructor.
     */
    public static MembersInjector<OrganizationActivity> create(
            Provider<OrganizationPresenter> mPresenterProvider) {
        return new OrganizationActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrganizationActivity instance) {
        // A null target throws NullPointerException with a fixed message rather than failing
        // inside the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets the activity's mPresenter field from the provider.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
