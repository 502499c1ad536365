/*
 * Lets the user choose one image from storage, upload it and submit it with identity data for a
 * manual review. initView reads the identity fields from the launching Intent. Tapping the prompt
 * asks for storage permission and then opens a one-photo picker; onActivityResult passes the
 * chosen path to the presenter's upload. The presenter calls back uploadSuccess, which stores the
 * returned path, shows the image and enables the submit button. Submitting sends everything to
 * manualAuth, and submitSuccess opens the confirmation screen.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.personal.contract.ManualAuditContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerManualAuditComponent;
import com.talvinor.officeapp.mvp.personal.di.module.ManualAuditModule;
import com.talvinor.officeapp.mvp.personal.presenter.ManualAuditPresenter;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

import timber.log.Timber;

public class ManualAuditActivity extends ShuiGeActivity<ManualAuditPresenter> implements ManualAuditContract.View {

    @BindView(R.id.iv_card) ImageView ivCard;
    @BindView(R.id.iv_clear) ImageView ivClear;
    @BindView(R.id.ll_desc) LinearLayout llDesc;
    @BindView(R.id.tv_sure) TextView tvSure;
    private ImageLoader imageLoader;
    private RxPermissions rxPermissions;
    /**
     * faceCheckImg holds the server path from the last successful upload. It is null until then
     * and is reset by the clear button; submit is sent only while it is non-empty.
     */
    private String faceCheckImg, username, idNumber, birth, screenFaceShotImg;

    /**
     * Builds the Dagger component with a module tied to this view and injects this activity's
     * fields, including the presenter used by the click and result handlers.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerManualAuditComponent.builder()
                .appComponent(appComponent)
                .manualAuditModule(new ManualAuditModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_audit;
    }

    @Override
    public void initView() {
        imageLoader = mApp.getAppComponent().imageLoader();
        rxPermissions = new RxPermissions(this);
        // getStringExtra returns null for a missing extra, and these values are passed to
        // manualAuth unchanged.
        username = getIntent().getStringExtra("username");
        idNumber = getIntent().getStringExtra("idNumber");
        birth = getIntent().getStringExtra("birth");
        screenFaceShotImg = getIntent().getStringExtra("screenFaceShotImg");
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
        mCommonToolbarTitle.setText("人工审核");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @OnClick({R.id.iv_clear, R.id.ll_desc, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Puts the screen back in its starting state, the reverse of uploadSuccess: path
                // dropped, prompt shown, submit disabled, and preview and clear button hidden.
                faceCheckImg = null;
                visible(llDesc);
                tvSure.setEnabled(false);
                gone(ivClear, ivCard);
                break;
            case R.id.ll_desc:
                // requestEach emits one Permission per requested name, so the callback runs once
                // for this single permission.
                rxPermissions.requestEach("android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                if (permission.granted) {
                                    Timber.e("允许了 跳转");
                                    PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
                                    Intent intent = builder.getIntent(ManualAuditActivity.this);
                                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    builder.setPhotoCount(1);
                                    builder.setShowCamera(true);
                                    builder.setShowGif(true);
                                    builder.setPreviewEnabled(false);
                                    // The request code 233 must match the one checked in
                                    // onActivityResult, or the picked photo is ignored.
                                    builder.start(ManualAuditActivity.this, 233);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    Timber.e("用户询问该权限");
                                } else {
                                    Timber.e("用户不再询问该权限");
                                    showDeniedDialog();
                                }
                            }
                        });
                break;
            case R.id.tv_sure:
                // Guards against submitting without an image even though tvSure is enabled only
                // after a successful upload.
                if (!TextUtils.isEmpty(faceCheckImg)) {
                    mPresenter.manualAuth(username, idNumber, birth, screenFaceShotImg, faceCheckImg, mApp.getUserInfo().id);
                }
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. "Settings" opens this
     * app's details page in system settings, and "Cancel" just dismisses it.
     */
    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("开启读取图片权限");
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" URI built from this app's package name makes the settings screen
                // open this app's page.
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
        // Ignores other request codes and results that carry no data.
        if (requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first photo is uploaded; a null or empty list does nothing.
            if (photos != null && photos.size() > 0) {
                mPresenter.upload(photos.get(0));
            }
        }
    }

    /**
     * Called by the presenter after an upload. The relative url is stored as-is for submission and
     * is prefixed with the file host only for display.
     */
    @Override
    public void uploadSuccess(String url) {
        gone(llDesc);
        visible(ivCard, ivClear);
        faceCheckImg = url;
        tvSure.setEnabled(true);
        imageLoader.loadImage(mApp, GlideImageConfig.builder()
                .url(ShuiGeApplication.getFileUrl() + url)
                .imageView(ivCard)
                .build());
    }

    /**
     * This activity is not finished here; the confirmation screen closes it together with the
     * other screens of the flow.
     */
    @Override
    public void submitSuccess() {
        UiUtils.startActivity(ManualSubmitSuccessActivity.class);
    }
}
