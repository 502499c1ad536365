/*
 * Shows the signed-in user's profile and lets the user change avatar, name, sex and birthday, view
 * the avatar full-screen, and open the phone-change and real-name screens. On every resume the
 * presenter is asked for the user, and the result comes back through setUserInfo, which fills all
 * rows. Edits go to mPresenter.updateUserInfo(value, type) with type 1 for name, 2 for sex and 3
 * for birthday, while a picked photo goes to mPresenter.upload. The presenter reports single-field
 * changes through changeUserInfo. Real-name status comes from user.isReal: "1" verified, "2" under
 * review, anything else unverified.
 */
package com.talvinor.officeapp.mvp.personal.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideCircleTransform;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.personal.contract.MyProfileContract;
import com.talvinor.officeapp.mvp.personal.di.component.DaggerMyProfileComponent;
import com.talvinor.officeapp.mvp.personal.di.module.MyProfileModule;
import com.talvinor.officeapp.mvp.personal.presenter.MyProfilePresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Date;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

import timber.log.Timber;

public class MyProfileActivity extends ShuiGeActivity<MyProfilePresenter> implements MyProfileContract.View {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    /**
     * Index of the option picked in the sex dialog, or -1 when nothing new was picked since the
     * dialog opened; showSexDialog resets it each time.
     */
    private int sexType;
    private ImageLoader imageLoader;
    /**
     * Last user passed to setUserInfo; while it is still null, the name and birthday rows skip the
     * real-name lock and the auth row does nothing.
     */
    private User user;
    /**
     * The three status icons are placed to the left of tvAuth by setUserInfo, one per isReal
     * value.
     */
    private Drawable authDrawable;
    private Drawable unAuthDrawable;
    private Drawable waitingDrawable;
    @BindView(R.id.tv_head)
    TextView tvHead;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's Dagger component from the app-wide component plus a module holding
        // this view, then injects this activity, which sets mPresenter.
        DaggerMyProfileComponent
                .builder()
                .appComponent(appComponent)
                .myProfileModule(new MyProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    @Override
    public void initView() {
        // Loader from the app component, used for both avatar loads in this class.
        imageLoader = mApp.getAppComponent().imageLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from the phone and real-name screens,
        // so the profile is requested again each time.
        mPresenter.getUserInfo();
        authDrawable = getResources().getDrawable(R.drawable.correct_green);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets
        // bounds of its own minimum size here.
        authDrawable.setBounds(0, 0, authDrawable.getMinimumWidth(), authDrawable.getMinimumHeight());
        unAuthDrawable = getResources().getDrawable(R.drawable.warning_yellow);
        unAuthDrawable.setBounds(0, 0, unAuthDrawable.getMinimumWidth(), unAuthDrawable.getMinimumHeight());
        waitingDrawable = getResources().getDrawable(R.drawable.waiting_blue);
        waitingDrawable.setBounds(0, 0, waitingDrawable.getMinimumWidth(), waitingDrawable.getMinimumHeight());
    }

    @Override
    public void initData() {
        // Used only by the avatar row click to ask for read-storage access.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("个人信息");
    }

    private RxPermissions rxPermissions;

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_phone, R.id.rl_sex, R.id.rl_birth, R.id.rl_auth, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                // requestEach emits one Permission result per requested permission, here exactly
                // one.
                rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                Timber.e("允许了 跳转");
                                PhotoPicker.PhotoPickerBuilder pickerBuilder = PhotoPicker.builder();
                                pickerBuilder.getIntent(MyProfileActivity.this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                pickerBuilder.setPhotoCount(1);
                                pickerBuilder.setShowCamera(true);
                                pickerBuilder.setShowGif(true);
                                pickerBuilder.setPreviewEnabled(false);
                                // Request code 233 is the one onActivityResult checks to pick up
                                // the chosen photo.
                                pickerBuilder.start(MyProfileActivity.this,233);

                            } else if (permission.shouldShowRequestPermissionRationale) {
                                // Denied permission without ask never again
                                Timber.e("用户询问该权限");
                            } else {
                                // Denied permission with ask never again
                                // Need to go to the settings
                                Timber.e("用户不再询问该权限");
                                // Permanently denied, so the only remaining route is the app's
                                // system settings page.
                                showDeniedDialog();
                            }
                        }
                    });

                break;
            case R.id.rl_name:
                //真实姓名认证的不可以修改名字和生日
                if(user!=null && TextUtils.equals(user.isReal,"1")){
                    ToastUtils.showToast(mApp,"该账号已实名认证，不可更改姓名");
                    return;
                }
                showEditNameDialog();
                break;
            case R.id.rl_phone:
                // The phone change starts at the password check screen, with pwd_type 1 passed
                // along.
                Intent intent = new Intent(this, VerifyPasswordActivity.class);
                intent.putExtra("pwd_type", 1);
                UiUtils.startActivity(intent);
                break;
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_birth:
                //真实姓名认证的不可以修改名字和生日
                if(user!=null && TextUtils.equals(user.isReal,"1")){
                    ToastUtils.showToast(mApp,"该账号已实名认证，不可更改生日");
                    return;
                }
                showDateDialog();
                break;
            case R.id.rl_auth:
                // Verified users see the verified screen, unverified users the verification form;
                // under review ("2") or a null user, the click does nothing.
                if(user!=null){
                    if(TextUtils.equals(user.isReal,"1")){ //真实姓名认证的
                        UiUtils.startActivity(RealNameAuthedActivity.class);
                    }else if(!TextUtils.equals(user.isReal,"2")){
                        UiUtils.startActivity(RealNameAuthActivity.class);
                    }
                }
                break;
                case R.id.iv_head:
                    ArrayList<String> urls = new ArrayList<>();
                    // The full-screen viewer gets a one-item list and starts at index 0.
                    urls.add(mApp.getUserInfo().userPicture);
                    Intent in = new Intent(mApp, BigImageActivity.class);
                    in.putExtra("image_urls", urls);
                    in.putExtra("image_index", 0);
                    UiUtils.startActivity(in);
                    break;
            default:
                break;
        }
    }

    private void showDateDialog() {
        // Today is the picker's starting date when no birthday is stored.
        Date date = new Date();
        if (!TextUtils.isEmpty(mApp.getUserInfo().birthDate)) {
            // Stored birthdays include a time part, hence the full date-time pattern.
            date = TimeUtils.string2Date(mApp.getUserInfo().birthDate, "yyyy-MM-dd HH:mm:ss");
        }
        DatePickerDialog picker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Date d = new Date();
                // Day 1 is set before year and month so that the current day cannot roll the month
                // over: on the 31st, setting month 1 (February) directly would spill into March,
                // then dayOfMonth would land in the wrong month.
                d.setDate(1);
                // Date counts years from 1900, and its months are 0-based like the picker's, so
                // only the year needs an offset.
                d.setYear(year - 1900);
                d.setMonth(month);
                d.setDate(dayOfMonth);

                // Type 3 marks the birthday field for the presenter.
                mPresenter.updateUserInfo(TimeUtils.date2String(d), 3);
            }
        }, date.getYear() + 1900, date.getMonth(), date.getDate());
        DatePicker datePicker = picker.getDatePicker();
        // No date after now can be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        picker.show();
    }

    private void showDeniedDialog() {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("开启读取图片权限");
        ad.setCancelable(false);
        ad.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Opens this app's details page in system settings, identified by a "package" URI
                // of this package name.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        ad.setNegativeButton("取消", null);
        ad.show();
    }


    /*
    sex:性别值【1 男，2 女，3 保密】 展示需给予性别显示
     */
    private void showSexDialog() {
        // Item order fixes the value sent: index 0, 1, 2 becomes "1", "2", "3" through sexType +
        // 1.
        final String[] items = {"男", "女", "保密"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.app.AlertDialog.THEME_HOLO_LIGHT);

        builder.setTitle("性别");
        // The stored gender text selects the matching item; with no match, -1 leaves nothing
        // preselected.
        int select = -1;
        User user = mApp.getUserInfo();
        if (TextUtils.equals(user.genderDesc, "保密")) {
            select = 2;
        } else if (TextUtils.equals(user.genderDesc, "女")) {
            select = 1;
        } else if (TextUtils.equals(user.genderDesc, "男")) {
            select = 0;
        }
        // Reset on each opening so that OK without a tap sends nothing: with "女" preselected and
        // OK pressed at once, sexType stays -1; tapping "保密" (index 2) instead sends "3".
        sexType = -1;
        builder.setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sexType = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Timber.e("性别" + sexType);
                if (sexType != -1) {
                    // Type 2 marks the sex field for the presenter.
                    mPresenter.updateUserInfo(sexType + 1 + "", 2);
                }
            }
        });
        builder.create().show();
    }

    private void showEditNameDialog() {
        final EditText etName = new EditText(this);
        etName.setText(mApp.getUserInfo().userName);
        // Blocks emoji input and caps the name at 20 characters.
        InputFilter[] arrayOfInputFilter = new InputFilter[]{CharacterHandler.emojiFilter, new InputFilter.LengthFilter(20)};
        etName.setFilters(arrayOfInputFilter);
        if (!TextUtils.isEmpty(mApp.getUserInfo().userName)) {
            // Puts the cursor after the current name so typing appends to it.
            etName.setSelection(mApp.getUserInfo().userName.length());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改昵称")
                .setView(etName)
                .setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Type 1 marks the name field, and the text is trimmed before sending.
                mPresenter.updateUserInfo(etName.getText().toString().trim(), 1);
            }
        });
        builder.show();
    }

    @Override
    public void setUserInfo(User user) {
        this.user = user;
        // Without a picture, a text avatar built from the name takes the place of the image; with
        // one, the relative path is joined to the file server base URL and loaded circle-cropped.
        if (TextUtils.isEmpty(user.userPicture)) {
            visible(tvHead);
            gone(ivHead);
            tvHead.setText(ShuiGeUtil.getNick(user.userName));
        } else {
            visible(ivHead);
            gone(tvHead);
            imageLoader.loadImage(mApp, GlideImageConfig.builder()
                    .url(ShuiGeApplication.getFileUrl() + user.userPicture)
                    .transformation(new GlideCircleTransform(mApp))
                    .imageView(ivHead)
                    .build());
        }

        tvName.setText(user.userName);
        tvPhone.setText(user.mobile);
        // The stored date-time is shown as date only, or a placeholder when empty.
        tvBirth.setText(TextUtils.isEmpty(user.birthDate) ? "未设置生日" : TimeUtils.string2String(user.birthDate, "yyyy-MM-dd"));
        tvSex.setText(TextUtils.isEmpty(user.genderDesc) ? "未设置性别" : user.genderDesc);
        // Text and icon follow isReal, and any value other than "1" or "2" counts as unverified.
        if(TextUtils.equals(user.isReal,"1")){
            tvAuth.setText("已实名认证");
            tvAuth.setCompoundDrawables(authDrawable, null, null, null);
        }else if(TextUtils.equals(user.isReal,"2")){
            tvAuth.setText("审核中");
            tvAuth.setCompoundDrawables(waitingDrawable, null, null, null);
        }else{
            tvAuth.setText("未实名认证");
            tvAuth.setCompoundDrawables(unAuthDrawable, null, null, null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the photo picker's result, and ignores results that carry no data.
        if(requestCode == 233 && data!=null){
            ArrayList<String> photos =
                    data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            if(photos!=null&&photos.size()>0){
                // Only one photo can be picked, so the first path is the new avatar.
                mPresenter.upload(photos.get(0));
            }
        }
    }

    @Override
    public void changeUserInfo(User user, int type) {
        if(type == 0){
            visible(ivHead);
            gone(tvHead);
            imageLoader.loadImage(mApp, GlideImageConfig.builder()
                    .url(ShuiGeApplication.getFileUrl() + user.userPicture)
                    .transformation(new GlideCircleTransform(mApp))
                    .imageView(ivHead)
                    .build());
        }
        if (type == 1) {
            // The text avatar is built from the name, so a name change must refresh it too when
            // there is no picture.
            if(TextUtils.isEmpty(user.userPicture)){
                tvHead.setText(ShuiGeUtil.getNick(user.userName));
            }
            tvName.setText(user.userName);
        }
        if (type == 2) {
            tvSex.setText(TextUtils.isEmpty(user.genderDesc) ? "未设置性别" : user.genderDesc);
        }
        if (type == 3) {
            tvBirth.setText(TextUtils.isEmpty(user.birthDate) ? "未设置生日" : TimeUtils.string2String(user.birthDate, "yyyy-MM-dd"));
        }
    }
}
