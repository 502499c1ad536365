/*
 * Binds the meeting schedule list, where each row shows one room's name, a shared date label and a
 * 7-column grid of 25 hour cells. Cells covered by a meeting that is not cancelled are flagged.
 * The host must call setDate before binding, because every row reads the same date field. A tap on
 * a row's date label is reported through OnViewClickListener with no arguments.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.MeetingLineBean;
import com.talvinor.officeapp.entry.TimeLineBean;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议日程适配器
 */

public class MeetingLineAdapter extends RecyclerArrayAdapter<MeetingLineBean> {

    /**
     * Optional callback for date-label taps; when it is null, taps are ignored.
     */
    private OnViewClickListener onViewClickListener;
    /**
     * One date string shared by all rows, so changing it only shows up after the rows are rebound.
     */
    private String date;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public MeetingLineAdapter(Context context, List<MeetingLineBean> objects) {
        super(context, objects);
    }

    public MeetingLineAdapter(Context context) {
        super(context);
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MeetingLineBean>(parent, R.layout.item_meeting_line) {
            @Override
            public void setData(final MeetingLineBean item, int position) {
                holder.setText(R.id.tv_name, item.meetingName).setText(R.id.tv_date, date);
                // The hour grid appears only if at least one meeting in the list is not cancelled
                // (state "3"). A null list, an empty list or a list where every meeting is
                // cancelled shows the no-meeting text instead.
                if (item.meetingList != null && item.meetingList.size() > 0 && isNotAllCancel(item.meetingList)) {
                    holder.setVisible(R.id.rv_date, true);
                    holder.setVisible(R.id.tv_no_meeting, false);
                    RecyclerView rvDate = holder.getView(R.id.rv_date);
                    initRecylerView(rvDate, item);
                } else {
                    holder.setVisible(R.id.rv_date, false);
                    holder.setVisible(R.id.tv_no_meeting, true);
                }
                holder.getView(R.id.tv_date).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) onViewClickListener.onClick();
                    }
                });
            }
        };
    }

    /**
     * Returns true as soon as any meeting has a state other than "3". An empty list returns false.
     */
    private boolean isNotAllCancel(List<MeetingLineBean.MeetingListBean> meetingList) {
        for (MeetingLineBean.MeetingListBean bean : meetingList) {
            if (!TextUtils.equals(bean.meetingState, "3")) return true;
        }
        return false;
    }

    private void initRecylerView(RecyclerView rvDate, MeetingLineBean item) {
        List<TimeLineBean> dates = new ArrayList<>();
        // Builds 25 slots with hours "0" to "24", so index i is hour i. An hour parsed as 24 still
        // falls inside the list.
        for (int i = 0; i < 25; i++) {
            TimeLineBean bean = new TimeLineBean();
            bean.hour = i + "";
            dates.add(bean);
        }
        dates = getMeetingHour(item.meetingList, dates);
        // The grid has 7 columns, and each cell is one seventh of the screen width. For example, a
        // 1080 px screen gives 154 px cells, and the 2 px remainder is dropped by integer
        // division.
        rvDate.setLayoutManager(new GridLayoutManager(ShuiGeApplication.getContext(), 7));

        TimeLineAdapter adapter = new TimeLineAdapter(ShuiGeApplication.getContext(), dates);
        int width = DeviceUtils.getScreenWidth(ShuiGeApplication.getContext());
        int itemWidth = width / 7;
        adapter.setItemWidth(itemWidth);

        rvDate.setAdapter(adapter);
    }

    /**
     * Marks each hour from the start hour to the end hour, both included. When extendedTime is set
     * it is used as the end. For example, a meeting of state "0" from 09:30 to 11:15 flags slots
     * 9, 10 and 11 as meeting and enabled. Meetings are applied in list order, so an overlapping
     * later meeting of state "2" sets the shared slots back to not enabled.
     */
    private List<TimeLineBean> getMeetingHour(List<MeetingLineBean.MeetingListBean> meetingList, List<TimeLineBean> dates) {
        for (MeetingLineBean.MeetingListBean bean : meetingList) {
            if (!TextUtils.equals(bean.meetingState, "3")) {
                int startHour = ShuiGeUtil.getInt(TimeUtils.string2String(bean.meetingStart, "H"), true);
                int endHour = ShuiGeUtil.getInt(TimeUtils.string2String(TextUtils.isEmpty(bean.extendedTime) ? bean.meetingEnd : bean.extendedTime, "H"), true);
                for (int i = startHour; i <= endHour; i++) {
                    TimeLineBean item = dates.get(i);
                    item.isMeeting = true;
                    item.isEnable = (TextUtils.equals(bean.meetingState, "0") || TextUtils.equals(bean.meetingState, "1"));
                    dates.set(i, item);
                }
            }
        }
        return dates;
    }

    public interface OnViewClickListener {
        void onClick();
    }
}
