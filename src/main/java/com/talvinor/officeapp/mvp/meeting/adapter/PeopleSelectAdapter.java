/*
 * Shows a list of ContactPeople rows, each with a checkbox, and tracks which people are picked.
 * Each person's isSelected flag holds the selection state. selectPositions records only the
 * positions toggled through setSelected, and in mode 1 it is used to find the earlier pick so it
 * can be cleared. getSelected, isAllSelect and setAllSelect all work on the flags in mObjects, so
 * getSelected also reflects a setAllSelect call.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人选择（单选、多选）
 */
public class PeopleSelectAdapter extends RecyclerArrayAdapter<ContactPeople> {

    /**
     * A value of 1 means single choice, and any other value means multiple choice. The default is
     * single choice until setSelectMode is called.
     */
    private int selectMode = 1;
    /**
     * Positions picked through setSelected. In single-choice mode this list holds at most one
     * entry.
     */
    private List<Integer> selectPositions = new ArrayList<>();

    public PeopleSelectAdapter(Context context) {
        super(context);
    }

    public PeopleSelectAdapter(Context context, List<ContactPeople> objects) {
        super(context, objects);
    }

    public void setSelectMode(int mode) {
        this.selectMode = mode;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ContactPeople>(parent, R.layout.item_contact_people_select) {
            @Override
            public void setData(ContactPeople item, int position) {
                // With no image URL, the row shows the nick text instead of the picture. Both
                // branches set both views because holders are recycled and may still carry the
                // other row's visibility. INVISIBLE keeps the hidden view's space in the layout.
                if (TextUtils.isEmpty(item.imgUrl)) {
                    holder.getView(R.id.iv_img).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_nick).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                    // The stored URL is relative, so it is prefixed with the base from
                    // ShuiGeApplication.getFileUrl().
                    holder.setCircleImageUrl(R.id.iv_img,
                            ShuiGeApplication.getFileUrl() + item.imgUrl);
                }
                CheckBox cbCheck = (CheckBox) holder.getView(R.id.cb_check);
                // The checkbox is reset from the item's flag on every bind, so a recycled row does
                // not keep the check state of the row it last showed.
                cbCheck.setChecked(item.isSelected());
                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_nick, ShuiGeUtil.getNick(item.name));
            }
        };
    }

    /**
     * 全选
     *
     * @param isSelect 是否全选
     */
    public void setAllSelect(boolean isSelect) {
        for (ContactPeople i : mObjects) {
            i.setSelected(isSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * 是否全部选中
     *
     * @return 是否全选中
     */
    public boolean isAllSelect() {
        // An empty list returns true. The scan stops at the first unselected person.
        boolean isAll = true;
        for (ContactPeople i : mObjects) {

            if (!i.isSelected()) {
                isAll = false;
                return isAll;
            }
        }
        return isAll;
    }

    /**
     * 设置选中与不选中效果
     *
     * @param position 位置
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        if (selectMode == 1) {
            if (item.isSelected()) {
                item.setSelected(false);
                // Boxing the position makes this call remove(Object), which removes the value.
                // remove(int) would remove by index instead: with selectPositions [5] and position
                // 5, it would look for index 5 and fail.
                selectPositions.remove(new Integer(position));
            } else {
                item.setSelected(true);
                // In single-choice mode the earlier pick is cleared, and its row redrawn, before
                // the new one is recorded. For example, with selectPositions [2], tapping 7 unsets
                // item 2, refreshes row 2, clears the list and then adds 7.
                if (selectPositions.size() >= 1) {
                    ISelect preSelect = getItem(selectPositions.get(0));
                    preSelect.setSelected(false);
                    notifyItemChanged(selectPositions.get(0));
                    selectPositions.clear();
                }
                selectPositions.add(position);
            }
            notifyItemChanged(position);
        } else {
            // In multiple-choice mode a tap only toggles that one item. Other selections are
            // untouched.
            if (item.isSelected()) {
                item.setSelected(false);
                selectPositions.remove(new Integer(position));
            } else {
                item.setSelected(true);
                selectPositions.add(position);
            }
            notifyItemChanged(position);
        }
    }

    /**
     * 得到选中的项
     *
     * @return 选中的项集合
     */
    public List<ContactPeople> getSelected() {
        // Returns a new list in adapter order, built from the flags rather than from
        // selectPositions.
        List<ContactPeople> contactPeople = new ArrayList<>();
        for (ContactPeople people : mObjects) {
            if (people.isSelected()) {
                contactPeople.add(people);
            }
        }
        return contactPeople;
    }
}
