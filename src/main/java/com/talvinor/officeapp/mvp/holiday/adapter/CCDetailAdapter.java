/*
 * Binds the copy recipients of an existing holiday record with the same item_cc layout as
 * CCAdapter. Each row shows a circular avatar or a nickname badge, and the recipient name, which
 * becomes "我" when the recipient is the user passed at construction. The group label is hidden on
 * every row.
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
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class CCDetailAdapter extends RecyclerArrayAdapter<HolidayBean.HolidayCcResBean> {


    /**
     * Set only by the three-argument constructor. setData reads its id on every bind to decide
     * whether the row shows "我".
     */
    private User user;


    public CCDetailAdapter(Context context,List<HolidayBean.HolidayCcResBean> objects,User userInfo)
    {
        super(context,objects);
        user = userInfo;
    }

    public CCDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<HolidayBean.HolidayCcResBean>(parent, R.layout.item_cc) {
            @Override
            public void setData(HolidayBean.HolidayCcResBean item, int position) {

                // Both views get a visibility in each branch so a reused holder does not keep the
                // other branch's state.
                if (TextUtils.isEmpty(item.userPic)) {
                    holder.getView(R.id.iv_header).setVisibility(View.GONE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.ccUserName));
                } else {
                    holder.getView(R.id.iv_header).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);
                    holder.setCircleImageUrl(R.id.iv_header,ShuiGeApplication.getFileUrl() + item.userPic);
                }

                // Matching is by id string. A null ccUserId never equals a non-null user id, so
                // such a row shows ccUserName.
                if(TextUtils.equals(item.ccUserId,user.id))
                {
                    holder.setText(R.id.tv_name, "我");
                }else {
                    holder.setText(R.id.tv_name, item.ccUserName);
                }

                // INVISIBLE keeps the group label's layout space while showing nothing.
                holder.setVisible(R.id.tv_group, View.INVISIBLE);

            }
        };
    }

}
