/*
 * Builds the same per-option result card with a plain RecyclerView.Adapter over a list handed in
 * at construction. It inflates item_vote_particular_horiz and pairs each create and bind with a
 * CardAdapterHelper call. Each bind reads the option at the position, loads its image with Glide,
 * fills the text, percentage and bar, then installs a nested voter grid that respects the
 * anonymous flag. The list is held by reference, so later changes to it need the usual notify
 * calls before they appear.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.VoteOptionsBean;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.horizRecylerView.CardAdapterHelper;

import java.util.List;

import timber.log.Timber;

public class VoteParticularHorizAdapter extends RecyclerView.Adapter<VoteParticularHorizAdapter.ViewHolder> {
    /**
     * Gets the parent and item view at creation, and the position and total count at each bind.
     */
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    private List<VoteOptionsBean> optionsBeans;
    private int voteNum;
    private boolean isAnonymous;

    public VoteParticularHorizAdapter(List<VoteOptionsBean> mList) {
        // getItemCount and onBindViewHolder read this list directly, so it must not be null.
        optionsBeans = mList;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
        Timber.e("xxxvoteNum" + voteNum);
    }

    private void initRecyclerView(VoteOptionsBean item, RecyclerView rvPeople, Context context) {
        rvPeople.setLayoutManager(new GridLayoutManager(context, 3));
        rvPeople.setAdapter(new VotedPeopleAdapter(context, item.voteResultResList, isAnonymous));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote_particular_horiz, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        VoteOptionsBean item = optionsBeans.get(position);

        if (TextUtils.isEmpty(item.voteOptionalAddress)) {
            holder.ivLogo.setVisibility(View.GONE);
        } else {
            holder.ivLogo.setVisibility(View.VISIBLE);
            // Glide is given the application context, so loads are not tied to a screen's
            // lifecycle.
            Glide.with(ShuiGeApplication.getContext()).load(ShuiGeApplication.getFileUrl() + item.voteOptionalAddress).into(holder.ivLogo);
        }
        holder.tvContent.setText(item.voteOptionalValue);
        // The bar takes the percent truncated to int, while the text below keeps getDouble's full
        // value.
        holder.pbVote.setProgress((int) ShuiGeUtil.getDouble(item.percent));
        // The voter count comes from the size of the voter list, with a fixed label instead of a
        // string resource.
        holder.tvVotedNum.setText(item.voteResultResList.size() + "人已投");
        holder.tvProgress.setText(ShuiGeUtil.getDouble(item.percent) + "%");

        // Uses the application context for the inner grid; a new layout manager and adapter
        // replace the old ones on each bind.
        initRecyclerView(item, holder.rvPeople, ShuiGeApplication.getContext());

    }

    @Override
    public int getItemCount() {
        return optionsBeans.size();
    }


    /**
     * Looks up each child view once at creation, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivLogo;
        public TextView tvContent;
        public ProgressBar pbVote;
        public TextView tvVotedNum;
        public TextView tvProgress;
        public RecyclerView rvPeople;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            pbVote = (ProgressBar) itemView.findViewById(R.id.pb_vote);
            tvVotedNum = (TextView) itemView.findViewById(R.id.tv_voted_num);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            rvPeople = (RecyclerView) itemView.findViewById(R.id.rv_voted_people);
        }
    }
}
