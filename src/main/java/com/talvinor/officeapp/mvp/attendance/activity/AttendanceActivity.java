/*
 * Shows one day's attendance for the signed-in user and lets them punch in and out. The
 * presenter's record reaches setAttendanceRecord, which fills workTime, workedTime, both existing
 * punches and the server clock offset dTime. A one-second timer then keeps calling controlStatus,
 * so the punch button label and the two icons follow the server-adjusted clock. Location runs on
 * its own path: permission check, GPS check, location client, locationSuccess, then
 * mPresenter.checkAddress, whose answer in setAttendanceState sets canAttendance. Taps read the
 * current button and link labels to choose between a direct punch, the note dialog, an update
 * confirmation or the make-up approval lookup.
 */
package com.talvinor.officeapp.mvp.attendance.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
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
import com.talvinor.officeapp.entry.ApproveTypeListBean;
import com.talvinor.officeapp.entry.AttendanceBean;
import com.talvinor.officeapp.entry.AttendanceRecord;
import com.talvinor.officeapp.entry.AttendanceState;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.attendance.contract.AttendanceContract;
import com.talvinor.officeapp.mvp.attendance.di.component.DaggerAttendanceComponent;
import com.talvinor.officeapp.mvp.attendance.di.module.AttendanceModule;
import com.talvinor.officeapp.mvp.attendance.presenter.AttendancePresenter;
import com.talvinor.officeapp.mvp.holiday.activity.DynamicApprovalActivity;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.dialog.EarlyLeaveDialog;
import com.talvinor.officeapp.widget.dialog.WorkedSuccessDialog;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * 考勤打卡
 */
public class AttendanceActivity extends ShuiGeActivity<AttendancePresenter> implements AttendanceContract.View {
    /**
     * Views injected by ButterKnife from the activity_attendance layout. The tv_working* group
     * shows the on-duty punch and the tv_worked* group shows the off-duty punch.
     */
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_working)
    TextView tvWorking;
    @BindView(R.id.tv_working_time)
    TextView tvWorkingTime;
    @BindView(R.id.tv_working_mark)
    TextView tvWorkingMark;
    @BindView(R.id.tv_working_card_time)
    TextView tvWorkingCardTime;
    @BindView(R.id.tv_working_location)
    TextView tvWorkingLocation;
    @BindView(R.id.tv_refresh_working)
    TextView tvRefreshWorking;
    @BindView(R.id.tv_worked)
    TextView tvWorked;
    @BindView(R.id.tv_worked_time)
    TextView tvWorkedTime;
    @BindView(R.id.tv_worked_mark)
    TextView tvWorkedMark;
    @BindView(R.id.tv_worked_card_time)
    TextView tvWorkedCardTime;
    @BindView(R.id.tv_worked_location)
    TextView tvWorkedLocation;
    @BindView(R.id.tv_refresh_worked)
    TextView tvRefreshWorked;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_location_desc)
    TextView tvLocationDesc;
    @BindView(R.id.rl_attend)
    RelativeLayout rlAttend;
    @BindView(R.id.tv_card_desc)
    TextView tvCardDesc;
    @BindView(R.id.tv_worked_patch)
    TextView tvWorkedPatch;
    @BindView(R.id.tv_working_patch)
    TextView tvWorkingPatch;
    @BindView(R.id.tv_watch_note)
    TextView tvWatchNote;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    /**
     * Enterprise id sent with every presenter call. It is taken from the ent_id extra, or from the
     * user when that extra is empty.
     */
    private String entId;
    /**
     * On-duty and off-duty times as HH:mm strings. Both are null on rest days, on days outside a
     * group and when no record came back, and that stops the timer from calling controlStatus.
     */
    private String workTime;
    private String workedTime;
    private boolean isLate;//迟到
    private boolean isEarly;//早退
    private Drawable successDrawable;
    private Drawable failedDrawable;
    /**
     * Set only by setAttendanceState. Every punch or update tap is refused while it is false.
     */
    private boolean canAttendance;
    private EarlyLeaveDialog earlyLeaveDialog;
    /**
     * Whether the selected day equals the server's day. It stays false until a record with a
     * sysTime arrives.
     */
    private boolean isToday;
    private RxPermissions rxPermissions;
    /**
     * Last device position as "latitude,longitude". It is sent with punches, updates and range
     * checks.
     */
    private String address;
    /**
     * Address of the range the user was found inside. It is handed to the note dialog.
     */
    private String attendanceAddress;
    /**
     * Group name kept from the last record, so a later location fix can still run the range check.
     */
    private String attendanceName;
    //上班打卡
    private AttendanceBean workAttendance;
    //下班打卡
    private AttendanceBean workedAttendance;
    private CountDownTimer mCountDownTimer;
    /**
     * Device clock minus server clock in milliseconds, captured when a normal record arrives.
     * getServerDate subtracts it from the device time.
     */
    private long dTime;
    /**
     * Day being viewed. It starts as today and only the date picker changes it.
     */
    private Calendar selectCalendar = Calendar.getInstance();

    /**
     * Builds the Dagger component with this activity as the view, so mPresenter is injected before
     * initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAttendanceComponent.builder()
                .appComponent(appComponent)
                .attendanceModule(new AttendanceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }

    /**
     * Reads the enterprise id, prepares the range icons, shows the avatar or a text nickname, and
     * starts the ticking timer.
     */
    @Override
    public void initView() {
        User user = mApp.getUserInfo();
        entId = getIntent().getStringExtra("ent_id");
        if (TextUtils.isEmpty(entId)) {
            entId = user.entId;
        }
        // setCompoundDrawables draws nothing without bounds, so each icon gets its minimum size
        // here before setAttendanceState uses it.
        successDrawable = getResources().getDrawable(R.drawable.icon_location_right_n);
        successDrawable.setBounds(0, 0, successDrawable.getMinimumWidth(), successDrawable.getMinimumHeight());
        failedDrawable = getResources().getDrawable(R.drawable.ic_delete);
        failedDrawable.setBounds(0, 0, failedDrawable.getMinimumWidth(), failedDrawable.getMinimumHeight());
        ImageLoader imageLoader = mApp.getAppComponent().imageLoader();
        // Without a picture, a nickname built from the enterprise user name replaces the image.
        // The account name is used when the enterprise name is empty.
        if (TextUtils.isEmpty(user.userPicture)) {
            visible(tvNick);
            gone(ivImg);
            tvNick.setText(ShuiGeUtil.getNick(TextUtils.isEmpty(user.entUserName) ? user.userName : user.entUserName));
        } else {
            gone(tvNick);
            visible(ivImg);
            imageLoader.loadImage(mApp, GlideImageConfig.builder().url(ShuiGeApplication.getFileUrl() + user.userPicture)
                    .transformation(new GlideCircleTransform(mApp)).imageView(ivImg).build());
        }
        tvName.setText(TextUtils.isEmpty(user.entUserName) ? user.userName : user.entUserName);
        tvDate.setText(TimeUtils.date2String(new Date(), "yyyy.MM.dd"));
        mCommonToolbarTitle.setText("考勤打卡");
        // Ticks every second for Integer.MAX_VALUE milliseconds, about 24.8 days, so in practice
        // it runs until onDestroy cancels it.
        mCountDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // isEarly and isLate parse both times, so the tick skips while either is null.
                if (!TextUtils.isEmpty(workTime) && !TextUtils.isEmpty(workedTime)) {
                    controlStatus();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Prepares the location client, asks for location permission, and loads today's record keyed
     * by the device's current time.
     */
    @Override
    public void initData() {
        initLocation();
        checkLocationPermission();
        mPresenter.getAttendanceRecord(TimeUtils.millis2String(System.currentTimeMillis()), entId);
    }

    /**
     * Creates rxPermissions, which onResume and the photo button reuse later. Fine location is
     * requested only when it is not yet granted, and a permanent refusal leads to the settings
     * dialog.
     */
    private void checkLocationPermission() {
        Timber.e("校验权限");
        rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Timber.e("请求权限");
            rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                    .compose(this.<Permission>bindToLifecycle())
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            if (permission.granted) {
                                Timber.e("用户同意该权限");
                                // 用户已经同意该权限
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                Timber.e("用户询问该权限");
                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            } else {
                                Timber.e("用户不再询问该权限");
                                // 用户拒绝了该权限，并且选中『不再询问』
                                showDeniedDialog();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Locating starts on every resume once permission is granted, so coming back from a
        // settings screen retries. This relies on rxPermissions having been created in
        // checkLocationPermission.
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Timber.e("开始定位");
            location();
        }
    }

    /**
     * Offers the app details settings page. Cancel only shows a toast.
     */
    private void showDeniedDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("定位权限");
        dialog.setMessage("【定位权限】允许程序访问GPS信息");
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ToastUtils.showToast(mApp, "未开启定位");
            }
        });
        dialog.show();
    }

    /**
     * Same settings shortcut for the storage read permission, shown after a permanent refusal. It
     * cannot be dismissed by tapping outside.
     */
    private void showPicDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("开启读取图片权限");
        dialog.setCancelable(false);
        dialog.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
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
     * Only the GPS provider is checked. When it is off, the user is sent toward the location
     * settings and the client is not started.
     */
    private void location() {
        boolean isOpenGps = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isOpenGps) {
            showLocationDialog();
        } else {
            mLocationClient.start();
        }
    }

    private void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("提示");
        builder.setMessage("检测到您的设备还未开启定位服务，无法进行打卡操作");
        builder.setPositiveButton("开启定位", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * Stores the fix and runs the range check once a group name is known. Otherwise
     * setAttendanceRecord runs the check when the record arrives, so whichever of the two finishes
     * second triggers it.
     */
    @Override
    protected void locationSuccess(BDLocation bdLocation) {
        address = bdLocation.getLatitude() + "," + bdLocation.getLongitude();
        Timber.e("地址" + address);
        if (!TextUtils.isEmpty(attendanceName))
            mPresenter.checkAddress(address, attendanceName, entId);
    }

    /**
     * isRestDay chooses the layout. "1" shows the rest view, "2" shows empty punch slots under the
     * not-in-group title, and any other value shows the full punch state. A null record is drawn
     * like the "2" case.
     */
    @Override
    public void setAttendanceRecord(AttendanceRecord attendanceRecord) {
        if (attendanceRecord != null) {
            if (!TextUtils.isEmpty(attendanceRecord.sysTime)) {
                // isToday is computed before any branch because controlStatus, the punch helpers
                // and the range check below all read it.
                isToday = TimeUtils.isSameDay(selectCalendar.getTime(), TimeUtils.string2Date(attendanceRecord.sysTime));
            }
            if (TextUtils.equals(attendanceRecord.isRestDay, "1")) {
                visible(llRest);
                gone(rlAttend);
                gone(llCard);
                // Clearing both times stops the timer from recomputing the punch button.
                workTime = null;
                workedTime = null;
            } else if (TextUtils.equals(attendanceRecord.isRestDay, "2")) {
                //未加入ui判断不同
                workTime = null;
                workedTime = null;
                tvWorkingTime.setText("上班时间");
                tvWorkedTime.setText("下班时间");
                tvGroup.setText("未加入考勤组");
                visible(rlAttend);
                gone(llRest);
                gone(tvWorkingMark, tvWorkingCardTime, tvWorkingLocation, tvRefreshWorking, tvWatchNote, tvWorkingPatch);
                gone(tvWorkedMark, tvWorkedCardTime, tvWorkedLocation, tvRefreshWorked, tvNote, tvWorkedPatch);
                gone(llCard, tvLocationDesc);
                tvWorking.setBackgroundResource(R.drawable.icon_check_able);
                tvWorked.setBackgroundResource(R.drawable.icon_check_abnormal);
            } else {
                visible(rlAttend);
                gone(llRest);
                if (!TextUtils.isEmpty(attendanceRecord.attendanceName))
                    tvGroup.setText(String.format(getString(R.string.attendance_group_colon), attendanceRecord.attendanceName));
                else
                    tvGroup.setText("未加入考勤组");
                // With fewer than two duty times, the defaults 9:00 and 17:30 are used.
                if (attendanceRecord.dutyTime != null && attendanceRecord.dutyTime.size() >= 2) {
                    workTime = TimeUtils.string2String(attendanceRecord.dutyTime.get(0), "HH:mm");
                    workedTime = TimeUtils.string2String(attendanceRecord.dutyTime.get(1), "HH:mm");
                } else {
                    workTime = "9:00";
                    workedTime = "17:30";
                }
                tvWorkingTime.setText(String.format(getString(R.string.working_time), workTime));
                tvWorkedTime.setText(String.format(getString(R.string.worked_time), workedTime));
                // Example: device at 10:00:05 and server sysTime 10:00:00 give a dTime of 5000.
                // getServerDate then reports server time later on, even when the device clock is
                // off.
                dTime = System.currentTimeMillis() - TimeUtils.string2Millis(attendanceRecord.sysTime);
                boolean isSmallerToday = TimeUtils.isSmaller(selectCalendar.getTime(), TimeUtils.string2Date(attendanceRecord.sysTime));
                // Each slot takes the first check-in whose checkType is "1" for on duty or "2" for
                // off duty.
                workAttendance = getAttendance(true, attendanceRecord);
                workedAttendance = getAttendance(false, attendanceRecord);
                if (workAttendance == null) {
                    // A missing on-duty punch is marked as not punched for today once off-duty
                    // time has passed, or whenever isSmallerToday holds. isEarly() reads the
                    // workedTime assigned just above, so the times must be set first.
                    if ((isToday && !isEarly()) || isSmallerToday) {
                        visible(tvWorkingMark);
                        gone(tvWorkingCardTime, tvWorkingLocation, tvRefreshWorking, tvWatchNote);
                        tvWorkingMark.setText(R.string.un_check_in);
                        tvWorkingMark.setBackgroundResource(R.drawable.shape_bg_uncheck_radiu2);
                        tvWorkingMark.setTextColor(Color.parseColor("#F80000"));
                    } else {
                        gone(tvWorkingMark, tvWorkingCardTime, tvWorkingLocation, tvRefreshWorking, tvWatchNote, tvWorkingPatch);
                    }
                } else {
                    setWorkAttendance();
                }
                if (workedAttendance == null) {
                    // A missing off-duty punch is marked only when isSmallerToday holds.
                    if (isSmallerToday) {
                        Timber.e("显示了未打卡");
                        visible(tvWorkedMark);
                        gone(tvWorkedCardTime, tvWorkedLocation, tvRefreshWorked, tvNote);
                        tvWorkedMark.setText(R.string.un_check_in);
                        tvWorkedMark.setBackgroundResource(R.drawable.shape_bg_uncheck_radiu2);
                        tvWorkedMark.setTextColor(Color.parseColor("#F80000"));
                    } else {
                        gone(tvWorkedMark, tvWorkedCardTime, tvWorkedLocation, tvRefreshWorked, tvNote, tvWorkedPatch);
                    }
                } else {
                    setWorkedAttendance();
                }
                // Draws the icons and the punch button now instead of waiting for the next tick.
                controlStatus();
                // The group name is saved only after drawing. The range check runs here only for
                // today and only when a location fix has already arrived.
                attendanceName = attendanceRecord.attendanceName;
                if (!TextUtils.isEmpty(address) && isToday) {
                    Timber.e("校验是否进入范围");
                    mPresenter.checkAddress(address, attendanceName, entId);
                }
            }
        } else {
            // No record: both times are cleared and empty punch slots are shown with the punch
            // button hidden.
            workTime = null;
            workedTime = null;
            visible(rlAttend);
            gone(llRest);
            gone(tvWorkingMark, tvWorkingCardTime, tvWorkingLocation, tvRefreshWorking, tvWatchNote, tvWorkingPatch);
            gone(tvWorkedMark, tvWorkedCardTime, tvWorkedLocation, tvRefreshWorked, tvNote, tvWorkedPatch);
            gone(llCard, tvLocationDesc);
            tvWorking.setBackgroundResource(R.drawable.icon_check_able);
            tvWorked.setBackgroundResource(R.drawable.icon_check_abnormal);
        }
    }

    /**
     * Recomputes isEarly and isLate from the server-adjusted clock, then sets the two punch icons
     * and the punch button. The button label matters later, because onViewClicked compares it to
     * decide which punch to send.
     */
    private void controlStatus() {
        isEarly = isEarly();
        isLate = isLate();
        // Today with no on-duty punch: the on-duty icon turns abnormal once late. The off-duty
        // icon becomes available only after off-duty time.
        if (isToday && workAttendance == null) {//没有上班卡
            if (isLate) {//现在时间迟到
                tvWorking.setBackgroundResource(R.drawable.icon_check_abnormal);
                if (isEarly) {
                    tvWorked.setBackgroundResource(R.drawable.icon_check_abnormal);
                } else {
                    tvWorked.setBackgroundResource(R.drawable.icon_check_able);
                }
            } else {//现在时间正常
                tvWorking.setBackgroundResource(R.drawable.icon_check_able);
                tvWorked.setBackgroundResource(R.drawable.icon_check_abnormal);
            }
        } else if (workAttendance != null && isToday) {//有上班卡
            tvWorking.setBackgroundResource(R.drawable.icon_check_normal);
            if (workedAttendance != null) {
                tvWorked.setBackgroundResource(R.drawable.icon_check_normal);
            } else {
                if (isEarly) {//现在时间早退
                    tvWorked.setBackgroundResource(R.drawable.icon_check_abnormal);
                } else {//现在时间正常
                    tvWorked.setBackgroundResource(R.drawable.icon_check_able);
                }
            }
            tvWorked.setEnabled(true);
        } else {
            // Past days and any other case show both icons as normal.
            tvWorking.setBackgroundResource(R.drawable.icon_check_normal);
            tvWorked.setBackgroundResource(R.drawable.icon_check_normal);
        }
        // Worked example with 9:00 and 17:30. At 8:50 server time the label is 签到. At 10:00 isLate
        // and isEarly are both true, so it is 迟到打卡. At 18:00 isEarly is false, so it becomes 签退
        // and no on-duty punch is offered.
        if (workAttendance == null && isToday && workedAttendance == null) {//今天还没有打卡记录
            visible(llCard, tvLocationDesc);
            if (!isLate) {//正常签到
                tvCardDesc.setText("签到");
                tvCardDesc.setBackgroundResource(R.drawable.shape_bg_attendance_normal);
            } else if (isEarly) {//迟到
                tvCardDesc.setText("迟到打卡");
                tvCardDesc.setBackgroundResource(R.drawable.shape_bg_late);
            } else {//已过下班时间
                tvCardDesc.setText("签退");
                tvCardDesc.setBackgroundResource(R.drawable.shape_bg_attendance_normal);
            }
        } else if (workedAttendance == null && isToday) {//签退
            // With an on-duty punch but no off-duty punch, the label is 签退 after off-duty time and
            // 早退打卡 before it.
            visible(llCard, tvLocationDesc);
            if (!isEarly) {
                tvCardDesc.setText("签退");
                tvCardDesc.setBackgroundResource(R.drawable.shape_bg_attendance_normal);
            } else {
                tvCardDesc.setText("早退打卡");
                tvCardDesc.setBackgroundResource(R.drawable.shape_bg_late);
            }
        } else {
            // Hidden on any other day, and today once both punches exist.
            gone(llCard, tvLocationDesc);
        }
    }

    /**
     * Fills the on-duty slot from workAttendance, which must be non-null. A make-up punch (apply
     * and replacement both "1") whose status is 正常 shows the approved text and the update note.
     * Any status other than 正常 is shown in the warning style.
     */
    private void setWorkAttendance() {
        boolean isPatch ;
        Timber.e("设置上班打卡");
        visible(tvWorkingCardTime, tvWorkingLocation);
        if (TextUtils.isEmpty(workAttendance.attendanceAddress))
            gone(tvWorkingLocation);
        else
            tvWorkingLocation.setText(workAttendance.attendanceAddress);
        //是否是补卡
        isPatch = TextUtils.equals(workAttendance.apply, "1") && TextUtils.equals(workAttendance.replacement, "1");
        // The card time shows the punch time as HH:mm. The make-up branch below replaces it.
        tvWorkingCardTime.setText(String.format(getString(R.string.work_time), TimeUtils.string2String(workAttendance.checkinTime, "HH:mm")));
        if (TextUtils.equals(workAttendance.checkinStatus, "正常")) {
            if (isPatch) {
                visible(tvWorkingMark, tvWorkingPatch);
                tvWorkingPatch.setText(TimeUtils.string2String(workAttendance.checkinTime, "HH:mm") + " 此记录已被更新");
                tvWorkingCardTime.setText("补卡已通过");
                tvWorkingMark.setText("正常");
                tvWorkingMark.setText(workAttendance.checkinStatus);
                tvWorkingMark.setBackgroundResource(R.drawable.shape_bg_attendance);
                tvWorkingMark.setTextColor(Color.parseColor("#007AFF"));
            } else {
                gone(tvWorkingMark, tvWorkingPatch);
            }
        } else {
            gone(tvWorkingPatch);
            visible(tvWorkingMark);
            tvWorkingMark.setText(workAttendance.checkinStatus);
            tvWorkingMark.setBackgroundResource(R.drawable.shape_bg_delay_radiu2);
            tvWorkingMark.setTextColor(Color.parseColor("#F5A623"));
        }
        // The refresh link reads 更新打卡 only today, only for a normal non-make-up punch, and only
        // until the off-duty punch exists. Any status other than 正常 offers 申请补卡 instead, and
        // onViewClicked branches on this text.
        if (isToday && TextUtils.equals(workAttendance.checkinStatus, "正常") && !isPatch) {
            if (workedAttendance == null) {
                tvRefreshWorking.setText("更新打卡");
                visible(tvRefreshWorking);
            } else {
                gone(tvRefreshWorking);
            }
        } else if (!TextUtils.equals(workAttendance.checkinStatus, "正常")) {
            tvRefreshWorking.setText("申请补卡");
            Timber.e("不正常显示");
            visible(tvRefreshWorking);
        } else {
            gone(tvRefreshWorking);
        }
        // The note link appears when the punch carries a remark or an image, except for make-up
        // punches.
        if ((TextUtils.isEmpty(workAttendance.remark) && TextUtils.isEmpty(workAttendance.imgId)) || isPatch) {
            gone(tvWatchNote);
        } else {
            visible(tvWatchNote);
        }
    }

    /**
     * Same as setWorkAttendance but for the off-duty slot, with one difference in the refresh
     * link: today it offers 更新打卡 whatever the status.
     */
    private void setWorkedAttendance() {
        visible(tvWorkedCardTime, tvWorkedLocation);
        if (TextUtils.isEmpty(workedAttendance.attendanceAddress))
            gone(tvWorkedLocation);
        else
            tvWorkedLocation.setText(workedAttendance.attendanceAddress);
        //是否是补卡

        boolean isPatch = TextUtils.equals(workedAttendance.apply, "1") && TextUtils.equals(workedAttendance.replacement, "1");
        tvWorkedCardTime.setText(String.format(getString(R.string.work_time), TimeUtils.string2String(workedAttendance.checkinTime, "HH:mm")));
        if (TextUtils.equals(workedAttendance.checkinStatus, "正常")) {
            if (isPatch) {
                visible(tvWorkedMark, tvWorkedPatch);
                tvWorkedCardTime.setText("补卡已通过");
                tvWorkedPatch.setText(TimeUtils.string2String(workedAttendance.checkinTime, "HH:mm") + " 此记录已被更新");
                tvWorkedMark.setText(workedAttendance.checkinStatus);
                tvWorkedMark.setBackgroundResource(R.drawable.shape_bg_attendance);
                tvWorkedMark.setTextColor(Color.parseColor("#007AFF"));
            } else {
                gone(tvWorkedMark, tvWorkedPatch);
            }
        } else {
            visible(tvWorkedMark);
            gone(tvWorkedPatch);
            tvWorkedMark.setText(workedAttendance.checkinStatus);
            tvWorkedMark.setBackgroundResource(R.drawable.shape_bg_delay_radiu2);
            tvWorkedMark.setTextColor(Color.parseColor("#F5A623"));
        }
        if (isToday) {
            tvRefreshWorked.setText("更新打卡");
            visible(tvRefreshWorked);
        } else if (!TextUtils.equals(workedAttendance.checkinStatus, "正常")) {
            tvRefreshWorked.setText("申请补卡");
            visible(tvRefreshWorked);
        } else {
            gone(tvRefreshWorked);
        }
        if ((TextUtils.isEmpty(workedAttendance.remark) && TextUtils.isEmpty(workedAttendance.imgId)) || isPatch) {
            gone(tvNote);
        } else {
            visible(tvNote);
        }
    }

    /**
     * Result of the range check. Status "1" enables punching and keeps the range address for the
     * note dialog; anything else disables punching.
     */
    @Override
    public void setAttendanceState(AttendanceState state) {
        if (TextUtils.equals(state.status, "1")) {
            canAttendance = true;
            attendanceAddress = state.attendanceAddress;
            tvLocationDesc.setText("已进入考勤范围：" + state.attendanceAddress);
            tvLocationDesc.setCompoundDrawables(successDrawable, null, null, null);
        } else {
            canAttendance = false;
            tvLocationDesc.setText("未进入考勤范围");
            tvLocationDesc.setCompoundDrawables(failedDrawable, null, null, null);
        }
    }

    /**
     * Called after a punch is accepted. checkType "2" stores the off-duty punch, shows the success
     * dialog and hides the punch button. Otherwise the on-duty punch is stored, and the next timer
     * tick moves the button on to the off-duty label.
     */
    @Override
    public void setAttendance(AttendanceBean attendanceBean, String checkType) {
        ToastUtils.showToast(mApp, "打卡成功");
        if (TextUtils.equals(checkType, "2")) {
            showSuccessDialog();
            workedAttendance = attendanceBean;
            setWorkedAttendance();
            gone(llCard, tvLocationDesc);
        } else {
            workAttendance = attendanceBean;
            setWorkAttendance();
        }
    }

    /**
     * earlyLeaveDialog is assigned only in showEarlyLeaveDialog, so this expects that dialog to
     * have been opened first.
     */
    @Override
    public void setImgUrl(String url) {
        earlyLeaveDialog.setImage(url);
    }

    /**
     * Takes the first approval type whose name contains 补卡, opens the approval screen with the
     * selected day and the on-duty or off-duty time, then closes this screen. Calendar months
     * start at 0, hence the +1. Month and day are not zero-padded, and a 9:00 slot ends as
     * "9:00:00". If no type matches or the list is empty, a toast says the feature is not open.
     */
    @Override
    public void setApproveList(List<ApproveTypeListBean> approveList, boolean isWorking) {
        if (approveList != null && approveList.size() > 0) {
            for (ApproveTypeListBean bean : approveList) {
                if (bean.approveName.contains("补卡")) {
                    Intent intent = new Intent(AttendanceActivity.this, DynamicApprovalActivity.class);
                    intent.putExtra("approve", bean);
                    intent.putExtra("time", selectCalendar.get(Calendar.YEAR) + "-" +
                            (1 + selectCalendar.get(Calendar.MONTH)) +
                            "-" + selectCalendar.get(Calendar.DAY_OF_MONTH) + " " +
                            (isWorking ? workTime : workedTime) + ":00");
                    UiUtils.startActivity(intent);
                    finish();
                    return;
                }
            }
            ToastUtils.showToast(mApp, "公司暂未开放补卡申请功能");
        } else {
            ToastUtils.showToast(mApp, "公司暂未开放补卡申请功能");
        }
    }

    /**
     * Estimated server time: device time minus dTime, formatted by TimeUtils.millis2String. dTime
     * is 0 until a normal record arrives, so until then this is simply the device time.
     */
    public String getServerDate() {
        return TimeUtils.millis2String(System.currentTimeMillis() - dTime);
    }

    /**
     * Returns the first entry of the record's check-in list with checkType "1" for on duty or "2"
     * for off duty, or null when there is none.
     */
    public AttendanceBean getAttendance(boolean isWorking, AttendanceRecord attendanceRecord) {
        for (AttendanceBean bean : attendanceRecord.checkinList) {
            if (TextUtils.equals(bean.checkType, isWorking ? "1" : "2")) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Handles the punch button, the two note links, the two refresh links and the date label.
     */
    @OnClick({R.id.tv_card_desc, R.id.tv_note, R.id.tv_refresh_worked, R.id.tv_refresh_working, R.id.tv_watch_note, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_card_desc:
                // Every punch needs a successful range check; without one, the tap only shows a
                // toast.
                if (!canAttendance) {
                    ToastUtils.showToast(mApp, "未进入考勤范围");
                    break;
                }
                // Follows the label set by controlStatus. 签到 submits type "1" at once, and 迟到打卡
                // opens the note dialog for type "1". An early leave opens the dialog for type
                // "2", and anything else submits type "2" at once.
                if (TextUtils.equals(tvCardDesc.getText(), "签到")) {
                    mPresenter.addAttendance("1", getServerDate(), address, null, null, entId);
                } else if (TextUtils.equals(tvCardDesc.getText(), "迟到打卡")) {//迟到打卡
                    showEarlyLeaveDialog(null, false, "1");
                } else if (isEarly()) {
                    showEarlyLeaveDialog(null, false, "2");
                } else {
                    mPresenter.addAttendance("2", getServerDate(), address, null, null, entId);
                }
                break;
            case R.id.tv_note:
                showEarlyLeaveDialog(workedAttendance, false, "2");
                break;
            // For either refresh link, the 更新打卡 label needs the range check and then asks for
            // confirmation. Any other label starts the make-up flow through getApproveList,
            // passing true for the on-duty slot.
            case R.id.tv_refresh_worked:
                if (TextUtils.equals(tvRefreshWorked.getText().toString().trim(), "更新打卡")) {
                    if (!canAttendance) {
                        ToastUtils.showToast(mApp, "未进入考勤范围");
                        break;
                    }
                    showRefreshDialog(2);
                } else {
                    mPresenter.getApproveList(entId, false);
                }
                break;
            case R.id.tv_refresh_working:
                if (TextUtils.equals(tvRefreshWorking.getText().toString().trim(), "更新打卡")) {
                    if (!canAttendance) {
                        ToastUtils.showToast(mApp, "未进入考勤范围");
                        break;
                    }
                    showRefreshDialog(1);
                } else {
                    mPresenter.getApproveList(entId, true);
                }
                break;
            case R.id.tv_watch_note:
                showEarlyLeaveDialog(workAttendance, false, "1");
                break;
            // Picking a date reloads the record for that day, and setAttendanceRecord then
            // recomputes isToday against the server time.
            case R.id.tv_date:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        selectCalendar.set(year, month, dayOfMonth);
                        tvDate.setText(TimeUtils.date2String(selectCalendar.getTime(), "yyyy.MM.dd"));
                        mPresenter.getAttendanceRecord(TimeUtils.date2String(selectCalendar.getTime()), entId);
                    }
                }, selectCalendar.get(Calendar.YEAR), selectCalendar.get(Calendar.MONTH), selectCalendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * After confirmation, updates the existing punch of the given slot (1 on duty, 2 off duty) by
     * its id, with the server time and the current location.
     */
    private void showRefreshDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage("确定更新此次打卡记录吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (type) {
                    case 1:
                        mPresenter.updateAttendance(workAttendance.id, "1", getServerDate(), address, null, null, entId);
                        break;
                    case 2:
                        mPresenter.updateAttendance(workedAttendance.id, "2", getServerDate(), address, null, null, entId);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Creates a fresh note dialog on each call and keeps it in earlyLeaveDialog so setImgUrl can
     * reach it. Submit sends the dialog's image and text with the given type. Every call in this
     * class passes isRefresh as false, so submit goes through addAttendance.
     */
    private void showEarlyLeaveDialog(AttendanceBean attendanceBean, boolean isRefresh, String type) {
        earlyLeaveDialog = EarlyLeaveDialog.newInstance(getServerDate(), attendanceAddress, attendanceBean, type);
        earlyLeaveDialog.setViewClickListener(new EarlyLeaveDialog.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_photo:
                        // Storage read is requested on each photo tap. When granted, a one-photo
                        // picker starts with request code 233, which onActivityResult matches; a
                        // permanent refusal shows the settings dialog.
                        rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(new Action1<Permission>() {
                                    @Override
                                    public void call(Permission permission) {
                                        if (permission.granted) {
                                            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
                                            builder.getIntent(AttendanceActivity.this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                            builder.setPhotoCount(1);
                                            builder.setShowCamera(true);
                                            builder.setShowGif(true);
                                            builder.setPreviewEnabled(false);
                                            builder.start(AttendanceActivity.this, 233);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            Timber.e("用户询问该权限");
                                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                        } else {
                                            Timber.e("用户不再询问该权限");
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            showPicDialog();
                                        }
                                    }
                                });
                        break;
                    case R.id.tv_submit:
                        if (!isRefresh) {
                            mPresenter.addAttendance(type, getServerDate(), address, earlyLeaveDialog.getImg(), earlyLeaveDialog.getContent(), entId);
                        } else {
                            mPresenter.updateAttendance(workedAttendance.id, type, getServerDate(), address, earlyLeaveDialog.getImg(), earlyLeaveDialog.getContent(), entId);
                        }
                        // The dialog closes right after the request is sent; the result arrives
                        // later through setAttendance.
                        earlyLeaveDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        if (earlyLeaveDialog != null && !earlyLeaveDialog.isAdded()) {
            earlyLeaveDialog.show(getSupportFragmentManager(), "earlyLeave");
        }
    }

    /**
     * Shows the off-duty success dialog with the server time, unless one is already added.
     */
    private void showSuccessDialog() {
        WorkedSuccessDialog successDialog = WorkedSuccessDialog.newInstance(getServerDate());
        if (successDialog != null && !successDialog.isAdded()) {
            successDialog.show(getSupportFragmentManager(), "success");
        }
    }

    /**
     * True while the server-adjusted time is before today's off-duty time. The target takes its
     * day from the device's current moment, its hour and minute from workedTime, and zero seconds
     * and milliseconds. So an off-duty time of 17:30 compared at 17:29:59 server time is still
     * early.
     */
    public boolean isEarly() {
        Date date = new Date();
        date.setHours(TimeUtils.string2Date(workedTime, "HH:mm").getHours());
        date.setMinutes(TimeUtils.string2Date(workedTime, "HH:mm").getMinutes());
        date.setSeconds(0);
        date.setTime(date.getTime() / 1000 * 1000);
        return TimeUtils.string2Millis(getServerDate()) < TimeUtils.date2Millis(date);
    }

    /**
     * True once server time is past today's on-duty time. Unlike isEarly, seconds and milliseconds
     * keep the device's current values. At device time 8:59:30 with workTime 9:00 the target is
     * 9:00:30, so a server time of 9:00:10 is not late yet.
     */
    public boolean isLate() {
        Date date = new Date();
        date.setHours(TimeUtils.string2Date(workTime, "HH:mm").getHours());
        date.setMinutes(TimeUtils.string2Date(workTime, "HH:mm").getMinutes());
        return TimeUtils.string2Millis(getServerDate()) > TimeUtils.date2Millis(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 233 matches the picker started from the note dialog. Only the first
        // selected path is uploaded.
        if (requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                mPresenter.upload(photos.get(0));
            }
        }
    }

    /**
     * Cancels the ticking timer so it stops calling controlStatus once the views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimer.cancel();
        mCountDownTimer = null;
    }
}
