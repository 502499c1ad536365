/*
 * Lets the user create a new schedule entry, or edit one passed in through the intent extra
 * "schedule". Two Calendar fields hold the start and end times. The initial load, the all-day
 * switch and the wheel time picker all rewrite them and refresh tvStart and tvEnd to match. The
 * add button is enabled only while the content has non-blank text. A click on it sends content,
 * note, both formatted times, the reminder code and the all-day flag to the presenter, plus the
 * existing id when editing. The presenter reports the outcome through addOrUpdateSuccess, and the
 * reminder code comes back from MeetingRemindActivity through onActivityResult.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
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
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.mvp.meeting.activity.MeetingRemindActivity;
import com.talvinor.officeapp.mvp.schedule.contract.NewOrUpdateScheduleContract;
import com.talvinor.officeapp.mvp.schedule.di.component.DaggerNewOrUpdateScheduleComponent;
import com.talvinor.officeapp.mvp.schedule.di.module.NewOrUpdateScheduleModule;
import com.talvinor.officeapp.mvp.schedule.presenter.NewOrUpdateSchedulePresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.SwitchButton;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * Registers itself as the TextWatcher of etContent, so afterTextChanged decides whether the add
 * button is enabled.
 */
public class NewOrUpdateScheduleActivity extends ShuiGeActivity<NewOrUpdateSchedulePresenter> implements
        NewOrUpdateScheduleContract.View, TextWatcher {
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.switch_all_day)
    SwitchButton switchAllDay;
    @BindView(R.id.tv_start_time)
    TextView tvStart;
    @BindView(R.id.tv_end_time)
    TextView tvEnd;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.et_note)
    EditText etNote;


    /**
     * Start and end of the entry. Both begin at the current time, and each code path that changes
     * one of them also refreshes its TextView.
     */
    private Calendar mStartCalendar = Calendar.getInstance();
    private Calendar mEndCalendar = Calendar.getInstance();
    /**
     * Sent to the presenter as "1" or "0". For a new entry it stays null until the switch is
     * toggled, and the TextUtils.equals checks treat null the same as "0".
     */
    private String isAllDay;
    /**
     * Shared by both time fields: onViewClicked changes its column types and builds a fresh picker
     * on each click.
     */
    private TimePickerBuilder pvTimeBuilder;
    /**
     * onViewClicked sets exactly one of these two flags before showing the picker, so onTimeSelect
     * knows which calendar the chosen date belongs to.
     */
    private boolean isTimeEnd;
    private boolean isTimeStart;
    private ScheduleBean event;
    /**
     * Reminder code rendered by setRemind. The default "5" shows the one-hour-before label.
     */
    private String carlendarRemind = "5";


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewOrUpdateScheduleComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .newOrUpdateScheduleModule(new NewOrUpdateScheduleModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_or_update_schedule;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An enabled add button means there is content, or an entry is being edited, so the user
        // is asked before leaving. Otherwise the screen simply closes.
        if (item.getItemId() == android.R.id.home) {
            if (tvAdd.isEnabled())
                showDialog();
            else
                finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initView() {
        // Edit path: a non-null entry fills every field and enables the button at once, because
        // the loaded content is already non-empty.
        event = (ScheduleBean) getIntent().getSerializableExtra("schedule");
        if (event != null) {
            tvAdd.setEnabled(true);
            tvAdd.setText(R.string.update);
            etContent.setText(event.calendarRes.carlendarContent);
            // Puts the cursor after the loaded text.
            etContent.setSelection(event.calendarRes.carlendarContent.length());
            mStartCalendar.setTime(TimeUtils.string2Date(event.calendarRes.carlendarStart));
            mEndCalendar.setTime(TimeUtils.string2Date(event.calendarRes.carlendarEnd));
            carlendarRemind = event.calendarRes.carlendarRemind;
            isAllDay = event.calendarRes.isThroughout;
            // All-day entries show the weekday instead of the hour and minute.
            if (TextUtils.equals(event.calendarRes.isThroughout, "1")) {
                switchAllDay.setChecked();
                tvStart.setText(TimeUtils.string2String(event.calendarRes.carlendarStart, "yyyy年MM月dd日 \nEEEE"));
                tvEnd.setText(TimeUtils.string2String(event.calendarRes.carlendarEnd, "yyyy年MM月dd日 \nEEEE"));
            } else {
                tvStart.setText(TimeUtils.string2String(event.calendarRes.carlendarStart, "yyyy年MM月dd日 \nHH:mm"));
                tvEnd.setText(TimeUtils.string2String(event.calendarRes.carlendarEnd, "yyyy年MM月dd日 \nHH:mm"));
            }
            etNote.setText(event.calendarRes.carlendarNote);
        } else {
            // New entry: the end calendar is set to one hour (3600000 ms) after now, while
            // mStartCalendar keeps the time it was created with.
            Date date = new Date();
            date.setSeconds(0);
            mEndCalendar.setTime(TimeUtils.millis2Date(date.getTime() + 3600000L));
            tvStart.setText(TimeUtils.millis2String(date.getTime(), "yyyy年MM月dd日 \nHH:mm"));
            tvEnd.setText(TimeUtils.millis2String(System.currentTimeMillis() + 3600000L, "yyyy年MM月dd日 \nHH:mm"));
        }
        // Turning the switch on snaps start to 00:00:00 and end to 23:59:59 of their current days.
        // Turning it off resets start to now and end to now plus one hour, discarding the dates
        // picked before.
        switchAllDay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAllDay = "1";
                    mStartCalendar = setAllDay(mStartCalendar, true);
                    mEndCalendar = setAllDay(mEndCalendar, false);
                    tvStart.setText(TimeUtils.millis2String(mStartCalendar.getTime().getTime(), "yyyy年MM月dd日 \nEEEE"));
                    tvEnd.setText(TimeUtils.millis2String(mEndCalendar.getTime().getTime(), "yyyy年MM月dd日 \nEEEE"));
                } else {
                    isAllDay = "0";
                    mStartCalendar = Calendar.getInstance();
                    mEndCalendar.setTime(TimeUtils.millis2Date(System.currentTimeMillis() + 3600000L));
                    tvStart.setText(TimeUtils.millis2String(mStartCalendar.getTime().getTime(), "yyyy年MM月dd日 \nHH:mm"));
                    tvEnd.setText(TimeUtils.millis2String(mEndCalendar.getTime().getTime(), "yyyy年MM月dd日 \nHH:mm"));

                }
            }
        });
        setRemind();

        etContent.addTextChangedListener(this);
        // The content and note fields share one filter pair: the emoji filter and a 1000-character
        // cap.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = CharacterHandler.emojiFilter;
        filters[1] = new InputFilter.LengthFilter(1000);
        etContent.setFilters(filters);
        etNote.setFilters(filters);
        // Must run in initView, because onViewClicked uses pvTimeBuilder directly when a time
        // field is tapped.
        initCalendarWheel();
    }

    private void setRemind() {
        // An empty code, or one outside "0" to "6", leaves the current label unchanged.
        if (!TextUtils.isEmpty(carlendarRemind)) {
            switch (carlendarRemind) {
                case "0":
                    tvRemind.setText("不提醒");
                    break;
                case "1":
                    tvRemind.setText("日程开始时");
                    break;
                case "2":
                    tvRemind.setText("提前5分钟");
                    break;
                case "3":
                    tvRemind.setText("提前15分钟");
                    break;
                case "4":
                    tvRemind.setText("提前30分钟");
                    break;
                case "5":
                    tvRemind.setText("提前1小时");
                    break;
                case "6":
                    tvRemind.setText("提前1天");
                    break;
            }
        }
    }

    private void initCalendarWheel() {
        Calendar rangeEndCalendar = Calendar.getInstance();
        // Calendar months are zero-based, so 11 is December. The picker range runs from the
        // current moment to 23:59 on the last day of 2100.
        rangeEndCalendar.set(2100, 11, 31, 23, 59);
        pvTimeBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Start was picked. If it is not strictly before the end, the end is pushed
                // forward rather than rejecting the choice.
                if (isTimeStart) {
                    mStartCalendar.setTime(date);
                    // The comparison is in whole seconds, so an equal start and end also counts as
                    // a conflict. Example: with the end at 10:00, picking a start of 10:30 moves
                    // the end to 11:30.
                    if (mStartCalendar.getTime().getTime()/1000 >= mEndCalendar.getTime().getTime()/1000) {
                        if (!TextUtils.equals(isAllDay, "1")) {
                            long time = date.getTime() + 3600000L;
                            date.setTime(time);
                            mEndCalendar.setTime(date);
                            tvEnd.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                        } else {
                            // All-day conflict example: with the start picked on day D, start
                            // becomes D 00:00:00 and D plus 86400000 ms gives D+1 00:00. setAllDay
                            // then makes the end D+1 23:59:59.
                            mStartCalendar = setAllDay(mStartCalendar, true);
                            long time = mStartCalendar.getTime().getTime() + 86400000L;
                            date.setTime(time);
                            mEndCalendar.setTime(date);
                            mEndCalendar =setAllDay(mEndCalendar,false);
                            tvEnd.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nEEEE"));
                        }
                    }
                    // Runs whether or not there was a conflict, so an all-day start is always
                    // snapped to midnight after being picked.
                    if (TextUtils.equals(isAllDay, "1")) {
                        mStartCalendar = setAllDay(mStartCalendar, true);
                        tvStart.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nEEEE"));
                    } else
                        tvStart.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                } else if (isTimeEnd) {
                    // End was picked. This mirrors the start branch, but moves the start backward.
                    // Example: with the start at 9:30, picking an end of 9:00 moves the start to
                    // 8:00.
                    mEndCalendar.setTime(date);
                    if (mStartCalendar.getTime().getTime()/1000 >= mEndCalendar.getTime().getTime()/1000) {
                        if (!TextUtils.equals(isAllDay, "1")) {
                            long time = date.getTime() - 3600000L;
                            date.setTime(time);
                            mStartCalendar.setTime(date);
                            tvStart.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                        } else {
                            // The end is first snapped to 23:59:59 of day D. Subtracting one day
                            // and snapping the result gives a start of D-1 00:00:00.
                            mEndCalendar = setAllDay(mEndCalendar, false);
                            long time = mEndCalendar.getTime().getTime() - 86400000L;
                            date.setTime(time);
                            mStartCalendar.setTime(date);
                            mStartCalendar = setAllDay(mStartCalendar, true);
                            tvStart.setText(TimeUtils.date2String(mStartCalendar.getTime(), "yyyy年MM月dd日 \nEEEE"));
                        }
                    }
                    // As in the start branch, an all-day end is always snapped to 23:59:59,
                    // conflict or not.
                    if (TextUtils.equals(isAllDay, "1")) {
                        mEndCalendar = setAllDay(mEndCalendar, false);
                        tvEnd.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nEEEE"));
                    } else
                        tvEnd.setText(TimeUtils.date2String(mEndCalendar.getTime(), "yyyy年MM月dd日 \nHH:mm"));
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(Calendar.getInstance(), rangeEndCalendar)
                .isDialog(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // progressDialog is created once on first use and reused. The isShowing checks keep
        // repeated calls from stacking dialogs or dismissing one twice.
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

    @Override
    protected void initToolBar() {
        mCommonToolbar.setBackgroundColor(Color.WHITE);
        mCommonToolbar.setNavigationIcon(R.drawable.nav_back);
        mCommonToolbarTitle.setText(R.string.schedule);
        mCommonToolbarTitle.setTextColor(Color.BLACK);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means content made only of whitespace keeps the add button disabled.
        if (!etContent.getText().toString().trim().isEmpty()) {
            tvAdd.setEnabled(true);
        } else {
            tvAdd.setEnabled(false);
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can't be dismissed by tapping outside it. Only the positive button closes the
        // screen; the negative one just closes the dialog.
        builder.setCancelable(false);
        builder.setMessage("是否要放弃编辑？若放弃，已输入的内容不会保存。");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    public void addOrUpdateSuccess(boolean success) {
        if (success) {
            // A successful edit also closes ScheduleDetailActivity through the app manager before
            // this screen finishes.
            if (event != null) {
                ToastUtils.showToast(mApp, "修改成功");
                mApp.getAppManager().killActivity(ScheduleDetailActivity.class);
            } else
                ToastUtils.showToast(mApp, "添加成功");
            finish();
        } else {
            // On failure the screen stays open with its input intact, so the user can retry.
            if (event != null) {
                ToastUtils.showToast(mApp, "修改失败");
            } else
                ToastUtils.showToast(mApp, "添加失败");
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_start_time, R.id.tv_end_time, R.id.ll_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Update sends the entry's existing id as an extra last argument. Add sends the
                // same fields without it. Both format the calendars with TimeUtils.date2String's
                // default pattern.
                if (event != null) {
                    mPresenter.updateSchedule(etContent.getText().toString().trim(), etNote.getText().toString().trim(),
                            TimeUtils.date2String(mEndCalendar.getTime()), TimeUtils.date2String(mStartCalendar.getTime()),
                            carlendarRemind, isAllDay,
                            event.calendarRes.id
                    );
                } else
                    mPresenter.addSchedule(etContent.getText().toString().trim(), etNote.getText().toString().trim(),
                            TimeUtils.date2String(mEndCalendar.getTime()), TimeUtils.date2String(mStartCalendar.getTime()),
                            carlendarRemind, isAllDay);
                break;
            case R.id.tv_start_time:
                // The all-day flag picks the columns: date only, or date with hour and minute.
                // Seconds are never shown.
                isTimeEnd = false;
                isTimeStart = true;
                if (TextUtils.equals(isAllDay, "1"))
                    pvTimeBuilder.setType(new boolean[]{true, true, true, false, false, false});//分别对应年月日时分秒
                else
                    pvTimeBuilder.setType(new boolean[]{true, true, true, true, true, false});
                TimePickerView pickerView = pvTimeBuilder.build();
                // The picker opens at the current start value rather than at now.
                pickerView.setDate(mStartCalendar);
                pickerView.show();
                break;
            case R.id.tv_end_time:
                isTimeEnd = true;
                isTimeStart = false;
                if (TextUtils.equals(isAllDay, "1"))
                    pvTimeBuilder.setType(new boolean[]{true, true, true, false, false, false});//分别对应年月日时分秒
                else
                    pvTimeBuilder.setType(new boolean[]{true, true, true, true, true, false});
                // Same flow as the start field, but it opens at the current end value.
                TimePickerView timePickerView = pvTimeBuilder.build();
                timePickerView.setDate(mEndCalendar);
                timePickerView.show();
                break;
            case R.id.ll_remind:
                Intent intent = new Intent(this, MeetingRemindActivity.class);
                intent.putExtra("mark", "schedule");
                // Passes the current code as an int position. The chosen value comes back in
                // onActivityResult under request code 10002.
                intent.putExtra("position", ShuiGeUtil.getInt(carlendarRemind, true));
                startActivityForResult(intent, 10002);
                break;
        }
    }

    /**
     * Moves the calendar to 00:00:00 (start) or 23:59:59 (end) of its current local day, using
     * Date setters that leave milliseconds untouched. It mutates the passed calendar and returns
     * that same instance, so the reassignments at the call sites keep the same object.
     */
    public Calendar setAllDay(Calendar calendar, boolean isStart) {
        Date date = calendar.getTime();
        date.setHours(isStart ? 0 : 23);
        date.setMinutes(isStart ? 0 : 59);
        date.setSeconds(isStart ? 0 : 59);
        calendar.setTime(date);
        return calendar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent updates the reminder, whatever the request code. A missing remind_id
        // becomes "0", the no-reminder code.
        if (data != null) {
            carlendarRemind = "" + data.getIntExtra("remind_id", 0);
            Timber.e("选中的id" + carlendarRemind);
            setRemind();
        }
    }
}
