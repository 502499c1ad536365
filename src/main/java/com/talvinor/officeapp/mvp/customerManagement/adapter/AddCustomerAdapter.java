/*
 * Binds Customer items to item_batch_customer rows, each showing either an avatar image or a
 * nickname text, plus the name and mobile number. The delete icon removes its row from this
 * adapter's own list. The edit button passes the customer, its position and the clicked view to an
 * OnViewClickListener the owner may set with setOnViewClickListener. If no listener has been set,
 * edit clicks do nothing.
 */
package com.talvinor.officeapp.mvp.customerManagement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.utils.ShuiGeUtil;

import java.util.List;

public class AddCustomerAdapter extends RecyclerArrayAdapter<Customer> {
    /**
     * Stays null until setOnViewClickListener is called, so every use must check for null first.
     */
    private OnViewClickListener onViewClickListener;

    public AddCustomerAdapter(Context context) {
        super(context);
    }

    public AddCustomerAdapter(Context context, List<Customer> objects) {
        super(context, objects);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Customer>(parent, R.layout.item_batch_customer) {
            @Override
            public void setData(final Customer item, final int position) {
                // An empty or null userPic selects the text branch, showing a nickname derived
                // from realName; otherwise the image URL is the application file base URL with
                // userPic appended directly, with no separator added.
                if (TextUtils.isEmpty(item.userPic)) {
                    holder.getView(R.id.tv_nick).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_img).setVisibility(View.GONE);
                    holder.setText(R.id.tv_nick, ShuiGeUtil.getNick(item.realName));
                } else {
                    holder.getView(R.id.tv_nick).setVisibility(View.GONE);
                    holder.getView(R.id.iv_img).setVisibility(View.VISIBLE);
                    holder.setImageUrl(R.id.iv_img, ShuiGeApplication.getFileUrl() + item.userPic);
                }
                holder.setText(R.id.tv_name, item.realName)
                        .setText(R.id.tv_mobile, item.mobile);
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the value captured when this row was bound;
                        // notifyDataSetChanged rebinds every row, so the positions captured in the
                        // other rows' listeners are refreshed after the removal.
                        remove(position);
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Guards against the listener never having been set.
                        if (onViewClickListener != null) {
                            onViewClickListener.onClick(item, position, view);
                        }
                    }
                });
            }
        };
    }

    public interface OnViewClickListener {
        void onClick(Customer customer,int pos, View view);
    }
}
