/*
 * Lets the user create a meeting appointment or edit an existing one. The screen edits the bean
 * passed as the "meeting" extra, or starts a blank form when that extra is absent. Start and end
 * share one time picker, and which end it sets depends on the isTimeStart and isTimeEnd flags.
 * People arrive through event-bus subscribers. The room, the reminder and the uploaded picture
 * come back through onActivityResult or the presenter callbacks. In edit mode nearly every change
 * is also written into mMeetingBean. Send passes that bean to updateMeeting in edit mode, or
 * passes the collected field values to addMeeting for a new meeting.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.MeetingAppointBean;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.entry.MeetingRemind;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.entry.SelectPeopleList;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.mvp.holiday.adapter.PicAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.AppointmentMeetingContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerAppointmentMeetingComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.AppointmentMeetingModule;
import com.talvinor.officeapp.mvp.meeting.presenter.AppointmentMeetingPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentGridLayoutManager;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.simple.eventbus.Subscriber;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Views come from ButterKnife and the presenter comes from Dagger. The Activity itself is the
 * TextWatcher on the content box, so every text edit re-checks whether Send may be enabled.
 */
public class AppointmentMeetingActivity extends ShuiGeActivity<AppointmentMeetingPresenter> implements AppointmentMeetingContract.View, TextWatcher {


    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_recorder)
    TextView tvRecorder;
    @BindView(R.id.tv_host)
    TextView tvHost;
    @BindView(R.id.tv_attendee)
    TextView tvAttendee;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * These are the attendees. initView and setResponsePeople add the host and recorder to this
     * list and then remove duplicates, so both also count toward the attendee total.
     */
    private List<ContactPeople> contactPeoples = new ArrayList<>();
    /**
     * Cc recipients are kept apart from the attendees. setCcPeoples replaces this reference
     * wholesale rather than mutating it.
     */
    private List<ContactPeople> ccPeoples = new ArrayList<>();
    /**
     * This is the reminder id string. "21" maps to the label "会议开始时" in setRemind and getRemindId,
     * matching the label initView shows for a new meeting.
     */
    private String meetingRemind = "21";
    /**
     * This is the repeat-reminder id sent with a new meeting and handed to the reminder screen. It
     * is replaced by the value that screen returns, or by the bean's value when editing.
     */
    private String repeatRemindId = "193";
    /**
     * Set by onViewClicked just before the shared picker opens, so onTimeSelect knows which end
     * was picked. Exactly one of the two is true after either time field is tapped.
     */
    private boolean isTimeStart;
    private boolean isTimeEnd;
    /**
     * A single picker instance is reused for both the start and end times.
     */
    private TimePickerView pvTime;
    /**
     * A null value means a new meeting. When it is set, the screen writes edits straight into this
     * bean, which Send then submits as an update.
     */
    private MeetingBean mMeetingBean;
    /**
     * This is the logged-in user as a ContactPeople. It is the default host, recorder and
     * attendee, and the fallback when an attendee change drops the host or recorder.
     */
    private ContactPeople currentUser;
    /**
     * This is set only from the room-picker result. For a new meeting, setEnable will not enable
     * Send until it is non-empty.
     */
    private String roomId;
    /**
     * These hold the chosen start and end. The picker callback keeps them ordered by moving the
     * other end one hour away when they would cross.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    private PicAdapter mAdapter;
    /**
     * Holds the uploaded picture URLs separately from the adapter's list, which also carries the
     * trailing "" add-button entry.
     */
    private List<String> picList = new ArrayList<>();
    private RxPermissions rxPermissions;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAppointmentMeetingComponent
                .builder()
                .appComponent(appComponent)
                .appointmentMeetingModule(new AppointmentMeetingModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_meeting;
    }


    /**
     * Sets up the form in one of two modes, depending on whether a MeetingBean was passed in.
     */
    @Override
    public void initView() {
        rxPermissions = new RxPermissions(this);
        // Blocks emoji and caps the meeting content at 1000 characters.
        InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000)};
        etContent.setFilters(filters);
        mMeetingBean = (MeetingBean) getIntent().getSerializableExtra("meeting");
        User user = mApp.getUserInfo();
        // Uses the enterprise display name when there is one, otherwise the account user name.
        currentUser = new ContactPeople(TextUtils.isEmpty(user.entUserName) ? user.userName : user.entUserName, user.id);
        initCalendarWheel();
        if (mMeetingBean == null) {
            Date date = mStartCalendar.getTime();
            // Rounds a new meeting up to the next whole hour. For example, 14:20 becomes 15:00. At
            // 23:40 the day is advanced, so it becomes 00:00 the next day. At exactly 14:00 only
            // the seconds are cleared.
            if (date.getMinutes() > 0 && date.getMinutes() < 60) {
                if (date.getHours() == 23) {
                    // Date.setDate with day + 1 is lenient, so it rolls over into the next month
                    // or year when needed.
                    date.setDate(date.getDate() + 1);
                    date.setHours(0);
                    date.setMinutes(0);
                    date.setSeconds(0);
                } else {
                    date.setHours(date.getHours() + 1);
                    date.setMinutes(0);
                    date.setSeconds(0);
                }
            }
            // The minutes-zero case skips the rounding above, so the seconds are cleared here as
            // well.
            date.setSeconds(0);
            mStartCalendar.setTime(date);
            // The default length is one hour: a 15:00 start gives a 16:00 end.
            mEndCalendar.setTime(new Date(date.getTime() + 3600 * 1000));
            tvStartTime.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
            tvEndTime.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
            tvRemind.setText("会议开始时");
            // For a new meeting, the current user starts as recorder, host and sole attendee, so
            // the count shows "1人".
            recorder = currentUser;
            tvRecorder.setText(recorder.name);
            host = currentUser;
            tvHost.setText(host.name);
            contactPeoples.add(currentUser);
            tvAttendee.setText(contactPeoples.size() + "人");
        } else {
            // Moves the reminder rule from the response field into meetingTipsContent. Later code
            // reads and writes the rule there: the label below and the reminder result in
            // onActivityResult.
            mMeetingBean.meetingTipsContent = mMeetingBean.meetingContentRes;
            mMeetingBean.meetingContentRes = null;
            mStartCalendar.setTime(TimeUtils.string2Date(mMeetingBean.meetingStart));
            mEndCalendar.setTime(TimeUtils.string2Date(mMeetingBean.meetingEnd));
            tvStartTime.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
            tvEndTime.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
            etContent.setText(mMeetingBean.meetingContent);
            tvSend.setText("修改");
            tvSend.setEnabled(true);
            if (mMeetingBean.meetingRoom != null) tvRoom.setText(mMeetingBean.meetingRoom.meetingName);
            // Reads the recorder and host from the bean's nested objects. Edit mode dereferences
            // meetingRecorder and meetingHost without a null check.
            recorder = new ContactPeople(mMeetingBean.meetingRecorder.meetingRecorderUserName, mMeetingBean.meetingRecorder.meetingRecorderUserId);
            tvRecorder.setText(recorder.name);
            host = new ContactPeople(mMeetingBean.meetingHost.meetingHostUserName, mMeetingBean.meetingHost.meetingHostUserId);
            tvHost.setText(host.name);
            // Rebuilds the local attendee and cc lists from the response lists. This lets the
            // people screens show the current selection.
            if (mMeetingBean.meetingAttendeeList != null)
                for (MeetingBean.MeetingAttendeeListBean bean : mMeetingBean.meetingAttendeeList) {
                    contactPeoples.add(new ContactPeople(bean.meetingAttendeeUserName, bean.meetingAttendeeUserId));
                }
            if (mMeetingBean.meetingCcResList != null) {
                for (MeetingBean.MeetingCcResListBean bean : mMeetingBean.meetingCcResList) {
                    Timber.e("添加抄送人");
                    ccPeoples.add(new ContactPeople(bean.meetingCcUserName, bean.meetingCcUserId));
                }
            }
            // Copies the cc people into the request list, so an unchanged cc set is still sent
            // back with the update.
            if (ccPeoples != null) {
                mMeetingBean.meetingCcReqList = new ArrayList<>();
                for (ContactPeople contactPeople : ccPeoples) {
                    Timber.e("添加抄送人11111");
                    mMeetingBean.meetingCcReqList.add(new MeetingBean.MeetingCcResListBean(mMeetingBean.id, contactPeople.id, contactPeople.name));
                }
            }
            // Adds the host and recorder to the attendees, then deduplicates. This covers hosts or
            // recorders not listed as attendees and keeps the count from double-counting those who
            // are.
            contactPeoples.add(host);
            contactPeoples.add(recorder);
            contactPeoples = ShuiGeUtil.removeDuplicate(contactPeoples);
            tvAttendee.setText(contactPeoples.size() + "人");
            tvRemind.setText(mMeetingBean.meetingTipsContent.ruleName);
            // Recovers the reminder id from its label through getRemindId. An unrecognised label
            // yields "20".
            meetingRemind = getRemindId(mMeetingBean.meetingTipsContent.ruleName);
            // Keeps the default repeat id when the bean carries none.
            if (!TextUtils.isEmpty(mMeetingBean.repeatRemindId)) {
                repeatRemindId = mMeetingBean.repeatRemindId;
            }
        }
        // Registered only after the edit branch has filled in the content. Because of that, the
        // initial setText does not trigger setEnable.
        etContent.addTextChangedListener(this);
        initPicList();
    }

    /**
     * The picture grid holds at most one real picture, followed by a "" entry that the adapter
     * shows as the add button.
     */
    private void initPicList() {
        mAdapter = new PicAdapter(mApp);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last position is always the "" add entry, because setImgUrl inserts before
                // it and removal only targets real pictures.
                if (position == mAdapter.getAllData().size() - 1) {
                    // A size of 2 means one picture plus the add entry, so the limit of one
                    // picture is already reached.
                    if (mAdapter.getAllData().size() >= 2) {
                        ToastUtils.showToast(mApp, "最多添加1张图片");
                    } else {

                        // Storage permission is requested on every tap. The picker opens only when
                        // permission is granted.
                        rxPermissions.requestEach("android.permission.READ_EXTERNAL_STORAGE")
                                .subscribe(new Action1<Permission>() {
                                    @Override
                                    public void call(Permission permission) {
                                        Timber.e("权限" + permission.name);
                                        if (permission.granted) {

                                            PhotoPicker.PhotoPickerBuilder builder = PhotoPicker.builder();
                                            builder.getIntent(AppointmentMeetingActivity.this).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                            builder.setPhotoCount(1);
                                            builder.setShowCamera(true);
                                            builder.setShowGif(true);
                                            builder.setPreviewEnabled(false);
                                            // Request code 233 is matched in onActivityResult,
                                            // which uploads the first selected photo.
                                            builder.start(AppointmentMeetingActivity.this, 233);
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 只是拒绝了权限申请，并未勾选“不再提示”
                                            Timber.e("用户询问该权限");
                                        } else {
                                            // 拒绝了权限申请，并勾选了“不再提示”
                                            Timber.e("用户不再询问该权限");
                                            // A permanent denial cannot be undone by
                                            // re-requesting, so the user is sent toward the app's
                                            // system settings instead.
                                            showDeniedDialog();
                                        }
                                    }

                                });
                    }
                } else {
                    // Tapping a real picture opens the viewer. The trailing "" entry is dropped
                    // from the copied list so the viewer gets only real URLs, and the position
                    // stays valid because that entry comes last.
                    ArrayList<String> urls = new ArrayList<>();
                    urls.addAll(mAdapter.getAllData());
                    urls.remove(urls.size() - 1);
                    Intent intent = new Intent(mApp, BigImageActivity.class);
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", position);
                    UiUtils.startActivity(intent);
                }
            }
        });
        // Delete handler for a picture. It clears meetingPicId in edit mode so the update no
        // longer references the removed image.
        mAdapter.setOnViewClickListener(new PicAdapter.OnViewClickListener() {
            @Override
            public void onClick(String item, int position, View v) {
                if (mMeetingBean != null) {
                    mMeetingBean.meetingPicId = null;
                }
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
                picList.remove(item);
            }
        });
        // An existing picture is added before the add entry, keeping the entry last.
        if (mMeetingBean != null && !TextUtils.isEmpty(mMeetingBean.meetingPicId)) {
            mAdapter.add(mMeetingBean.meetingPicId);
        }
        // Must be added after any real picture, because the click logic treats the last position
        // as the add button.
        mAdapter.add("");
        rvPic.setLayoutManager(new WrapContentGridLayoutManager(mApp, 4));
        rvPic.setAdapter(mAdapter);
    }

    /**
     * Inverse of setRemind: maps a reminder label to its id string. For example, "提前15分钟" gives
     * "23", and a label not listed falls back to "20".
     */
    private String getRemindId(String ruleName) {
        String s = "20";
        switch (ruleName) {
            case "不提醒":
                s = "20";
                break;
            case "会议开始时":
                s = "21";
                break;
            case "提前5分钟":
                s = "22";
                break;
            case "提前15分钟":
                s = "23";
                break;
            case "提前30分钟":
                s = "24";
                break;
            case "提前1小时":
                s = "25";
                break;
            case "提前1天":
                s = "26";
                break;
        }
        return s;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Back in the toolbar asks for confirmation only when the content box holds non-blank
        // text; otherwise it closes at once.
        if (item.getItemId() == android.R.id.home) {
            if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                showDialog();
            } else {
                finish();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * 初始化滚轮日期
     */
    private void initCalendarWheel() {
        //时间选择器
        final Calendar rangeEndCalendar = Calendar.getInstance();
        // The picker range ends at 31 December 2100, 23:59, since Calendar months are zero-based
        // and 11 is December. It starts at the moment the picker is built.
        rangeEndCalendar.set(2100, 11, 31, 23, 59);
        // Shows year, month, day, hour and minute, with no seconds. The chosen Date is applied to
        // whichever end isTimeStart or isTimeEnd selects.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The start branch zeroes the seconds, so start times sit on whole minutes.
                if (isTimeStart) {
                    date.setSeconds(0);
                    mStartCalendar.setTime(date);
                    // Compared in whole seconds. If the new start is not before the end, the end
                    // is pushed to start + 1 hour: with the end at 16:00, picking 17:30 moves the
                    // end to 18:30. The check against the current time runs only in the else
                    // branch.
                    if (mStartCalendar.getTime().getTime() / 1000 >= mEndCalendar.getTime().getTime() / 1000) {
                        // The picked Date object is reused for the end, after mStartCalendar has
                        // already copied the start value through setTime.
                        long endTime = date.getTime() + 3600 * 1000;
                        date.setTime(endTime);
                        mEndCalendar.setTime(date);
                        tvEndTime.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                        if (mMeetingBean != null)
                            mMeetingBean.meetingEnd = TimeUtils.date2String(mEndCalendar.getTime());
                    } else if (mStartCalendar.getTime().getTime() < System.currentTimeMillis()) {
                        ToastUtils.showToast(mApp, "开始时间不能早于系统时间");
                        mStartCalendar.setTime(new Date());
                        tvStartTime.setText(R.string.choose);
                        return;
                    }
                    tvStartTime.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                    if (mMeetingBean != null)
                        mMeetingBean.meetingStart = TimeUtils.date2String(mStartCalendar.getTime());
                } else if (isTimeEnd) {
                    // For the end, a value at or before the start pulls the start back to end − 1
                    // hour. For example, picking an end of 09:00 against a 10:00 start sets the
                    // start to 08:00.
                    mEndCalendar.setTime(date);
                    if (mStartCalendar.getTime().getTime() / 1000 >= mEndCalendar.getTime().getTime() / 1000) {
                        long startTime = date.getTime() - 3600 * 1000;
                        date.setTime(startTime);
                        mStartCalendar.setTime(date);
                        tvStartTime.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                        if (mMeetingBean != null)
                            mMeetingBean.meetingStart = TimeUtils.date2String(mStartCalendar.getTime());
                    }
                    tvEndTime.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                    if (mMeetingBean != null)
                        mMeetingBean.meetingEnd = TimeUtils.date2String(mEndCalendar.getTime());
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), rangeEndCalendar)
                .isDialog(false)
                .build();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // The progressDialog field is created lazily once, then reused for every loading call.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText(getString(R.string.appointment_meeting));
    }

    @Override
    public void showMessage(String message) {
        // A null message fails fast here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * The recorder and host are also members of contactPeoples. They become null when an attendee
     * change leaves them out and the current user is not an attendee either.
     */
    private ContactPeople recorder, host;

    @OnClick({R.id.ll_remind, R.id.ll_meeting_joiner, R.id.ll_meeting_host, R.id.ll_apointment, R.id.ll_meeting_recorder, R.id.tv_send, R.id.tv_start_time, R.id.tv_end_time})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Each time field sets its flag and preloads the picker with that end's current value
            // before showing it.
            case R.id.tv_end_time:
                isTimeEnd = true;
                isTimeStart = false;
                pvTime.setDate(mEndCalendar);
                pvTime.show();
                break;
            case R.id.tv_start_time:
                isTimeEnd = false;
                isTimeStart = true;
                pvTime.setDate(mStartCalendar);
                pvTime.show();
                break;
            case R.id.ll_remind:
                intent = new Intent(this, MeetingRemindActivity.class);
                // The reminder screen gets a zero-based position equal to the id minus 20, so "23"
                // opens at position 3. The result returns under request code 10002.
                intent.putExtra("position", ShuiGeUtil.getInt(meetingRemind, true) - 20);
                intent.putExtra("repeat_id", repeatRemindId);
                startActivityForResult(intent, 10002);
                break;
            // The attendee, host and recorder pickers are launched without a request code. Their
            // choices come back through the "meeting_people" event, with select_type 4, 5 or 3
            // matching the type handled in setResponsePeople.
            case R.id.ll_meeting_joiner:
                intent = new Intent(this, AddMeetingPersonActivity.class);
                intent.putExtra("select_type", 4);
                // Hands over the current attendee and cc lists so the picker can show the existing
                // selection.
                intent.putExtra("select_group", (ArrayList) contactPeoples);
                intent.putExtra("select_cc", (ArrayList) ccPeoples);
                UiUtils.startActivity(intent);
                break;
            case R.id.ll_meeting_host:
                intent = new Intent(this, AddMeetingPersonActivity.class);
                intent.putExtra("select_type", 5);
                intent.putExtra("select_person", host);
                UiUtils.startActivity(intent);
                break;
            case R.id.ll_meeting_recorder:
                intent = new Intent(this, AddMeetingPersonActivity.class);
                intent.putExtra("select_type", 3);
                intent.putExtra("select_person", recorder);
                UiUtils.startActivity(intent);
                break;
            // Passes the attendee count and the current time range to the room screen. The chosen
            // room returns under request code 10007.
            case R.id.ll_apointment:
                Intent in = new Intent(this, AppointableMeetingActivity.class);
                MeetingAppointBean meetingAppointBean = new MeetingAppointBean("" + contactPeoples.size(), TimeUtils.date2String(mStartCalendar.getTime()), TimeUtils.date2String(mEndCalendar.getTime()));
                in.putExtra("APPOINT", meetingAppointBean);
                startActivityForResult(in, 10007);
                break;
            case R.id.tv_send:
                // Edit mode checks the bean's meetingStart string, which is what the picker
                // callback keeps updated, rather than mStartCalendar.
                if (mMeetingBean != null) {
                    // A start earlier than now, compared in whole seconds, is rejected. The start
                    // is reset to now and shows the "choose" text, and no request is sent.
                    if (TimeUtils.string2Millis(mMeetingBean.meetingStart) / 1000 < System.currentTimeMillis() / 1000) {
                        ToastUtils.showToast(mApp, "开始时间不能早于系统时间");
                        mStartCalendar.setTime(new Date());
                        mMeetingBean.meetingStart = TimeUtils.date2String(new Date());
                        tvStartTime.setText(R.string.choose);
                        return;
                    } else {
                        // The room request carries the attendee count, taken from the bean's
                        // attendee list that setResponsePeople keeps in step with contactPeoples.
                        mMeetingBean.selectMeetingRoomReq = new MeetingBean.SelectMeetingRoomReqBean(mMeetingBean.meetingAttendeeList.size() + "");
                        mPresenter.updateMeeting(mMeetingBean);

                    }
                } else {
                    // For a new meeting, the same past-start check runs against mStartCalendar.
                    if (mStartCalendar.getTime().getTime() / 1000 < System.currentTimeMillis() / 1000) {
                        ToastUtils.showToast(mApp, "开始时间不能早于系统时间");
                        mStartCalendar.setTime(new Date());
                        tvStartTime.setText(R.string.choose);
                        return;
                    } else {
                        // The picture argument is the adapter's first item: the uploaded URL when
                        // there is one, otherwise the "" add entry. The attendees go as one
                        // comma-joined id string.
                        mPresenter.addMeeting(etContent.getText().toString().trim(), roomId, recorder.id, getAttendeeList(), host.id, meetingRemind,
                                TimeUtils.millis2String(mStartCalendar.getTime().getTime()), TimeUtils.millis2String(mEndCalendar.getTime().getTime()), mAdapter.getAllData().get
                                        (0), ccPeoples, repeatRemindId);
                    }
                }
                break;

        }
    }

    /**
     * Joins attendee ids with commas and no trailing separator. For example, ids "a" and "b" give
     * "a,b", and an empty list gives "".
     */
    private String getAttendeeList() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contactPeoples.size(); i++) {
            sb.append(contactPeoples.get(i).id);
            if (i != contactPeoples.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent, as from a cancelled screen, leaves every field unchanged.
        if (data == null) {
            return;
        }
        // The reminder result replaces both ids. In edit mode the rule key, value and name are
        // also copied into meetingTipsContent, so the update carries them.
        if (requestCode == 10002) {
            meetingRemind = data.getStringExtra("remind_id");
            repeatRemindId = data.getStringExtra("repeat_id");
            MeetingRemind bean = (MeetingRemind) data.getSerializableExtra("remind");
            if (bean != null && mMeetingBean != null) {
                mMeetingBean.meetingTipsContent.ruleKey = bean.ruleKey;
                mMeetingBean.meetingTipsContent.ruleValue = bean.ruleValue;
                mMeetingBean.meetingTipsContent.ruleName = bean.ruleName;
                mMeetingBean.repeatRemindId = repeatRemindId;
            }
            // Refreshes the label from the new id. An id outside "20" to "26" leaves the old label
            // showing.
            setRemind();
        } else if (requestCode == 10007) {
            /**预约会议返回选择会议室*/
            MeetingRoom room = (MeetingRoom) data.getSerializableExtra("room");
            // roomId drives the new-meeting Send check, and meetingRoomId carries the room in edit
            // mode.
            roomId = room.id;
            if (room != null && mMeetingBean != null) {
                mMeetingBean.meetingRoomId = room.id;
            }
            // Re-evaluated because a room is one of the conditions for enabling Send on a new
            // meeting.
            setEnable();
            tvRoom.setText(room.meetingName);
        }else if (requestCode == 233) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null && photos.size() > 0) {
                    // Only the first selected photo is uploaded. The presenter reports the
                    // resulting URL through setImgUrl.
                    mPresenter.upload(photos.get(0));
                }
            }
        }
    }

    /**
     * Maps the reminder id to its label, mirroring getRemindId.
     */
    private void setRemind() {
        switch (meetingRemind) {
            case "20":
                tvRemind.setText("不提醒");
                break;
            case "21":
                tvRemind.setText("会议开始时");
                break;
            case "22":
                tvRemind.setText("提前5分钟");
                break;
            case "23":
                tvRemind.setText("提前15分钟");
                break;
            case "24":
                tvRemind.setText("提前30分钟");
                break;
            case "25":
                tvRemind.setText("提前1小时");
                break;
            case "26":
                tvRemind.setText("提前1天");
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the only ways out are the two buttons: leave or keep editing.
        builder.setCancelable(false);
        builder.setMessage("是否要放弃编辑？若放弃，已输入的内容不会保存。");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit of the content box, so Send tracks the current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setEnable();
    }

    private void setEnable() {
        // Blank content leaves Send in whatever state it already had. In edit mode this method is
        // also where the edited content is copied into the bean.
        if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
            if (mMeetingBean != null) {
                tvSend.setEnabled(true);
                mMeetingBean.meetingContent = etContent.getText().toString().trim();
            } else {
                // A new meeting needs a recorder, a host, at least one attendee and a chosen room
                // before Send is enabled.
                if (recorder != null && host != null && contactPeoples != null && contactPeoples.size() > 0 && !TextUtils.isEmpty(roomId))
                    tvSend.setEnabled(true);
                else tvSend.setEnabled(false);
            }
        }
    }

    /**
     * Closes the screen on success; otherwise it shows the server's message and keeps the form for
     * another try.
     */
    @Override
    public void updateSuccess(boolean success, String msg) {
        if (success) {
            finish();
        } else {
            ToastUtils.showToast(mApp, msg);
        }
    }

    @Override
    public void addSuccess(boolean success, String msg) {
        if (success) {
            finish();
        } else {
            ToastUtils.showToast(mApp, msg);
        }
    }

    /**
     * Inserts the uploaded URL just before the add entry, so [""] becomes [url, ""]. In edit mode
     * the URL also becomes the bean's picture.
     */
    @Override
    public void setImgUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mAdapter.insert(url, mAdapter.getAllData().size() - 1);
            picList.add(url);
            mAdapter.notifyDataSetChanged();
            if (mMeetingBean != null) {
                mMeetingBean.meetingPicId = url;
            }
        }
    }

    /**
     * Receives the people chosen in AddMeetingPersonActivity. The type says which role changed: 3
     * is recorder, 4 is attendees and 5 is host. An empty selection is ignored.
     */
    @Subscriber(tag = "meeting_people")
    public void setResponsePeople(SelectPeopleList people) {
        if (people.contactPeople != null && people.contactPeople.size() > 0) {
            if (people.type == 3) {
                // The old recorder is dropped from the attendees unless they are the logged-in
                // user or also the host, since they remain an attendee in those roles.
                if (recorder != null && !TextUtils.equals(mApp.getUserInfo().id, recorder.id) && (host == null || !TextUtils.equals(recorder.id, host.id))) {
                    contactPeoples.remove(recorder);
                }
                // Only the first chosen person is used as recorder, and they are added as an
                // attendee too.
                recorder = people.contactPeople.get(0);
                tvRecorder.setText(recorder.name);
                contactPeoples.add(recorder);
                //修改
                if (mMeetingBean != null) {
                    mMeetingBean.meetingRecorder.meetingRecorderUserName = recorder.name;
                    mMeetingBean.meetingRecorder.meetingRecorderUserId = recorder.id;
                }
            } else if (people.type == 4) {
                // The attendee list is replaced wholesale. A recorder or host no longer in it
                // falls back to the current user if present, otherwise becomes null.
                contactPeoples.clear();
                contactPeoples.addAll(people.contactPeople);
                if (!contactPeoples.contains(recorder)) {
                    if (contactPeoples.contains(currentUser)) {
                        recorder = currentUser;
                        tvRecorder.setText(recorder.name);
                    } else {
                        recorder = null;
                        tvRecorder.setText("请选择记录人");
                    }
                }
                if (!contactPeoples.contains(host)) {
                    if (contactPeoples.contains(currentUser)) {
                        host = currentUser;
                        tvHost.setText(host.name);
                    } else {
                        host = null;
                        tvHost.setText("请选择主持人");
                    }
                }
                // The surviving recorder and host are re-added, and duplicates are removed below.
                if (recorder != null) contactPeoples.add(recorder);
                if (host != null) contactPeoples.add(host);
            } else if (people.type == 5) {
                if (host != null && !TextUtils.equals(mApp.getUserInfo().id, host.id) && (recorder == null || !TextUtils.equals(recorder.id, host.id))) {
                    contactPeoples.remove(host);
                }
                host = people.contactPeople.get(0);
                tvHost.setText(host.name);
                contactPeoples.add(host);
                if (mMeetingBean != null) {
                    mMeetingBean.meetingHost.meetingHostUserName = host.name;
                    mMeetingBean.meetingHost.meetingHostUserId = host.id;
                }
            }
            // Every branch ends here, so the list stays duplicate-free whichever role changed.
            contactPeoples = ShuiGeUtil.removeDuplicate(contactPeoples);
            // Send follows the people now chosen: new attendees may have dropped the recorder or host.
            setEnable();
            //修改
            if (mMeetingBean != null) {
                // In edit mode the bean's attendee list is rebuilt from the final local list,
                // which Send later counts and submits.
                mMeetingBean.meetingAttendeeList.clear();
                if (contactPeoples != null)
                    for (ContactPeople contactPeople : contactPeoples) {
                        mMeetingBean.meetingAttendeeList.add(new MeetingBean.MeetingAttendeeListBean(mMeetingBean.id, contactPeople.id, contactPeople.name));
                    }
            }
            tvAttendee.setText(contactPeoples.size() + "人");
        }
    }

    /**
     * Receives the cc choice. In edit mode it rebuilds the bean's request cc list, and a null list
     * leaves that request list empty.
     */
    @Subscriber(tag = "meeting_cc")
    public void setCcPeoples(List<ContactPeople> ccPeoples) {
        this.ccPeoples = ccPeoples;
        if (mMeetingBean != null) {
            mMeetingBean.meetingCcReqList = new ArrayList<>();
            if (ccPeoples != null) {
                for (ContactPeople contactPeople : ccPeoples) {
                    mMeetingBean.meetingCcReqList.add(new MeetingBean.MeetingCcResListBean(mMeetingBean.id, contactPeople.id, contactPeople.name));
                }
            }
        }
    }

    /**
     * Offers to open this app's system settings page so the user can grant the storage permission
     * by hand.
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
                // The application-details settings action, with the package URI built from
                // getPackageName(), opens this app's own settings entry.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }


}
