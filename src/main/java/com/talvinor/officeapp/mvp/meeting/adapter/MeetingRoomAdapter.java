/*
 * Lists meeting rooms with type, capacity, facilities, opening hours, time limit, location,
 * permission list and a status button. Room type "0" means public with no permission limit. Other
 * types list allowed people, parsed from JSON in meetingInfo. The status button is enabled only
 * when mark is "可预约". Taps on it go to OnViewClickListener with the room, its position and the
 * view.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.MeetingLimitPerson;
import com.talvinor.officeapp.entry.MeetingRoom;

import java.util.List;

/**
 * 会议室列表适配器
 */

public class MeetingRoomAdapter extends RecyclerArrayAdapter<MeetingRoom> {

    /**
     * Optional callback for status-button taps; when it is null, taps are ignored.
     */
    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public MeetingRoomAdapter(Context context, List<MeetingRoom> objects) {
        super(context, objects);
    }

    public MeetingRoomAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MeetingRoom>(parent, R.layout.item_meeting) {
            @Override
            public void setData(final MeetingRoom item, final int position) {
                // Empty meetingOpenBegin shows "无限制" instead of a range, and only the begin value
                // is checked, not the end. Empty meetingHours also shows "无限制"; otherwise the
                // value is followed by "小时内". Capacity is filled into the meeting_size string
                // resource from the min and max sizes.
                holder.setText(R.id.tv_name, item.meetingName)
                        .setText(R.id.tv_type, TextUtils.equals(item.meetingType, "0") ? "公开" : "限定")
                        .setText(R.id.tv_size, String.format(mContext.getString(R.string.meeting_size), item.minMeetingSize, item.maxMeetingSize))
                        .setText(R.id.tv_facility, getFacilities(item.meetingRoomContentList))
                        .setText(R.id.tv_time, TextUtils.isEmpty(item.meetingOpenBegin)?"无限制":item.meetingOpenBegin+"-"+item.meetingOpenEnd)
                        .setText(R.id.tv_use_time, TextUtils.isEmpty(item.meetingHours)?"无限制":item.meetingHours+"小时内")
                        .setText(R.id.tv_location, item.meetingLocation)
                        .setText(R.id.tv_status,item.mark);
                if(TextUtils.equals(item.meetingType, "0")){
                    holder.setText(R.id.tv_permission,"无限制");
                }else{
                    // Restricted rooms with no meetingInfo show an empty permission text, so a
                    // recycled row does not keep the last list.
                    if(item.meetingInfo!=null) {
                        // The JSON is parsed again on every bind into a MeetingLimitPerson list
                        // through a Gson TypeToken.
                        List<MeetingLimitPerson> list = new Gson().fromJson(item.meetingInfo, new TypeToken<List<MeetingLimitPerson>>() {
                        }.getType());
                        holder.setText(R.id.tv_permission, getMeetingInfo(list));
                    }else{
                        holder.setText(R.id.tv_permission, "");
                    }
                }
                // Exact text match on mark; any other status text disables the button.
                if (TextUtils.equals(item.mark, "可预约")) {
                    holder.getView(R.id.tv_status).setEnabled(true);
                } else {
                    holder.getView(R.id.tv_status).setEnabled(false);
                }
                holder.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) onViewClickListener.onClick(item, position, v);
                    }
                });
            }
        };
    }

    /**
     * Joins each facility as ruleName*meetingRoomContent, with "、" between entries and none after
     * the last. For example, projector/1 and whiteboard/2 give "projector*1、whiteboard*2". An
     * empty list gives "".
     */
    private String getFacilities(List<MeetingRoom.MeetingRoomContentListBean> meetingRoomContentList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < meetingRoomContentList.size(); i++) {
            MeetingRoom.MeetingRoomContentListBean meetingRoomContentListBean = meetingRoomContentList.get(i);
            sb.append(meetingRoomContentListBean.ruleName + "*" + meetingRoomContentListBean.meetingRoomContent);
            if (i != meetingRoomContentList.size() - 1) sb.append("、");
        }
        return sb.toString();
    }

    /**
     * Joins people's names with "、". An empty list gives "".
     */
    private String getMeetingInfo(List<MeetingLimitPerson> meetingInfoBeans) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < meetingInfoBeans.size(); i++) {
            MeetingLimitPerson bean = meetingInfoBeans.get(i);
            sb.append(bean.name);
            if (i != meetingInfoBeans.size() - 1) sb.append("、");
        }
        return sb.toString();
    }

    public interface OnViewClickListener {
        void onClick(MeetingRoom item, int position, View v);
    }
}
