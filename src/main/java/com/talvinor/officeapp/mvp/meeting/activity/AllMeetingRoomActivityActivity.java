/*
 * Shows meeting rooms for the booking passed in the "APPOINT" extra, using its num, startTime and
 * endTime, and can switch the same list to a one-day timeline of meetings. One EasyRecyclerView
 * swaps between the room adapter and the timeline adapter, and the tv_change label records which
 * one is showing. The presenter's results arrive through setMeetingRoom and setMeetingLineBean,
 * each of which installs its adapter and flips the label. mDate holds the timeline's day: the date
 * picker edits it in place and its formatted value heads the timeline.
 */
package com.talvinor.officeapp.mvp.meeting.activity;

import android.app.DatePickerDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.MeetingAppointBean;
import com.talvinor.officeapp.entry.MeetingLineBean;
import com.talvinor.officeapp.entry.MeetingRoom;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingLineAdapter;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingRoomAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.AllMeetingRoomActivityContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerAllMeetingRoomActivityComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.AllMeetingRoomActivityModule;
import com.talvinor.officeapp.mvp.meeting.presenter.AllMeetingRoomActivityPresenter;

import java.util.Date;
import java.util.List;

public class AllMeetingRoomActivityActivity extends ShuiGeActivity<AllMeetingRoomActivityPresenter> implements AllMeetingRoomActivityContract.View {

    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.tv_change)
    TextView tvChange;

    private MeetingAppointBean bean;

    private MeetingRoomAdapter mAdapter;

    private MeetingLineAdapter mLineAdapter;

    /**
     * Day for the timeline; it starts as today, is reset to today whenever the timeline is
     * requested from the room list, and is changed in place by the date picker.
     */
    private Date mDate;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAllMeetingRoomActivityComponent
                .builder()
                .appComponent(appComponent)
                .allMeetingRoomActivityModule(new AllMeetingRoomActivityModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_meeting_room;
    }

    @Override
    public void initView() {

        mDate = new Date();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mAdapter = new MeetingRoomAdapter(this.mApp);
        mLineAdapter = new MeetingLineAdapter(this.mApp);

        // The timeline header shows the day as year年month月day日, while presenter requests use
        // yyyy-MM-dd.
        mLineAdapter.setDate(TimeUtils.date2String(mDate,"yyyy年MM月dd日"));
        mLineAdapter.setOnViewClickListener(new MeetingLineAdapter.OnViewClickListener() {
            @Override
            public void onClick() {
                DatePickerDialog dateDialog = new DatePickerDialog(AllMeetingRoomActivityActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The day is set to 1 before year and month so the in-between date cannot
                        // roll over: from 31 March, setting the month to April first would give 31
                        // April, which Date turns into 1 May before the chosen day is applied.
                        mDate.setDate(1);
                        // Date counts years from 1900 and months from 0, matching the picker's
                        // 0-based month, so only the year needs the offset; the dialog's start
                        // values below undo the same offset.
                        mDate.setYear(year - 1900);
                        mDate.setMonth(month);
                        mDate.setDate(dayOfMonth);
                        mPresenter.getMeetingLine(TimeUtils.date2String(mDate,"yyyy-MM-dd"));
                    }
                }, mDate.getYear() + 1900, mDate.getMonth(), mDate.getDate());
                dateDialog.show();
            }
        });

        mRecyclerView.setAdapterWithProgress(mAdapter);

        mRecyclerView.setItemDecoration(0, (int) DeviceUtils.dpToPixel(mApp, 16), 0, 0);
        TextView desc = (TextView) mRecyclerView.getEmptyView().findViewById(R.id.tv_desc);
        desc.setText("暂无会议室");
    }

    @Override
    public void initData() {
        // Without the APPOINT extra, no room request is made here.
        bean = (MeetingAppointBean) getIntent().getSerializableExtra("APPOINT");
        if (bean != null) {
            mPresenter.getAllMeetingRoom(bean.num, bean.startTime,bean.endTime);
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
        mCommonToolbarTitle.setText("所有会议室");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * Acts on the label: while it reads 切换时间轴 the room list is showing, so the timeline is fetched
     * for today; otherwise the timeline is showing and the rooms are fetched again with the same
     * booking values. Each result callback turns refreshing off.
     */
    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        mRecyclerView.setRefreshing(true);
        if (TextUtils.equals(tvChange.getText().toString(),"切换时间轴")){
            mDate = new Date();
            mPresenter.getMeetingLine(TimeUtils.date2String(mDate,"yyyy-MM-dd"));
        }else {
            mPresenter.getAllMeetingRoom(bean.num, bean.startTime,bean.endTime);
        }
    }


    /**
     * A null result only stops the refresh indicator and leaves the adapter and label unchanged;
     * otherwise the room adapter is installed, the label set to 切换时间轴, and its contents replaced.
     */
    @Override
    public void setMeetingRoom(List<MeetingRoom> rooms) {
        mRecyclerView.setRefreshing(false);
        if (rooms != null){
            mRecyclerView.setAdapterWithProgress(mAdapter);

            tvChange.setText("切换时间轴");
            mAdapter.clear();
            mAdapter.addAll(rooms);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pattern for the timeline; the header is reformatted from mDate so it matches the day
     * just requested, whether from the toggle or from the date picker.
     */
    @Override
    public void setMeetingLineBean(List<MeetingLineBean> meetingLineBean) {
        mRecyclerView.setRefreshing(false);
        if (meetingLineBean != null){
            mRecyclerView.setAdapterWithProgress(mLineAdapter);

            tvChange.setText("返回列表");
            mLineAdapter.setDate(TimeUtils.date2String(mDate,"yyyy年MM月dd日"));
            mLineAdapter.clear();
            mLineAdapter.addAll(meetingLineBean);
            mLineAdapter.notifyDataSetChanged();
        }
    }

}
