/*
 * Manages a checkable contact tree flattened into one list. Each ContactGroup or ContactPerson
 * points to its parent group through a parentNodeCode equal to that group's nodeId, and each row
 * is indented by its level. setSelected toggles an element, pushes the new state down to all
 * descendants with setChildSelect, and pushes it up through the ancestors with setParentSelect,
 * which checks a parent only when isChildAllSelect finds all its children checked. getSelected
 * reports checked items, leaving out groups covered by a checked parent group; removeChild drops a
 * group's descendants. Every lookup is a linear scan of the inherited mObjects.
 */
package com.talvinor.officeapp.mvp.contact.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPerson;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SelectContactAdapter extends RecyclerArrayAdapter<ISelect> {

    /**
     * Receives clicks on a group row's child-group link; the adapter does not act on the click
     * itself.
     */
    public interface OnViewClickListener {
        void onClick(ContactGroup group, int position, View view);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public SelectContactAdapter(Context context) {
        super(context);
    }

    /**
     * Row-type codes shared by getViewType and OnCreateViewHolder.
     */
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
                    holder.setText(R.id.tv_group_name, groupBean.nodeName);
                    // A divider follows a group row only when the next element is another group.
                    if (getItem(position + 1) instanceof ContactGroup) {
                        holder.getView(R.id.view_divide).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.view_divide).setVisibility(View.GONE);
                    }

                    CheckBox cbCheck = holder.getView(R.id.cb_check);

                    // Indent the check box by the tree depth
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cbCheck.getLayoutParams();
                    // The indent grows by 37dp per tree level. A level-2 group gets 74dp converted
                    // to pixels and truncated to an int, and level 0 gets no margin. The margin is
                    // set on every bind, so a recycled row drops its earlier indent.
                    layoutParams.leftMargin = (int) (groupBean.level * DeviceUtils.dpToPixel(mContext, 37));
                    cbCheck.setLayoutParams(layoutParams);

                    // Checking a group disables and fades its child-group link. Both branches set
                    // all three properties, so a recycled holder keeps no earlier state.
                    if (!item.isSelected()) {
                        cbCheck.setChecked(false);
                        holder.getView(R.id.tv_child_group).setEnabled(true);
                        holder.getView(R.id.tv_child_group).setAlpha(1);
                    } else {
                        cbCheck.setChecked(true);
                        holder.getView(R.id.tv_child_group).setEnabled(false);
                        holder.getView(R.id.tv_child_group).setAlpha(0.5f);
                    }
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
                    // Without a picture, the image is removed from layout and the nickname shows.
                    // With one, the nickname turns only INVISIBLE and keeps its space, while the
                    // image loads from the file base URL plus the path.
                    if (TextUtils.isEmpty(contactPerson.userPicture)) {
                        holder.getView(R.id.iv_img).setVisibility(View.GONE);
                        holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.tv_nick).setVisibility(View.INVISIBLE);
                        holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                        holder.setCircleImageUrl(R.id.iv_img,
                                ShuiGeApplication.getFileUrl()
                                + contactPerson.userPicture);
                    }
                    holder.setText(R.id.tv_name, contactPerson.entUserName)
                            .setText(R.id.tv_nick, ShuiGeUtil.getNick(contactPerson.entUserName));


                    CheckBox cbCheck = holder.getView(R.id.cb_check);

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cbCheck.getLayoutParams();
                    // People use the same 37dp-per-level indent as groups, so they line up under
                    // their parent group.
                    layoutParams.leftMargin = (int) (contactPerson.level * DeviceUtils.dpToPixel(mContext, 37));
                    cbCheck.setLayoutParams(layoutParams);

                    cbCheck.setChecked(item.isSelected());

                    // The last row of the adapter has no bottom divider.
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
     * The toggle comes first, so every later step reads the new state.
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        item.setSelected(!item.isSelected());
        if (item instanceof ContactGroup) {
            // Checking or unchecking a group gives every descendant the same state before the
            // parent chain is updated.
            setChildSelect((ContactGroup) item, item.isSelected());
            String nodeCode = ((ContactGroup) item).parentNodeCode;
            // Unchecking always clears the parent, which can no longer have all its children
            // checked. Checking sets the parent only if every sibling is checked too. Example:
            // parent P has children A (checked) and B; checking B makes isChildAllSelect(P) true,
            // so P becomes checked.
            if (!item.isSelected()) {
                Timber.e("xxxxx");
                setParentSelect(nodeCode, false);
            } else if (isChildAllSelect(nodeCode)) {
                setParentSelect(nodeCode, true);
            }
        }
        // A person has no children, so only the upward step runs.
        if (item instanceof ContactPerson) {
            String nodeCode = ((ContactPerson) item).parentNodeCode;
            if (!item.isSelected()) {
                Timber.e("xxxxx");
                setParentSelect(nodeCode, false);
            } else if (isChildAllSelect(nodeCode)) {
                setParentSelect(nodeCode, true);
            }
        }

        // Rows changed by the cascades were notified one by one; this redraws the toggled row
        // itself.
        notifyItemChanged(position);
    }

    // Propagates the selection state up the group tree
    private void setParentSelect(String nodeCode, boolean select) {
        // Stops at the root: when no group's nodeId equals nodeCode, the position is -1 and
        // nothing changes.
        int parentPosition = getParentGroupPosition(nodeCode);
        if (parentPosition != -1) {
            ISelect item = getItem(parentPosition);
            item.setSelected(select);
            notifyItemChanged(parentPosition);
            // Climbs one level per call with the same rule. An uncheck clears every ancestor up to
            // the root; a check stops at the first ancestor that still has an unchecked child.
            if (item instanceof ContactGroup) {
                String nodeCode1 = ((ContactGroup) item).parentNodeCode;
                if (!item.isSelected()) {
                    Timber.e("xxxxx");
                    setParentSelect(nodeCode1, false);
                } else if (isChildAllSelect(nodeCode1)) {
                    setParentSelect(nodeCode1, true);
                }
            }
            if (item instanceof ContactPerson) {
                String nodeCode1 = ((ContactPerson) item).parentNodeCode;
                if (!item.isSelected()) {
                    Timber.e("xxxxx");
                    setParentSelect(nodeCode1, false);
                } else if (isChildAllSelect(nodeCode1)) {
                    setParentSelect(nodeCode1, true);
                }
            }
        }
    }

    /**
     * Depth-first over mObjects: each direct child of the group is set and redrawn, and each child
     * group is recursed into, so the whole subtree takes the state. A group with no children
     * leaves the list untouched.
     */
    private void setChildSelect(ContactGroup group, boolean select) {
        for (int i = 0; i < mObjects.size(); i++) {
            ISelect iSelect = mObjects.get(i);
            if (iSelect instanceof ContactGroup && TextUtils.equals(((ContactGroup) iSelect).parentNodeCode, group.nodeId)) {
                iSelect.setSelected(select);
                notifyItemChanged(i);
                setChildSelect(((ContactGroup) iSelect), select);
            }
            if (iSelect instanceof ContactPerson && TextUtils.equals(((ContactPerson) iSelect).parentNodeCode, group.nodeId)) {
                iSelect.setSelected(select);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * True when no direct child of nodeId is unchecked, which includes a node with no children in
     * the list. Grandchildren are not examined.
     */
    private boolean isChildAllSelect(String nodeId) {
        for (int i = 0; i < mObjects.size(); i++) {
            ISelect iSelect = mObjects.get(i);
            if (iSelect instanceof ContactGroup && TextUtils.equals(((ContactGroup) iSelect).parentNodeCode, nodeId) && !iSelect.isSelected()) {
                return false;
            }
            if (iSelect instanceof ContactPerson && TextUtils.equals(((ContactPerson) iSelect).parentNodeCode, nodeId) && !iSelect.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every element and refreshes the whole list at once; no cascade is needed because every
     * node gets the same state.
     */
    public void setAllSelect(boolean select) {
        for (ISelect iSelect : mObjects) {
            iSelect.setSelected(select);
        }
        notifyDataSetChanged();
    }

    public boolean isAllSelect() {
        for (ISelect i : mObjects) {
            if (!i.isSelected()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Collapses the selection. A checked group is returned only when its parent group is missing
     * or unchecked, so a checked subtree is represented by its top group. Checked people are
     * always returned, even inside a returned group. Example: checked group G, with checked
     * subgroup S and checked person p under S, gives [G, p] in list order.
     */
    public List<ISelect> getSelected() {
        List<ISelect> optionsBeans = new ArrayList<>();
        for (ISelect i : mObjects) {
            if (i.isSelected()) {
                if (i instanceof ContactGroup) {
                    ContactGroup parentGroup = getParentGroup(((ContactGroup) i).parentNodeCode);
                    if (parentGroup != null && parentGroup.isSelected()) {
                        continue;
                    } else {
                        optionsBeans.add(i);
                    }
                } else if (i instanceof ContactPerson) {
                    optionsBeans.add(i);
                }
            }
        }
        return optionsBeans;
    }

    /**
     * Returns the first group whose nodeId equals the code, or null when none matches, as for a
     * top-level group.
     */
    private ContactGroup getParentGroup(String parentNodeCode) {
        for (ISelect i : mObjects) {
            if (i instanceof ContactGroup && TextUtils.equals(((ContactGroup) i).nodeId, parentNodeCode)) {
                return (ContactGroup) i;
            }
        }
        return null;
    }

    /**
     * Same match as getParentGroup, but returns the list index, or -1.
     */
    private int getParentGroupPosition(String parentNodeCode) {
        for (int i = 0; i < mObjects.size(); i++) {
            ISelect iSelect = mObjects.get(i);
            if (iSelect instanceof ContactGroup && TextUtils.equals(((ContactGroup) iSelect).nodeId, parentNodeCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches are collected first and removed afterwards, so the list being iterated is never
     * changed during the loop.
     */
    public void removeChild(String nodeId) {
        List<ContactGroup> list = new ArrayList<>();
        List<ContactPerson> personList = new ArrayList<>();
        for (ISelect i : mObjects) {
            if (i instanceof ContactGroup && TextUtils.equals(((ContactGroup) i).parentNodeCode, nodeId)) {
                list.add(((ContactGroup) i));
            }
            if (i instanceof ContactPerson && TextUtils.equals(((ContactPerson) i).parentNodeCode, nodeId)) {
                personList.add(((ContactPerson) i));
            }
        }
        // Each removed child group has its own children removed recursively, so the whole subtree
        // under nodeId leaves the list while the nodeId group itself stays.
        for (ContactGroup i : list) {
            remove(i);
            removeChild(i.nodeId);
        }
        for (ContactPerson p : personList) {
            remove(p);
        }
    }

}
