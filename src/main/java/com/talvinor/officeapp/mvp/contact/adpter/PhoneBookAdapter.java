/*
 * Lists phone-book contacts with a letter header, shown only on the first contact of each letter.
 * setData asks getPositionForSection for the first index with the item's letter and compares it to
 * the bound position. Row clicks go to the OnViewClickListener the caller set.
 */
package com.talvinor.officeapp.mvp.contact.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.utils.ShuiGeUtil;

public class PhoneBookAdapter extends RecyclerArrayAdapter<ContactPeople> {

    public interface OnViewClickListener {
        void onClick(ContactPeople people, int position, View view);
    }

    private OnViewClickListener onViewClickListener;

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public PhoneBookAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ContactPeople>(parent, R.layout.item_contact_book) {

            @Override
            public void setData(ContactPeople item, int position) {
                // Example: letters A, A, B give first positions 0 and 2, so rows 0 and 2 show a
                // header and row 1 hides it.
                if (position == getPositionForSection(item.letter.charAt(0))) {
                    holder.getView(R.id.tv_letter).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_letter, item.letter);
                } else {
                    holder.getView(R.id.tv_letter).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_name, item.name)
                        .setText(R.id.tv_letter, item.letter)
                        .setText(R.id.tv_nick, ShuiGeUtil.getNick(item.name));

                // Replaced on every bind, so the callback gets this bind's contact and position.
                holder.getView(R.id.rl_contact).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onClick(item, position, v);
                        }
                    }
                });
            }
        };
    }

    /**
     * 根据首字母的ASCII值进行判断首字母相同的位置
     *
     * @param section 首字母ASCII值
     * @return 当前首字母相同的位置
     */
    public int getPositionForSection(char section) {
        // A linear scan from the start of the list, run once per bound row. It uppercases the
        // stored letter but not section, so section must be uppercase to match. It returns -1 when
        // nothing matches, which no row position equals.
        for (int i = 0; i < mObjects.size(); i++) {
            String sortStr = mObjects.get(i).letter;
            // Each letter must be non-empty, otherwise charAt(0) throws.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
