/*
 * Binds customers to item_customer_manage rows showing the name, a nickname derived from it, and
 * the who_response string filled with accountUser, and mirrors each item's selection flag in a
 * check box. The selection state lives in the Customer items through ISelect, not in the adapter.
 * setSelected flips one item and refreshes its row, setAllSelect marks every item, and isAllSelect
 * reports whether all items are marked.
 */
package com.talvinor.officeapp.mvp.customerManagement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.entry.ISelect;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

/**
 * Rows for the customer list. The check box is shown only when selectType is 4 or 6.
 */
public class CustomerAdapter extends RecyclerArrayAdapter<Customer> {
    /**
     * Stays 0 when the list constructor is used, so rows from that adapter never show the check
     * box.
     */
    private int selectType;

    public CustomerAdapter(Context context, List<Customer> objects) {
        super(context, objects);
    }

    public CustomerAdapter(Context context, int selectType) {
        super(context);
        this.selectType = selectType;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Customer>(parent, R.layout.item_customer_manage) {
            @Override
            public void setData(Customer item, int position) {
                holder.setText(R.id.tv_name, item.realName)
                        .setText(R.id.tv_nick, ShuiGeUtil.getNick(item.realName))
                        .setText(R.id.tv_response_name,
                                String.format(mContext.getString(R.string.who_response), item.accountUser));
                if (selectType == 4 || selectType == 6) {
                    holder.getView(R.id.cb_check).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.cb_check).setVisibility(View.GONE);
                }
                // The checked state is applied even when the box is hidden, so a recycled row
                // never keeps a previous item's state.
                CheckBox cbCheck = holder.getView(R.id.cb_check);
                cbCheck.setChecked(item.isSelected());
            }
        };
    }

    public void setSelected(int position) {
        Customer item = getItem(position);
        item.setSelected(!item.isSelected());
        // Row positions include headers: with 1 header, data item 2 sits at row 3, so the header
        // count is added before notifying.
        notifyItemChanged(getHeaderCount() + position);
    }

    /**
     * Changes only the items; the rows show the new state only after the caller triggers a
     * refresh.
     */
    public void setAllSelect() {
        for(ISelect select:mObjects){
            select.setSelected(true);
        }
    }

    /**
     * Returns true for an empty list, because the loop finds no unselected item.
     */
    public boolean isAllSelect() {
        for(ISelect select:mObjects){
            if(!select.isSelected()) return false;
        }
        return true;
    }
}
