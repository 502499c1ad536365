/*
 * Binds an approval's workflow steps into rows: an avatar or nickname, a name ("我" for the current
 * user), a colored status label, the step's end time, optional comment text and a grid of attached
 * images. Status comes from workflowHistory. A step with no history is pending. While isApproving
 * is set, the first pending step by list position is labelled in progress and later ones are
 * labelled waiting. Steps with history map status codes 1 to 5 to fixed labels. Tapping an image
 * opens BigImageActivity with all of that step's image ids and the tapped index.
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
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApproveDetailAdapter extends RecyclerArrayAdapter<ApproveBean.WorkflowArrayResListBean> {


    /**
     * isApproving turns on the pending labels for steps without history; isProgress is set to true
     * whenever a row is labelled in progress.
     */
    private boolean isProgress, isApproving;
    /**
     * Must be non-null when rows bind, since setData compares approverId with user.id; only the
     * three-argument constructor sets it.
     */
    private User user;

    public ApproveDetailAdapter(Context context, List<ApproveBean.WorkflowArrayResListBean> objects, User user) {
        super(context, objects);
        this.user = user;
    }

    /**
     * Sets the isProgress flag. The in-progress label is chosen by list position, not by this flag.
     */
    public void setProgress(boolean progress) {
        isProgress = progress;
    }

    /**
     * Call this before the rows bind, because labels are chosen only when a row is bound.
     */
    public void setApproving(boolean approving) {
        isApproving = approving;
    }

    public ApproveDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ApproveBean.WorkflowArrayResListBean>(parent, R.layout.item_approval) {

            @Override
            public void setData(ApproveBean.WorkflowArrayResListBean item, int position) {
                if (TextUtils.isEmpty(item.approverPicture)) {
                    holder.setVisible(R.id.iv_header, false).setVisible(R.id.tv_nick, true);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.approverName));
                } else {
                    holder.setVisible(R.id.iv_header, true).setVisible(R.id.tv_nick, false);
                    holder.setCircleImageUrl(R.id.iv_header,
                            ShuiGeApplication.getFileUrl() + item.approverPicture);
                }
                TextView tvStatus = holder.getView(R.id.tv_status);
                // The first row in the list with no history while approving gets "审批中" and sets
                // isProgress. Later such rows get "待审批". The choice follows list position, not
                // bind order.
                if (item.workflowHistory == null && isApproving && isFirstPending(position)) {
                    isProgress = true;
                    holder.setText(R.id.tv_status, "审批中");
                    tvStatus.setTextColor(Color.parseColor("#F5A623"));
                } else if (item.workflowHistory == null && isApproving) {
                    holder.setText(R.id.tv_status, "待审批");
                    tvStatus.setTextColor(Color.parseColor("#F5A623"));
                } else if (item.workflowHistory == null) {
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setText("");
                } else if (TextUtils.equals(item.workflowHistory.status, "1")) {//撤销
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setText("已撤销");
                } else if (TextUtils.equals(item.workflowHistory.status, "2")) {//发起申请
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setText("发起申请");
                } else if (TextUtils.equals(item.workflowHistory.status, "3")) {//通过
                    tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                    tvStatus.setText("已同意");
                } else if (TextUtils.equals(item.workflowHistory.status, "4")) {//拒绝
                    tvStatus.setTextColor(Color.parseColor("#F80000"));
                    tvStatus.setText("已拒绝");
                } else if (TextUtils.equals(item.workflowHistory.status, "5")) {//转交
                    tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                    tvStatus.setText("已转交");
                } else {
                    tvStatus.setTextColor(Color.parseColor("#999999"));
                    tvStatus.setText("");
                }
                // TextUtils.equals is null-safe, so a null approverId shows approverName.
                if(TextUtils.equals(item.approverId,user.id)){
                    holder.setText(R.id.tv_name, "我");
                }else {
                    holder.setText(R.id.tv_name, item.approverName);
                }

                // Pending steps show no time; finished steps show endTime reformatted as month-day
                // hour:minute.
                if (item.workflowHistory == null)
                    holder.setText(R.id.tv_time, "");
                else
                    holder.setText(R.id.tv_time, TimeUtils.string2String(item.workflowHistory.endTime, "MM-dd HH:mm"));
                if (item.workflowHistory != null && !TextUtils.isEmpty(item.workflowHistory.content)) {
                    holder.setVisible(R.id.tv_reason, true);
                    holder.setText(R.id.tv_reason, item.workflowHistory.content);
                } else {
                    holder.setVisible(R.id.tv_reason, false);
                }
                // The picture grid is rebuilt on every bind, so a recycled holder never keeps
                // images from the step it showed before.
                final RecyclerView rvPic = holder.getView(R.id.rv_pic);
                initRecyclerView(item, rvPic, mContext);
                // Every row but the last shows the divider; INVISIBLE hides it on the last row but
                // keeps its space.
                if (position != mObjects.size() - 1) {
                    holder.setVisible(R.id.divide, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.divide, View.INVISIBLE);
                }
            }
        };
    }

    /**
     * Returns true when no row before position lacks history, so position 0 always returns true.
     * The size bound stops the scan when position reaches past the list.
     */
    private boolean isFirstPending(int position) {
        for (int i = 0; i < position && i < mObjects.size(); i++) {
            if (mObjects.get(i).workflowHistory == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows images only for steps with status 3, 4 or 6 and non-empty imgIds. imgIds is split on
     * commas, so "a,b" gives two entries. Every other case hides the grid and installs an empty
     * adapter.
     */
    private void initRecyclerView(ApproveBean.WorkflowArrayResListBean item, RecyclerView rvPic, final Context context) {
        final List<String> pics;
        // Thumbnails are laid out five per row.
        rvPic.setLayoutManager(new GridLayoutManager(context, 5));
        if (item.workflowHistory != null&&(TextUtils.equals(item.workflowHistory.status, "3")||TextUtils.equals(item.workflowHistory.status, "4")||TextUtils.equals(item.workflowHistory.status, "6"))
                && !TextUtils.isEmpty(item.workflowHistory.imgIds)) {
            rvPic.setVisibility(View.VISIBLE);
            pics = Arrays.asList(item.workflowHistory.imgIds.split(","));
            ApproverPicAdapter picAdapter = new ApproverPicAdapter(context, pics);
            rvPic.setAdapter(picAdapter);
            picAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Passes all of this step's ids as image_urls, copied into a new ArrayList,
                    // and the tapped grid position as image_index.
                    ArrayList<String> urls = new ArrayList<String>();
                    urls.addAll(pics);
                    Intent it = new Intent(context, BigImageActivity.class);
                    it.putExtra("image_urls", urls);
                    it.putExtra("image_index", position);
                    UiUtils.startActivity(it);
                }
            });
        } else {
            rvPic.setVisibility(View.GONE);
            // The empty adapter replaces any adapter left on a recycled grid, so no earlier step's
            // images remain.
            rvPic.setAdapter(new ApproverPicAdapter(context, new ArrayList<String>()));
        }
    }
}
