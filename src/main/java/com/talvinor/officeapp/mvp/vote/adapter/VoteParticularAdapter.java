/*
 * Shows each vote option's full result as a row with an optional image, a percentage bar, a voter
 * count and a three-column grid of the option's voters. How the voters appear follows the
 * anonymous flag, which is passed on to VotedPeopleAdapter. Call setAnonymous before rows bind,
 * since each bind builds a fresh inner adapter with the current flag.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.VoteOptionsBean;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class VoteParticularAdapter extends RecyclerArrayAdapter<VoteOptionsBean> {
    private int voteNum;
    private boolean isAnonymous;

    public VoteParticularAdapter(Context context) {
        super(context);
    }

    public VoteParticularAdapter(Context context, List<VoteOptionsBean> objects) {
        super(context, objects);
    }


    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<VoteOptionsBean>(parent, R.layout.item_vote_particular) {
            @Override
            public void setData(VoteOptionsBean item, int position) {
                if (TextUtils.isEmpty(item.voteOptionalAddress)) {
                    this.holder.getView(R.id.iv_logo).setVisibility(View.GONE);
                } else {
                    this.holder.getView(R.id.iv_logo).setVisibility(View.VISIBLE);
                    this.holder.setImageUrl(R.id.iv_logo, ShuiGeApplication.getFileUrl() + item.voteOptionalAddress);
                }
                this.holder.setText(R.id.tv_content, item.voteOptionalValue);
                ((ProgressBar) this.holder.getView(R.id.pb_vote)).setProgress((int) ShuiGeUtil.getDouble(item.percent));
                // The count is the size of the option's voter list rather than a stored total, so
                // it always matches the grid shown beneath it.
                this.holder.setText(R.id.tv_voted_num, (item.voteResultResList.size() + mContext.getString(R.string.people)) + mContext.getString(R.string.voted))
                        .setText(R.id.tv_progress, ShuiGeUtil.getDouble(item.percent) + "%");

                // The nested list is rebuilt on every bind, so a recycled row never shows the
                // previous option's voters.
                RecyclerView rvPeople = this.holder.getView(R.id.rv_voted_people);
                initRecyclerView(item, rvPeople, mContext);
            }
        };
    }

    private void initRecyclerView(VoteOptionsBean item, RecyclerView rvPeople, Context context) {
        // Three voters per grid row.
        rvPeople.setLayoutManager(new GridLayoutManager(context, 3));
        rvPeople.setAdapter(new VotedPeopleAdapter(context, item.voteResultResList, isAnonymous));
    }
}
