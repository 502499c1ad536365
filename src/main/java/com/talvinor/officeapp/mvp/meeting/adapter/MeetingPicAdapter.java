/*
 * Shows meeting pictures. Each item is a file path that is turned into a full image URL at bind
 * time.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;

import java.util.List;

/**
 * 会议图片适配器
 */

public class MeetingPicAdapter extends RecyclerArrayAdapter<String> {

    public MeetingPicAdapter(Context context, List<String> objects) {
        super(context, objects);
    }

    public MeetingPicAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<String>(parent, R.layout.item_meeting_pic) {
            @Override
            public void setData(String item, int position) {
                // Plain concatenation with the application's file base URL, so the separator
                // between the two must already sit at the end of the base or the start of the
                // item.
                holder.setImageUrl(R.id.iv_header, ShuiGeApplication.getFileUrl() + item);
            }
        };
    }
}
