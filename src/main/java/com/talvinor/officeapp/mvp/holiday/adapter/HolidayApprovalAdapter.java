/*
 * Renders the approval chain of a request, one row per approver, each with avatar or nickname,
 * name ("我" for the current user), status, time, comment, attached pictures and a divider. On each
 * bind the adapter scans the earlier rows so that only the first "待审批" step is relabelled "审批中".
 * Pictures come from initRecyclerView, which fills a nested five-column grid with
 * ApproverPicAdapter. Tapping a picture opens BigImageActivity with the whole list and the tapped
 * index.
 */
package com.talvinor.officeapp.mvp.holiday.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.HolidayBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HolidayApprovalAdapter extends RecyclerArrayAdapter<HolidayBean.HolidayProgessResBean> {

    /**
     * This flag is recomputed on every bind: it is true when a row before the bound one is
     * already a pending step.
     */
    private boolean isProgress;
    /**
     * Set only by the three-argument constructor. setData compares each approverUserId with its
     * id.
     */
    private User user;
    public HolidayApprovalAdapter(Context context, List<HolidayBean.HolidayProgessResBean> objects,User user) {
        super(context, objects);
        this.user = user;
    }

    public HolidayApprovalAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<HolidayBean.HolidayProgessResBean>(parent, R.layout.item_approval) {

            @Override
            public void setData(HolidayBean.HolidayProgessResBean item, int position) {

                if (TextUtils.isEmpty(item.userPic)) {
                    holder.setVisible(R.id.iv_header, false)
                            .setVisible(R.id.tv_nick, true);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.approverUserName));
                } else {
                    holder.setVisible(R.id.iv_header, true)
                            .setVisible(R.id.tv_nick, false);
                    holder.setCircleImageUrl(R.id.iv_header,ShuiGeApplication.getFileUrl() + item.userPic);
                }

                TextView tvStatus = holder.getView(R.id.tv_status);

                //第一个待审批的节点显示为审批中
                isProgress = false;
                // Binding a row scans up to position earlier rows, so a chain of n rows costs
                // about n²/2 comparisons. For states [done, 待审批, 待审批], row 1 finds no earlier
                // pending step and shows "审批中", while row 2 finds row 1 and shows its own "待审批".
                for (int i = 0; i < position && i < mObjects.size(); i++) {
                    if (TextUtils.equals(mObjects.get(i).stateName, "待审批")) {
                        isProgress = true;
                        break;
                    }
                }
                if (!isProgress && TextUtils.equals(item.stateName,"待审批")) {
                    isProgress = true;
                    holder.setText(R.id.tv_status,"审批中");
                }else {
                    // Rows that are not the first pending step show stateName unchanged. The label
                    // comes from stateName while the color below comes from approverState, two
                    // separate fields.
                    holder.setText(R.id.tv_status,item.stateName);
                }


                // approverState "2", "1" and "3" each get their own color. Any other value, null
                // included, gets a fourth.
                if (TextUtils.equals(item.approverState, "2")) {
                    tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                } else if (TextUtils.equals(item.approverState, "1")) {
                    tvStatus.setTextColor(Color.parseColor("#F5A623"));
                } else if (TextUtils.equals(item.approverState, "3")) {
                    tvStatus.setTextColor(Color.parseColor("#F80000"));
                } else {
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                }

                if (TextUtils.equals(item.approverUserId, user.id)) {

                    holder.setText(R.id.tv_name, "我");
                } else {
                    holder.setText(R.id.tv_name, item.approverUserName);
                }

                // A non-empty time is reformatted to "MM-dd HH:mm". An empty or null value is set
                // as it is.
                if (!TextUtils.isEmpty(item.approverTime)) {
                    holder.setText(R.id.tv_time, TimeUtils.string2String(item.approverTime, "MM-dd HH:mm"));
                } else {
                    holder.setText(R.id.tv_time, item.approverTime);
                }


                // The comment appears only for states "2" and "3", and only when it is non-empty.
                // Every path sets tv_reason's visibility so reused rows never keep an old comment.
                if (TextUtils.equals(item.approverState, "2") ||
                        TextUtils.equals(item.approverState, "3")) {

                    if(!TextUtils.isEmpty(item.approverContent)) {
                        holder.setVisible(R.id.tv_reason, true);
                        holder.setText(R.id.tv_reason, item.approverContent);
                    }else{
                        holder.setVisible(R.id.tv_reason, false);
                    }

                } else {
                    holder.setVisible(R.id.tv_reason, false);
                }

                RecyclerView rvPic = holder.getView(R.id.rv_pic);

                // The nested grid is reconfigured on every bind, replacing whatever adapter a
                // reused holder carried.
                initRecyclerView(item, rvPic,mContext);


                // Only the last row hides its divider, using INVISIBLE so the row height stays the
                // same as the others.
                if(position != mObjects.size() - 1){
                    holder.setVisible(R.id.divide, View.VISIBLE);
                }else {
                    holder.setVisible(R.id.divide, View.INVISIBLE);
                }
            }
        };
    }


    /**
     * Installs a new five-column grid layout on each call. Pictures show only for states "2" and
     * "3" with a non-empty approverPic. An approverPic of "a.jpg,b.jpg" gives two cells, with
     * paths resolved by ApproverPicAdapter.
     */
    private void initRecyclerView(HolidayBean.HolidayProgessResBean item, RecyclerView rvPic,Context context) {

        rvPic.setLayoutManager(new GridLayoutManager(context, 5));
        if ((TextUtils.equals(item.approverState, "2") ||
                TextUtils.equals(item.approverState, "3")) &&
                !TextUtils.isEmpty(item.approverPic)) {

            rvPic.setVisibility(View.VISIBLE);
            List<String> pics = Arrays.asList(item.approverPic.split(","));

            ApproverPicAdapter picAdapter = new ApproverPicAdapter(context, pics);
            rvPic.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ArrayList<String> urls = new ArrayList<>();
                    // Each tap builds a fresh ArrayList copy of the paths to put in the intent.
                    urls.addAll(pics);

                    Intent intent = new Intent(context, BigImageActivity.class);
                    intent.putExtra("image_urls", urls);
                    // The tapped cell's position is also its index in urls, because the grid and
                    // the list come from the same pics order.
                    intent.putExtra("image_index", position);
                    UiUtils.startActivity(intent);
                }
            });

        } else {
            rvPic.setVisibility(View.GONE);
            // An empty adapter replaces any one left on a reused row, so the hidden grid holds no
            // old pictures.
            rvPic.setAdapter(new ApproverPicAdapter(context, new ArrayList<>()));
        }
    }
}
