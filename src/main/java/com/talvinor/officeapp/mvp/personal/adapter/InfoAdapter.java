/*
 * Binds message entries into item_info rows. The RecyclerArrayAdapter base keeps the list and
 * creates holders through OnCreateViewHolder, and each holder's setData sets the text colours by
 * message state, then the title, content and formatted time. The listener field is stored through
 * its setter.
 */
package com.talvinor.officeapp.mvp.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.InfoBean;

import java.util.List;

public class InfoAdapter extends RecyclerArrayAdapter<InfoBean> {

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public InfoAdapter(Context context, List<InfoBean> objects) {
        super(context, objects);
    }

    public InfoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<InfoBean>(parent, R.layout.item_info) {
            @Override
            public void setData(InfoBean item, int position) {
                // Messages in state "2" are shown greyed out
                if (TextUtils.equals(item.msgState, "2")) {
                    // Both branches set both colours because a holder can be rebound to another
                    // item; setting colours only for state "2" would leave a reused row grey.
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#FF999999"))
                            .setTextColor(R.id.tv_content, Color.parseColor("#FF999999"));
                } else {
                    holder.setTextColor(R.id.tv_title, Color.parseColor("#FF333333"))
                            .setTextColor(R.id.tv_content, Color.parseColor("#FF333333"));
                }
                // The title and content are shown as stored, while createdTime goes through
                // TimeUtils.string2String with a pattern of year, month and day followed by hours,
                // minutes and seconds.
                holder.setText(R.id.tv_title, item.msgTitle)
                        .setText(R.id.tv_content, item.content)
                        .setText(R.id.tv_time, TimeUtils.string2String(item.createdTime, "yyyy年MM月dd日 HH:mm:ss"));
            }
        };

    }

    public interface OnViewClickListener {
        void onViewClick(View v, InfoBean item, int position);
    }
}
