/*
 * First step of entering a new phone number. The next button is enabled only while the text passes
 * PatternUtil.isChinaPhoneNumber, and this is checked after every edit by the activity acting as
 * its own TextWatcher. Tapping next asks the presenter to send a code to the trimmed number.
 * sendSuccess then opens InputCodeActivity with that number as the "phone" extra. The loading
 * callbacks are empty, so no progress indicator is shown.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.contract.InputPhoneContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerInputPhoneComponent;
import com.talvinor.officeapp.mvp.personal.di.module.InputPhoneModule;
import com.talvinor.officeapp.mvp.personal.presenter.InputPhonePresenter;
import com.talvinor.officeapp.utils.PatternUtil;
import com.talvinor.officeapp.widget.ClearEditText;

/**
 * 输入新的手机号
 */
public class InputPhoneActivity extends ShuiGeActivity<InputPhonePresenter> implements InputPhoneContract.View, TextWatcher {


    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInputPhoneComponent
            .builder()
            .appComponent(appComponent)
            .inputPhoneModule(new InputPhoneModule(this))
            .build()
            .inject(this);

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initView() {

        // The activity registers itself as the watcher, and only afterTextChanged does any work.
        etPhone.addTextChangedListener(this);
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
        mCommonToolbarTitle.setText(R.string.input_new_phone);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // The number is trimmed here and again in sendSuccess, so both uses see the same value.
        mPresenter.sendCode(etPhone.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check runs on the untrimmed text, while the request and the extra use the trimmed
        // text.
        if (PatternUtil.isChinaPhoneNumber(s.toString())) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }

    @Override
    public void sendSuccess() {
        Intent intent = new Intent(this, InputCodeActivity.class);
        // The field is read again rather than reusing the value that was sent, so the extra
        // carries whatever the field holds when the send succeeds.
        intent.putExtra("phone", etPhone.getText().toString().trim());
        UiUtils.startActivity(intent);

    }

}
