/*
 * Binds the meeting list rows: title, organizer, a time range and a coloured status badge. The
 * time range depends on whether start and end fall on the same day. Weekday names are shortened
 * from "星期X" to "周X".
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.MeetingBean;

import java.util.List;

/**
 * 会议列表适配器
 */

public class MeetingListAdapter extends RecyclerArrayAdapter<MeetingBean> {

    public MeetingListAdapter(Context context, List<MeetingBean> objects) {
        super(context, objects);
    }

    public MeetingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MeetingBean>(parent, R.layout.item_meeting_list) {
            @Override
            public void setData(MeetingBean item, int position) {
                holder.setText(R.id.tv_title, item.meetingContent).setText(R.id.tv_sponsor, item.createdName);
                // The same-day test compares meetingStart with meetingEnd, even when the displayed
                // end comes from extendedTime.
                if (TimeUtils.isSameDay(TimeUtils.string2Date(item.meetingStart), TimeUtils.string2Date(item.meetingEnd))) {
                    // Same day: the full date and weekday are shown once, then only the end's
                    // HH:mm. The "星期" replacement runs on the joined string.
                    holder.setText(R.id.tv_time, new StringBuilder().append(TimeUtils.string2String(item.meetingStart, "MM月dd日 EEEE HH:mm"))
                            .append(" - ")
                            .append(TimeUtils.string2String(TextUtils.isEmpty(item.extendedTime) ? item.meetingEnd : item.extendedTime, "HH:mm")).toString().replaceAll("星期","周"));
                } else {
                    // Different days: both ends get date, weekday and time, and the weekday is
                    // shortened in each part separately.
                    holder.setText(R.id.tv_time, new StringBuilder().append(TimeUtils.string2String(item.meetingStart, "MM月dd日 EEEE HH:mm").replaceAll("星期","周")).append(" - ")
                            .append(TimeUtils.string2String(TextUtils.isEmpty(item.extendedTime) ? item.meetingEnd : item.extendedTime, "MM月dd日 EEEE HH:mm").replaceAll("星期","周")).toString());
                }
                // Only "0" to "3" set the badge. Any other value leaves the text and colour that
                // the recycled view had before.
                switch (item.meetingState) {// 会议状态(0未开始，1进行中，2已结束，3已取消)
                    case "0":
                        holder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#4CAF50"));
                        holder.setText(R.id.tv_status, "未开始");
                        break;
                    case "1":
                        holder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#F5A623"));
                        holder.setText(R.id.tv_status, "进行中");
                        break;
                    case "2":
                        holder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#DDDDDD"));
                        holder.setText(R.id.tv_status, "已结束");
                        break;
                    case "3":
                        holder.getView(R.id.tv_status).setBackgroundColor(Color.parseColor("#666666"));
                        holder.setText(R.id.tv_status, "已取消");
                        break;
                }
            }
        };
    }
}
