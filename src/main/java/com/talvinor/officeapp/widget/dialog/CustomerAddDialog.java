/*
 * Shows a bottom sheet with two actions and a cancel. Each action starts its activity from this
 * fragment with one extra, and then every click, cancel included, dismisses the dialog.
 */
package com.talvinor.officeapp.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talvinor.officeapp.R;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.AddOrUpdateCustomerActivity;

/**
 * 客户管理的"添加"菜单：手动添加一个外部联系人，或从手机通讯录批量导入
 */
public class CustomerAddDialog extends DialogFragment {

    private Unbinder unbinder;

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Applied on each resume so the window fills the width and sits against the bottom edge.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(getActivity(), R.layout.layout_customer_add, null);
        unbinder = ButterKnife.bind(this, view);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because unbinder is set only in onCreateDialog.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_add_manual, R.id.tv_add_phone_book, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_manual:
                Intent add = new Intent(getActivity(), AddOrUpdateCustomerActivity.class);
                // The extra key is a bare string, so it must match the key
                // AddOrUpdateCustomerActivity reads.
                add.putExtra("isAdd", AddOrUpdateCustomerActivity.TYPE_ADD);
                startActivity(add);
                break;
            case R.id.tv_add_phone_book:
                // 多选模式：选好后进入批量添加页面
                Intent phoneBook = new Intent(getActivity(), SelectPhoneBookActivity.class);
                // Like "isAdd", the "multiple" key must match the one SelectPhoneBookActivity
                // reads.
                phoneBook.putExtra("multiple", true);
                startActivity(phoneBook);
                break;
        }
        // For both actions dismiss runs after startActivity; for tv_cancel, which has no case in
        // the switch, it is the only step.
        dismiss();
    }
}
