/*
 * Editable list of options for a new vote. Each row has a text field, an optional image and delete
 * buttons. Typed text is written back into the row's VoteOptionalReqBean by a TextWatcher that is
 * attached only while the field has focus. Image taps go to an outside listener, and
 * isOptionsInput checks the whole list for completeness.
 */
package com.talvinor.officeapp.mvp.vote.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.request.VoteRequest;

import java.util.List;

public class AddVoteOptionsAdapter extends RecyclerArrayAdapter<VoteRequest.VoteOptionalReqBean> {
    /**
     * One shared array for every row: it strips emoji and caps each option at 1,000 characters.
     */
    protected InputFilter[] filters = {CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1_000)};

    /**
     * Receives image taps. While it is null, tapping an image does nothing.
     */
    private OnViewClickListener onViewClickListener;


    public interface OnViewClickListener {
        public void onClick(VoteRequest.VoteOptionalReqBean item, int position, View v);
    }


    public AddVoteOptionsAdapter(Context context) {
        super(context);
    }

    public AddVoteOptionsAdapter(Context context, List<VoteRequest.VoteOptionalReqBean> objects) {
        super(context, objects);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<VoteRequest.VoteOptionalReqBean>(parent, R.layout.item_options) {
            // Keeps the watcher from the last bind so that a recycled holder can detach it first.
            // Otherwise the old watcher would keep writing new text into the previous item.
            private TextWatcher currentWatcher;

            @Override
            public void setData(VoteRequest.VoteOptionalReqBean item, int position) {
                EditText etContent = holder.getView(R.id.et_content);
                if (currentWatcher != null) {
                    etContent.removeTextChangedListener(currentWatcher);
                }
                etContent.setFilters(filters);
                // With no image path, the remove-image button is hidden and the add-picture
                // placeholder is shown. With a path, the image loads from the file URL prefix
                // followed by the relative path.
                if (TextUtils.isEmpty(item.voteOptionalAddress)) {
                    holder.getView(R.id.iv_delete_img).setVisibility(View.GONE);
                    holder.setImageDrawableRes(R.id.iv_img, R.drawable.btn_add_pic_n);
                } else {
                    holder.getView(R.id.iv_delete_img).setVisibility(View.VISIBLE);

                    holder.setImageUrl(R.id.iv_img, ShuiGeApplication.getFileUrl() + item.voteOptionalAddress);
                }
                // The old watcher was removed above and the new one is added only in initEdit, so
                // setting the bound text here never writes back into any item.
                holder.setText(R.id.et_content, item.voteOptionalValue);
                holder.getView(R.id.iv_delete_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the path and rebinding this row switches it back to the
                        // placeholder branch.
                        item.voteOptionalAddress = null;
                        notifyItemChanged(position);
                    }
                });
                holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A full refresh follows the removal so every later row rebinds with its
                        // shifted position.
                        remove(position);
                        notifyDataSetChanged();
                    }
                });
                holder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onViewClickListener != null) {
                            onViewClickListener.onClick(item, position, v);
                        }
                    }
                });

                initEdit(item);
            }


            private void initEdit(VoteRequest.VoteOptionalReqBean item) {
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.toString().length() > 1000) {
                            ToastUtils.showToast(mContext, "最多输入1000个字");

                        }
                        item.voteOptionalValue = editable.toString();
                    }
                };
                // Stored so the next setData on this holder can remove exactly this watcher.
                currentWatcher = watcher;
                EditText etContent = holder.getView(R.id.et_content);
                // Only the focused field writes back into its item
                etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            etContent.addTextChangedListener(watcher);
                        } else {
                            etContent.removeTextChangedListener(watcher);
                        }
                    }
                });
                // A field that already has focus when bound gets no focus-change event, so the
                // watcher is attached directly. setOnFocusChangeListener replaces the listener
                // from any earlier bind.
                if (etContent.hasFocus()) {
                    etContent.addTextChangedListener(watcher);
                }
            }
        };
    }

    /**
     * The first pass sets isPicAdd if any option has an image. The second pass requires every
     * option to have text, and, when isPicAdd is set, an image too. Example: ("A", img) and ("B",
     * no img) gives isPicAdd true, and B fails, so the result is false. An empty list returns
     * true.
     */
    public boolean isOptionsInput() {
        boolean isPicAdd = false;
        for (VoteRequest.VoteOptionalReqBean requestBean : mObjects) {
            isPicAdd |= !TextUtils.isEmpty(requestBean.voteOptionalAddress);
        }
        for (VoteRequest.VoteOptionalReqBean requestBean : mObjects) {
            if (TextUtils.isEmpty(requestBean.voteOptionalValue) || (isPicAdd && TextUtils.isEmpty(requestBean.voteOptionalAddress))) {

                return false;
            }
        }
        return true;
    }
}
