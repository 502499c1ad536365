/*
 * Binds the approver chain of a holiday request into rows with an avatar or nickname, a name, an
 * optional group label and an arrow toward the next row. A row shows the avatar, loaded from the
 * file base URL followed by userPic, or a text nickname when userPic is empty. A separate callback
 * interface is defined for taps on row views, stored through setOnViewClickListener.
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

public class ApprovalAdapter extends RecyclerArrayAdapter<HolidayRequest.HolidayWorkflowApproverResBean> {

    private OnViewClickListener onViewClickListener;

    public ApprovalAdapter(Context context, List<HolidayRequest.HolidayWorkflowApproverResBean> objects) {
        super(context, objects);
    }

    public ApprovalAdapter(Context context) {
        super(context);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<HolidayRequest.HolidayWorkflowApproverResBean>(parent, R.layout.item_apprval_people) {

            @Override
            public void setData(final HolidayRequest.HolidayWorkflowApproverResBean item, final int position) {
                // Exactly one of avatar and nickname is visible; an empty or null userPic shows
                // the nickname.
                if (TextUtils.isEmpty(item.userPic)) {
                    holder.getView(R.id.iv_header).setVisibility(View.GONE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_header).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);
                    holder.setCircleImageUrl(R.id.iv_header,
                            ShuiGeApplication.getFileUrl() + item.userPic);
                }

                // holidayUserType "1" shows the edit icon and the group name. Any other value,
                // including null, hides the icon and makes the group label INVISIBLE, which keeps
                // its space in the layout.
                if (TextUtils.equals(item.holidayUserType, "1")) {
                    holder.setVisible(R.id.iv_edit, true).setVisible(R.id.tv_group, true)
                            .setText(R.id.tv_group, item.groupName);
                } else {
                    holder.setVisible(R.id.iv_edit, false).setVisible(R.id.tv_group, View.INVISIBLE);

                }
                // The nickname text is set even when the avatar is shown, so it is ready if the
                // row is rebound without a picture.
                holder.setText(R.id.tv_name, item.holidayWorkflowApproverName)
                        .setText(R.id.tv_nick,ShuiGeUtil.getNick(item.holidayWorkflowApproverName));
                // Every row but the last shows the next arrow: with three approvers, rows 0 and 1
                // show it and row 2 hides it.
                if(position!=getAllData().size()-1){
                    holder.getView(R.id.iv_next).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_next).setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Callback for a tap on a view inside a row, giving the item, its position and the tapped
     * view.
     */
    public interface OnViewClickListener {
        void onClick(HolidayRequest.HolidayWorkflowApproverResBean item, int position, View view);
    }
}
