/*
 * Shows group names in a row. The first entry hides its back arrow and the last entry uses a
 * different text color from the rest, both decided by comparing the position with the full data
 * size. Each bind sets visibility and color in both branches, so a recycled holder never keeps the
 * previous row's state.
 */
package com.talvinor.officeapp.mvp.contact.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ContactGroup;

import java.util.List;

public class OrgAdapter extends RecyclerArrayAdapter<ContactGroup> {

    public OrgAdapter(Context context) {
        super(context);
    }

    public OrgAdapter(Context context, List<ContactGroup> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ContactGroup>(parent, R.layout.item_group_name) {
            @Override
            public void setData(ContactGroup item, int position) {
                if (position == 0) {
                    holder.setVisible(R.id.iv_back, false);
                } else {
                    holder.setVisible(R.id.iv_back, true);
                }
                holder.setText(R.id.tv_name, item.nodeName);
                // With a single group, position 0 is both first and last, so it shows no arrow and
                // takes the last-entry color.
                if (position == getAllData().size() - 1) {
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
                } else {
                    holder.setTextColor(R.id.tv_name, Color.parseColor("#356DE0"));
                }
            }
        };
    }
}
