/*
 * Single-choice list of repeat rules shown with checkboxes. Each MeetingRemind item's selected
 * flag drives its checkbox, and selectPositions tracks the chosen index. setSelected moves the
 * single choice, getSelectedValue reads it and unSelect resets everything.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.entry.MeetingRemind;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议重复适配器
 */

public class MeetingRepeatAdapter extends RecyclerArrayAdapter<MeetingRemind> {

    /**
     * Holds at most one index, because a new choice clears it first.
     */
    private List<Integer> selectPositions = new ArrayList<>();

    public MeetingRepeatAdapter(Context context) {
        super(context);
    }

    public MeetingRepeatAdapter(Context context, List<MeetingRemind> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MeetingRemind>(parent, R.layout.item_anonymity) {
            @Override
            public void setData(MeetingRemind item, int position) {
                holder.setText(R.id.tv_type, item.ruleName);
                CheckBox cbVote = holder.getView(R.id.cb_check);
                // The checkbox always mirrors the item's flag, so a recycled view never keeps an
                // old tick.
                if (!item.isSelected()) {
                    cbVote.setChecked(false);
                } else {
                    cbVote.setChecked(true);
                }
            }
        };
    }

    /**
     * The same as a single-choice tap: the old row is cleared and refreshed, then the new index is
     * stored. Choosing the row that is already selected leaves it checked and only redraws it.
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        if (!item.isSelected()) {
            item.setSelected(true);
            if (selectPositions.size() >= 1) {
                ISelect preSelect = getItem(selectPositions.get(0));
                preSelect.setSelected(false);
                notifyItemChanged(selectPositions.get(0));
                selectPositions.clear();
            }
            selectPositions.add(position);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the selected item's ruleValue, or "" if none is chosen.
     */
    public String getSelectedValue() {
        return selectPositions.size() == 0 ? "" : getItem(selectPositions.get(0)).ruleValue;
    }

    /**
     * Resets both the item flags and the index list, then redraws every row.
     */
    public void unSelect() {
        for (Integer i : selectPositions) {
            getItem(i).setSelected(false);
        }
        selectPositions.clear();
        notifyDataSetChanged();
    }
}
