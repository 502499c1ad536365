/*
 * Shows a list of stored picture paths as images, each loaded from the application's file URL base
 * joined to the path.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;

import java.util.List;

public class ApproverPicAdapter extends RecyclerArrayAdapter<String> {

    public ApproverPicAdapter(Context context, List<String> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<String>(parent, R.layout.item_approver_pic) {
            @Override
            public void setData(String item, int position) {
                // The item is appended with no separator, so each entry must already be relative
                // to that base. For base B and item "a.jpg", the URL is "Ba.jpg".
                holder.setImageUrl(R.id.iv_pic, ShuiGeApplication.getFileUrl() + item);
            }
        };
    }
}
