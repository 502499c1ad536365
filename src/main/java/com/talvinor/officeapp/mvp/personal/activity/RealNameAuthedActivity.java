/*
 * Shows the current user's verified identity: name, a fixed verification method label and a masked
 * ID number. The data is requested from the presenter in onResume, so it is fetched again each
 * time the screen comes to the foreground, and the presenter hands it back through setUserInfo.
 * Tapping either seal view opens SealPicActivity.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthedContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerRealNameAuthedComponent;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthedModule;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthedPresenter;

public class RealNameAuthedActivity extends ShuiGeActivity<RealNameAuthedPresenter> implements RealNameAuthedContract.View {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_seal)
    TextView tvSeal;
    @BindView(R.id.rl_seal)
    RelativeLayout rlSeal;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRealNameAuthedComponent
                .builder()
                .appComponent(appComponent)
                .realNameAuthedModule(new RealNameAuthedModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume means returning from another screen, such as the seal picture
        // screen, refreshes the shown data.
        mPresenter.getUserInfo();
    }

    @Override
    public void initView() {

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
        // Only this screen sets a toolbar title; the loading hooks are left empty, so no progress
        // is shown during the fetch.
        mCommonToolbarTitle.setText("实名认证");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setUserInfo(User data) {
        // The method label is fixed text and does not depend on the user data.
        tvName.setText(data.userName);
        tvType.setText("人脸识别");
        // Keeps all but the last four characters and appends four asterisks, e.g. an 18-character
        // number shows its first 14 characters followed by "****".
        tvCode.setText(data.idCardNo.substring(0, data.idCardNo.length()-4 )+ "****");
    }


    @OnClick({R.id.rl_seal, R.id.tv_seal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_seal:
            // Both views fall through to the same action, so the whole row and its text open the
            // same screen.
            case R.id.tv_seal:
                UiUtils.startActivity(SealPicActivity.class);
                break;
        }
    }
}
