/*
 * Renders a mixed contact list for a RecyclerView, picking each row layout from the runtime type
 * of the element. getViewType maps ContactGroup to a group row, ContactPerson to a person row and
 * any other IContact to an empty divider row. OnCreateViewHolder then builds the matching holder,
 * and its setData casts the item back to the type that picked it. The list itself is the inherited
 * mObjects, so whoever fills the adapter decides the order of groups, people and dividers.
 */
package com.talvinor.officeapp.mvp.contact.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.IContact;
import com.talvinor.officeapp.utils.ShuiGeUtil;

public class InternalContactAdapter extends RecyclerArrayAdapter<IContact> {

    public InternalContactAdapter(Context context) {
        super(context);
    }

    /**
     * View-type codes returned by getViewType and compared in OnCreateViewHolder; they only need
     * to be distinct.
     */
    private static final int DIVIDE_ITEM = 3;
    private static final int GROUP_ITEM = 1;
    private static final int PEOPLE_ITEM = 2;

    @Override
    public int getViewType(int position) {
        IContact ibean = mObjects.get(position);
        if (ibean instanceof ContactGroup) {
            return GROUP_ITEM;
        } else if (ibean instanceof ContactPerson) {
            return PEOPLE_ITEM;
        } else {
            return DIVIDE_ITEM;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_ITEM) {
            return new BaseViewHolder<IContact>(parent, R.layout.item_contact_group) {

                @Override
                public void setData(IContact item, int position) {
                    // The cast holds because this holder is built only for GROUP_ITEM, which
                    // getViewType returns just for ContactGroup elements.
                    ContactGroup groupBean = (ContactGroup) item;
                    holder.setText(R.id.tv_group_name, groupBean.nodeName)
                            .setText(R.id.tv_group_num, groupBean.userCount);
                }
            };
        } else if (viewType == PEOPLE_ITEM) {
            return new BaseViewHolder<IContact>(parent, R.layout.item_contact_people) {

                @Override
                public void setData(IContact item, int position) {
                    ContactPerson contactPerson = (ContactPerson) item;
                    // With no picture, the avatar image is removed from layout and a text nickname
                    // made from the name shows in its place. With a picture, its path is appended
                    // to the application's file base URL and loaded as a circle.
                    if (TextUtils.isEmpty(contactPerson.userPicture)) {
                        holder.getView(R.id.iv_img).setVisibility(View.GONE);
                        holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_nick).setVisibility(View.GONE);
                        holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                        holder.setCircleImageUrl(R.id.iv_img,
                                ShuiGeApplication.getFileUrl()
                                + contactPerson.userPicture);
                    }
                    holder.setText(R.id.tv_name, contactPerson.entUserName)
                            .setText(R.id.tv_nick, ShuiGeUtil.getNick(contactPerson.entUserName));

                }
            };
        } else {
            // Divider rows carry no data, so setData leaves the inflated layout as it is.
            return new BaseViewHolder<IContact>(parent, R.layout.item_divide) {

                @Override
                public void setData(IContact item, int position) {

                }
            };
        }
    }

}
