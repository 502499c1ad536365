/*
 * Centred dialog for writing a comment of up to 1000 characters with emoji filtered out. It is
 * either a new comment or a reply to a named user; the mode changes only the hint text. Call
 * setArguments(boolean, ...) before the dialog is created, because initView reads those fields
 * then. Confirm passes the trimmed text, userId and pid to the listener; cancel dismisses.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.officeapp.R;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * 添加评论
 */
public class AddCommentDialog extends RxDialogFragment {

	@BindView(R.id.et_content) EditText etContent;
	Unbinder unbinder;

	private static final String EXTRA_CONTENT = "key";
	private static final String EXTRA_NAME = "name";
	private static final String EXTRA_USER_ID = "id";
	private static final String EXTRA_PID = "pid";

	/**
	 * Filled only by setArguments(boolean, String, String, String), not from a Bundle, and read
	 * when the view is built.
	 */
	private boolean isCommentToUser;
	private String userName;
	private String userId;
	private String pid;

	private OnViewClickListener mListener;

	public void setViewClickListener(OnViewClickListener mReceiveListener) {
		mListener = mReceiveListener;
	}

	public static AddCommentDialog newInstance() {
		AddCommentDialog fragment = new AddCommentDialog();
		return fragment;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies to the host activity's window, keeping its soft keyboard hidden.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override public void onResume() {
		super.onResume();
		Window window = getDialog().getWindow();
		if (window != null) {
			// Runs on every resume, so the dialog spans the full width, wraps its height and sits
			// centred.
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.setGravity(Gravity.CENTER);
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

	/**
	 * The emoji filter runs before the 1000-character limit. The hint text states the same limit.
	 */
	protected InputFilter[] filters =
			{ CharacterHandler.emojiFilter, new InputFilter.LengthFilter(1000) };

	private View initView() {
		View view = View.inflate(getActivity(), R.layout.layout_add_comment, null);
		unbinder = ButterKnife.bind(this, view);
		etContent.setFilters(filters);
		if (isCommentToUser) {
			etContent.setHint("回复" + userName + ",最多输入1000字");
		} else {
			etContent.setHint("添加评论,最多输入1000字");
		}
		return view;
	}

	/**
	 * An overload separate from Fragment.setArguments(Bundle). userName appears in the hint only
	 * when isCommentToUser is true.
	 */
	public void setArguments(boolean isCommentToUser, String userName, String userId, String pid) {
		this.isCommentToUser = isCommentToUser;
		this.userName = userName;
		this.pid = pid;
		this.userId = userId;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({ R.id.tv_sure, R.id.tv_cancel }) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_sure:
				if (mListener != null) {
					// The text may be empty after trim and is passed on unchecked. The dialog
					// stays open, so dismissing it is left to the listener.
					mListener.onViewClick(view, etContent.getText().toString().trim(), userId, pid);
				}
				break;
		}
	}

	public interface OnViewClickListener {

		void onViewClick(View view, String text, String userId, String pid);
	}
}
