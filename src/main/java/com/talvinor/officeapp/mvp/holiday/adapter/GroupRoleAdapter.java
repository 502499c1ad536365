/*
 * Binds contact people into single rows. A row shows a circular picture when an image path exists
 * and otherwise a nickname badge, with the full name beside it.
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
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class GroupRoleAdapter extends RecyclerArrayAdapter<ContactPeople> {

    public GroupRoleAdapter(Context context) {
        super(context);
    }

    public GroupRoleAdapter(Context context, List<ContactPeople> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ContactPeople>(parent, R.layout.item_single_contact_people) {

            @Override
            public void setData(ContactPeople item, int position) {

                //headerPicture
                if (TextUtils.isEmpty(item.imgUrl)) {
                    // INVISIBLE, unlike the GONE used by the copy-recipient adapters, keeps the
                    // hidden view's layout space in each branch.
                    holder.getView(R.id.iv_img).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_nick).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                    holder.setCircleImageUrl(R.id.iv_img,ShuiGeApplication.getFileUrl() + item.imgUrl);
                }

                // The badge text is set on every bind, even when the badge is hidden. A reused row
                // that later switches to the badge therefore already holds the right nickname.
                holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_nick, ShuiGeUtil.getNick(item.name));

            }
        };
    }

}
