/*
 * Settings screen that shows the app version, switches face login, opens account security and logs
 * out. Face login takes a round trip: a tap checks real-name status, then launches
 * VerifyPasswordActivity with pwd_type 2 and request code 10006. That screen returns RESULT_OK
 * after a correct password, and onActivityResult asks the presenter to flip the setting, whose
 * reply arrives in updateSetSuccess. Exit sends the token to the presenter, and the view's logout
 * method then clears the session.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.account.activity.LoginTypeActivity;
import com.talvinor.officeapp.mvp.main.MainActivity;
import com.talvinor.officeapp.mvp.personal.contract.SettingContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerSettingComponent;
import com.talvinor.officeapp.mvp.personal.di.module.SettingModule;
import com.talvinor.officeapp.mvp.personal.presenter.SettingPresenter;
import com.talvinor.officeapp.widget.SwitchButton;

public class SettingActivity extends ShuiGeActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.switch_face)
    SwitchButton switchFace;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Cached in initView from the application and read again for the real-name check and the
     * toggle, so the face rows assume it is not null when clicked.
     */
    private User user;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        tvVersion.setText("v"+ DeviceUtils.getVersionName(this));
        user = mApp.getUserInfo();
        // A brushFaceLoginType of "0" marks face login as on; any other value, or no user, leaves
        // the switch as the layout set it.
        if(user!=null&& TextUtils.equals(user.brushFaceLoginType,"0")){
            switchFace.setChecked();
        }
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
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.setting);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp,message);
    }

    @OnClick({R.id.rl_account_safe, R.id.rl_help, R.id.tv_exit,R.id.rl_face,R.id.switch_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_safe:
                UiUtils.startActivity(AccountSafeActivity.class);
                break;
            case R.id.rl_face:
            // The row and the switch share one path, so tapping either starts the same check.
            case R.id.switch_face:
                // Only an isReal of exactly "1" passes; anything else, null included, shows the
                // real-name prompt instead of the password check.
                if(!TextUtils.equals(user.isReal, "1")) {
                    showTipDialog();
                }else{
                    Intent intent = new Intent(this, VerifyPasswordActivity.class);
                    intent.putExtra("pwd_type", 2);
                    // 10006 has to match the code tested in onActivityResult, and pwd_type 2 makes
                    // the verify screen hand back a result instead of opening another screen.
                    startActivityForResult(intent,10006);
                }
                break;
            case R.id.tv_exit:
                mPresenter.logout(mApp.getUserInfo().token);
                break;
        }
    }

    @Override
    public void logout() {
        // The user id is read here, before setUserInfo(null) on the next line clears the stored
        // user.
        PushManager.getInstance().unBindAlias(mApp, mApp.getUserInfo().id, true);
        mApp.setUserInfo(null);
        // Closes MainActivity through the app manager before the login screen is started and this
        // screen finishes.
        mApp.getAppManager().killActivity(MainActivity.class);
        UiUtils.startActivity(LoginTypeActivity.class);
        finish();
    }

    @Override
    public void updateSetSuccess(String type) {
        // Only "0" checks the switch; every other type, null included, unchecks it.
        if(TextUtils.equals(type,"0")){
            switchFace.setChecked(true);
        }else{
            switchFace.setChecked(false);
        }
    }

    private void showTipDialog() {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);//构建一个AlertDialog对象，Builder()中书写上下文
        builder.setCancelable(true);    //设置该对话框可以通过点击返回键和点击外部取消
        builder.setTitle("温馨提示"); //设置弹出框的标题
        builder.setMessage("使用刷脸登录功能需先完成实名认证"); //设置弹出框的显示内容
        builder.setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {//添加确定按钮
                UiUtils.startActivity(RealNameAuthActivity.class);
            }
        });

        // With a null listener the button only dismisses the dialog.
        builder.setNegativeButton("下次再说", null);//添加取消按钮
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // toggle the face login setting after the password was verified
        if(requestCode==10006&&resultCode==RESULT_OK){
            // Sends the opposite of the cached value: "0" sends "1", and any other value, such as
            // "1" or null, sends "0".
            mPresenter.updateFaceSet(user.id,!TextUtils.equals(user.brushFaceLoginType,"0")?"0":"1");
        }
    }
}
