/*
 * Single-choice list of reminder rules. Selection is stored both on each MeetingRemind item and as
 * indexes in selectPositions, and the two must stay in step. setSelected changes the choice and
 * refreshes only the affected rows. getSelectedValue and getSelectedPosition read the current
 * choice, and unSelect resets it. Selected rows get blue text and a check icon.
 */
package com.talvinor.officeapp.mvp.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.entry.MeetingRemind;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议提醒适配器
 */

public class MeetingRemindAdapter extends RecyclerArrayAdapter<MeetingRemind> {

    /**
     * Only mode 1 is handled; with any other value, setSelected does nothing.
     */
    private int selectMode = 1;
    /**
     * Positions of selected items. In mode 1 it holds at most one entry.
     */
    private List<Integer> selectPositions = new ArrayList<>();

    public MeetingRemindAdapter(Context context) {
        super(context);
    }

    public MeetingRemindAdapter(Context context, List<MeetingRemind> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<MeetingRemind>(parent, R.layout.item_remind) {
            @Override
            public void setData(MeetingRemind item, int position) {
                TextView tvRemind = holder.getView(R.id.tv_remind);
                if (item.isSelected()) {
                    tvRemind.setTextColor(mContext.getResources().getColor(R.color.common_blue));
                    holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                } else {
                    tvRemind.setTextColor(mContext.getResources().getColor(R.color.color33));
                    holder.getView(R.id.iv_select).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_remind, item.ruleName);
            }
        };
    }

    /**
     * Tapping an unselected row selects it and deselects the previous one. For example, with row 2
     * selected, selecting row 5 clears row 2, refreshes it and leaves [5]. Tapping the selected
     * row again does not toggle it off; it only refreshes that row.
     */
    public void setSelected(int position) {
        ISelect item = getItem(position);
        // 单选模式
        if (selectMode == 1) {
            if (!item.isSelected()) {
                item.setSelected(true);
                if (selectPositions.size() >= 1) {
                    ISelect preSelect = getItem(selectPositions.get(0));
                    preSelect.setSelected(false);
                    notifyItemChanged(selectPositions.get(0));
                    selectPositions.remove(0);
                }
                selectPositions.add(position);
            }
            notifyItemChanged(position);
        }
    }

    public String getSelectedValue() {
        // Returns "" when nothing is selected; otherwise the selected rule's ruleValue.
        return selectPositions.size() == 0 ? "" : getItem(selectPositions.get(0)).ruleValue;
    }

    public int getSelectedPosition() {
        // Returns -1 when nothing is selected.
        return selectPositions.size() == 0 ? -1 : selectPositions.get(0);
    }

    /**
     * Clears the flag on every stored item first, then the index list, then redraws all rows.
     */
    public void unSelect() {
        for (Integer i : selectPositions) {
            getItem(i).setSelected(false);
        }
        selectPositions.clear();
        notifyDataSetChanged();
    }
}
