/*
 * Shows a calendar above a list of schedule entries for the chosen day, and asks the presenter to
 * load entries for that day. Tapping a date or swiping the month pager calls refreshSchedule,
 * which updates the shared currentDate and calls mPresenter.getScheduleByDate. The presenter
 * answers through setScheduleEvents, which only applies results whose day matches currentDate, and
 * through setDate, which fills markData with days to mark. initView builds the popup, the list
 * adapter and the calendar adapter that the later callbacks and onResume rely on. The add button
 * opens a popup that starts the new-schedule, meeting-booking or leave-request screens.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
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
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayActivity;
import com.talvinor.officeapp.mvp.meeting.activity.AppointmentMeetingActivity;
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
 * Description :日程
 */
public class ScheduleCalendarActivity extends ShuiGeActivity<ScheduleCalendarPresenter> implements ScheduleCalendarContract.View {

    /**
     * Anchor for the add popup; its width and height feed the offset math in onViewClicked.
     */
    @BindView(R.id.bt_add)
    Button btAdd;
    /**
     * Holds a header row of itemType 1, then either the day's entries or a single itemType 2 row;
     * setScheduleEvents rebuilds it.
     */
    private ScheduleAdapter mAdapter;
    private CustomPopWindow mPop;
    @BindView(R.id.list)
    RecyclerView mRecylerView;
    @BindView(R.id.calendar_view)
    MonthPager calendarView;
    /**
     * Set after the first window focus gain, so the calendar is re-notified with today only once.
     */
    private boolean initiated = false;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Keys are dates formatted as "yyyy-M-d" with value "1"; the same map instance is handed to
     * calendarAdapter, so setDate fills it in place and then only asks for a redraw.
     */
    private HashMap<String, String> markData;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    /**
     * Day of the latest request; setScheduleEvents drops any response for a different day.
     */
    private Date currentDate;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.content)
    CoordinatorLayout coordinatorLayout;
    /**
     * Starts false and becomes true on the first onResume, so the week switch in onResume happens
     * only once.
     */
    private boolean isFirstResume;

    @Override
    public void initView() {
        initPop();
        // Calendar height is 300 dp converted to pixels.
        calendarView.setViewHeight(Utils.dpi2px(mApp, 300));
        mAdapter = new ScheduleAdapter(mApp);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ScheduleBean item = mAdapter.getItem(position);
                // Only itemType 0 rows open the detail screen; the header (1) and empty
                // placeholder (2) rows added in setScheduleEvents do nothing when tapped.
                if (item.itemType == 0) {
                    Intent intent = new Intent(ScheduleCalendarActivity.this, ScheduleDetailActivity.class);
                    intent.putExtra("schedule", item);
                    UiUtils.startActivity(intent);
                }
            }
        });
        mRecylerView.setHasFixedSize(true);
        mRecylerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecylerView.setAdapter(mAdapter);
        currentDate = new Date();
        // Date.getYear counts from 1900 and getMonth from 0, hence +1900 and +1; a getMonth of 0
        // shows as month 1.
        tvDate.setText(currentDate.getYear()+1900+getString(R.string.year)+(currentDate.getMonth()+1)+getString(R.string.month));
        Timber.e("air3"+tvDate.getText());
        //初始化日历
        initCalendarView();
    }



    @Override
    public void initData() {

    }

    private void initCalendarView() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // CalendarDate's month is already 1-based (refreshSchedule subtracts 1 before
                // Date.setMonth), so no +1 here.
                tvDate.setText(date.getYear()+getString(R.string.year)+date.getMonth()+getString(R.string.month));
                Timber.e("air2"+date.getYear()+getString(R.string.year)+date.getMonth()+getString(R.string.month));
                refreshSchedule(date);
            }
            // Taps on a day from a neighbouring month page the pager by the offset instead of
            // selecting the day here.
            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示上个月 ， 1表示下个月
                calendarView.selectOtherMonth(offset);
            }
        };

        CustomDayView customDayView = new CustomDayView(mApp, R.layout.item_date);
        calendarAdapter = new CalendarViewAdapter(
                mApp,
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        // Switching between month and week layouts scrolls the list back to its first row.
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                mRecylerView.scrollToPosition(0);            }
        });
        calendarView.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageSelected: ");
                // The pager position can exceed the number of Calendar views, so position modulo
                // size picks the view; with 3 views, position 1000 maps to index 1.
                ArrayList<Calendar> pagers = calendarAdapter.getPagers();
                if (pagers.get(position % pagers.size()) != null) {
                    CalendarDate date = pagers.get(position % pagers.size()).getSeedDate();
                    //滑动ViewPager的时候，让底部的日历之间联动
                    if (calendarAdapter.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                        // In week mode the seed date is passed through Utils.getCalenderDateOffset
                        // before it becomes the selected date.
                        date = Utils.getCalenderDateOffset(date);
                    }
                    // Selection, header text and list all follow the page's date, keeping the
                    // calendar and the list in step while swiping.
                    calendarAdapter.setSelectedDate(date);
                    tvDate.setText(date.getYear()+getString(R.string.year)+date.getMonth()+getString(R.string.month));
                    Timber.e("air1"+date.getYear()+getString(R.string.year)+date.getMonth()+getString(R.string.month));
                    refreshSchedule(date);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The map is registered before the adapter is attached; setDate fills it later.
        markData = new HashMap<>();
        calendarAdapter.setMarkData(markData);
        this.calendarView.setAdapter(calendarAdapter);
        // Opens on the pager's CURRENT_DAY_INDEX page.
        this.calendarView.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Alpha is sqrt(1 - |position|): a page halfway out (0.5) gets about 0.71, a page fully
        // off screen (1) gets 0.
        this.calendarView.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                //切换时的透明度效果
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
    }

    private void refreshSchedule(CalendarDate date) {
        CalendarDate today = new CalendarDate();
        // The back-to-today button is hidden only when day, month and year all equal today.
        if(date.getDay()==today.getDay()&&date.getMonth()==today.getMonth()&&date.getYear()==today.getYear()){
            gone(tvBack);
        }else{
            visible(tvBack);
        }
        // The day is set to 1 before changing year and month so a large day cannot roll over; on
        // the 31st, moving to a 30-day month would otherwise land in the following month.
        currentDate.setDate(1);
        // CalendarDate keeps the full year and a 1-based month; Date wants years since 1900 and a
        // 0-based month.
        currentDate.setYear(date.year - 1900);
        currentDate.setMonth(date.month - 1);
        currentDate.setDate(date.getDay());
        // The answer comes back through setScheduleEvents, which checks it against this same
        // currentDate.
        mPresenter.getScheduleByDate(currentDate);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus also returns after dialogs and other screens; the flag keeps the reset to today
        // from repeating.
        if (hasFocus && !initiated) {
            CalendarDate today = new CalendarDate();
            calendarAdapter.notifyDataChanged(today);
            initiated = true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            isFirstResume = true;
            // On the first resume only, the layout is scrolled by one cell height and the calendar
            // is switched to week mode at calendarView.getRowIndex().
            Utils.scrollTo(coordinatorLayout, mRecylerView, calendarView.getCellHeight(), 2);
            calendarAdapter.switchToWeek(calendarView.getRowIndex());
        }
        // Every resume reloads currentDate's entries, so changes made on the add or detail screens
        // show up on return.
        mPresenter.getScheduleByDate(currentDate);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_calendar;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component with the app component and this view, then injects
        // mPresenter.
        DaggerScheduleCalendarComponent
                .builder()
                .appComponent(appComponent)
                .scheduleCalendarModule(new ScheduleCalendarModule(this))
                .build()
                .inject(this);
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
        // A null message fails here before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }


    @Override
    public void setScheduleEvents(List<ScheduleBean> scheduleEvents, Date date) {
        // Results for any day other than currentDate are ignored, so a late reply for an earlier
        // selection does not replace the list.
        if(TimeUtils.isSameDay(date,currentDate)){
            mAdapter.setCurrentDate(currentDate);
            // A null list and an empty list both take the else branch.
            if (scheduleEvents != null && scheduleEvents.size() > 0) {
                mAdapter.clear();
                // The list always starts with an itemType 1 row; entries follow it.
                mAdapter.add(new ScheduleBean(1));
                mAdapter.addAll(scheduleEvents);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.clear();
                mAdapter.add(new ScheduleBean(1));
                // With no entries, an itemType 2 row follows the header instead.
                mAdapter.add(new ScheduleBean(2));
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void setDate(List<Long> list) {
        // Each timestamp becomes an unpadded "yyyy-M-d" key; repeated days overwrite the same key
        // and earlier keys are never removed.
        for (long millis : list) {
            markData.put(TimeUtils.millis2String(millis, "yyyy-M-d"), "1");
        }
        // Redraws the shown calendar page so the new marks appear.
        calendarAdapter.invalidateCurrentCalendar();
    }

    @Override
    public void setUserInfo(User user) {


    }


    @OnClick({R.id.iv_search, R.id.bt_add, R.id.tv_back, R.id.iv_setting, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_search:
                UiUtils.startActivity(ScheduleSearchActivity.class);
                break;
            case R.id.bt_add:
                // The x offset moves the popup left by half the button width plus 14 dp, and the y
                // offset moves it up by half the button height, the popup height and 38 dp,
                // placing it above the button.
                mPop.showAsDropDown(btAdd, (int) (-btAdd.getWidth() / 2 - DeviceUtils.dpToPixel(mApp, 14))
                        , (int) (-btAdd.getHeight() / 2 - mPop.getHeight() - DeviceUtils.dpToPixel(mApp, 38)), Gravity.CENTER);
                break;
            case R.id.tv_back:
                //更新数据
                refreshMonthPager();
                break;
            case R.id.iv_setting:
                UiUtils.startActivity(ScheduleSettingActivity.class);
                break;
        }
    }

    /**
     * The popup is focusable and outside-touchable; each of its three rows starts a screen and
     * then dismisses the popup.
     */
    private void initPop() {
        mPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.layout_add_schedule)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        //日程安排
        mPop.getPopupWindow().getContentView().findViewById(R.id.ll_schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(NewOrUpdateScheduleActivity.class);
                mPop.dissmiss();
            }
        });
        //会议预约
        mPop.getPopupWindow().getContentView().findViewById(R.id.ll_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(AppointmentMeetingActivity.class);
                mPop.dissmiss();
            }
        });
        //请假
        mPop.getPopupWindow().getContentView().findViewById(R.id.ll_holiday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(HolidayActivity.class);
                mPop.dissmiss();
            }
        });
    }

    /**
     * 回到今天并获取当天日程数据
     */
    private void refreshMonthPager() {
        // Hides the back button, resets the calendar to today and replaces currentDate with now,
        // so the reply passes the same-day check in setScheduleEvents.
        gone(tvBack);
        CalendarDate today = new CalendarDate();
        calendarAdapter.notifyDataChanged(today);
        currentDate = new Date();
        tvDate.setText(currentDate.getYear()+1900+getString(R.string.year)+(currentDate.getMonth()+1)+getString(R.string.month));
        Timber.e("air4"+tvDate.getText());
        mPresenter.getScheduleByDate(currentDate);
    }
}
