/*
 * Account-security screen that shows the signed-in user's mobile number and offers two actions,
 * changing the phone or changing the password. setupActivityComponent builds the Dagger graph that
 * supplies the presenter, and onResume refreshes the number from the application's user info. Both
 * actions open VerifyPasswordActivity and differ only in the integer "pwd_type" extra.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.contract.AccountSafeContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerAccountSafeComponent;
import com.talvinor.officeapp.mvp.personal.di.module.AccountSafeModule;
import com.talvinor.officeapp.mvp.personal.presenter.AccountSafePresenter;

public class AccountSafeActivity extends ShuiGeActivity<AccountSafePresenter> implements AccountSafeContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the shared AppComponent and a module bound to this view, then
        // injects this activity so that mPresenter is set before use.
        DaggerAccountSafeComponent
            .builder()
            .appComponent(appComponent)
            .accountSafeModule(new AccountSafeModule(this))
            .build()
            .inject(this);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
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
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in initView, so a number changed further along the
        // flow shows as soon as the user comes back here.
        tvPhone.setText(mApp.getUserInfo().mobile);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.account_safe);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.rl_change_phone, R.id.rl_change_pwd})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_change_phone:
                // pwd_type 1 marks the change-phone path, and the change-password branch below
                // sends 0 to the same screen.
                intent = new Intent(this, VerifyPasswordActivity.class);
                intent.putExtra("pwd_type", 1);
                UiUtils.startActivity(intent);
                break;
            case R.id.rl_change_pwd:
                Intent in = new Intent(this, VerifyPasswordActivity.class);
                in.putExtra("pwd_type", 0);
                UiUtils.startActivity(in);
                break;
            default:
                break;
        }
    }

}
