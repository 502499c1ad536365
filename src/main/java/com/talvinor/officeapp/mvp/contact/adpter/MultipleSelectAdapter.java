/*
 * Backs a RecyclerView in which groups and people can each be checked. The check state is stored
 * on the ISelect elements themselves, not in the adapter. getViewType picks a row kind from the
 * element type, the holders from OnCreateViewHolder read isSelected to draw each check box, and
 * setSelected toggles one element and refreshes its row. A group's child-group link is forwarded
 * to the OnViewClickListener the caller set, and the bulk methods scan the whole inherited
 * mObjects list to set or test selection.
 */
package com.talvinor.officeapp.mvp.contact.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.utils.ShuiGeUtil;

public class MultipleSelectAdapter extends RecyclerArrayAdapter<ISelect> {

    /**
     * Receives clicks on a group row's child-group link, with the group, its adapter position and
     * the clicked view.
     */
    public interface OnViewClickListener {
        void onClick(ContactGroup group, int position, View view);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public MultipleSelectAdapter(Context context) {
        super(context);
    }

    private static final int DIVIDE_ITEM = 3;
    private static final int GROUP_ITEM = 1;
    private static final int PEOPLE_ITEM = 2;

    @Override
    public int getViewType(int position) {
        ISelect ibean = mObjects.get(position);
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
            return new BaseViewHolder<ISelect>(parent, R.layout.item_contact_group_select) {

                @Override
                public void setData(ISelect item, int position) {
                    ContactGroup groupBean = (ContactGroup) item;
                    // The label appends the member count in brackets, e.g. nodeName "Sales" with
                    // userCount 12 gives "Sales( 12人)".
                    holder.setText(R.id.tv_group_name, groupBean.nodeName + "( " + ((ContactGroup) item).userCount + "人)");

                    // The divider under a group row shows only when the next element is also a
                    // group, so a group followed by people has no divider.
                    if (getItem(position + 1) instanceof ContactGroup) {
                        holder.getView(R.id.view_divide).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.view_divide).setVisibility(View.GONE);
                    }
                    CheckBox cbCheck = holder.getView(R.id.cb_check);
                    cbCheck.setChecked(item.isSelected());
                    // A checked group greys out and disables its child-group link, so the link
                    // cannot be tapped while the group is checked. Both branches set every
                    // property, so a recycled holder keeps no earlier state.
                    if (!item.isSelected()) {
                        cbCheck.setChecked(false);
                        holder.getView(R.id.tv_child_group).setEnabled(true);
                        holder.getView(R.id.tv_child_group).setAlpha(1);
                    } else {
                        cbCheck.setChecked(true);
                        holder.getView(R.id.tv_child_group).setEnabled(false);
                        holder.getView(R.id.tv_child_group).setAlpha(0.5f);
                    }
                    // The listener is attached again on every bind, so it captures this bind's
                    // group and position rather than those of a recycled row.
                    holder.getView(R.id.tv_child_group).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onViewClickListener != null) {
                                onViewClickListener.onClick(groupBean, position, v);
                            }
                        }
                    });
                }
            };
        } else if (viewType == PEOPLE_ITEM) {
            return new BaseViewHolder<ISelect>(parent, R.layout.item_contact_people_select) {

                @Override
                public void setData(ISelect item, int position) {
                    ContactPerson contactPerson = (ContactPerson) item;
                    // The unused avatar or nickname view becomes INVISIBLE rather than GONE, so it
                    // still takes up its space in the row.
                    if (TextUtils.isEmpty(contactPerson.userPicture)) {
                        holder.getView(R.id.iv_img).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_nick).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                        holder.setCircleImageUrl(R.id.iv_img,
                                ShuiGeApplication.getFileUrl()
                                + contactPerson.userPicture);
                    }
                    CheckBox cbCheck = holder.getView(R.id.cb_check);
                    cbCheck.setChecked(item.isSelected());
                    holder.setText(R.id.tv_name, contactPerson.entUserName)
                            .setText(R.id.tv_nick, ShuiGeUtil.getNick(contactPerson.entUserName));
                    // Only the final row of the adapter drops its bottom divider.
                    if (position == getCount() - 1) {
                        holder.getView(R.id.view_divide).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.view_divide).setVisibility(View.VISIBLE);
                    }
                }
            };
        } else {
            return new BaseViewHolder<ISelect>(parent, R.layout.item_divide) {

                @Override
                public void setData(ISelect item, int position) {

                }
            };
        }
    }

    /**
     * Toggles only this element's flag and redraws only its row; a group's members are left as
     * they were.
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        item.setSelected(!item.isSelected());
        notifyItemChanged(position);
    }

    /**
     * Marks every element in mObjects but sends no notify call, so visible rows keep their old
     * check marks until the caller refreshes the adapter.
     */
    public void setAllSelect() {
        for (ISelect iSelect : mObjects) {
            iSelect.setSelected(true);
        }
    }

    /**
     * Returns true on an empty list, because no element is found unchecked.
     */
    public boolean isAllSelect() {
        for (ISelect i : mObjects) {
            if (!i.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips everything that is not a group; returns true when the list holds no groups at all.
     */
    public boolean isAllGroupSelect() {
        for (ISelect i : mObjects) {
            if (i instanceof ContactGroup && !i.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Skips everything that is not a person; returns true when the list holds no people.
     */
    public boolean isAllPersonSelect() {
        for (ISelect i : mObjects) {
            if (i instanceof ContactPerson && !i.isSelected()) {
                return false;
            }
        }
        return true;
    }

}
