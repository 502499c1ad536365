/*
 * Shows one meeting's details and lets the viewer act on it according to the meeting's state and
 * the viewer's role. onResume asks the presenter for the meeting using the ids read in initData.
 * The presenter answers through setMeetingDetail, which fills the header, the minutes list and the
 * picture grid; setStatus then picks the status label and, for the creator, builds the action
 * popup kept in mPop. Popup buttons open confirm dialogs, a cancel-reason dialog or a time picker,
 * each of which calls the presenter. The callbacks signSuccess, cancelSuccess, stopSuccess and
 * delaySuccess update the label and popup in place, and all of these handlers read the last loaded
 * meeting from mMeetingBean.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.imageloader.ImageLoader;
import com.talvinor.air.widget.imageloader.glide.GlideImageConfig;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingPicAdapter;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingRecordAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.MyMeetingContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerMyMeetingComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.MyMeetingModule;
import com.talvinor.officeapp.mvp.meeting.presenter.MyMeetingPresenter;
import com.talvinor.officeapp.widget.CustomPopWindow;
import com.talvinor.officeapp.widget.WrapContentGridLayoutManager;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;
import com.talvinor.officeapp.widget.dialog.CancleReasonDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 *  我的会议界面
 */
public class MyMeetingActivity extends ShuiGeActivity<MyMeetingPresenter> implements MyMeetingContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_meeting)
    ImageView ivMeeting;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_attendee)
    TextView tvAttendee;
    @BindView(R.id.tv_presenter)
    TextView tvPresenter;
    @BindView(R.id.tv_recorder)
    TextView tvRecorder;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.tv_add_record)
    TextView tvAddRecord;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    private ImageLoader mImageLoader;
    /**
     * Rows come from the loaded meeting's minutes list and are replaced wholesale on every detail
     * load.
     */
    private MeetingRecordAdapter mRecordAdapter;
    /**
     * Holds the picture ids of the minutes, in minutes order, for the thumbnail grid.
     */
    private MeetingPicAdapter mPicAdapter;
    // 会议id
    private String meetingId;
    // 企业id
    private String entId;
    // 会议
    private MeetingBean mMeetingBean;
    // 取消原因Dialog
    private CancleReasonDialog cancleReasonDialog;
    // 延迟时间
    private Date delayDate;

    /**
     * Maps meetingState "0" to "3" to a label and colour. Only the creator (current user id equals
     * createdBy) gets a popup menu and the iv_all icon, and only in states 0 and 1. Only the
     * recorder gets the add-minutes button, and only in states 1 and 2. A state outside these four
     * leaves the label and icon as they were. This runs at the end of every detail load, so the
     * creator's popup is rebuilt each time.
     */
    private void setStatus(MeetingBean result) {
        switch (result.meetingState) {
            // 未开始
            case "0":
                if (TextUtils.equals(mApp.getUserInfo().id, result.createdBy)) {
                    initStartPop();
                    visible(ivAll);
                }
                tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                tvStatus.setText("未开始");
                break;
            // 进行中
            case "1":
                if (TextUtils.equals(mApp.getUserInfo().id, result.createdBy)) {
                    initProcessPop();
                    visible(ivAll);
                }
                // meetingRecorder is dereferenced without a null check, so a loaded meeting must
                // carry a recorder; setMeetingDetail and getAttendeeName rely on the same.
                if (TextUtils.equals(mApp.getUserInfo().id, result.meetingRecorder.meetingRecorderUserId)) {
                    visible(tvAddRecord);
                }
                tvStatus.setTextColor(Color.parseColor("#F5A623"));
                tvStatus.setText("进行中");
                break;
            // 已结束
            case "2":
                if (TextUtils.equals(mApp.getUserInfo().id, result.meetingRecorder.meetingRecorderUserId)) {
                    visible(tvAddRecord);
                }
                // Finished and cancelled meetings hide the menu icon for everyone, so an older
                // menu still held in mPop can no longer be opened.
                gone(ivAll);
                tvStatus.setTextColor(Color.parseColor("#DDDDDD"));
                tvStatus.setText("已结束");
                break;
            // 已取消
            case "3":
                gone(ivAll);
                tvStatus.setTextColor(Color.parseColor("#666666"));
                tvStatus.setText("已取消");
                break;
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the generated component with this view handed to MyMeetingModule, then injects
        // mPresenter, which every action below calls.
        DaggerMyMeetingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myMeetingModule(new MyMeetingModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_meeting;
    }

    @Override
    public void initView() {
        // The loader is used only for the meeting's cover image in setMeetingDetail.
        mImageLoader = mApp.getAppComponent().imageLoader();
        mRecordAdapter = new MeetingRecordAdapter(mApp);
        rvRecord.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        rvRecord.setAdapter(mRecordAdapter);
        mPicAdapter = new MeetingPicAdapter(mApp);
        // Minute pictures are laid out five to a row.
        rvPic.setLayoutManager(new WrapContentGridLayoutManager(mApp, 5));
        rvPic.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes every picture id in the grid, not just the tapped one, together with the
                // tapped position. The big-image screen therefore receives the whole set and the
                // index to start from.
                ArrayList<String> urlLst = new ArrayList<>();
                //  图片地址
                urlLst.addAll(mPicAdapter.getAllData());
                //  将图片资源的组装的集合传输到大图界面
                Intent intent = new Intent(mApp, BigImageActivity.class);
                intent.putExtra("image_urls", urlLst);
                intent.putExtra("image_index", position);
                UiUtils.startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // Both ids are read once from the launching intent and are reused by every presenter call.
        // When the caller omits the enterprise id or passes it empty, the logged-in user's entId
        // is used instead.
        meetingId = getIntent().getStringExtra("meeting_id");
        entId = getIntent().getStringExtra("ent_id");
        User mUser = mApp.getUserInfo();
        if (TextUtils.isEmpty(entId)) {
            entId = mUser.entId;
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setMeetingDetail(MeetingBean result) {
        // Stored first because setStatus, the popup handlers and the click handlers read
        // mMeetingBean rather than the argument.
        mMeetingBean = result;
        tvTitle.setText(result.meetingContent);
        // The end shown is extendedTime when set, otherwise meetingEnd, while the same-day test
        // compares only meetingStart and meetingEnd. Example: a 09:00 start and 10:00 end on one
        // day, extended to 10:30, shows the full start date and time, then " - 10:30". Meetings
        // that span days show the full date on both sides.
        if (TimeUtils.isSameDay(TimeUtils.string2Date(result.meetingStart), TimeUtils.string2Date(result.meetingEnd))) {
            tvTime.setText("时间：" + TimeUtils.string2String(result.meetingStart, "MM月dd日 EEEE HH:mm") + " - " + TimeUtils.string2String(TextUtils.isEmpty(result.extendedTime) ? result.meetingEnd : result.extendedTime, "HH:mm"));
        } else {
            tvTime.setText("时间：" + TimeUtils.string2String(result.meetingStart, "MM月dd日 EEEE HH:mm") + " - " + TimeUtils.string2String(TextUtils.isEmpty(result.extendedTime) ? result.meetingEnd : result.extendedTime, "MM月dd日 EEEE HH:mm"));
        }
        // The cover URL is the file base URL followed directly by meetingPicId; an empty id hides
        // the image view instead.
        if (TextUtils.isEmpty(mMeetingBean.meetingPicId)) {
            gone(ivMeeting);
        } else {
            visible(ivMeeting);
            mImageLoader.loadImage(mApp, GlideImageConfig
                    .builder()
                    .url(ShuiGeApplication.getFileUrl() + mMeetingBean.meetingPicId)
                    .imageView(ivMeeting)
                    .build());
        }
        // The room may be null, in which case the location text is left untouched. Host and
        // recorder are read without checks.
        if (result.meetingRoom != null) {
            tvLocation.setText("地点：" + result.meetingRoom.meetingName);
        }
        tvSponsor.setText("发起人：" + result.createdName);
        tvPresenter.setText("主持人：" + result.meetingHost.meetingHostUserName);
        tvRecorder.setText("记录人：" + result.meetingRecorder.meetingRecorderUserName);
        tvAttendee.setText("参会人：" + getAttendeeName(result));
        // The minutes section appears only with at least one entry. The adapter is cleared before
        // adding because every onResume reloads the meeting, and appending would repeat the rows.
        if (mMeetingBean.meetingMinutesResList != null && mMeetingBean.meetingMinutesResList.size() > 0) {
            visible(llRecord);
            mRecordAdapter.clear();
            mRecordAdapter.addAll(mMeetingBean.meetingMinutesResList);
            mRecordAdapter.notifyDataSetChanged();
            List<String> picLst = new ArrayList<>();
            // Minutes without a picture id are skipped, so the grid can hold fewer items than the
            // list; with none at all, the grid is hidden.
            for (MeetingBean.MeetingMinutesResListBean meetingMinutesResListBean : mMeetingBean.meetingMinutesResList) {
                if (!TextUtils.isEmpty(meetingMinutesResListBean.meetingMinutesPicId)) {
                    picLst.add(meetingMinutesResListBean.meetingMinutesPicId);
                }
            }
            if (picLst.size() > 0) {
                visible(rvPic);
                mPicAdapter.clear();
                mPicAdapter.addAll(picLst);
                mPicAdapter.notifyDataSetChanged();
            } else {
                gone(rvPic);
            }
        } else {
            gone(llRecord);
        }
        // The label and popup are decided last, from the same result just bound.
        setStatus(result);
    }

    @Override
    public void signSuccess(boolean isSign) {
        // After a sign-in the label flips to in-progress locally and the not-started menu is
        // replaced by the in-progress one. The recorder also gains the add-minutes button. The
        // meetingState stored in mMeetingBean is not changed here. A false result changes nothing.
        if (isSign) {
            tvStatus.setTextColor(Color.parseColor("#F5A623"));
            tvStatus.setText("进行中");
            mPop = null;
            initProcessPop();
            if (TextUtils.equals(mApp.getUserInfo().id, mMeetingBean.meetingRecorder.meetingRecorderUserId)) {
                visible(tvAddRecord);
            }
        }
    }

    @Override
    public void cancelSuccess(boolean isCancel) {
        if (isCancel) {
            // The dialog exists only if cancelling was started from this screen. It is closed only
            // once the server confirms, so on a false result it stays open with the reason still
            // entered.
            if (cancleReasonDialog != null) {
                cancleReasonDialog.dismiss();
            }
            gone(ivAll);
            tvStatus.setTextColor(Color.parseColor("#666666"));
            tvStatus.setText("已取消");
        }
    }

    @Override
    public void stopSuccess(boolean isStop) {
        // The label changes at once, and the meeting is then reloaded so the state and minutes
        // come from the server. The toast names the creator and the room, using an empty room name
        // when there is no room.
        if (isStop) {
            gone(ivAll);
            tvStatus.setTextColor(Color.parseColor("#DDDDDD"));
            tvStatus.setText("已结束");
            ToastUtils.showToast(mApp, mMeetingBean.createdName + "预约的会议室" + (mMeetingBean.meetingRoom != null ? mMeetingBean.meetingRoom.meetingName : "") + "已提前结束");
            mPresenter.getMeetingDetail(meetingId, entId);
        }
    }

    @Override
    public void delaySuccess(boolean isDelay, String msg) {
        if (isDelay) {
            // The picked time is stored as extendedTime, so the header and the next delay picker
            // both start from it. delayDate was set by the picker before the request was sent. On
            // failure only the server's message is shown and the old end time stays.
            mMeetingBean.extendedTime = TimeUtils.date2String(delayDate);
            ToastUtils.showToast(mApp, mMeetingBean.createdName + "预约的会议室" + (mMeetingBean.meetingRoom != null ? mMeetingBean.meetingRoom.meetingName : "") + "已延迟会议到" + TimeUtils.date2String(delayDate, "HH:mm"));
            // The same-day choice still compares the original start and end, not the new end time.
            if (TimeUtils.isSameDay(TimeUtils.string2Date(mMeetingBean.meetingStart), TimeUtils.string2Date(mMeetingBean.meetingEnd))) {
                tvTime.setText("时间：" + TimeUtils.string2String(mMeetingBean.meetingStart, "MM月dd日 EEEE HH:mm") + " - " + TimeUtils.date2String(delayDate, "HH:mm"));
            } else {
                tvTime.setText("时间：" + TimeUtils.string2String(mMeetingBean.meetingStart, "MM月dd日 EEEE HH:mm") + " - " + TimeUtils.date2String(delayDate, "MM月dd日 EEEE HH:mm"));
            }

        } else {
            ToastUtils.showToast(mApp, msg);
        }
    }

    /**
     * Holds whichever action menu setStatus or signSuccess built last. It stays null for a viewer
     * who is not the creator, which the iv_all click checks before showing it.
     */
    private CustomPopWindow mPop;

    /**
     * Builds the menu for an in-progress meeting. "Finish" opens a confirm dialog and "delay"
     * opens an hour-and-minute picker. Each button closes the popup after acting.
     */
    private void initProcessPop() {
        mPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_meeting_process)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFinishDialog();
                mPop.dissmiss();
            }
        });
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_delay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A room whose isMeetingTimeDelay is "2" refuses extension with a toast. A meeting
                // with no room goes straight to the picker.
                if (mMeetingBean.meetingRoom != null && TextUtils.equals(mMeetingBean.meetingRoom.isMeetingTimeDelay, "2")) {
                    ToastUtils.showToast(mApp, "该会议室不可以延长");
                } else {
                    TimePickerView pvTime = new TimePickerBuilder(MyMeetingActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            // The choice is kept in delayDate so that delaySuccess can store and
                            // display it once the server accepts. The request itself sends the
                            // formatted date.
                            delayDate = date;
                            mPresenter.delayMeeting(meetingId, TimeUtils.date2String(date), entId);
                        }
                    })
                            .setType(new boolean[]{false, false, false, true, true, false})// 只显示时和分
                            .isDialog(false)
                            .build();
                    // The picker opens at the current end: extendedTime if the meeting was already
                    // extended, otherwise meetingEnd.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(TimeUtils.string2Date(TextUtils.isEmpty(mMeetingBean.extendedTime) ? mMeetingBean.meetingEnd : mMeetingBean.extendedTime));
                    Timber.e("延时时间" + TimeUtils.date2String(calendar.getTime()));
                    pvTime.setDate(calendar);
                    pvTime.show();
                }
                mPop.dissmiss();
            }
        });
    }

    private void showFinishDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("结束会议");
        // The "end early" wording is chosen when the current time is before meetingEnd in
        // milliseconds; extendedTime plays no part here.
        builder.setMessage(System.currentTimeMillis() < TimeUtils.string2Millis(mMeetingBean.meetingEnd) ? "确定要提早结束会议吗？" : "确定要结束会议吗？");
        builder.setPositiveButton("结束", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.stopMeeting(meetingId);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    /**
     * Builds the menu for a not-started meeting. It offers sign-in through a confirm dialog,
     * editing in AppointmentMeetingActivity with the current meeting attached, and cancelling with
     * a reason. Each button closes the popup afterwards.
     */
    private void initStartPop() {
        mPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_meeting_unstart)
                .setFocusable(false)
                .setOutsideTouchable(true)
                .create();
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSignDialog();
                mPop.dissmiss();
            }
        });
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyMeetingActivity.this, AppointmentMeetingActivity.class);
                intent.putExtra("meeting", mMeetingBean);
                UiUtils.startActivity(intent);
                mPop.dissmiss();
            }
        });
        mPop.getPopupWindow().getContentView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
                mPop.dissmiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes edits and new minutes from the screens opened here
        // appear on return. No request is made when no meeting id was passed.
        if (!TextUtils.isEmpty(meetingId)) {
            mPresenter.getMeetingDetail(meetingId, entId);
        }
    }

    @OnClick({R.id.iv_all, R.id.tv_add_record, R.id.iv_meeting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all:
                // The menu opens only if one exists and is not already showing. Placement example:
                // an icon at screen x = 900, 60 wide, with a 300-wide popup gives x = 900 − 150 −
                // 30 = 720. The y position is the icon's top plus its height, just under it.
                if (mPop != null && !mPop.getPopupWindow().isShowing()) {
                    int[] location = new int[2];
                    ivAll.getLocationOnScreen(location);
                    mPop.showAtLocation(ivAll, Gravity.NO_GRAVITY, location[0] - mPop.getWidth() / 2 - ivAll.getWidth() / 2, location[1] + ivAll.getHeight());
                }
                break;
            case R.id.tv_add_record:
                if (mMeetingBean != null) {
                    // Adding is allowed while there are fewer than 100 minutes, and a null list
                    // counts as zero. At 100 a toast refuses instead.
                    if (mMeetingBean.meetingMinutesResList == null || mMeetingBean.meetingMinutesResList.size() < 100) {
                        Intent intent = new Intent(this, AddMeetingRecordActivity.class);
                        intent.putExtra("meeting", mMeetingBean);
                        UiUtils.startActivity(intent);
                    } else {
                        ToastUtils.showToast(mApp, "最多可添加100条会议纪要");
                    }
                }
                break;
            case R.id.iv_meeting:
                if (mMeetingBean != null){
                    // 图片地址
                    ArrayList<String> urlLst = new ArrayList<>();
                    // The cover is sent as a one-item list with index 0, using the same extras as
                    // the thumbnail grid.
                    urlLst.add(mMeetingBean.meetingPicId);
                    //  将图片资源的组装的集合传输到大图界面
                    Intent in = new Intent(mApp, BigImageActivity.class);
                    in.putExtra("image_urls", urlLst);
                    in.putExtra("image_index", 0);//当前只有一张
                    UiUtils.startActivity(in);
                }
                break;
        }
    }

    private void showSignDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("会议签到");
        builder.setMessage("确定进行会议签到吗？");
        builder.setPositiveButton("签到", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.signMeeting(meetingId);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void showCancelDialog() {
        // The dialog is created once and reused, and its listener sends the entered reason to the
        // presenter. The isAdded check keeps the same fragment from being shown twice.
        if (cancleReasonDialog == null) {
            cancleReasonDialog = new CancleReasonDialog();
            cancleReasonDialog.setViewClickListener(new CancleReasonDialog.OnViewClickListener() {
                @Override
                public void onViewClick(View view, String reason) {
                    mPresenter.cancleMeeting(meetingId, reason, entId);
                }
            });
        }
        if (cancleReasonDialog != null && !cancleReasonDialog.isAdded()) {
            cancleReasonDialog.show(getSupportFragmentManager(), "addDialog");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup still showing is dismissed when the screen is destroyed.
        if (mPop != null && mPop.getPopupWindow().isShowing()) {
            mPop.dissmiss();
            mPop = null;
        }
    }

    /**
     * Builds an "A和B等N人" summary. A null or one-entry list gives the creator's name with 1 person.
     * If the creator is an attendee, B is the recorder when only the host is the creator, the host
     * when only the recorder is, and otherwise the first other attendee. If the creator is not an
     * attendee, B is the recorder when host and recorder differ, else the first attendee other
     * than the host. Example: four attendees including the creator, who also hosts, with another
     * person recording, gives creator和recorder等4人.
     */
    private String getAttendeeName(MeetingBean result) {
        if (result.meetingAttendeeList == null || result.meetingAttendeeList.size() == 1) {//没有参与人或只有一个参与人
            return result.createdName + "等1人";
        } else if (isSponsorInAttendee(result)) {
            if (TextUtils.equals(result.meetingHost.meetingHostUserId, result.createdBy) && !TextUtils.equals(result.meetingRecorder.meetingRecorderUserId, result.createdBy)) {
                return  result.createdName + "和" + result.meetingRecorder.meetingRecorderUserName 
                        + "等" + result.meetingAttendeeList.size() + "人";
            } else if (!TextUtils.equals(result.meetingHost.meetingHostUserId, result.createdBy) && TextUtils.equals(result.meetingRecorder.meetingRecorderUserId, result.createdBy)) {
                return  result.createdName + "和" + result.meetingHost.meetingHostUserName
                        + "等" + result.meetingAttendeeList.size() + "人";
            } else {
                return  result.createdName + "和" + getFirstDiffName(result, result.createdBy)
                        + "等" + result.meetingAttendeeList.size() + "人";
            }
        } else if (!TextUtils.equals(result.meetingHost.meetingHostUserId, result.meetingRecorder.meetingRecorderUserId)) {
            return result.meetingHost.meetingHostUserName + "和"
                    + result.meetingRecorder.meetingRecorderUserName + "等"
                    + result.meetingAttendeeList.size() + "人";
        } else {
            return  result.meetingHost.meetingHostUserName + "和" + getFirstDiffName(result, result.meetingHost.meetingHostUserId)
                    + "等" + result.meetingAttendeeList.size() + "人";
        }
    }

    /**
     * 判断会议发起人是否在参与人列表中
     */
    private boolean isSponsorInAttendee(MeetingBean result) {
        // Scans the whole list and returns true if any entry's user id equals createdBy;
        // duplicates make no difference.
        boolean flag = false;
        for (MeetingBean.MeetingAttendeeListBean meetingAttendeeListBean : result.meetingAttendeeList) {
            if (TextUtils.equals(result.createdBy, meetingAttendeeListBean.meetingAttendeeUserId))
                flag = true;
        }
        return flag;
    }

    /**
     * 获取第一个不同于excludeUserId的参与人的名字
     */
    private String getFirstDiffName(MeetingBean result, String excludeUserId) {
        // Returns the first attendee whose id differs from excludeUserId, in list order. It falls
        // back to the creator's name when every entry matches or the list is empty; its callers
        // reach it only with a non-null list.
        for (MeetingBean.MeetingAttendeeListBean meetingAttendeeListBean : result.meetingAttendeeList) {
            if (!TextUtils.equals(meetingAttendeeListBean.meetingAttendeeUserId, excludeUserId)) {
                return meetingAttendeeListBean.meetingAttendeeUserName;
            }
        }
        return result.createdName;
    }

}
