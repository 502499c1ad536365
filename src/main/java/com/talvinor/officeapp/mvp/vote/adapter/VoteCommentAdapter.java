/*
 * Renders vote comment threads. Each row shows the author's avatar or nickname, a title that is
 * the author alone or "author 回复 (replies to) target", the time and the text, plus nested replies
 * in a child list served by a new instance of this adapter. Taps post EventBus events: the current
 * user's own comment posts its id under "comment_delete", and any other comment posts a
 * CommentEvent under "comment". setAnonymous and setUserId should be called before rows bind,
 * because rows read them at bind time and child adapters copy them.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.CommentEvent;
import com.talvinor.officeapp.entry.VoteComment;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;

import java.util.List;

import org.simple.eventbus.EventBus;

public class VoteCommentAdapter extends RecyclerArrayAdapter<VoteComment> {
    /**
     * When true, every row, including nested replies, shows the 匿 placeholder and the title 匿名
     * (anonymous) instead of author details.
     */
    private boolean isAnonymous;
    /**
     * Compared with each comment's createdBy to choose between the delete and reply behaviour.
     * TextUtils.equals also counts two nulls as equal.
     */
    private String userId;

    public VoteCommentAdapter(Context context) {
        super(context);
    }

    public VoteCommentAdapter(Context context, List<VoteComment> objects) {
        super(context, objects);
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<VoteComment>(parent, R.layout.item_vote_comment) {
            @Override
            public void setData(VoteComment item, int position) {
                if (!isAnonymous) {
                    if (TextUtils.isEmpty(item.createdByPic)) {
                        holder.setVisible(R.id.iv_img, false)
                                .setVisible(R.id.tv_nick, true)
                                .setText(R.id.tv_nick, ShuiGeUtil.getFirstNick(item.createdByName));
                    } else {
                        holder.setVisible(R.id.iv_img, true)
                                .setVisible(R.id.tv_nick, false)
                                .setCircleImageUrl(R.id.iv_img, ShuiGeApplication.getFileUrl() + item.createdByPic);
                    }
                    if (TextUtils.isEmpty(item.userName)) {
                        holder.setText(R.id.tv_title, item.createdByName);
                    } else {
                        // userName is the replied-to user. The title shows both names in blue with
                        // 回复 between them in near-black, rendered from HTML font tags.
                        holder.setText(R.id.tv_title, Html.fromHtml("<font color='#5E9DDF'>" + item.createdByName + "</font><font color='#151515'>回复</font><font color='#5E9DDF'>" + item.userName + "</font>"));
                    }
                } else {
                    holder.setVisible(R.id.iv_img, false)
                            .setVisible(R.id.tv_nick, true)
                            .setText(R.id.tv_nick, "匿")
                            .setText(R.id.tv_title, "匿名");
                }
                // The creation time is reformatted to month-day hour:minute, for example "03-07
                // 14:05".
                holder.setText(R.id.tv_comment_time, TimeUtils.string2String(item.createdTime, "MM-dd HH:mm"))
                        .setText(R.id.tv_content, item.comment);
                // Each bind creates a fresh child adapter and passes on the anonymity flag and
                // user id, so replies behave like their parent. Replies that have replies nest
                // again the same way.
                if (item.voteCommentRes != null && item.voteCommentRes.size() > 0) {
                    holder.setVisible(R.id.rv_child_comments, true);
                    RecyclerView rvChild = holder.getView(R.id.rv_child_comments);
                    VoteCommentAdapter adapter = new VoteCommentAdapter(mContext, item.voteCommentRes);
                    adapter.setAnonymous(isAnonymous);
                    adapter.setUserId(userId);
                    rvChild.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
                    rvChild.setAdapter(adapter);
                } else {
                    holder.setVisible(R.id.rv_child_comments, false);

                }
                // For a top-level comment (empty pid) the reply event carries its own id and an
                // empty user. For a reply it carries the parent pid and the reply's author.
                // Example: pid "p1" and createdBy "u2" give CommentEvent("p1", "u2",
                // createdByName).
                holder.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.equals(item.createdBy, userId)) {
                            EventBus.getDefault().post(item.id, "comment_delete");
                        } else {
                            EventBus.getDefault().post(new CommentEvent(TextUtils.isEmpty(item.pid) ? item.id : item.pid,
                                    TextUtils.isEmpty(item.pid) ? "" : item.createdBy, item.createdByName), "comment");
                        }
                    }
                });
                // The delete icon appears only on the current user's own comments.
                if (TextUtils.equals(item.createdBy, userId)) {
                    holder.setVisible(R.id.iv_delete, true);
                } else {
                    holder.setVisible(R.id.iv_delete, false);
                }

                // Posts the same delete event as tapping one's own comment row.
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(item.id, "comment_delete");
                    }
                });

            }
        };
    }
}
