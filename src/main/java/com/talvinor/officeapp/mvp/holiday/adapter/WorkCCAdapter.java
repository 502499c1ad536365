/*
 * Binds each copy recipient of a workflow node into a row showing either a circular avatar or a
 * nickname, the recipient's name, and, for type "2" entries, a group name with an edit icon.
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

public class WorkCCAdapter extends RecyclerArrayAdapter<ApproveWorkListBean.WorkflowSetCcResListBean> {
    public WorkCCAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ApproveWorkListBean.WorkflowSetCcResListBean>(parent, R.layout.item_cc) {
            @Override
            public void setData(ApproveWorkListBean.WorkflowSetCcResListBean item, int position) {
                // Avatar and nickname never show together. An empty or null picture path shows the
                // nickname computed from the recipient value; otherwise the image loads from the
                // file URL joined with the path.
                if (TextUtils.isEmpty(item.workflowCcPic)) {
                    holder.getView(R.id.iv_header).setVisibility(View.GONE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);//昵称
                } else {
                    holder.getView(R.id.iv_header).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);//昵称
                    holder.setCircleImageUrl(R.id.iv_header, ShuiGeApplication.getFileUrl() + item.workflowCcPic);
                }
                // Rows of any type other than "2" set the group label to INVISIBLE, so it keeps
                // its layout space.
                if (TextUtils.equals(item.workflowCcType, "2")) {
                    holder.setVisible(R.id.iv_edit, true).setVisible(R.id.tv_group, true).setText(R.id.tv_group, item.groupName);
                } else {
                    holder.setVisible(R.id.iv_edit, false).setVisible(R.id.tv_group, View.INVISIBLE);
                }
                // Name and nickname both come from workflowCcValue, so they always change
                // together. Unlike the approver list, these rows have no next-arrow handling.
                holder.setText(R.id.tv_name, item.workflowCcValue).setText(R.id.tv_nick, ShuiGeUtil.getNick(item.workflowCcValue));
            }
        };
    }
}
