/*
 * Renders each approval form field as a label-and-value row. Rows whose control key is "vehicle"
 * get an extra heading line that carries the suite code.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ApproveBean;

import java.util.List;

public class ApproveViewAdapter extends RecyclerArrayAdapter<ApproveBean.ApproveUIBean> {

    public ApproveViewAdapter(Context context, List<ApproveBean.ApproveUIBean> objects) {
        super(context, objects);
    }

    public ApproveViewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ApproveBean.ApproveUIBean>(parent, R.layout.item_approve_ui) {
            @Override
            public void setData(ApproveBean.ApproveUIBean item, int position) {
                String name = item.name;
                // Only the exact key "vehicle" gets the prefix. For suiteCode "2" and name "Car",
                // the label becomes "行程明细(2)", a newline, then "Car".
                if(TextUtils.equals(item.userControlKey,"vehicle")){
                    name = "行程明细("+item.suiteCode+")\n"+name;
                }
                // The full-width colon goes after any prefix, so it ends the last label line.
                holder.setText(R.id.tv_name,name+"：")
                .setText(R.id.tv_value, item.value);
            }
        };
    }
}
