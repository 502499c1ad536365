/*
 * Phone-number sign-up step: the user enters a number, requests an SMS code and submits it for
 * verification before going on to set a password. Getting a code takes two presenter round trips:
 * accountExist answers through accountNotExist, and sendCode answers through sendSuccess, which
 * starts a 60-second resend lock. Next calls verifyCode, answered by doNext. The activity watches
 * both fields itself and enables Next only for a complete, well-formed entry.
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
import com.talvinor.officeapp.mvp.AgreementActivity;
import com.talvinor.officeapp.mvp.account.contract.RegisterContract;
import com.talvinor.officeapp.mvp.account.di.component.DaggerRegisterComponent;
import com.talvinor.officeapp.mvp.account.di.module.RegisterModule;
import com.talvinor.officeapp.mvp.account.presenter.RegisterPresenter;
import com.talvinor.officeapp.utils.PatternUtil;
import com.talvinor.officeapp.widget.ClearEditText;

/**
 * 注册
 */
public class RegisterActivity extends ShuiGeActivity<RegisterPresenter> implements RegisterContract.View, TextWatcher {
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.bt_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_hint_code)
    TextView tvHintCode;
    /**
     * Resend lock created in initView; sendSuccess and onDestroy both rely on it already existing.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRegisterComponent
                .builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        // Runs 60 s with a tick every 500 ms. The label shows whole seconds rounded up: 59600 ms
        // left gives 59 + 1 = 60, and 400 ms left gives 0 + 1 = 1, so it never reads 0 before
        // onFinish re-enables the button.
        mCountDownTimer = new CountDownTimer(60 * 1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(String.format(getString(R.string.can_get_code), millisUntilFinished / 1000 + 1 + ""));
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.get_code);
            }
        };
        etCode.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused; the isShowing checks make repeated show or hide
        // calls harmless.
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
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.register);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.bt_get_code, R.id.tv_next, R.id.tv_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_code://获取验证码
                // Validation stops at the first failure and shows its message in tvHint while
                // hiding the code hint: empty, then shorter than 11 characters, then failing
                // isChinaPhoneNumber. Only a number that passes all three reaches the presenter's
                // existence check.
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    gone(tvHintCode);
                    visible(tvHint);
                    tvHint.setText(R.string.phone_empty_error_msg);
                    return;
                }
                if (phone.length() < 11) {
                    gone(tvHintCode);
                    visible(tvHint);
                    tvHint.setText(R.string.phone_length_error_msg);
                    return;
                }
                if (!PatternUtil.isChinaPhoneNumber(phone)) {
                    gone(tvHintCode);
                    visible(tvHint);
                    tvHint.setText(R.string.phone_pattern_error_msg);
                    return;
                }

                //判断用户是否存在
                mPresenter.accountExist(phone);
                break;
            // Sends the field values as typed, without trimming; the presenter reports the result
            // through doNext.
            case R.id.tv_next:
                //下一步
                mPresenter.verifyCode(etPhone.getText().toString(), etCode.getText().toString());
                break;
            case R.id.tv_deal:
                //协议
                UiUtils.startActivity(AgreementActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Cancelling stops further onTick and onFinish calls, which would otherwise reach the views
     * after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimer.cancel();
        mCountDownTimer = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Watches both fields: Next is enabled only when both trimmed values are non-empty and the
     * trimmed phone passes the pattern check; any other combination disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && !TextUtils.isEmpty(etCode.getText().toString().trim())
                && PatternUtil.isChinaPhoneNumber(etPhone.getText().toString().trim())) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }

    /**
     * The code was sent: the button stays disabled until the timer's onFinish.
     */
    @Override
    public void sendSuccess() {
        gone(tvHint);
        tvGetCode.setEnabled(false);
        mCountDownTimer.start();
    }

    /**
     * A true argument means the number is not yet registered, so the code request goes ahead;
     * false shows the already-registered message instead.
     */
    @Override
    public void accountNotExist(boolean b) {
        if (!b){
            gone(tvHintCode);
            visible(tvHint);
            tvHint.setText("该手机号码已被注册");
        }else {
            //发送验证码
            mPresenter.sendCode(etPhone.getText().toString());
        }
    }

    /**
     * On success the trimmed phone and code go to PasswordSetActivity as "phone" and "code"
     * without "pwd_type", so that screen runs its register branch. On failure the code hint
     * replaces the phone hint.
     */
    @Override
    public void doNext(boolean b) {
        if (b){
            gone(tvHint, tvHintCode);
            //下一步
            Intent intent=new Intent(this,PasswordSetActivity.class);
            intent.putExtra("phone",etPhone.getText().toString().trim());
            intent.putExtra("code",etCode.getText().toString().trim());
            UiUtils.startActivity(intent);
        }else {
            visible(tvHintCode);
            gone(tvHint);
            tvHintCode.setText("验证码不正确，请重新输入");
        }
    }
}
