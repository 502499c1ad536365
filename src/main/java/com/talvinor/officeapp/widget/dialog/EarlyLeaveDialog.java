/*
 * Centred dialog with two modes, chosen by whether an AttendanceBean was passed. With a bean it is
 * read-only: it shows the recorded time, address, photo and remark, swaps the action bar for a
 * close button, and opens the photo full size when tapped. Without one it asks to confirm leaving
 * early or late, shows the given time and address, and forwards submit and photo taps to the
 * listener. setImage stores and shows a photo id that getImg later returns. getContent returns the
 * remark, and submit does not dismiss the dialog.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.TimeUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.AttendanceBean;
import com.talvinor.officeapp.mvp.BigImageActivity;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import java.util.ArrayList;

/**
 * 提前下班备注
 */
public class EarlyLeaveDialog extends RxDialogFragment {

	@BindView(R.id.iv_photo) ImageView ivPhoto;
	@BindView(R.id.et_content) EditText etContent;
	@BindView(R.id.tv_cancel) TextView tvCancel;
	@BindView(R.id.tv_submit) TextView tvSubmit;
	@BindView(R.id.ll_bottom) LinearLayout llBottom;
	Unbinder unbinder;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_time) TextView tvTime;
	@BindView(R.id.tv_location) TextView tvLocation;
	@BindView(R.id.tv_close) TextView tvClose;

	private static final String EXTRA_CONTENT = "key";
	private static final String EXTRA_ADDRESS = "address";
	private static final String EXTRA_ATTENDANCE = "attendance";
	private static final String TYPE = "type";

	/**
	 * Only "2" is singled out; any other value, null included, gets the leave-late title.
	 */
	private String type;
	private String attendanceAddress;
	private AttendanceBean attendanceBean;
	private String time;
	/**
	 * Set only by setImage and null until then; it is never filled from attendanceBean.
	 */
	private String imgId;

	private OnViewClickListener mListener;

	public static EarlyLeaveDialog newInstance(String time, String attendanceAddress, AttendanceBean attendanceBean,
			String type) {
		EarlyLeaveDialog fragment = new EarlyLeaveDialog();
		Bundle args = new Bundle();
		args.putString(EXTRA_CONTENT, time);
		args.putString(EXTRA_ADDRESS, attendanceAddress);
		args.putSerializable(EXTRA_ATTENDANCE, attendanceBean);
		args.putString(TYPE, type);
		fragment.setArguments(args);
		return fragment;
	}

	public void setViewClickListener(OnViewClickListener mReceiveListener) {
		mListener = mReceiveListener;
	}

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override public void onResume() {
		super.onResume();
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

		dialog.setContentView(initView());
		return dialog;
	}

	protected InputFilter[] filters = { CharacterHandler.emojiFilter };

	private View initView() {
		attendanceBean = (AttendanceBean) getArguments().getSerializable(EXTRA_ATTENDANCE);
		attendanceAddress = getArguments().getString(EXTRA_ADDRESS);
		time = getArguments().getString(EXTRA_CONTENT);
		type = getArguments().getString(TYPE);
		View view = View.inflate(getActivity(), R.layout.layout_early_leave, null);
		unbinder = ButterKnife.bind(this, view);
		// A non-null bean means read-only view mode.
		if(attendanceBean !=null) {
			tvTitle.setText(R.string.note);
			// Reformats the stored time string to hours and minutes; the accepted input format is
			// up to TimeUtils.
			tvTime.setText(TimeUtils.string2String(attendanceBean.checkinTime, "HH:mm"));
			tvLocation.setText(attendanceBean.attendanceAddress);
			if (!TextUtils.isEmpty(attendanceBean.imgId)) {
				// The URL is the file base URL with the image id appended directly.
				Glide.with(getActivity()).load(ShuiGeApplication.getFileUrl() + attendanceBean.imgId).into(ivPhoto);
			}
			etContent.setText(attendanceBean.remark);
			// Not focusable, so the remark is shown but cannot be edited; the grey colour marks it
			// as read-only.
			etContent.setFocusable(false);
			etContent.setTextColor(Color.parseColor("#999999"));
			llBottom.setVisibility(View.GONE);
			tvClose.setVisibility(View.VISIBLE);
		} else {
			llBottom.setVisibility(View.VISIBLE);
			tvClose.setVisibility(View.GONE);
			ivPhoto.setEnabled(true);
			etContent.setEnabled(true);
			// Type "2" picks the leave-early confirmation title; any other value picks leave-late.
			tvTitle.setText(TextUtils.equals(type, "2")?R.string.leave_early_sure:R.string.leave_late_sure);
			tvTime.setText(TimeUtils.string2String(time, "HH:mm"));
			tvLocation.setText(attendanceAddress);
		}
		// Set after the remark is written, so the stored remark is shown unfiltered. The filter
		// applies only to text set or typed afterwards.
		etContent.setFilters(filters);
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Needs a bound view and an attached fragment, because it uses getActivity() and ivPhoto. The
	 * image loads at once.
	 */
	public void setImage(String imageId) {
		this.imgId = imageId;
		Glide.with(getActivity()).load(ShuiGeApplication.getFileUrl() + imageId).into(ivPhoto);
	}

	/**
	 * Reads the bound EditText, so it only works while the dialog's view exists.
	 */
	public String getContent() {
		return etContent.getText().toString().trim();
	}

	public String getImg() {
		return imgId;
	}

	@OnClick({ R.id.tv_cancel, R.id.tv_submit, R.id.iv_photo, R.id.tv_close }) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_close:
				dismiss();
				break;
			case R.id.tv_submit:
				if (mListener != null) {
					// The dialog stays open; the host is expected to read getContent and getImg,
					// then dismiss.
					mListener.onViewClick(view);
				}
				break;
			case R.id.iv_photo:
				// Opens BigImageActivity with a one-item list holding the bare image id, at index
				// 0.
				if (attendanceBean != null && !TextUtils.isEmpty(attendanceBean.imgId)) {
					ArrayList<String> urls = new ArrayList<>();
					urls.add(attendanceBean.imgId);
					Intent intent = new Intent(getActivity(), BigImageActivity.class);
					intent.putExtra("image_urls", urls);
					intent.putExtra("image_index", 0);
					UiUtils.startActivity(intent);
				} else {
					// In view mode with no photo nothing happens. Only entry mode forwards the
					// tap, so the host can supply an image through setImage.
					if (mListener != null && attendanceBean == null) {
						mListener.onViewClick(view);
					}
				}
				break;
		}
	}

	public interface OnViewClickListener {

		void onViewClick(View view);
	}
}
