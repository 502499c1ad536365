/*
 * Minimal screen backed by SealPresenter: setupActivityComponent builds its component with a
 * module wrapping this view and injects the presenter, getLayoutId supplies the layout, and
 * showMessage turns presenter messages into toasts. The view, data, toolbar and loading hooks are
 * empty, so this class adds no behavior beyond wiring and messages.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.support.annotation.NonNull;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.contract.SealContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerSealComponent;
import com.talvinor.officeapp.mvp.personal.di.module.SealModule;
import com.talvinor.officeapp.mvp.personal.presenter.SealPresenter;

public class SealActivity extends ShuiGeActivity<SealPresenter> implements SealContract.View{

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSealComponent
            .builder()
            .appComponent(appComponent)
            .sealModule(new SealModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void initToolBar() {

    }

    @Override
    public void showMessage(String message) {
        // The message is passed to Preconditions.checkNotNull before it reaches the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

}
