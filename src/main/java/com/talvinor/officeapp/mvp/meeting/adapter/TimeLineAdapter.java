/*
 * Binds one TimeLineBean per grid cell: it labels the hour, forces every cell to the width given
 * through setItemWidth, and shows a bar under hours marked as meetings. The bar uses one drawable
 * for enabled hours and another for disabled hours.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.TimeLineBean;

import java.util.List;

public class TimeLineAdapter extends RecyclerArrayAdapter<TimeLineBean> {

    /**
     * Width in pixels applied to every cell. It is 0 until setItemWidth is called, and
     * setItemWidth does not refresh the list, so only rows bound afterwards get the new width.
     */
    private int itemWidth;

    public TimeLineAdapter(Context context, List<TimeLineBean> data) {
        super(context, data);
    }

    public TimeLineAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TimeLineBean>(parent, R.layout.item_time_line) {
            @Override
            public void setData(TimeLineBean item, int position) {
                // The label is the hour with ":00" appended, so an hour of 9 reads "9:00".
                holder.setText(R.id.tv_time, item.hour + ":00");
                //设置长度
                View view = holder.getItemView();
                // The cast requires the RecyclerView to use a GridLayoutManager; with any other
                // layout manager this line throws ClassCastException.
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                layoutParams.width = itemWidth;
                view.setLayoutParams(layoutParams);

                // The bar is hidden with INVISIBLE rather than GONE, so cells keep the same height
                // whether or not they hold a meeting.
                if (item.isMeeting) {
                    holder.setVisible(R.id.view_line, View.VISIBLE);
                    if (item.isEnable) {
                        holder.setBackgroundColorRes(R.id.view_line, R.drawable.shape_line_enable);
                    } else {
                        holder.setBackgroundColorRes(R.id.view_line, R.drawable.shape_line_disable);
                    }
                } else {
                    holder.setVisible(R.id.view_line, View.INVISIBLE);
                }
            }
        };
    }

    /**
     * 设置item宽度
     *
     * @param itemWidth
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
