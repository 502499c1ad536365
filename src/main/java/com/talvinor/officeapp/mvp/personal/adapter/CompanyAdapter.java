/*
 * Binds a user's enterprise entries into item_company rows. The RecyclerArrayAdapter base holds
 * the list and asks OnCreateViewHolder for a holder, and the holder's setData fills the row each
 * time it is bound to an item.
 */
package com.talvinor.officeapp.mvp.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.User;

import java.util.List;

public class CompanyAdapter extends RecyclerArrayAdapter<User.EntListBean> {

    public CompanyAdapter(Context context, List<User.EntListBean> objects) {
        super(context, objects);
    }

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<User.EntListBean>(parent, R.layout.item_company) {
            @Override
            public void setData(User.EntListBean item, int position) {
                // The main organisation is marked as current and cannot be switched to
                if (TextUtils.equals(item.isMainOrg, "1")) {
                    // TextUtils.equals treats a null isMainOrg as unequal to "1", so an entry with
                    // no flag takes the else branch.
                    holder.setEnable(R.id.tv_name, true)
                            .setVisible(R.id.tv_current, true)
                            .setVisible(R.id.iv_change, false);
                } else {
                    // Both branches set all three views because a holder can be bound again to
                    // another item; a branch that skipped a view would keep that view's state from
                    // the earlier row.
                    holder.setEnable(R.id.tv_name, false)
                            .setVisible(R.id.tv_current, false)
                            .setVisible(R.id.iv_change, true);
                }
                holder.setText(R.id.tv_name, item.entName);
            }
        };
    }
}
