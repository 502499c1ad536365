/*
 * Collects a name and ID number for real-name verification, either typed in or read by the OCR SDK
 * from a photo of the ID card front, then runs a face liveness screen and sends everything to the
 * presenter. Scan asks for camera permission and starts the OCR camera (request 102); the result
 * is recognized in readIDCard, which fills both fields. Next validates the typed number, derives
 * the birth date and starts FaceDemoActivity (request 100); its best image is Base64 encoded and
 * passed with username, idNumber and birth to realNameAuth. The presenter answers through
 * authResult, which opens AuthResultActivity.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.BaseResponse;
import com.talvinor.officeapp.mvp.FaceDemoActivity;
import com.talvinor.officeapp.mvp.personal.contract.RealNameAuthContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerRealNameAuthComponent;
import com.talvinor.officeapp.mvp.personal.di.module.RealNameAuthModule;
import com.talvinor.officeapp.mvp.personal.presenter.RealNameAuthPresenter;
import com.talvinor.officeapp.utils.FileUtil;
import com.talvinor.officeapp.utils.IDCard;
import com.talvinor.officeapp.utils.IDCardInfoExtractor;
import com.talvinor.officeapp.utils.ImageUtil;
import com.talvinor.officeapp.widget.ClearEditText;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.ParseException;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Implements TextWatcher itself, so one listener instance serves both edit fields and keeps the
 * Next button state in afterTextChanged.
 */
public class RealNameAuthActivity extends ShuiGeActivity<RealNameAuthPresenter> implements RealNameAuthContract.View, TextWatcher {

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.iv_card)
    ImageView ivCard;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Created in initView; onViewClicked uses it, so initView must run before any scan tap.
     */
    private RxPermissions rxPermissions;
    /**
     * Request code for the OCR camera, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Set as year-month-day from the typed number when Next is tapped, or overwritten by the OCR
     * birthday text; sent to the presenter and, on failure, on to AuthResultActivity.
     */
    private String birth;
    /**
     * Start empty so the isEmpty checks in readIDCard have a defined value before anything is
     * read; overwritten by OCR results and again by Next.
     */
    private String username = "";
    private String idNumber = "";
    /**
     * Request code for the liveness screen, matched in onActivityResult.
     */
    public static final int OFFLINE_FACE_LIVENESS_REQUEST = 100;
    /**
     * Path of the best liveness image; authResult deletes it on success or forwards it on failure.
     */
    private String filePath;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component around a module that wraps this view, and injecting it supplies
        // mPresenter.
        DaggerRealNameAuthComponent
                .builder()
                .appComponent(appComponent)
                .realNameAuthModule(new RealNameAuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // An enabled Next button means both fields hold text, treated as unfinished input, so
            // the user is asked before leaving.
            if (tvNext.isEnabled()) {
                showTipDialog();
            } else {
                finish(); // close this activity and return to previous activity (if there is any)
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Fetches the OCR access token asynchronously; the outcome is only logged and nothing here
        // holds back scanning until it succeeds.
        initOCRSDK();
        // Both fields get the inherited filters and the same watcher, so the button state always
        // reflects both.
        etName.setFilters(filters);
        etCode.setFilters(filters);
        etName.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void showLoading() {
        // Created once and reused; it is shown only if not already visible, so repeated calls do
        // not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.fl_scan, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_scan:
                // requestEach emits one Permission per requested permission; only CAMERA is
                // requested, so call runs once per tap.
                rxPermissions.requestEach(Manifest.permission.CAMERA).subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            Intent intent = new Intent(RealNameAuthActivity.this, CameraActivity.class);
                            // Both path extras point at the same "pic" save file, and
                            // onActivityResult reads the picture back from that fixed path instead
                            // of from the result intent.
                            intent.putExtra("outputFilePath",
                                    FileUtil.getSaveFile(getApplication(), "pic").getAbsolutePath());
                            // This content type must equal the one checked in onActivityResult, or
                            // the returned picture is ignored.
                            intent.putExtra("contentType", "IDCardFront");
                            intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                            intent.putExtra("filePath", FileUtil.getSaveFile(getApplicationContext(), "pic").getAbsolutePath() + "");
                            intent.putExtra("nativeEnable", true);
                            startActivityForResult(intent, REQUEST_CODE_CAMERA);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Timber.e("用户询问该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Timber.e("用户不再询问该权限");
                            // Permanently denied: the dialog's only way forward is the system app
                            // settings screen.
                            showDeniedDialog();
                        }
                    }
                });
                break;
            case R.id.tv_next:
                // Trimmed, so a whitespace-only entry counts as empty.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(mApp, "姓名不能为空!");
                    return;
                }
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(mApp, "身份证号码不能为空!");
                    return;
                }
                new IDCard();
                try {
                    // A non-empty return is shown as an error message and stops here; an empty or
                    // null one lets the flow go on, and a ParseException is only logged.
                    String errorCode = IDCard.IDCardValidate(code);
                    if (!TextUtils.isEmpty(errorCode)) {
                        ToastUtils.showToast(mApp, errorCode);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Stored before leaving for the liveness screen because onActivityResult reads
                // these fields when that screen returns.
                username = name;
                idNumber = code;
                IDCardInfoExtractor idCardInfoExtractor = new IDCardInfoExtractor(code);
                // Joins the extractor's parts with dashes, e.g. parts 1990, 5 and 12 give
                // "1990-5-12".
                birth = idCardInfoExtractor.getYear() + "-" + idCardInfoExtractor.getMonth() + "-" + idCardInfoExtractor.getDay();
                try {
                    // A failure to start the liveness screen is only logged and the user stays on
                    // this screen.
                    Intent intent = new Intent(this, FaceDemoActivity.class);
                    startActivityForResult(intent, OFFLINE_FACE_LIVENESS_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // 显示dialog
    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(RealNameAuthActivity.this);
        dialog.setMessage("开启相机权限");
        // Not cancelable, so the user must pick settings or cancel.
        dialog.setCancelable(false);

        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                // Opens this app's details page in system settings via a package: URI built from
                // the current package name.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera result is used only with RESULT_OK and non-null data.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext(), "pic").getAbsolutePath();
                if (TextUtils.equals(contentType, "IDCardFront")) {
                    // Recognition runs asynchronously; the preview is loaded from the same file
                    // right away.
                    readIDCard("front", filePath);
                    ivCard.setImageDrawable(Drawable.createFromPath(filePath));
                }
            }

        } else if (requestCode == OFFLINE_FACE_LIVENESS_REQUEST) {
            // Handled for any result code as long as data is present; an empty best image path
            // shows a toast and closes this screen.
            if (data != null) {
                String offlineBestImagePath = data.getStringExtra("bestimage_path");
                filePath = offlineBestImagePath;
                if (TextUtils.isEmpty(offlineBestImagePath)) {
                    Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // The image is decoded to a bitmap, Base64 encoded and sent with the stored
                    // name, number, birth date and the current user id.
                    Bitmap bestImageBitmap = BitmapFactory.decodeFile(filePath);
                    mPresenter.realNameAuth(username, idNumber, birth, ImageUtil.bitmapToBase64(bestImageBitmap), mApp.getUserInfo().id);
                }
            }
        }
    }

    private void initOCRSDK() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                Timber.e("调用成功");
            }

            @Override
            public void onError(OCRError ocrError) {
                Timber.e("调用失败" + ocrError.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * Sends the picture with the given side and direction detection on; on success each of number,
     * name and birthday is copied only if present, so a missing word keeps the earlier value.
     */
    private void readIDCard(String idCardSide, final String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    Timber.e(new Gson().toJson(result));
                    Word numberWord = result.getIdNumber();
                    Word nameWord = result.getName();
                    Word birthWord = result.getBirthday();
                    if (null != numberWord) {
                        idNumber = numberWord.getWords();
                    }
                    if (null != nameWord) {
                        username = nameWord.getWords();
                    }
                    if (null != birthWord) {
                        birth = birthWord.getWords();
                    }

                    // Checks run in order name, number, number format, birth date; the first
                    // failure shows a toast and returns, leaving the edit fields and the picture
                    // file untouched.
                    if (TextUtils.isEmpty(username)) {
                        ToastUtils.showToast(mApp, "用户名不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(idNumber)) {
                        ToastUtils.showToast(mApp, "身份证不能为空");
                        return;
                    }

                    new IDCard();
                    try {
                        String errorCode = IDCard.IDCardValidate(idNumber);
                        if (!TextUtils.isEmpty(errorCode)) {
                            ToastUtils.showToast(mApp, errorCode);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(birth)) {
                        ToastUtils.showToast(mApp, "出生日期不能为空");
                        return;
                    }
                    // setText fires afterTextChanged, so Next becomes enabled once both fields are
                    // filled.
                    etName.setText(username);
                    etCode.setText(idNumber);
                    // The picture is deleted only after every check passes; on any failure it
                    // stays on disk.
                    deleteFilePath(filePath);
                }
            }

            @Override
            public void onError(OCRError error) {
                // Recognition errors show a fixed toast; the fields keep their earlier values.
                ToastUtils.showToast(mApp,"识别失败");
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after either field changes; e.g. name "Li" with an empty number disables Next, filling
     * the number enables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String code = etCode.getText().toString().trim();
        String name = etName.getText().toString().trim();
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(name)) {
            tvNext.setEnabled(true);
        } else {
            tvNext.setEnabled(false);
        }
    }


    /**
     * 删除指定路径的文件
     */
    private void deleteFilePath(String path) {
        // Deletes only an existing file, and the result of delete is ignored.
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Confirm closes the screen and drops the entered data; cancel only dismisses the dialog.
     */
    private void showTipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("认证未完成");
        builder.setMessage("退出将不保存本次认证信息，是否退出？");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Success deletes the liveness image and opens the result screen with true; failure shows the
     * server message and passes the name, number, birth date and image path along with false.
     */
    @Override
    public void authResult(BaseResponse baseResponse) {
        Intent intent = new Intent(this, AuthResultActivity.class);
        intent.putExtra("authResult", baseResponse.isSuccess());
        if (baseResponse.isSuccess()) {
            deleteFilePath(filePath);
        } else {
            ToastUtils.showToast(mApp, baseResponse.getMsg());
            intent.putExtra("username", username);
            intent.putExtra("idNumber", idNumber);
            intent.putExtra("birth", birth);
            intent.putExtra("screenFaceShotImg", filePath);
        }
        UiUtils.startActivity(intent);
    }
}
