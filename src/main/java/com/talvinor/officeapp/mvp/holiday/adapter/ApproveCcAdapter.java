/*
 * Binds the copy-to recipients of an approval into rows with an avatar or nickname and a name. The
 * current user's own row shows "我" instead of a name. The user passed to the three-argument
 * constructor is compared by id with each row's userCcId.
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
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class ApproveCcAdapter extends RecyclerArrayAdapter<ApproveBean.UserApproveCcResListBean> {

    /**
     * Must be non-null before any row binds, since setData reads user.id; only the three-argument
     * constructor sets it.
     */
    private User user;

    public ApproveCcAdapter(Context context, List<ApproveBean.UserApproveCcResListBean> objects,User userInfo) {
        super(context, objects);
        user=userInfo;
    }

    public ApproveCcAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ApproveBean.UserApproveCcResListBean>(parent, R.layout.item_cc) {

            @Override
            public void setData(ApproveBean.UserApproveCcResListBean item, int position) {
                // An empty or null userPic shows a nickname derived from userName; otherwise the
                // avatar loads from the file base URL followed by userPic.
                if (TextUtils.isEmpty(item.userPic)) {
                    holder.getView(R.id.iv_header).setVisibility(View.GONE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.userName));
                } else {
                    holder.getView(R.id.iv_header).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);
                    holder.setCircleImageUrl(R.id.iv_header,
                            ShuiGeApplication.getFileUrl() + item.userPic);
                }
                // TextUtils.equals is null-safe, so a null userCcId simply shows userName.
                if(TextUtils.equals(item.userCcId,user.id)){
                    holder.setText(R.id.tv_name, "我");
                }else {
                    holder.setText(R.id.tv_name, item.userName);
                }
                // INVISIBLE hides the group label but keeps its space in the layout.
                holder.setVisible(R.id.tv_group, View.INVISIBLE);

            }
        };
    }
}
