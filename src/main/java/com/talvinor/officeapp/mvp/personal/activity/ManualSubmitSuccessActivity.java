/*
 * Confirmation screen shown after a manual review is submitted. It has no presenter and no
 * injection.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;

public class ManualSubmitSuccessActivity extends ShuiGeActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_submit;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("人工审核");
    }

    /**
     * Closes each activity of the verification flow that is still open through the app manager,
     * then finishes itself, so the user lands on the screen that came before the flow.
     */
    @OnClick(2131296889)
    public void onViewClicked() {
        mApp.getAppManager().killActivity(RealNameAuthActivity.class);
        mApp.getAppManager().killActivity(AuthResultActivity.class);
        mApp.getAppManager().killActivity(ManualAuditActivity.class);
        mApp.getAppManager().killActivity(MyProfileActivity.class);
        mApp.getAppManager().killActivity(SettingActivity.class);
        finish();
    }
}
