/*
 * Runs the phone-and-password login screen and also offers a switch to face login. When the phone
 * field loses focus it is checked locally (empty, shorter than 11, failing isChinaPhoneNumber),
 * and a number that passes is sent to the presenter to check that the account exists. The
 * presenter answers through accountExist and loginSuccess, which recolor the underline views and
 * hint texts. The login button repeats the checks as toasts before calling mPresenter.login. The
 * face button asks for the camera and launches FaceDemoActivity; whatever comes back is posted on
 * the EventBus tag "login/{token}" before this screen finishes, leaving the face flow to the
 * subscriber of that tag.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.talvinor.air.utils.DataHelper;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.FaceDemoActivity;
import com.talvinor.officeapp.mvp.account.contract.LoginContract;
import com.talvinor.officeapp.mvp.account.di.component.DaggerLoginComponent;
import com.talvinor.officeapp.mvp.account.di.module.LoginModule;
import com.talvinor.officeapp.mvp.account.presenter.LoginPresenter;
import com.talvinor.officeapp.mvp.main.MainActivity;
import com.talvinor.officeapp.utils.PatternUtil;
import com.talvinor.officeapp.widget.ClearEditText;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * 登录
 */
public class LoginActivity extends ShuiGeActivity<LoginPresenter> implements LoginContract.View, TextWatcher {

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.iv_seen)
    ImageView ivSeen;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    // UI相关
    @BindView(R.id.tv_phone_hint)
    TextView tvPhoneHint;
    @BindView(R.id.tv_pwd_hint)
    TextView tvPwdHint;
    @BindView(R.id.view_login)
    View viewLogin;
    @BindView(R.id.view_pwd)
    View viewPwd;

    /**
     * These underline colors are set in initView; the error color marks a failed check on
     * viewLogin or viewPwd, the focus color marks the field being edited.
     */
    private int errorColor;// 报错颜色
    private int focusColor;// 获取到焦点颜色
    private int grayColor;// 默认的压线颜色

    // 动态权限
    private RxPermissions rxPermissions;

    /**
     * Request code that onActivityResult compares against to recognize the FaceDemoActivity
     * result.
     */
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a LoginModule bound to this view and injects this
        // activity, which is how mPresenter gets its instance; the presenter answers through
        // LoginContract.View methods such as loginSuccess and accountExist.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this)) // 注入LoginModule
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void initView() {

        // The camera request in onViewClicked uses this instance directly, so it must be created
        // here before any button is tapped.
        rxPermissions = new RxPermissions(this);

        grayColor = Color.parseColor("#BFC6CC");
        focusColor = Color.parseColor("#007AFF");
        errorColor = Color.parseColor("#D75440");

        // Pre-fills the phone number saved under the "phone" key; an empty or absent value leaves
        // the field blank.
        String phone = DataHelper.getStringSF(mApp, "phone");
        if (!TextUtils.isEmpty(phone))
            etPhone.setText(phone);

        // This activity is the TextWatcher, so afterTextChanged shows or hides the eye icon as the
        // password changes.
        etPwd.addTextChangedListener(this);
        etPwd.setFilters(filters);

        etPhone.setOnFocusListener(new ClearEditText.onFocusListener() {
            @Override
            public void onFocus(boolean focus) {

                // Any focus change on the phone field first clears the password error state, so a
                // stale wrong-password hint disappears when the user goes back to the phone.
                tvPwdHint.setVisibility(View.INVISIBLE);
                viewPwd.setBackgroundColor(grayColor);

                // Checks run in the order empty, length, pattern; for example "1380013" has 7
                // characters and stops at the 11-digit message, while a 12-character entry passes
                // the length test and is left to isChinaPhoneNumber.
                if (!focus) {// 失去焦点  验证用户名的合法性

                    String phone = etPhone.getText().toString().trim();
                    // 手机号为空
                    if (TextUtils.isEmpty(phone)) {
                        visible(tvPhoneHint);
                        tvPhoneHint.setText("请输入手机号码");
                        viewLogin.setBackgroundColor(errorColor);
                    } else {
                        if (phone.length() < 11) {
                            visible(tvPhoneHint);
                            tvPhoneHint.setText("手机号码应为11位数字");
                            viewLogin.setBackgroundColor(errorColor);
                        } else {
                            if (!PatternUtil.isChinaPhoneNumber(phone)) {
                                visible(tvPhoneHint);
                                tvPhoneHint.setText("手机号码格式有误");
                                viewLogin.setBackgroundColor(errorColor);
                            } else {
                                // Only a locally valid number reaches the presenter; its answer
                                // arrives in accountExist, which sets the underline color and the
                                // unregistered hint.
                                tvPhoneHint.setVisibility(View.INVISIBLE);
                                // 判断用户是否存在
                                mPresenter.accountExist(phone);
                            }
                        }
                    }
                } else {// 获取焦点
                    viewLogin.setBackgroundColor(focusColor);
                }
            }
        });

        etPwd.setOnFocusListener(new ClearEditText.onFocusListener() {
            @Override
            public void onFocus(boolean focus) {

                // The password underline only switches between focus and gray here; the error
                // color comes from loginSuccess(false).
                if (focus)
                    viewPwd.setBackgroundColor(focusColor);
                else
                    viewPwd.setBackgroundColor(grayColor);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String message) {

        Preconditions.checkNotNull(message);

        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void showLoading() {

        // The dialog is created once and reused, and the isShowing check keeps repeated
        // showLoading calls from showing it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void hideLoading() {

        // The null check lets hideLoading run before any dialog has been created.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

    }

    @OnClick({R.id.tv_forget_pwd, R.id.iv_seen, R.id.tv_login, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_pwd: // 忘记密码
                UiUtils.startActivity(ForgetPwdActivity.class);
                break;
            case R.id.iv_seen:

                // Only the exact text-plus-password type counts as hidden; any other type,
                // including the visible one set below, switches back to hidden on the next tap.
                if (etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);// 显示密码
                    ivSeen.setImageResource(R.drawable.btn_eyes_selected);
                    // Puts the cursor back at the end of the text after the input type switch so
                    // typing continues after the last character.
                    etPwd.setSelection(etPwd.getText().length());
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);// 隐藏密码
                    ivSeen.setImageResource(R.drawable.btn_eyes_default);
                    etPwd.setSelection(etPwd.getText().length());
                }

                break;
            case R.id.tv_change: // 刷脸登录

                // requestEach emits one Permission per requested permission, so with only CAMERA
                // the callback runs once per tap.
                rxPermissions
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                // Granted opens face capture for a result; a plain denial only
                                // logs, and a denial with "don't ask again" shows the settings
                                // dialog because the system prompt will not appear again.
                                if (permission.granted) {
                                    Intent faceLivenessintent = new Intent(LoginActivity.this,
                                            FaceDemoActivity.class);
                                    startActivityForResult(faceLivenessintent,
                                            OFFLINE_FACE_LIVENESS_REQUEST);

                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // 用户拒绝了该权限，没有选中『不再询问』
                                    Timber.e("用户询问该权限");
                                } else {
                                    // 用户拒绝了该权限，并且选中『不再询问』
                                    Timber.e("用户不再询问该权限");
                                    showDeniedDialog();
                                }
                            }
                        });

                break;
            case R.id.tv_login: // 登录

                // Same checks as the focus listener, reported as toasts; both fields are trimmed,
                // so spaces around the password are not sent.
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();

                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mApp, "请输入手机号码");
                    return;
                }

                if (phone.length() < 11) {
                    ToastUtils.showToast(mApp, "请输入正确的手机号码");
                    return;
                } else {
                    if (!PatternUtil.isChinaPhoneNumber(phone)) {
                        ToastUtils.showToast(mApp, "请输入正确的手机号码");
                        return;
                    }
                }

                // Only a password accepted by isPwdNumber reaches mPresenter.login, whose result
                // returns through loginSuccess.
                if (!PatternUtil.isPwdNumber(pwd)) {
                    ToastUtils.showToast(mApp, R.string.correct_password);
                    return;
                }

                mPresenter.login(phone, pwd);

                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Reads the field rather than s; a password of only spaces trims to empty and hides the
        // eye icon.
        String pwd = etPwd.getText().toString().trim();

        if (TextUtils.isEmpty(pwd))
            gone(ivSeen);
        else
            visible(ivSeen);
    }

    /**
     * 登录结果
     */

    @Override
    public void loginSuccess(boolean success) {

        // On success the push alias is bound to the logged-in user id, LoginTypeActivity is killed
        // so back does not return to the chooser, and MainActivity replaces this screen; on
        // failure the phone hint is hidden and the password hint and underline show the error.
        if (success) {
            PushManager.getInstance().bindAlias(mApp, mApp.getUserInfo().id);
            mApp.getAppManager().killActivity(LoginTypeActivity.class);
            UiUtils.startActivity(MainActivity.class);
            finish();
        } else {
            tvPhoneHint.setVisibility(View.INVISIBLE);
            visible(tvPwdHint);
            tvPwdHint.setText("密码不正确，请重新输入");
            viewPwd.setBackgroundColor(errorColor);
        }
    }

    @Override
    public void accountExist(boolean exist) {

        // For a missing account the password hint is hidden so only the unregistered message
        // shows; an existing account resets the phone underline to gray.
        if (!exist) {
            visible(tvPhoneHint);
            tvPwdHint.setVisibility(View.INVISIBLE);
            tvPhoneHint.setText("该手机号码未注册");
            viewLogin.setBackgroundColor(errorColor);
        } else {
            viewLogin.setBackgroundColor(grayColor);
        }
    }

    /**
     * 处理相机权限不足的情况
     */
    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("开启相机权限");
        // Not cancelable, so the user must pick Settings or cancel; Settings opens this app's
        // details page where the camera permission can be turned on.
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A capture with data posts its "bestimage_path" extra, which is null when the extra is
        // missing; every other result, including a cancelled capture or another request code,
        // posts an empty string. Either way this screen finishes, and
        // LoginTypeActivity.setResponsePeople, subscribed to the same tag, toasts on an empty path
        // and otherwise starts face lookup.
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST && data != null) {

            String filePath = data.getStringExtra("bestimage_path");

            EventBus.getDefault().post(filePath, "login/{token}");

            finish();
        } else {
            EventBus.getDefault().post("", "login/{token}");
            finish();
        }
    }
}
