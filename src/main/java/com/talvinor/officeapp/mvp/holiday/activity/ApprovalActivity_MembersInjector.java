/*
 * Dagger members injector for ApprovalActivity: it keeps the presenter provider and, in
 * injectMembers, passes the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvinor.officeapp.mvp.holiday.activity;

import com.talvinor.air.base.BaseActivity_MembersInjector;
import com.talvinor.officeapp.mvp.holiday.presenter.ApprovalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApprovalActivity_MembersInjector
        implements MembersInjector<ApprovalActivity> {
	private final Provider<ApprovalPresenter> mPresenterProvider;
	
	public ApprovalActivity_MembersInjector(
			Provider<ApprovalPresenter> mPresenterProvider) {
		// Java checks this assert only when assertions are enabled.
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
	}
	
	public static MembersInjector<ApprovalActivity> create(
			Provider<ApprovalPresenter> mPresenterProvider) {
		return new ApprovalActivity_MembersInjector(mPresenterProvider);
	}
	
	@Override
	public void injectMembers(ApprovalActivity instance) {
		// A null activity is rejected with NullPointerException before any injection.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
	}
}
