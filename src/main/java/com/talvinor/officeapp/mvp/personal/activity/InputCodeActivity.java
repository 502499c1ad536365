/*
 * Final step of changing the phone number. It shows the new number masked, runs a 60-second resend
 * countdown, and submits the code once the code view reports it complete. The number arrives as
 * the "phone" extra from InputPhoneActivity after a code has been sent, so the countdown starts at
 * once, and a resend restarts it in sendSuccess. changeSuccess closes InputPhoneActivity and
 * VerifyPasswordActivity together with this screen, and onDestroy cancels the timer.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.contract.InputCodeContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerInputCodeComponent;
import com.talvinor.officeapp.mvp.personal.di.module.InputCodeModule;
import com.talvinor.officeapp.mvp.personal.presenter.InputCodePresenter;
import com.talvinor.officeapp.widget.dialog.VerificationCodeView;

/**
 * 输入验证码
 */
public class InputCodeActivity extends ShuiGeActivity<InputCodePresenter> implements InputCodeContract.View {


    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    VerificationCodeView etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;


    private String phone;
    /**
     * Created only when a phone number was passed, and null otherwise.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInputCodeComponent
                .builder()
                .appComponent(appComponent)
                .inputCodeModule(new InputCodeModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_code;
    }

    @Override
    public void initView() {
        phone = getIntent().getStringExtra("phone");
        // Without a phone extra, nothing below is set up. The mask keeps the first three
        // characters and everything from index 7, so 13812345678 becomes 138****5678, and the
        // number needs at least seven characters.
        if (!TextUtils.isEmpty(phone)) {
            // mask the middle digits of the phone number
            tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
            // Counts down 60 s in 1 s ticks. The label shows whole seconds plus one, so a tick at
            // 59998 ms reads 60 and a tick at 999 ms reads 1. It never shows 0 before onFinish
            // re-enables the button.
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCode.setText(String.format(getString(R.string.can_get_code), (millisUntilFinished / 1000 + 1) + ""));
                }

                @Override
                public void onFinish() {
                    tvCode.setEnabled(true);
                    tvCode.setText(R.string.get_code);
                }
            };
            mCountDownTimer.start();

            etCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                @Override
                public void onComplete(String content) {
                    // Runs once the code view holds the full code, and sends the phone from the
                    // intent together with the entered code.
                    mPresenter.changePhone(phone, content);
                }
            });
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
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
        mCommonToolbarTitle.setText("输入验证码");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @OnClick(R.id.tv_code)
    public void onViewClicked() {
        mPresenter.sendCode(phone);
    }

    @Override
    public void sendSuccess() {
        tvCode.setEnabled(false);
        // Disables resend and restarts the same timer, whose onFinish enables it again.
        mCountDownTimer.start();

    }

    @Override
    public void changeSuccess() {
        // Closes the earlier steps so that, after this screen finishes, neither phone entry nor
        // password check is left open.
        mApp.getAppManager().killActivity(InputPhoneActivity.class);
        mApp.getAppManager().killActivity(VerifyPasswordActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating a destroyed view.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
