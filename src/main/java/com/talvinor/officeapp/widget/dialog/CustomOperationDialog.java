/*
 * Builds a full-width menu from layout_vote_operation that sits at the bottom of the screen. The
 * mode stored by newInstance is read when the view is built to decide which items show. A click on
 * any item, cancel included, closes the menu, and only the three action items reach the listener.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvinor.officeapp.R;

/**
 * 投票发起人的操作菜单(底部弹出)：结束投票、编辑参与人、再次发起。
 * 模式0(投票进行中)三项都显示；模式1(投票已结束或已关闭)只能再次发起。
 * 点击某项先关闭菜单，再把被点的View交给监听者，由监听者按id处理。
 */
public class CustomOperationDialog extends DialogFragment {

	public static final int MODE_ONGOING = 0;
	public static final int MODE_FINISHED = 1;

	private static final String EXTRA_MODE = "mode";

	@BindView(R.id.tv_close) TextView tvClose;
	@BindView(R.id.tv_edit) TextView tvEdit;
	@BindView(R.id.tv_copy) TextView tvCopy;
	Unbinder unbinder;

	private OnViewClickListener mListener;

	/**
	 * Use this instead of the constructor: initView reads the mode from the arguments, and without
	 * them getArguments() would return null.
	 */
	public static CustomOperationDialog newInstance(int mode) {
		CustomOperationDialog fragment = new CustomOperationDialog();
		Bundle args = new Bundle();
		args.putInt(EXTRA_MODE, mode);
		fragment.setArguments(args);
		return fragment;
	}

	public void setViewClickListener(OnViewClickListener listener) {
		mListener = listener;
	}

	@Override public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Bottom gravity with full width and wrapped height makes the menu sit along the lower
			// screen edge.
			window.setGravity(Gravity.BOTTOM);
		}
	}

	@NonNull @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(initView());
		return dialog;
	}

	private View initView() {
		View view = View.inflate(getActivity(), R.layout.layout_vote_operation, null);
		unbinder = ButterKnife.bind(this, view);
		// A missing mode counts as MODE_ONGOING. Any value other than MODE_ONGOING, not just
		// MODE_FINISHED, hides both items.
		if (getArguments().getInt(EXTRA_MODE, MODE_ONGOING) != MODE_ONGOING) {
			// 投票已不在进行中：不能再结束，也不能再改参与人
			tvClose.setVisibility(View.GONE);
			tvEdit.setVisibility(View.GONE);
		}
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({ R.id.tv_close, R.id.tv_edit, R.id.tv_copy, R.id.tv_cancel }) public void onViewClicked(View view) {
		// The listener runs after dismiss() has been called. tv_cancel only dismisses, and with no
		// listener set every item just closes the menu.
		dismiss();
		if (view.getId() != R.id.tv_cancel && mListener != null) {
			mListener.onViewClick(view);
		}
	}

	public interface OnViewClickListener {

		void onViewClick(View view);
	}
}
