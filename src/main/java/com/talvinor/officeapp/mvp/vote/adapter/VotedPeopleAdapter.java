/*
 * Shows the voters of one option as cells. In named mode a cell shows an avatar when a picture
 * path exists, otherwise a nickname derived from the user name, and always the name. In anonymous
 * mode both texts show a fixed placeholder and the avatar is hidden.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.VoteSponsor;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class VotedPeopleAdapter extends RecyclerArrayAdapter<VoteSponsor> {
    private boolean isAnonymous;

    /**
     * Leaves isAnonymous false, so voters are shown by name.
     */
    public VotedPeopleAdapter(Context context, List<VoteSponsor> objects) {
        super(context, objects);
    }

    public VotedPeopleAdapter(Context context, List<VoteSponsor> objects, boolean isAnonymous) {
        super(context, objects);
        this.isAnonymous=isAnonymous;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<VoteSponsor>(parent, R.layout.item_voted_people) {
            @Override
            public void setData(VoteSponsor item, int position) {
                if (!isAnonymous) {  //实名制
                    // Avatar and nickname are shown one at a time; each branch sets both
                    // visibilities because cells are recycled.
                    if (!TextUtils.isEmpty(item.userPic)) {
                        this.holder.setVisible(R.id.tv_nick, false)
                                .setVisible(R.id.iv_head, true)
                                .setCircleImageUrl(R.id.iv_head, ShuiGeApplication.getFileUrl() + item.userPic);
                    } else {
                        this.holder.setVisible(R.id.tv_nick, true)
                                .setVisible(R.id.iv_head, false)
                                .setText(R.id.tv_nick, ShuiGeUtil.getNick(item.voteUserName));
                    }
                    this.holder.setText(R.id.tv_name, item.voteUserName);

                } else {  //匿名制
                    // No voter fields are read here, so nothing about the voter reaches the cell.
                    this.holder.setVisible(R.id.tv_nick, true)
                            .setVisible(R.id.iv_head, false)
                            .setText(R.id.tv_nick, "匿名")
                            .setText(R.id.tv_name, "匿名");
                }
            }
        };
    }
}
