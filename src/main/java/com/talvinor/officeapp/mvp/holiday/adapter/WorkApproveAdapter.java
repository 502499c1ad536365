/*
 * Binds each approver of a workflow node into a row with either a circular avatar or a nickname
 * text, the approver's name, an optional group label with edit icon, and an arrow toward the next
 * approver. Each row reads the adapter's full data list to decide whether its arrow shows, so the
 * arrow depends on the row's place among all items.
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
import com.talvinor.officeapp.entry.ApproveWorkListBean;
import com.talvinor.officeapp.utils.ShuiGeUtil;

/**
 * 审批人
 */
public class WorkApproveAdapter extends RecyclerArrayAdapter<ApproveWorkListBean.WorkflowSetApproverResListBean> {
    public WorkApproveAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ApproveWorkListBean.WorkflowSetApproverResListBean>(parent, R.layout.item_apprval_people) {
            @Override
            public void setData(ApproveWorkListBean.WorkflowSetApproverResListBean item, int position) {
                // Without a picture, the avatar is hidden and the nickname text takes its place.
                // With a picture, the avatar loads from the file URL plus the picture path and the
                // nickname is hidden.
                if (TextUtils.isEmpty(item.workflowApproverPic)) {
                    holder.getView(R.id.iv_header).setVisibility(View.GONE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);//昵称
                } else {
                    holder.getView(R.id.iv_header).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);//昵称
                    holder.setCircleImageUrl(R.id.iv_header, ShuiGeApplication.getFileUrl() + item.workflowApproverPic);
                }
                // Only approver type "2" shows the edit icon and the group name. Other types make
                // the group label INVISIBLE rather than GONE, so it still holds its space in the
                // row.
                if (TextUtils.equals(item.workflowApproverType, "2")) {
                    holder.setVisible(R.id.iv_edit, true).setVisible(R.id.tv_group, true).setText(R.id.tv_group, item.groupName);
                } else {
                    holder.setVisible(R.id.iv_edit, false).setVisible(R.id.tv_group, View.INVISIBLE);
                }
                holder.setText(R.id.tv_name, item.workflowApproverValue).setText(R.id.tv_nick, ShuiGeUtil.getNick(item.workflowApproverValue));
                // The arrow is hidden only on the last row: with three approvers, positions 0 and
                // 1 show it and position 2 does not.
                if (position != getAllData().size() - 1) {
                    holder.getView(R.id.iv_next).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_next).setVisibility(View.GONE);
                }
            }
        };
    }
}
