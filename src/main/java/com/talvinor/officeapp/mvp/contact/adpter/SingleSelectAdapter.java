/*
 * Binds a mixed contact list of departments, people and plain dividers, choosing each row's layout
 * from the runtime type of the item at that position. getViewType maps the item to one of three
 * type codes, and OnCreateViewHolder returns a holder whose setData casts the item back to the
 * matching class, so the two must stay in agreement. Department rows show a member count. People
 * rows show an avatar or a nickname in its place. Whether a row's bottom line shows depends on the
 * next item or on the end of the list.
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
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.utils.ShuiGeUtil;

/**
 * description: 通讯录列表数据适配器
 */
public class SingleSelectAdapter extends RecyclerArrayAdapter<ISelect> {

    /**
     * 部门类型
     */
    private final static int GROUP_ITEM = 0x01;

    /**
     * 人员类型
     */
    private final static int PEOPLE_ITEM = 0x02;

    /**
     * 分割栏类型
     */
    private final static int DIVIDE_ITEM = 0x03;

    private OnViewClickListener onViewClickListener = null;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public SingleSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Anything that is neither a ContactGroup nor a ContactPerson, whatever its class, is
        // drawn with the divider layout.
        ISelect iContact = mObjects.get(position);
        if (iContact instanceof ContactGroup) {
            return GROUP_ITEM;
        } else if (iContact instanceof ContactPerson) {
            return PEOPLE_ITEM;
        } else {
            return DIVIDE_ITEM;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP_ITEM) {
            return new BaseViewHolder<ISelect>(parent, R.layout.item_single_contact_group) {
                @Override
                public void setData(ISelect item, int position) {
                    // The cast holds because this holder is built only for GROUP_ITEM, which
                    // getViewType returns just for ContactGroup items.
                    final ContactGroup groupBean = (ContactGroup) item;
                    // Example: a group named Sales with userCount 12 shows "Sales( 12人)".
                    holder.setText(R.id.tv_group_name, groupBean.nodeName + "( " + ((ContactGroup) item).userCount + "人)");
                    // The line under a group shows only when the next item is also a group, so the
                    // last group before people or a divider has no line.
                    if (!(getItem(position + 1) instanceof ContactGroup)) {
                        holder.getView(R.id.view_divide).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.view_divide).setVisibility(View.VISIBLE);
                    }
                }
            };
        } else if (viewType == PEOPLE_ITEM) {
            return new BaseViewHolder<ISelect>(parent, R.layout.item_single_contact_people) {
                @Override
                public void setData(ISelect item, int position) {
                    ContactPerson contactPerson = (ContactPerson) item;
                    // With no picture path, the nickname text takes the avatar's place. INVISIBLE
                    // rather than GONE keeps both views' space, so the row does not shift between
                    // the two cases.
                    if (TextUtils.isEmpty(contactPerson.userPicture)) {
                        holder.getView(R.id.iv_img).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_nick).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                        // The stored picture value is appended to the application's file base URL
                        // to form the image address.
                        holder.setCircleImageUrl(R.id.iv_img,
                                ShuiGeApplication.getFileUrl()
                                + contactPerson.userPicture);
                    }
                    holder.setText(R.id.tv_name, contactPerson.entUserName)
                            .setText(R.id.tv_nick, ShuiGeUtil.getNick(contactPerson.entUserName));
                    // The last row of the whole adapter has no bottom line; every other person row
                    // keeps it.
                    if (position == getCount() - 1) {
                        holder.getView(R.id.view_divide).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.view_divide).setVisibility(View.VISIBLE);
                    }
                }
            };
        } else {
            // Dividers carry no data, so binding does nothing.
            return new BaseViewHolder<ISelect>(parent, R.layout.item_divide) {
                @Override
                public void setData(ISelect item, int position) {

                }
            };
        }
    }

    public interface OnViewClickListener {
        void onClick(ContactGroup group, int position, android.view.View view);

    }

}
