/*
 * Shows a list of image path strings as picture tiles: an empty string shows the add icon
 * drawable, and any other string loads as a circular image from the application's file URL plus
 * that path. Callers register one OnViewClickListener, which gets taps on the clean icon of each
 * tile together with that tile's item and position.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;

import java.util.List;

public class PicAdapter extends RecyclerArrayAdapter<String> {
    private OnViewClickListener onViewClickListener;

    public PicAdapter(Context context, List<String> objects) {
        super(context, objects);
    }

    public PicAdapter(Context context) {
        super(context);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<String>(parent, R.layout.item_pic) {
            @Override
            public void setData(final String item, final int position) {
                // The click listener is set again on every bind, so a recycled view always reports
                // the item and position of its current row. The listener field is read only at
                // click time, so setting it after binding still takes effect.
                holder.getView(R.id.iv_clean).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onClick(item, position, v);
                        }
                    }
                });
                // TextUtils.isEmpty treats null and "" alike, and both hide the clean icon, so
                // only tiles with a real path can fire the callback.
                if (TextUtils.isEmpty(item)) {
                    holder.getView(R.id.iv_clean).setVisibility(View.GONE);
                    holder.setImageResource(R.id.iv_header, R.drawable.icon_add_n);
                } else {
                    holder.getView(R.id.iv_clean).setVisibility(View.VISIBLE);
                    // The item is joined to the file URL as is, with no separator added.
                    holder.setCircleImageUrl(R.id.iv_header, ShuiGeApplication.getFileUrl() + item);
                }

            }
        };
    }

    public interface OnViewClickListener {
        public void onClick(String item, int position, View v);
    }
}
