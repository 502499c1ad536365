/*
 * Password recovery screen: the user enters a phone number, requests a verification code, then
 * submits it to go on to setting a new password. Clicking get code validates the number locally
 * and asks the presenter whether the account exists; accountExist(true) calls the presenter's
 * sendCode. When sendSuccess is called, the button locks behind a 60-second countdown. Clicking
 * next sends phone and code to verifyCode, and doNext either opens PasswordSetActivity or shows a
 * code error. The text watcher keeps next enabled only while both fields hold plausible input.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.talvinor.officeapp.mvp.account.contract.ForgetPwdContract;
import com.talvinor.officeapp.mvp.account.di.component.DaggerForgetPwdComponent;
import com.talvinor.officeapp.mvp.account.di.module.ForgetPwdModule;
import com.talvinor.officeapp.mvp.account.presenter.ForgetPwdPresenter;
import com.talvinor.officeapp.utils.PatternUtil;
import com.talvinor.officeapp.widget.ClearEditText;

public class ForgetPwdActivity extends ShuiGeActivity<ForgetPwdPresenter> implements ForgetPwdContract.View, TextWatcher {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.bt_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint_code)
    TextView tvHintCode;

    /**
     * Created in initView and cancelled in onDestroy. When it finishes it re-enables the get-code
     * button and restores its label.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForgetPwdComponent.builder().appComponent(appComponent).forgetPwdModule(new ForgetPwdModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        // Ticks every 500 ms for 60 s. The +1 rounds up, so 59,700 ms left shows 60 and 400 ms
        // left shows 1. The label never shows 0 before onFinish restores it.
        mCountDownTimer = new CountDownTimer(60000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format(getString(R.string.can_get_code),
                        (millisUntilFinished / 1000 + 1) + ""));
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.get_code);
            }
        };
        // Both fields share this activity as watcher, so the next button's state is recomputed
        // after either one changes.
        etCode.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // The dialog is created lazily on first use and reused afterwards; the isShowing check
        // avoids repeated show calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("找回密码");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Next is enabled only when both trimmed fields are non-empty and the trimmed phone passes
        // PatternUtil.isChinaPhoneNumber; any failing check disables it.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim()) ||
                TextUtils.isEmpty(etCode.getText().toString().trim())||
                !PatternUtil.isChinaPhoneNumber(etPhone.getText().toString().trim())) {
            tvNext.setEnabled(false);
        } else {
            tvNext.setEnabled(true);
        }
    }

    @OnClick({R.id.bt_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code:
                String phone = etPhone.getText().toString();
                // Checks run in order and the first failure wins, each hiding the code hint and
                // showing tvHint. The order is empty, then fewer than 11 characters, then the
                // pattern; for example "1380013" stops at the length message. Only a number
                // passing all three reaches the presenter.
                if(TextUtils.isEmpty(phone)){
                    gone(tvHintCode);
                    visible(tvHint);
                    tvHint.setText(R.string.phone_empty_error_msg);
                }else if(phone.length()<11){
                    gone(tvHintCode);
                    visible(tvHint);
                    tvHint.setText(R.string.phone_length_error_msg);
                }else if(!PatternUtil.isChinaPhoneNumber(phone)){
                    gone(tvHintCode);
                    visible(tvHint);
                    tvHint.setText(R.string.phone_pattern_error_msg);
                }else{
                    mPresenter.accountExist(phone);
                }
                break;
            case R.id.tv_next:
                // Sends the raw field texts without trimming; the next button could only be
                // enabled once both were non-empty after trimming.
                mPresenter.verifyCode(etPhone.getText().toString(),etCode.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating tvGetCode after the activity is destroyed.
        mCountDownTimer.cancel();
        mCountDownTimer = null;
    }

    @Override
    public void sendSuccess() {
        gone(tvHint);
        // Disabling the button blocks repeated code requests until the countdown's onFinish
        // enables it again.
        tvGetCode.setEnabled(false);
        mCountDownTimer.start();
    }

    @Override
    public void accountExist(boolean exist) {
        // A missing account shows an error under the phone field. An existing one goes straight on
        // to sending the code, so codes are only requested for registered numbers.
        if (!exist) {
            gone(tvHintCode);
            visible(tvHint);
            tvHint.setText("该手机号码未注册");
        } else {
            mPresenter.sendCode(etPhone.getText().toString());
        }
    }

    @Override
    public void doNext(boolean success) {
        // On success the trimmed phone and code plus pwd_type 1 go to PasswordSetActivity, and
        // this activity is not finished here. On failure only the code hint is shown.
        if(success){
            gone(tvHint, tvHintCode);
            Intent intent = new Intent(this, PasswordSetActivity.class);
            intent.putExtra("phone",etPhone.getText().toString().trim());
            intent.putExtra("code",etCode.getText().toString().trim());
            intent.putExtra("pwd_type",1);
            UiUtils.startActivity(intent);
        }else{
            visible(tvHintCode);
            gone(tvHint);
            tvHintCode.setText("验证码不正确，请重新输入");
        }
    }
}
