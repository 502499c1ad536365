/*
 * Fragment base whose componentInject takes the app-wide AppComponent from mActivity's application
 * and hands it to the subclass's setupFragmentComponent. The application reference is cleared in
 * onDestroy.
 */
package com.talvinor.officeapp.base;

import android.app.ProgressDialog;

import com.talvinor.air.base.BaseFragment;
import com.talvinor.air.mvp.BasePresenter;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.di.component.AppComponent;

public abstract class ShuiGeFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected ShuiGeApplication mApp;
    protected ProgressDialog progressDialog;

    @Override
    protected void componentInject() {
        // Throws ClassCastException if the application is not a ShuiGeApplication.
        mApp = (ShuiGeApplication) mActivity.getApplication();
        setupFragmentComponent(mApp.getAppComponent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApp = null;
    }

    protected abstract void setupFragmentComponent(AppComponent appComponent);
}
