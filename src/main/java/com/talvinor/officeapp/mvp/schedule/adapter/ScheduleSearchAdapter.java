/*
 * Shows schedule search results as rows, each with an avatar or nickname, the event content, and a
 * name followed by the event's start time. The avatar and name come from the signed-in user, which
 * either constructor reads once from the application. Every row therefore shows that same person,
 * whatever the bean holds.
 */
package com.talvinor.officeapp.mvp.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class ScheduleSearchAdapter extends RecyclerArrayAdapter<ScheduleBean> {

    /**
     * Fetched once per adapter in the constructor, so later changes to the user's info show only
     * in a new adapter.
     */
    private User user;

    public ScheduleSearchAdapter(Context context, List<ScheduleBean> objects) {
        super(context, objects);
        user = ((ShuiGeApplication) ShuiGeApplication.getContext()).getUserInfo();
    }

    public ScheduleSearchAdapter(Context context) {
        super(context);
        user = ((ShuiGeApplication) ShuiGeApplication.getContext()).getUserInfo();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ScheduleBean>(parent, R.layout.item_search_schedule) {
            @Override
            public void setData(ScheduleBean s, int position) {

                // With no picture, the image slot is made INVISIBLE, which keeps its space, and a
                // nickname stands in for it. The nickname comes from entUserName, or from userName
                // when entUserName is empty.
                if (TextUtils.isEmpty(user.userPicture)) {
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(TextUtils.isEmpty(user.entUserName)?user.userName:user.entUserName))
                            .setVisible(R.id.iv_img, View.INVISIBLE)
                            .setVisible(R.id.tv_nick, View.VISIBLE);
                } else {
                    // The stored picture is a path, so it is prefixed with the application's file
                    // URL before loading.
                    holder.setCircleImageUrl(R.id.iv_img, ShuiGeApplication.getFileUrl() + user.userPicture)
                            .setVisible(R.id.iv_img, View.VISIBLE)
                            .setVisible(R.id.tv_nick, View.INVISIBLE);
                }
                // The time line uses the same name fallback as the nickname, followed by the start
                // time reformatted with an AM/PM marker and an hour that has no leading zero.
                holder.setText(R.id.tv_content, s.calendarRes.carlendarContent)
                        .setText(R.id.tv_time, (TextUtils.isEmpty(user.entUserName) ? user.userName :
                                user.entUserName) + " " +
                                        TimeUtils.string2String(s.calendarRes.carlendarStart, "yyyy-M-d a H:mm"));
            }
        };
    }
}
