/*
 * Shows the outcome of face recognition during real-name authentication, driven by the boolean
 * "authResult" extra. On success it reveals the success panel with view and back actions. On
 * failure it relabels the buttons for retry and keeps the name, ID number, birth and face-image
 * extras so they can be forwarded to ManualAuditActivity. Both buttons share one click handler
 * that branches on the same flag, and the success exits also close RealNameAuthActivity through
 * the app's activity manager.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;

/**
 * 认证结果
 */
public class AuthResultActivity extends ShuiGeActivity {
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_failed)
    LinearLayout llFailed;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Set once in initView from the intent, and a missing extra counts as failure.
     */
    private boolean authResult;
    private String username;
    private String idNumber;
    private String birth;
    private String screenFaceShotImg;

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("人脸识别");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Toolbar back also closes RealNameAuthActivity, so the user does not land on the
            // authentication form again.
            mApp.getAppManager().killActivity(RealNameAuthActivity.class);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_result;
    }

    @Override
    protected void initView() {

        authResult = getIntent().getBooleanExtra("authResult", false);
        if (authResult) {
            visible(llSuccess);
            gone(llFailed);
            tvSure.setText("查看");
            tvCancel.setText("返回");
        } else {
            // Read only on failure, because these values are forwarded only when opening manual
            // review.
            username = getIntent().getStringExtra("username");
            idNumber = getIntent().getStringExtra("idNumber");
            birth = getIntent().getStringExtra("birth");
            screenFaceShotImg = getIntent().getStringExtra("screenFaceShotImg");
            tvSure.setText("重试");
            tvCancel.setText("人工审核");
            // The manual-review button is given its label but is hidden, so in the failure case
            // only retry is visible.
            gone(tvCancel);

        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // On success this closes the auth form and this screen, then opens
                // RealNameAuthedActivity. On failure it only finishes, which returns to the
                // previous screen for a retry.
                if (authResult) {
                    mApp.getAppManager().killActivity(RealNameAuthActivity.class);
                    finish();
                    UiUtils.startActivity(RealNameAuthedActivity.class);
                } else {
                    finish();
                }

                break;
            case R.id.tv_cancel:
                if (authResult) {
                    mApp.getAppManager().killActivity(RealNameAuthActivity.class);
                    finish();
                } else {
                    Intent intent = new Intent(this, ManualAuditActivity.class);
                    intent.putExtra("username", username);
                    intent.putExtra("idNumber", idNumber);
                    intent.putExtra("birth", birth);
                    intent.putExtra("screenFaceShotImg", screenFaceShotImg);
                    UiUtils.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
