/*
 * Bottom sheet of actions on a contact's phone number: dial, save as a new contact, copy, or
 * cancel. newInstance puts the contact and display flags in the argument Bundle, and initView
 * reads them when the dialog is created. isShowContactBook controls whether the save row and its
 * divider appear. isShowPhone decides whether the call label includes the number. Every action
 * dismisses the dialog after it runs.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.entry.ContactPeople;

/**
 * 自定义电话拨号和创建新联系人
 */
public class CustomPhoneDialog extends DialogFragment {

	@BindView(R.id.tv_call) TextView tvCall;
	@BindView(R.id.tv_save) TextView tvSave;
	@BindView(R.id.tv_copy) TextView tvCopy;
	@BindView(R.id.divide) View divide;
	Unbinder unbinder;

	private static final String EXTRA_CONTENT = "key";
	private static final String EXTRA_SHOW = "show_contact_book";
	private static final String EXTRA_SHOW_PHONE = "show_phone";

	/**
	 * The call, save and copy actions read its fields, and so does initView when isShowPhone is
	 * true.
	 */
	private ContactPeople contactPeople;
	private boolean isShowContactBook;
	/**
	 * Defaults to true. The two-argument newInstance never stores EXTRA_SHOW_PHONE, so initView
	 * falls back to true.
	 */
	private boolean isShowPhone = true;

	public static CustomPhoneDialog newInstance(ContactPeople contactPeople, boolean isShowContactBook) {
		CustomPhoneDialog fragment = new CustomPhoneDialog();
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_CONTENT, contactPeople);
		args.putBoolean(EXTRA_SHOW, isShowContactBook);
		fragment.setArguments(args);
		return fragment;
	}

	public static CustomPhoneDialog newInstance(ContactPeople contactPeople, boolean isShowContactBook,
			boolean isShowPhone) {
		CustomPhoneDialog fragment = new CustomPhoneDialog();
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_CONTENT, contactPeople);
		args.putBoolean(EXTRA_SHOW, isShowContactBook);
		args.putBoolean(EXTRA_SHOW_PHONE, isShowPhone);
		fragment.setArguments(args);
		return fragment;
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
		contactPeople = (ContactPeople) getArguments().getSerializable(EXTRA_CONTENT);
		isShowContactBook = getArguments().getBoolean(EXTRA_SHOW);
		// If the key is missing this gives true, so dialogs from the two-argument factory show the
		// number.
		isShowPhone = getArguments().getBoolean(EXTRA_SHOW_PHONE, true);
		View view = View.inflate(getActivity(), R.layout.layout_phone_operation, null);
		unbinder = ButterKnife.bind(this, view);
		if (isShowPhone) {
			// The call_phone string is used as a format pattern with the phone number as its one
			// argument.
			tvCall.setText(String.format(getString(R.string.call_phone), contactPeople.phone));
			tvCopy.setText("复制号码");
		} else {
			tvCall.setText("呼叫");
			tvCopy.setText("复制");
		}
		// The save row and divider are only ever hidden here. When the flag is true, the layout's
		// own visibility applies.
		if (!isShowContactBook) {
			tvSave.setVisibility(View.GONE);
			divide.setVisibility(View.GONE);
		}
		return view;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({ R.id.tv_call, R.id.tv_save, R.id.tv_cancel, R.id.tv_copy }) public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_call:
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call.
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactPeople.phone));
				startActivity(dialIntent);
				dismiss();
				break;
			case R.id.tv_save:
				Uri insertUri = ContactsContract.Contacts.CONTENT_URI;
				// ACTION_INSERT on the contacts URI opens a new-contact editor with the name and
				// phone prefilled from the extras.
				Intent intent = new Intent(Intent.ACTION_INSERT, insertUri);
				intent.putExtra(ContactsContract.Intents.Insert.NAME, contactPeople.name);
				intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactPeople.phone);
				startActivity(intent);
				dismiss();
				break;
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.tv_copy:
				// The clipboard service comes from the application context rather than the
				// dialog's activity.
				ClipboardManager cmb = (ClipboardManager) ShuiGeApplication.getContext().getSystemService(
						Context.CLIPBOARD_SERVICE);
				// "contact_phone" is the clip's label; the copied text is the phone number.
				ClipData mClipData = ClipData.newPlainText("contact_phone", contactPeople.phone);
				cmb.setPrimaryClip(mClipData);
				ToastUtils.showToast(ShuiGeApplication.getContext(), "复制成功");
				dismiss();
				break;
		}
	}
}
