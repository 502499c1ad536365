/*
 * Builds a titleless dialog from layout_cancle_reason, binds its views with ButterKnife and limits
 * what the reason field accepts. Cancel only dismisses. Confirm passes the text to the listener
 * set through setViewClickListener and leaves the dialog open.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.officeapp.R;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * 取消会议：填写取消原因。确定时把去掉首尾空白的原因交给监听，对话框不自己关闭，由调用方在取消成功后关闭
 */
public class CancleReasonDialog extends RxDialogFragment {

    @BindView(R.id.et_content)
    EditText etContent;
    private Unbinder unbinder;

    private OnViewClickListener mListener;

    public void setViewClickListener(OnViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window size is set on every resume, not in onCreateDialog, so the dialog spans the
        // screen width and its height wraps the content.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getActivity(), R.layout.layout_cancle_reason, null);
        unbinder = ButterKnife.bind(this, view);
        // setFilters replaces any filters from the layout, so this list is the whole rule: the
        // emoji filter plus a 1000-character cap.
        etContent.setFilters(new InputFilter[]{CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000)});
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (mListener != null) {
                    // Whitespace-only input reaches the listener as an empty string, so the
                    // listener must check it; with no listener set, confirming does nothing.
                    mListener.onViewClick(view, etContent.getText().toString().trim());
                }
                break;
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View view, String reason);
    }
}
