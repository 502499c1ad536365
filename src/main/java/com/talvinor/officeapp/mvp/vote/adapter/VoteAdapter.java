package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.utils.ShuiGeUtil;

/**
 * Binds each VoteBean into a vote list row: title, creator name, deadline after a localized label,
 * view count, voted count, status badge and the user's own voting state. The avatar shows the
 * creator's head picture when one is present; otherwise it shows a nickname made by
 * ShuiGeUtil.getNick from the name.
 */
public class VoteAdapter extends RecyclerArrayAdapter<VoteBean> {

    public VoteAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<VoteBean>(parent, R.layout.item_vote) {
            @Override
            public void setData(VoteBean item, int position) {

                holder.setText(R.id.tv_vote_title, item.voteTitle)
                        .setText(R.id.tv_vote_name, item.userName)
                        .setText(R.id.tv_vote_time, mContext.getString(R.string.dead_line_colon)+item.voteDeadlines)
                        .setText(R.id.tv_watched_num, item.votePageView)
                        .setText(R.id.tv_voted_num, item.haveVoteNum);
                // Only voteState "1" enables the status view. Every other value, including null,
                // disables it, while the text is always voteStateName.
                if (TextUtils.equals(item.voteState,"1")){
                    holder.getView(R.id.tv_vote_status).setEnabled(true);
                }else {
                    holder.getView(R.id.tv_vote_status).setEnabled(false);
                }
                if (!TextUtils.isEmpty(item.userHeadPic)) {
                    holder.setVisible(R.id.tv_vote_nick, false)
                            .setVisible(R.id.iv_head, true)
                            .setCircleImageUrl(R.id.iv_head, ShuiGeApplication.getFileUrl() + item.userHeadPic);
                } else {
                    holder.setVisible(R.id.tv_vote_nick, true)
                            .setVisible(R.id.iv_head, false)
                            .setText(R.id.tv_vote_nick, ShuiGeUtil.getNick(item.userName));
                }
                holder.setText(R.id.tv_vote_status, item.voteStateName);
                View voted = holder.getView(R.id.tv_voted);
                // State labels: 未投票 (not voted) and 已弃权 (abstained) disable the label, and 已投票
                // (voted) and 待确认 (awaiting confirmation) enable it. Any other state is shown as
                // is and disabled.
                if (TextUtils.equals(item.state,"未投票")){
                    voted.setEnabled(false);
                    holder.setText(R.id.tv_voted, "未投票");
                }else if (TextUtils.equals(item.state,"已弃权")){
                    voted.setEnabled(false);
                    holder.setText(R.id.tv_voted, item.state);
                }else if (TextUtils.equals(item.state,"已投票") || TextUtils.equals(item.state,"待确认")){
                    voted.setEnabled(true);
                    holder.setText(R.id.tv_voted, item.state);
                }else {
                    voted.setEnabled(false);
                    holder.setText(R.id.tv_voted, item.state);
                }


            }
        };
    }
}
