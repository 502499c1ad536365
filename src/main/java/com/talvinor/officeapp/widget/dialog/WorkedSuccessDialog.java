/*
 * A centred, full-width dialog built from layout_worked_success that shows one time. It closes on
 * its confirm button, on back or on a touch outside. The time string travels in the fragment
 * arguments set by newInstance and is reformatted once, when the dialog is created.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvinor.air.utils.TimeUtils;
import com.talvinor.officeapp.R;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

/**
 * 下班打卡成功：显示签退时间
 */
public class WorkedSuccessDialog extends RxDialogFragment {

	@BindView(R.id.tv_time) TextView tvTime;
	Unbinder unbinder;

	private static final String EXTRA_TIME = "time";

	/**
	 * time is the punch time in TimeUtils' default format; the dialog shows its "HH:mm".
	 */
	public static WorkedSuccessDialog newInstance(String time) {
		WorkedSuccessDialog fragment = new WorkedSuccessDialog();
		Bundle args = new Bundle();
		args.putString(EXTRA_TIME, time);
		fragment.setArguments(args);
		return fragment;
	}

	@Override public void onResume() {
		super.onResume();
		// Set on each resume so the window is full width, with wrapped height, centred on screen.
		Window window = getDialog().getWindow();
		if (window != null) {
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
		View view = View.inflate(getActivity(), R.layout.layout_worked_success, null);
		unbinder = ButterKnife.bind(this, view);
		// Read from the arguments, so the dialog must be created through newInstance.
		// TimeUtils.string2String converts the stored string to hours and minutes.
		tvTime.setText(TimeUtils.string2String(getArguments().getString(EXTRA_TIME), "HH:mm"));
		dialog.setContentView(view);
		return dialog;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick(R.id.tv_sure) public void onViewClicked() {
		// Confirm only closes the dialog; no result is passed back.
		dismiss();
	}
}
