/*
 * Binds vote options into a list where, before voting, each row shows a checkbox and, after
 * voting, shows a result panel whose counts and progress bar appear only when results may be seen.
 * Taps go through setSelected, which flips the option's selected flag, keeps selectPositions in
 * step with it and redraws the affected rows. getSelected turns those positions back into option
 * beans in tap order. The setters only store values, so the mode, limit, voted state, result
 * visibility and user id must be set before rows bind, or the list must be refreshed after.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.entry.VoteOptionsBean;
import com.talvinor.officeapp.entry.VoteSponsor;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class VoteOptionsAdapter extends RecyclerArrayAdapter<VoteOptionsBean> {
    /**
     * Any value other than 1 takes the multi-choice branch in setSelected.
     */
    private int selectMode = 1;  // 1 单选 0 多选
    /**
     * Adapter positions of the selected options in the order they were picked; it mirrors each
     * item's isSelected flag and is what getSelected reads.
     */
    private List<Integer> selectPositions = new ArrayList<>();
    /**
     * Checked only in multi-choice mode; with the default of 2, a third pick is refused with a
     * toast.
     */
    private int maxOptions = 2;  //多选时 最大可选择数量 默认为2
    private boolean isVoted; //是否已经投票
    private int voteNum;
    private boolean isCanSeeResult;//是否能查看结果
    /**
     * Compared with each voter's id to mark the options this user chose; it must be set before
     * rows bind.
     */
    private String userId;

    public VoteOptionsAdapter(Context context, List<VoteOptionsBean> objects) {
        super(context, objects);

    }

    public VoteOptionsAdapter(Context context, boolean isVoted) {
        super(context);
        this.isVoted = isVoted;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxOptions(int maxOptions) {
        this.maxOptions = maxOptions;
    }


    public void setVoted(boolean voted) {
        isVoted = voted;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setCanSeeResult(boolean canSeeResult) {
        isCanSeeResult = canSeeResult;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<VoteOptionsBean>(parent, R.layout.item_options_detail) {
            @Override
            public void setData(VoteOptionsBean item, int position) {
                // Options without an image path hide the logo; otherwise the path is appended to
                // the file server base URL.
                if (TextUtils.isEmpty(item.voteOptionalAddress)) {
                    this.holder.getView(R.id.iv_logo).setVisibility(View.GONE);
                } else {
                    this.holder.getView(R.id.iv_logo).setVisibility(View.VISIBLE);
                    this.holder.setImageUrl(R.id.iv_logo, ShuiGeApplication.getFileUrl() + item.voteOptionalAddress);
                }
                this.holder.setText(R.id.tv_content, item.voteOptionalValue);

                CheckBox cbVote = this.holder.getView(R.id.cb_vote);
                // Before voting only the checkbox shows; after voting it is hidden and the result
                // panel takes its place.
                if (!isVoted) {
                    cbVote.setVisibility(View.VISIBLE);
                    this.holder.getView(R.id.rl_vote_result).setVisibility(View.GONE);
                } else {
                    cbVote.setVisibility(View.GONE);
                    this.holder.getView(R.id.rl_vote_result).setVisibility(View.VISIBLE);
                    Timber.e(item.percent + "....");
                    if (isCanSeeResult) {
                        // The percent text keeps getDouble's value, while the bar gets it cast to
                        // int, which truncates: 66.7 shows as 66.7% with the bar at 66.
                        this.holder.setText(R.id.tv_voted_num, (item.votePersonNum + mContext.getString(R.string.people)) + mContext.getString(R.string.voted))
                                .setText(R.id.tv_progress, ShuiGeUtil.getDouble(item.percent) + "%");
                        ((ProgressBar) this.holder.getView(R.id.pb_vote)).setProgress((int) ShuiGeUtil.getDouble(item.percent));
                    } else {
                        this.holder.setVisible(R.id.tv_progress, false)
                                .setVisible(R.id.tv_voted_num, false)
                                .setVisible(R.id.pb_vote, false);
                    }

                    // This local shadows the field and is true when the current user's id is among
                    // this option's voters, which shows the voted-status label.
                    boolean isVoted = getVoted(item.voteResultResList);
                    this.holder.getView(R.id.tv_vote_status).setVisibility(isVoted ? View.VISIBLE : View.GONE);
                }

                // Runs in both states so that a recycled row never keeps another option's checked
                // state.
                if (!item.isSelected()) {
                    cbVote.setChecked(false);
                } else {
                    cbVote.setChecked(true);
                }
            }
        };
    }

    /**
     * Linear scan that stops at the first matching voter id; TextUtils.equals treats two nulls as
     * equal, so a null userId matches a voter with a null id.
     */
    private boolean getVoted(List<VoteSponsor> voteResultResList) {
        boolean isVoted = false;
        for (VoteSponsor sponsor : voteResultResList) {
            if (TextUtils.equals(userId, sponsor.voteUserId)) {
                isVoted = true;
                break;
            }
        }
        return isVoted;
    }

    /**
     * 设置选择
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        // Single choice: tapping the selected option clears it, and tapping another option moves
        // the selection to it.
        if (selectMode == 1) {
            if (item.isSelected()) {
                item.setSelected(false);
                // Boxing the position makes remove drop the matching value rather than the element
                // at that index.
                selectPositions.remove(new Integer(position));
            } else {
                item.setSelected(true);

                // At most one entry exists here; the old item is cleared and redrawn before the
                // new position is recorded, e.g. picks [2], tap 5 gives row 2 unchecked and a list
                // of [5].
                if (selectPositions.size() >= 1) { //已经有一个了
                    ISelect preSelect = getItem(selectPositions.get(0));
                    preSelect.setSelected(false);
                    notifyItemChanged(selectPositions.get(0));
                    selectPositions.clear();
                }
                selectPositions.add(position);
            }
            notifyItemChanged(position);
        } else {
            if (item.isSelected()) {
                item.setSelected(false);
                selectPositions.remove(new Integer(position));
                notifyItemChanged(position);
            } else {
                // The limit counts only current picks, so deselecting one frees a slot; with
                // maxOptions 2 and picks [1,3], tapping 4 changes nothing.
                if (selectPositions.size() >= maxOptions) {
                    ToastUtils.showToast(ShuiGeApplication.getContext(), "已经超过最大可选择数了");
                    return;
                }
                item.setSelected(true);
                selectPositions.add(position);
                notifyItemChanged(position);
            }
        }
    }

    public List<VoteOptionsBean> getSelected() {
        List<VoteOptionsBean> optionsBeans = new ArrayList<>();
        // The result follows selectPositions, which is tap order, not list order.
        for (Integer i : selectPositions) {
            optionsBeans.add(getItem(i));
        }
        return optionsBeans;
    }

}
