/*
 * Binds the copy recipients of a holiday request into rows of the item_cc layout. Each row shows
 * either a circular avatar or a nickname badge, then the recipient name, and for recipients of
 * type "1" an edit icon and a group name. An owner can register an OnViewClickListener that
 * receives the bean, its position and the view.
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
import com.talvinor.officeapp.entry.request.HolidayRequest;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class CCAdapter extends RecyclerArrayAdapter<HolidayRequest.HolidayWorkflowCcResBean> {

    /**
     * Null until setOnViewClickListener is called; only the last registered listener is kept.
     */
    private OnViewClickListener onViewClickListener;

    public interface OnViewClickListener {
        void onClick(HolidayRequest.HolidayWorkflowCcResBean bean, int position, View view);

    }
    public CCAdapter(Context context, List<HolidayRequest.HolidayWorkflowCcResBean> objects) {
        super(context, objects);
    }

    public CCAdapter(Context context) {
        super(context);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<HolidayRequest.HolidayWorkflowCcResBean>(parent, R.layout.item_cc) {
            @Override
            public void setData(HolidayRequest.HolidayWorkflowCcResBean item, int position) {
                // Both views get an explicit visibility in each branch because holders are reused.
                // Otherwise a row bound earlier through the other branch would keep its stale
                // state.
                if (TextUtils.isEmpty(item.userPic)) {
                    holder.getView(R.id.iv_header).setVisibility(View.GONE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.holidayWorkflowCcValue));
                } else {
                    holder.getView(R.id.iv_header).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);
                    holder.setCircleImageUrl(R.id.iv_header,ShuiGeApplication.getFileUrl() + item.userPic);
                }
                // The name line uses the same value that feeds the nickname badge, and it is set
                // whichever branch ran.
                holder.setText(R.id.tv_name, item.holidayWorkflowCcValue);

                // Only holidayUserType "1" shows the edit icon and the group. Any other value,
                // null included, hides them, since TextUtils.equals is false for null against "1".
                if (TextUtils.equals(item.holidayUserType, "1")) {
                    holder.setVisible(R.id.iv_edit, true).setVisible(R.id.tv_group, true)
                            .setText(R.id.tv_group, item.groupName);

                } else {
                    // The group label uses INVISIBLE rather than GONE, so it still takes its
                    // layout space while the edit icon is hidden.
                    holder.setVisible(R.id.iv_edit, false).setVisible(R.id.tv_group, View.INVISIBLE);
                }

            }
        };
    }
}
