/*
 * Asks for the current password and, once the presenter reports it correct, moves on according to
 * the pwd_type extra. A value of 1 opens phone input, 0 opens password setting with the verified
 * password, and 2 returns RESULT_OK to the caller and closes. The eye icon appears only while the
 * field has text and toggles the field between two input types. Next sends the trimmed password to
 * the presenter, and success comes back through verifySuccess.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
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
import com.talvinor.officeapp.mvp.account.activity.PasswordSetActivity;
import com.talvinor.officeapp.mvp.personal.contract.VerifyPasswordContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerVerifyPasswordComponent;
import com.talvinor.officeapp.mvp.personal.di.module.VerifyPasswordModule;
import com.talvinor.officeapp.mvp.personal.presenter.VerifyPasswordPresenter;
import com.talvinor.officeapp.widget.ClearEditText;

import timber.log.Timber;

public class VerifyPasswordActivity extends ShuiGeActivity<VerifyPasswordPresenter> implements VerifyPasswordContract.View, TextWatcher {

    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_seen)
    ImageView ivSeen;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the pwd_type extra; it is -1 when the caller set none, and in that case verifySuccess
     * does nothing.
     */
    private int type;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVerifyPasswordComponent.builder()
                .appComponent(appComponent)
                .verifyPasswordModule(new VerifyPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_password;
    }

    @Override
    public void initView() {
        //0 从修改密码进入 1.从修改手机号进入 2.从修改人脸进入
        type = getIntent().getIntExtra("pwd_type", -1);
        etPwd.addTextChangedListener(this);
        etPwd.setFilters(filters);

        // Next stays enabled even while the field is empty; the emptiness check runs on click
        // instead.
        tvNext.setEnabled(true);
    }

    @Override
    public void initData() { }

    @Override
    public void showLoading() {
        if(progressDialog==null){
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        Timber.e("隐藏");
        // Does nothing when the dialog was never created or is already hidden.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.verify_password);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp,message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hides the eye icon whenever the field becomes empty, including after it is cleared.
        if(TextUtils.isEmpty(s.toString())){
            gone(ivSeen);
        }else{
            visible(ivSeen);
        }
    }

    @OnClick({R.id.iv_seen, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_seen:
                // switch between hidden and visible password text
                if (etPwd.getInputType() == (0x00000081)) {
                    etPwd.setInputType(0x00000090);
                    ivSeen.setImageResource(R.drawable.btn_eyes_selected);
                    // Moves the cursor to the end of the text after the input type change.
                    etPwd.setSelection(etPwd.getText().length());
                } else {
                    etPwd.setInputType(0x00000081);
                    ivSeen.setImageResource(R.drawable.btn_eyes_default);
                    etPwd.setSelection(etPwd.getText().length());
                }
                break;
            case R.id.tv_next:
                // Trimming means spaces at either end are never sent, and a field of only spaces
                // counts as empty.
                String pwd = etPwd.getText().toString().trim();

                if(TextUtils.isEmpty(pwd)){
                    ToastUtils.showToast(mApp,"请输入原密码");
                    return;
                }

                mPresenter.verifyPwd(pwd);
                break;
        }
    }

    @Override
    public void verifySuccess() {
        if (type == 1) { // 修改手机号进入
            UiUtils.startActivity(InputPhoneActivity.class);
        } else if (type == 0) { // 修改登录密码进入
            Intent intent = new Intent(this, PasswordSetActivity.class);
            intent.putExtra("pwd_type", 2);
            // Passes the same trimmed password that was just verified on to the next screen.
            intent.putExtra("pwd", etPwd.getText().toString().trim());
            UiUtils.startActivity(intent);
        } else if (type == 2) {
            Intent i = new Intent();
            // Returns an empty Intent with RESULT_OK; SettingActivity checks only the request and
            // result codes.
            setResult(RESULT_OK, i);
            finish();
        }
    }
}
