/*
 * Lets the user pick password login, registration or face login, and drives the face flow. Face
 * login asks for the camera, launches FaceDemoActivity, and receives the best-image path either in
 * onActivityResult or through the EventBus tag "login/{token}" posted by LoginActivity. Along both
 * paths the image is decoded, Base64-encoded and sent to mPresenter.getLoginListByFace. The
 * presenter answers via setFaceLoginList, which logs in directly for one match, offers a picker
 * for several and a retry dialog for none; loginSuccess then opens MainActivity. The filePath
 * field keeps the last image path so deleteFile can remove it.
 */
package com.talvinor.officeapp.mvp.account.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.LoginFaceList;
import com.talvinor.officeapp.mvp.FaceDemoActivity;
import com.talvinor.officeapp.mvp.account.contract.LoginTypeContract;
import com.talvinor.officeapp.mvp.account.di.component.DaggerLoginTypeComponent;
import com.talvinor.officeapp.mvp.account.di.module.LoginTypeModule;
import com.talvinor.officeapp.mvp.account.presenter.LoginTypePresenter;
import com.talvinor.officeapp.mvp.main.MainActivity;
import com.talvinor.officeapp.utils.ImageUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * 登录方式选择界面
 */
public class LoginTypeActivity extends ShuiGeActivity<LoginTypePresenter> implements LoginTypeContract.View {

    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.tv_reg)
    TextView tvReg;

    private RxPermissions rxPermissions;

    // 人脸相关
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    /**
     * 图片路径
     */
    private String filePath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a LoginTypeModule bound to this view and injects this
        // activity; LoginTypeActivity_MembersInjector is what sets mPresenter.
        DaggerLoginTypeComponent.builder()
                .appComponent(appComponent)
                .loginTypeModule(new LoginTypeModule(this)) // 注入LoginTypeModule
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_new;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void initView() {

        // The face button uses this instance directly, so it must exist before any tap.
        rxPermissions = new RxPermissions(this);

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

        // Created once and reused; the isShowing check keeps repeated calls from showing it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void hideLoading() {

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

    }

    @OnClick({R.id.ll_login, R.id.ll_face, R.id.tv_reg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login:

                // Opens the password screen without finishing this one; LoginActivity kills this
                // activity itself after a successful login.
                UiUtils.startActivity(LoginActivity.class);

                break;

            case R.id.ll_face:

                rxPermissions
                        .requestEach(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Permission>() {
                            @Override
                            public void call(Permission permission) {
                                // Granted launches face capture for a result; a plain denial only
                                // logs, and a denial with "don't ask again" shows the settings
                                // dialog.
                                if (permission.granted) {
                                    Intent faceLivenessintent = new Intent(LoginTypeActivity.this,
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

            case R.id.tv_reg:

                UiUtils.startActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * 登录成功
     */

    @Override
    public void loginSuccess(boolean success) {

        // Only success is handled, so a false result leaves the screen as it is; the push alias is
        // bound to the user id before MainActivity opens and this screen finishes.
        if (success) {
            PushManager.getInstance().bindAlias(mApp, mApp.getUserInfo().id);
            UiUtils.startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * 删除图片
     */
    @Override
    public void deleteFile() {
        // Removes the image named by filePath; any exception, for instance from new File when no
        // path has been stored yet, is swallowed here.
        try {
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void setFaceLoginList(LoginFaceList faceLoginList) {

        // Null and empty lists are treated alike; for example one element logs in at once with its
        // token and loginName, while three elements open a picker listing three login names.
        if (faceLoginList.elements == null || faceLoginList.elements.size() == 0) {
            // 未检测到关联账号或刷脸登录功能未开启
            showLoginDialog();
        } else {
            if (faceLoginList.elements.size() == 1) {
                LoginFaceList.ElementsBean bean = faceLoginList.elements.get(0);
                // 如果返回的人脸列表只有一个人脸对象，则直接登录
                mPresenter.faceLogin(bean.token, bean.loginName);
            } else {
                // 返回多个人脸对象
                showChooseTypeDialog(faceLoginList.elements);
            }
        }
    }

    private void showChooseTypeDialog(final List<LoginFaceList.ElementsBean> elements) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("选择你登录的账号");

        // types is filled in the same order as elements, so the picked index maps straight back to
        // the matching bean.
        String[] types = new String[elements.size()];

        for (int i = 0; i < elements.size(); i++)
            types[i] = elements.get(i).loginName;

        // The -1 leaves no item preselected; picking an item starts faceLogin and dismisses the
        // dialog, while closing the dialog another way sends nothing.
        builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                LoginFaceList.ElementsBean bean = elements.get(which);

                mPresenter.faceLogin(bean.token, bean.loginName);

                dialog.dismiss();

            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for this request code that carries data is handled; an empty or missing
        // path gives a toast, otherwise the decoded image goes to the presenter as Base64, the
        // same steps as setResponsePeople.
        if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST && data != null) {
            filePath = data.getStringExtra("bestimage_path");

            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
            } else {
                final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                mPresenter.getLoginListByFace(ImageUtil.bitmapToBase64(bitmap));
            }
        }
    }

    /**
     * 弹出未检测到关联账号或刷脸登录功能未开启
     */

    private void showLoginDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("未检测到关联账号或刷脸登录功能未开启");
        // Not cancelable: retry relaunches face capture without another permission request, and
        // the other button opens password login.
        dialog.setCancelable(false);
        dialog.setPositiveButton("重试刷脸登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent faceLivenessintent = new Intent(LoginTypeActivity.this,
                        FaceDemoActivity.class);
                startActivityForResult(faceLivenessintent,
                        OFFLINE_FACE_LIVENESS_REQUEST);
            }
        });
        dialog.setNegativeButton("切换登录方式", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtils.startActivity(LoginActivity.class);
            }
        });
        dialog.show();
    }

    /**
     * 处理相机权限不足的情况
     */
    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("开启相机权限");
        // Not cancelable; Settings opens this app's details page so the camera permission can be
        // granted there.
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

    /**
     * Receives the path LoginActivity posts on this tag after its own capture; storing it lets
     * deleteFile remove that image later, and the empty string LoginActivity posts when no data
     * came back only shows the toast.
     */
    @Subscriber(tag = "login/{token}")
    public void setResponsePeople(String filePath) {
        this.filePath = filePath;
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
        } else {
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            mPresenter.getLoginListByFace(ImageUtil.bitmapToBase64(bitmap));
        }
    }
}
