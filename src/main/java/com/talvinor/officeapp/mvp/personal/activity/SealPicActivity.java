/*
 * Shows the signed-in user's personal seal image. When the data phase starts it asks the presenter
 * for the seal by user id. The presenter answers through setSeal with a picture id, which is
 * appended to the application's file URL and loaded with Glide. Dagger wires the presenter in
 * setupActivityComponent and passes this activity to the module as the view. The loading and toast
 * methods are the view side of the same contract.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.contract.SealPicContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerSealPicComponent;
import com.talvinor.officeapp.mvp.personal.di.module.SealPicModule;
import com.talvinor.officeapp.mvp.personal.presenter.SealPicPresenter;

public class SealPicActivity extends ShuiGeActivity<SealPicPresenter> implements SealPicContract.View {
    @BindView(R.id.iv_seal)
    ImageView ivSeal;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSealPicComponent
                .builder()
                .appComponent(appComponent)
                .sealPicModule(new SealPicModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seal_pic;
    }

    @Override
    public void initView() {  }

    @Override
    public void initData() {
        // Requires a user to be stored in the application; that user's id is the only input the
        // request gets.
        mPresenter.getSeal(mApp.getUserInfo().id);
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused, and the isShowing check keeps a repeated
        // showLoading from showing it twice.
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
        mCommonToolbarTitle.setText("个人电子名章");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp,message);
    }

    @OnClick({R.id.iv_upload})
    public void onViewClicked() {
    }


    @Override
    public void setSeal(String picId) {
        // A null or empty id leaves the view untouched, so it keeps its layout background.
        if(!TextUtils.isEmpty(picId)){
            Glide.with(mApp).load(ShuiGeApplication.getFileUrl()+picId).into(ivSeal);
            // Drops the layout's background once a real seal is being loaded, so it does not show
            // around the image.
            ivSeal.setBackground(null);
        }
    }
}
