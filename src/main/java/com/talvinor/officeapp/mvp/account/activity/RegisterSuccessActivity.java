/*
 * Final screen after registration or password recovery, with a way into the main screen or back to
 * login.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.main.MainActivity;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends ShuiGeActivity {

    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_save_desc)
    TextView tvSaveDesc;

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(R.string.pwd_set);
    }

    /**
     * Left empty: nothing is injected into this screen.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_success;
    }

    @Override
    protected void initView() {
        // PasswordSetActivity.loginSuccess passes 1 to get the recovery wording and reveal the
        // save hint; without the extra the layout's registration texts stay.
        int type = getIntent().getIntExtra("pwd_type", 0);
        if (type == 1) {
            mCommonToolbarTitle.setText("找回密码");
            tvDesc.setText("密码修改成功");
            tvSaveDesc.setText("请妥善保管你的新密码");
            visible(tvSaveDesc);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed;
        // The toolbar home button clears the stored user info and opens login instead of returning
        // to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            //返回登录
            mApp.setUserInfo(null);
            UiUtils.startActivity(LoginActivity.class);
            finish();
            isConsumed = true;
        } else {
            isConsumed = super.onOptionsItemSelected(item);
        }
        return isConsumed;
    }

    /**
     * Opens the main screen and closes this one.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        //进入首页
        UiUtils.startActivity(MainActivity.class);
        finish();
    }
}
