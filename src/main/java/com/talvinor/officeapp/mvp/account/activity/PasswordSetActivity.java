/*
 * Collects a new password twice, validates it and hands it to the presenter for one of three flows
 * chosen by the int extra "pwd_type": 2 changes the password using the old one passed as "pwd", 1
 * resets it with the "phone" and "code" extras, and any other value, including the default 0,
 * registers with those extras. The activity is its own TextWatcher for both fields, showing each
 * eye icon only while its field has content, while onViewClicked handles masking and submission.
 * The presenter answers through the contract callbacks at the end, which open the next screen and
 * close earlier account screens.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.account.contract.PasswordSetContract;
import com.talvinor.officeapp.mvp.account.di.component.DaggerPasswordSetComponent;
import com.talvinor.officeapp.mvp.account.di.module.PasswordSetModule;
import com.talvinor.officeapp.mvp.account.presenter.PasswordSetPresenter;
import com.talvinor.officeapp.mvp.personal.activity.VerifyPasswordActivity;
import com.talvinor.officeapp.utils.PatternUtil;
import com.talvinor.officeapp.widget.ClearEditText;

/**
 * 密码设置
 */
public class PasswordSetActivity extends ShuiGeActivity<PasswordSetPresenter> implements PasswordSetContract.View, TextWatcher {
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.iv_seen)
    ImageView ivSeen;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.et_pwd_again)
    ClearEditText etPwdAgain;
    @BindView(R.id.iv_seen_again)
    ImageView ivSeenAgain;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sure_desc)
    TextView tvSureDesc;

    /**
     * Flow selector read in initData: 1 is reset, 2 is change, anything else is register;
     * onViewClicked branches on it when submitting.
     */
    private int type;
    /**
     * Current password from the "pwd" extra, sent only in the type 2 change flow; null when the
     * extra is absent.
     */
    private String oldPwd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPasswordSetComponent
                .builder()
                .appComponent(appComponent)
                .passwordSetModule(new PasswordSetModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_set;
    }

    @Override
    public void initView() {
        etPwdAgain.addTextChangedListener(this);
        etPwd.addTextChangedListener(this);
        // Checks the first field when it loses focus, so a malformed password is flagged before
        // the user reaches the second field; a valid entry leaves the hint views as they were.
        etPwd.setOnFocusListener(new ClearEditText.onFocusListener() {
            @Override
            public void onFocus(boolean focus) {
                if (!focus){
                    String pwd = etPwd.getText().toString().trim();
                    if (!PatternUtil.isPwdNumber(pwd)){
                        gone(tvHint2);
                        visible(tvHint1);
                        tvHint1.setText(R.string.correct_password);
                    }
                }
            }
        });
        etPwd.setFilters(filters);
        etPwdAgain.setFilters(filters);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("pwd_type",0);
        oldPwd = getIntent().getStringExtra("pwd");
        // Types 1 and 2 relabel the toolbar and field captions; any other type keeps the texts it
        // already has.
        if (type == 1){
            mCommonToolbarTitle.setText("找回密码");
            tvDesc.setText("   新密码");
            tvSureDesc.setText("确认密码");
        }else if (type ==2){
            mCommonToolbarTitle.setText("设置密码");
            tvDesc.setText("   新密码");
            tvSureDesc.setText("确认密码");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.pwd_set);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.iv_seen, R.id.iv_seen_again, R.id.tv_next})
    public void onViewClicked(View view) {
        // Masked input type. A field whose type equals exactly this value is treated as hidden and
        // any other type as visible, so the first tap on a field with some other type masks it.
        int pwd = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;//密码
        switch (view.getId()) {
            case R.id.iv_seen://眼睛显示
                if (etPwd.getInputType() == pwd) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//明文
                    ivSeen.setImageResource(R.drawable.btn_eyes_selected);
                    // Changing the input type resets the cursor, so it is put back at the end of
                    // the text.
                    etPwd.setSelection(etPwd.getText().length());//光标放在后面
                } else {
                    etPwd.setInputType(pwd);//密码
                    ivSeen.setImageResource(R.drawable.btn_eyes_default);
                    etPwd.setSelection(etPwd.getText().length());//光标放在后面
                }
                break;
            case R.id.iv_seen_again:
                if (etPwdAgain.getInputType() == pwd) {
                    etPwdAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//明文
                    ivSeenAgain.setImageResource(R.drawable.btn_eyes_selected);
                    etPwdAgain.setSelection(etPwdAgain.getText().length());//光标放在后面
                } else {
                    etPwdAgain.setInputType(pwd);//密码
                    ivSeenAgain.setImageResource(R.drawable.btn_eyes_default);
                    etPwdAgain.setSelection(etPwdAgain.getText().length());//光标放在后面
                }
                break;
            case R.id.tv_next:
                // Both values are trimmed, so surrounding spaces are neither validated nor
                // submitted.
                String pwd1 = etPwd.getText().toString().trim();
                String pwd2 = etPwdAgain.getText().toString().trim();
                // Checks run in a fixed order (first field, then second field, then equality) and
                // stop at the first failure. Each failure shows only the hint under the offending
                // field and hides the other; e.g. a valid first entry and an empty second one
                // shows input_password in tvHint2.
                if (TextUtils.isEmpty(pwd1)){
                    gone(tvHint2);
                    visible(tvHint1);
                    tvHint1.setText(R.string.input_password);
                    return;
                }
                if (!PatternUtil.isPwdNumber(pwd1)){
                    gone(tvHint2);
                    visible(tvHint1);
                    tvHint1.setText(R.string.correct_password);
                    return;
                }
                if (TextUtils.isEmpty(pwd2)){
                    gone(tvHint1);
                    visible(tvHint2);
                    tvHint2.setText(R.string.input_password);
                    return;
                }
                if (!PatternUtil.isPwdNumber(pwd2)){
                    gone(tvHint1);
                    visible(tvHint2);
                    tvHint2.setText(R.string.correct_password);
                    return;
                }
                if (!TextUtils.equals(pwd1, pwd2)){
                    gone(tvHint1);
                    visible(tvHint2);
                    tvHint2.setText(R.string.re_input);
                    return;
                }
                // All checks passed; both hints are cleared before the request so earlier errors
                // don't stay visible while the presenter works.
                gone(tvHint1, tvHint2);
                if (type == 2){
                    //修改密码
                    mPresenter.updatePwd(oldPwd,pwd1);
                }else if (type == 1){
                    //忘记密码
                    mPresenter.findPwd(getIntent().getStringExtra("phone"),pwd1,getIntent().getStringExtra("code"));
                }else {
                    //注册
                    mPresenter.register(getIntent().getStringExtra("phone"),pwd1,getIntent().getStringExtra("code"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both fields, so whichever one changed, both are re-evaluated: an eye icon is shown
     * only while its field holds non-blank text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            gone(ivSeen);
        } else {
            visible(ivSeen);
        }
        if (TextUtils.isEmpty(etPwdAgain.getText().toString().trim())) {
            gone(ivSeenAgain);
        } else {
            visible(ivSeenAgain);
        }


    }

    /**
     * Change flow completed: the verification screen that led here is closed along with this one,
     * so going back skips the old-password step.
     */
    @Override
    public void updatePwdSuccess() {
        ToastUtils.showToast(mApp,"修改密码成功");
        mApp.getAppManager().killActivity(VerifyPasswordActivity.class);
        finish();
    }

    /**
     * Registration completed: opens the success screen and closes the login, login-type and
     * register screens so back navigation doesn't return into the sign-up path.
     */
    @Override
    public void registerSuccess() {
        gone(tvHint2,tvHint1);
        UiUtils.startActivity(RegisterSuccessActivity.class);
        mApp.getAppManager().killActivity(LoginActivity.class);
        mApp.getAppManager().killActivity(LoginTypeActivity.class);
        mApp.getAppManager().killActivity(RegisterActivity.class);
        finish();
    }

    /**
     * Only shows a toast; this screen stays open.
     */
    @Override
    public void findPwdSuccess() {
        ToastUtils.showToast(mApp,"密码找回成功");
    }

    /**
     * Opens the success screen with pwd_type 1 so it shows the password-recovery texts, and closes
     * the login and forgot-password screens behind it.
     */
    @Override
    public void loginSuccess() {
        gone(tvHint2,tvHint1);
        Intent intent=new Intent(this,RegisterSuccessActivity.class);
        intent.putExtra("pwd_type",1);
        UiUtils.startActivity(intent);
        mApp.getAppManager().killActivity(LoginActivity.class);
        mApp.getAppManager().killActivity(LoginTypeActivity.class);
        mApp.getAppManager().killActivity(ForgetPwdActivity.class);
        finish();
    }


}
