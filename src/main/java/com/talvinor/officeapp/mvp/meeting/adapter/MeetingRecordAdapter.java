/*
 * Lists meeting minutes, each numbered by its position and stamped with a short creation time.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.MeetingBean;

import java.util.List;

/**
 * 会议纪要适配器
 */

public class MeetingRecordAdapter extends RecyclerArrayAdapter<MeetingBean.MeetingMinutesResListBean> {

    public MeetingRecordAdapter(Context context, List<MeetingBean.MeetingMinutesResListBean> objects) {
        super(context, objects);
    }

    public MeetingRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MeetingBean.MeetingMinutesResListBean>(parent, R.layout.item_meeting_record) {
            @Override
            public void setData(MeetingBean.MeetingMinutesResListBean item, int position) {
                // Evaluated left to right, so the int sum comes first: position 0 gives "1."
                // followed by the content.
                holder.setText(R.id.tv_content, position + 1 + "." + item.meetingMinutesContent);
                // A missing timestamp clears the time view, so a recycled row does not keep its
                // old text.
                if(TextUtils.isEmpty(item.createdTime)) {
                    holder.setText(R.id.tv_time, "");
                }else{
                    // The timestamp is parsed with the pattern yyyy-MM-dd HH:mm:ss. Entries that
                    // TimeUtils reports as the same day show only HH:mm, and all others show
                    // MM-dd.
                    if (TimeUtils.isSameDay(item.createdTime, "yyyy-MM-dd HH:mm:ss")) {
                        holder.setText(R.id.tv_time, TimeUtils.string2String(item.createdTime, "HH:mm"));
                    } else {
                        holder.setText(R.id.tv_time, TimeUtils.string2String(item.createdTime, "MM-dd"));
                    }
                }
            }
        };
    }
}
