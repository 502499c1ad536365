/*
 * Single-choice list of vote anonymity rules. Each row shows ruleName and a checkbox that mirrors
 * the item's selected flag. setSelected toggles a row and clears any earlier choice, and
 * getSelectedValue returns the chosen ruleValue, or "" when nothing is chosen.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.AnonymityType;
import com.talvinor.officeapp.entry.ISelect;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票匿名设置
 * 单选
 */

public class AnonymityAdapter extends RecyclerArrayAdapter<AnonymityType> {
    /**
     * After any setSelected call this holds at most one position; when it is empty, nothing is
     * chosen.
     */
    private List<Integer> selectPositions = new ArrayList<>();

    public AnonymityAdapter(Context context) {
        super(context);
    }

    public AnonymityAdapter(Context context, List<AnonymityType> objects) {
        super(context, objects);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<AnonymityType>(parent, R.layout.item_anonymity) {
            @Override
            public void setData(AnonymityType item, int position) {
                holder.setText(R.id.tv_type, item.ruleName);
                CheckBox cbVote = holder.getView(R.id.cb_check);
                if (item.isSelected()) {
                    cbVote.setChecked(true);
                } else {
                    cbVote.setChecked(false);
                }
            }
        };
    }

    /**
     * Tapping the chosen row deselects it. Tapping another row selects it and deselects and
     * refreshes the old one. Example: select 0, then 2, and the list goes from [0] to [2], with
     * row 0 redrawn unchecked.
     */
    public void setSelected(int position) {
        ISelect anonymityType = getItem(position);
        if (anonymityType.isSelected()) {
            anonymityType.setSelected(false);

            // Boxing the int makes this remove(Object), which removes that value rather than the
            // element at index position.
            selectPositions.remove(new Integer(position));
        } else {
            anonymityType.setSelected(true);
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

    public String getSelectedValue() {
        return selectPositions.size() == 0?"":getItem(selectPositions.get(0)).ruleValue;
    }
}
