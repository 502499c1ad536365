/*
 * Shows a month or week calendar above a list of the selected day's schedule entries, and opens
 * the schedule, meeting, holiday, search and settings screens. Tapping a day, swiping to another
 * month page and pressing the back-to-today link each update the header text and the shared
 * currentDate, then ask the presenter for that day's entries. The presenter answers through
 * setScheduleEvents, which fills the list only when the answer is for currentDate. Its other
 * answer arrives through setDate, which refills the calendar's mark map. loadLazyData and onResume
 * use currentDate and calendarAdapter, so both need initView to have run first.
 */
package com.talvinor.officeapp.mvp.schedule.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.calendar.Utils;
import com.talvinor.calendar.component.CalendarAttr;
import com.talvinor.calendar.component.CalendarViewAdapter;
import com.talvinor.calendar.interf.OnSelectDateListener;
import com.talvinor.calendar.model.CalendarDate;
import com.talvinor.calendar.view.Calendar;
import com.talvinor.calendar.view.MonthPager;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AppointmentMeetingActivity;
import com.talvinor.officeapp.mvp.schedule.activity.NewOrUpdateScheduleActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSearchActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleSettingActivity;
import com.talvinor.officeapp.mvp.schedule.adapter.ScheduleAdapter;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleCalendarContract;
import com.talvinor.officeapp.mvp.schedule.di.component.DaggerScheduleCalendarComponent;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleCalendarModule;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleCalendarPresenter;
import com.talvinor.officeapp.widget.CustomDayView;
import com.talvinor.officeapp.widget.CustomPopWindow;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * 日程Fragment   Schedule
 */
public class ScheduleCalendarFragment extends ShuiGeLazyFragment<ScheduleCalendarPresenter>
        implements ScheduleCalendarContract.View {
    @BindView(R.id.calendar_view)
    MonthPager calendarView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.list)
    RecyclerView mRecylerView;
    @BindView(R.id.content)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Overlay made visible when the add popup opens and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view_bg)
    View viewBg;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;

    /**
     * Set once the first onResume has pointed the calendar at today, so later resumes leave the
     * calendar where the user left it.
     */
    private boolean initiated = false;
    /**
     * False until the first onResume; after that every onResume reloads data, and the one-time
     * scroll into week mode is not repeated.
     */
    private boolean isFirstResume;
    /**
     * Keys are days as yyyy-M-d strings with the value "1"; this one map is handed to the calendar
     * adapter and setDate refills it in place.
     */
    private HashMap<String, String> markData;
    private CustomPopWindow mPop;
    /**
     * The day whose entries are requested and shown; setScheduleEvents drops answers for any other
     * day.
     */
    private Date currentDate;

    private ScheduleAdapter mAdapter;

    public static ScheduleCalendarFragment newInstance() {
        ScheduleCalendarFragment fragment = new ScheduleCalendarFragment();
        return fragment;
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and then reused, and show() is skipped while it is
        // already on screen, so repeated calls don't stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void loadLazyData() {
        // The day list and the month's marked days are requested separately; their answers come
        // back through setScheduleEvents and setDate.
        mPresenter.getScheduleByDate(currentDate);
        mPresenter.getScheduleDateByMonth(TimeUtils.date2String(currentDate, "yyyy-MM"));
        // User info is requested only when a user object exists but its entId is empty; with no
        // user object nothing is requested.
        if (mApp.getUserInfo() != null) {
            if(TextUtils.isEmpty(mApp.getUserInfo().entId)){
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the View for ScheduleCalendarModule and
        // injects the presenter into this instance.
        DaggerScheduleCalendarComponent
                .builder()
                .appComponent(appComponent)
                .scheduleCalendarModule(new ScheduleCalendarModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_schedule_calendar;
    }

    @Override
    protected void initView() {
        initPop();
        // The calendar area is given a height of 300 dp, converted to pixels for the device.
        calendarView.setViewHeight(Utils.dpi2px(mApp, 300f));
        mAdapter = new ScheduleAdapter(mApp);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Timber.e("点击位置" + position);
                // Only entries whose itemType is 0 open the detail screen; taps on items of other
                // types do nothing.
                ScheduleBean item = mAdapter.getItem(position);
                if (item.itemType == 0) {
                    Intent intent = new Intent(mApp, ScheduleDetailActivity.class);
                    intent.putExtra("schedule", item);
                    UiUtils.startActivity(intent);
                }
            }
        });
        mRecylerView.setHasFixedSize(true);
        mRecylerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        mRecylerView.setAdapter(mAdapter);
        // The constructor value is replaced at once by the current time, so currentDate starts as
        // now.
        currentDate = new Date(2000, 00, 01);
        currentDate.setTime(System.currentTimeMillis());
        // java.util.Date counts years from 1900 and months from 0, hence +1900 and +1. The year
        // sum is computed as ints because no string precedes it. The month needs its parentheses:
        // without them, getMonth() 2 would be appended as "2" and then "1".
        tvDate.setText(currentDate.getYear() + 1900 + getString(R.string.year) + (currentDate.getMonth() + 1)
                + getString(R.string.month));
        initCalendarView();
    }

    private void initCalendarView() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // CalendarDate's year and month are printed as they stand, without the offsets
                // needed for java.util.Date.
                tvDate.setText(date.getYear() + getString(R.string.year) + date.getMonth() + getString(R.string.month));
                Timber.e("air1---" + tvDate.getText());
                // The tapped day is marked selected in the adapter before its entries are loaded.
                calendarAdapter.setSelectedDate(date);
                refreshSchedule(date);

            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上一个月 ，1表示下一个月
                calendarView.selectOtherMonth(offset);
            }
        };
        final CustomDayView customDayView = new CustomDayView(mApp, R.layout.item_date);
        // Weeks start on Sunday, and customDayView draws each day cell.
        calendarAdapter = new CalendarViewAdapter(
                mApp,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                // Whenever the calendar changes type, the list goes back to its top.
                mRecylerView.scrollToPosition(0);
            }
        });
        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are mapped onto the adapter's Calendar pages by modulo; with 3
                // pages, position 500 maps to index 2.
                ArrayList<Calendar> pagers = calendarAdapter.getPagers();
                Calendar calendar = pagers.get(position % pagers.size());
                if (calendar != null) {
                    // The page's seed date becomes the selection, so swiping to a month selects
                    // that page's seed day and loads its entries.
                    CalendarDate date = calendar.getSeedDate();
                    calendarAdapter.setSelectedDate(date);
                    tvDate.setText(date.getYear() + getString(R.string.year) + date.getMonth() + getString(R.string.month));
                    Timber.e("air2" + tvDate.getText());
                    refreshSchedule(date);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置标记数据
        markData = new HashMap<>();
        calendarAdapter.setMarkData(markData);

        calendarView.setAdapter(calendarAdapter);
        // Opens on the page MonthPager marks as the current-day index.
        calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is sqrt(1 - |position|). The centered page (0) is opaque, a page three
                // quarters off screen gets sqrt(0.25) = 0.5, and a page fully off (±1) gets 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
    }

    /**
     * 刷新日程表
     *
     * @param date
     */
    private void refreshSchedule(CalendarDate date) {
        //检测当前日期是否为当天
        CalendarDate mDate = new CalendarDate();
        // The back-to-today link is hidden when the chosen day matches a fresh CalendarDate in
        // day, month and year, and shown otherwise.
        if (date.getDay() == mDate.getDay() && date.getMonth() == mDate.getMonth() && date.getYear() == mDate.getYear()) {
            gone(tvBack);
        } else {
            visible(tvBack);
        }
        // currentDate is changed in place by parsing the CalendarDate's text with the pattern
        // yyyy-M-d, so that text must follow the pattern for the time to come out right.
        currentDate.setTime(TimeUtils.string2Millis(date.toString(), "yyyy-M-d"));
        Timber.e(TimeUtils.date2String(currentDate) + "--air--" + date.toString());
        mPresenter.getScheduleByDate(currentDate);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) loadLazyData(); // back from a screen opened here: reload the day and its month's marks
        // notifyDataChanged(today) runs only on the first resume, so coming back from another
        // screen keeps the selected date.
        if (!initiated) {
            CalendarDate today = new CalendarDate();
            calendarAdapter.notifyDataChanged(today);
            initiated = true;
        }
        if (!isFirstResume) {
            isFirstResume = true;
            // On the first resume only, the list is scrolled against the calendar using one cell
            // height, and the calendar is switched to week mode at the row getRowIndex returns.
            Utils.scrollTo(coordinatorLayout, mRecylerView, calendarView.getCellHeight(), 2);
            calendarAdapter.switchToWeek(calendarView.getRowIndex());
        }
    }

    @Override
    public void setScheduleEvents(List<ScheduleBean> scheduleEvents, Date date) {
        // Answers for a day other than currentDate are dropped, so a late reply for an earlier
        // selection cannot overwrite the list for the newer one.
        if (TimeUtils.isSameDay(date, currentDate)) {
            mAdapter.setCurrentDate(currentDate);
            if (scheduleEvents != null && scheduleEvents.size() > 0) {
                mAdapter.clear();
                // The list always starts with a type-1 bean. With events, the events follow it;
                // with a null or empty list, a type-2 bean follows instead.
                ScheduleBean nullBean = new ScheduleBean(1);
                mAdapter.add(nullBean);
                mAdapter.addAll(scheduleEvents);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.clear();
                ScheduleBean nullBean = new ScheduleBean(1);
                mAdapter.add(nullBean);
                ScheduleBean nullBean2 = new ScheduleBean(2);
                mAdapter.add(nullBean2);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setDate(List<Long> list) {
        // Each timestamp becomes a yyyy-M-d key, so several timestamps on one day collapse into
        // one mark. An empty list clears every mark, and the calendar then redraws.
        markData.clear();
        for (Long data : list) {
            markData.put(TimeUtils.millis2String(data, "yyyy-M-d"), "1");
        }
        calendarAdapter.invalidateCurrentCalendar();
    }

    @Override
    public void setUserInfo(User user) {

    }

    @OnClick({R.id.bt_add, R.id.iv_search, R.id.iv_setting, R.id.tv_back,R.id.view_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_add:
                // The popup is anchored to the add button and shifted left by half the button
                // width plus 14 dp, and up by half the button height plus the popup height plus 38
                // dp. For example, a 100 px wide button at 2x density moves it 50 + 28 = 78 px
                // left.
                mPop.showAsDropDown(
                        btAdd,
                        (int) (-btAdd.getWidth() / 2-DeviceUtils.dpToPixel(mApp, 14)),
                        (int) (-btAdd.getHeight() / 2 - mPop.getHeight()-DeviceUtils.dpToPixel(mApp, 38)),                      Gravity.CENTER);
                visible(viewBg);
                break;
            case R.id.iv_search:
                UiUtils.startActivity(ScheduleSearchActivity.class);
                break;
            case R.id.iv_setting:
                UiUtils.startActivity(ScheduleSettingActivity.class);
                break;
            case R.id.tv_back:
                // Jumps the calendar and list back to today.
                refreshMonthPager();
                break;
        }
    }

    private void initPop() {
        mPop = new CustomPopWindow.PopupWindowBuilder(mActivity).setView(R.layout.layout_add_schedule)
                .setFocusable(true).setOutsideTouchable(true).create();
        // Each of the three entries opens its screen and then dismisses the popup, whose dismiss
        // listener hides viewBg.
        mPop.getPopupWindow().getContentView().findViewById(R.id.ll_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(NewOrUpdateScheduleActivity.class);

                mPop.dissmiss();
            }
        });
        mPop.getPopupWindow().getContentView().findViewById(R.id.ll_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(AppointmentMeetingActivity.class);

                mPop.dissmiss();
            }
        });
        mPop.getPopupWindow().getContentView().findViewById(R.id.ll_holiday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(HolidayMainActivity.class);
                mPop.dissmiss();
            }
        });
        mPop.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                gone(viewBg);
            }
        });
    }

    /**
     * 跳转当前月
     */
    private void refreshMonthPager() {
        // Resets the calendar to today, replaces currentDate with a new Date for now, rewrites the
        // header and reloads today's entries; the back link is hidden first because today needs no
        // way back.
        gone(tvBack);
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        currentDate = new Date();
        tvDate.setText(currentDate.getYear() + 1900 + getString(R.string.year) + (currentDate.getMonth() + 1)
                + getString(R.string.month));
        mPresenter.getScheduleByDate(currentDate);
    }
}
