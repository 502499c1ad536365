/*
 * Shows a phone-book contact list whose rows are grouped by initial letter and can be ticked in
 * single or multiple selection mode. Each bound row shows its letter header only when
 * getPositionForSection says it is the first row with that letter. Tapping a row calls setSelected
 * before the optional listener runs. setSelected flips the item's own selected flag and keeps
 * selectPositions in step. getSelected maps those stored positions back to items, so the stored
 * positions match the rows only while the list order stays the same.
 */
package com.talvinor.officeapp.mvp.contact.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneBookAdapter extends RecyclerArrayAdapter<ContactPeople> {

    /**
     * 0 多选  1 单选
     */
    private int selectMode = 1;
    private OnViewClickListener onViewClickListener ;
    /**
     * Holds the adapter positions of selected rows in the order they were picked. In single mode
     * it has at most one entry, because a new pick clears it first.
     */
    private List<Integer> selectPositions = new ArrayList<>();
    public SelectPhoneBookAdapter(Context context) {
        super(context);
    }
    /**
     * Only the value 1 takes the single-select path in setSelected; any other value, including the
     * documented 0, toggles rows independently. Changing the mode does not clear rows that are
     * already selected.
     */
    public void setSelectMode(int selectMode){
        this.selectMode = selectMode;
    }
    public void setOnViewClickListener(OnViewClickListener onViewClickListener){
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ContactPeople>(parent, R.layout.item_select_contact_book) {
            @Override
            public void setData(final ContactPeople item, final int position) {
                // 当前位置是这个首字母在列表中第一次出现的位置，将首字母性显示出来
                if (position == getPositionForSection(item.letter.charAt(0))) {
                    // Reached only for the first row of each letter. Example: with letters A, A,
                    // B, getPositionForSection returns 0 for 'A' and 2 for 'B', so rows 0 and 2
                    // show a header and row 1 hides it.
                    holder.getView(R.id.tv_letter).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_letter, item.letter);
                } else {
                    holder.getView(R.id.tv_letter).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_letter, item.letter)
                        .setText(R.id.tv_nick, ShuiGeUtil.getNick(item.name));
                CheckBox cbCheck = holder.getView(R.id.cb_check);
                // The box is set from the item's flag on every bind, so the notifyItemChanged
                // calls in setSelected are what redraw it after a tap.
                cbCheck.setChecked(item.isSelected());
                holder.getView(R.id.rl_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selection is updated before the listener runs, so the callback already
                        // sees the new flag and the new getSelected result.
                        setSelected(position);
                        if (onViewClickListener!=null)
                            onViewClickListener.onClick(item,position,v);
                    }
                });
            }
        };
    }

    public interface OnViewClickListener {
        void onClick(ContactPeople item, int position, View view);
    }

    /**
     * Returns the index of the first item whose letter, upper-cased, starts with the given char,
     * or -1 when none does. It scans from the start on each call, so every bind costs time linear
     * in the list size.
     */
    public int getPositionForSection(char letter) {
        for (int i = 0; i < mObjects.size(); i++) {
            String sortStr = mObjects.get(i).letter;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == letter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置item,这里需要特别注意，多选和单选情况下逻辑
     *
     * @param position
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        if (selectMode == 1) {
            if (item.isSelected()) {
                item.setSelected(false);
                // Boxing the position makes remove(Object) drop that value; a plain int would call
                // remove(int) and delete by index instead.
                selectPositions.remove(new Integer(position));
            } else {
                item.setSelected(true);
                // The earlier pick, held at index 0, is unticked and redrawn before the new
                // position is stored. An exception while doing so is ignored, and the list is
                // still cleared.
                if (selectPositions.size() >= 1) {
                    try {
                        ((ISelect) getItem(selectPositions.get(0))).setSelected(false);
                        notifyItemChanged(selectPositions.get(0));
                    } catch (Exception ignored) {
                    }
                    selectPositions.clear();
                }
                selectPositions.add(position);
            }
            // Example: picking row 5 while row 2 is chosen unticks and redraws row 2, leaves
            // selectPositions as [5], and then redraws row 5.
            notifyItemChanged(position);
        } else {
            // Any mode other than 1 toggles only the tapped row, so picking rows 3 and then 1
            // leaves selectPositions as [3, 1].
            if (item.isSelected()) {
                item.setSelected(false);
                selectPositions.remove(new Integer(position));
                notifyItemChanged(position);
            } else {
                item.setSelected(true);
                selectPositions.add(position);
                notifyItemChanged(position);
            }
        }
    }

    public ArrayList<ContactPeople> getSelected() {
        ArrayList<ContactPeople> contactPeopleList = new ArrayList<>();
        // Items come back in selection order. A position whose lookup throws is skipped rather
        // than failing the whole call.
        for (Integer i : selectPositions) {
            try {
                contactPeopleList.add(getItem(i));
            } catch (Exception ignored) {

            }
        }
        return contactPeopleList;
    }
}
