/*
 * Shows one customer's details, fetched by the presenter for the contact_id from the starting
 * intent, and offers calling, a permissions screen and a popup menu to rename, edit or delete. The
 * presenter replies through setCustomerDetail, which stores the customer and decides whether the
 * current user owns it; each popup action checks that ownership first. The detail is reloaded on
 * each resume so changes made elsewhere appear. The exception is a return from the note editor,
 * where the new note is sent instead and shown through updateSuccess.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerDetailContract;
import com.talvinor.officeapp.mvp.customerManagement.di.component.DaggerCustomerDetailComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerDetailModule;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerDetailPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.CustomPopWindow;
import com.talvinor.officeapp.widget.dialog.CustomPhoneDialog;

import timber.log.Timber;

/**
 * desc   :客户详情
 */

public class CustomerDetailActivity extends ShuiGeActivity<CustomerDetailPresenter> implements
        CustomerDetailContract.View {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_response)
    TextView tvResponse;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * Built once in initView and left null if building throws, which is why the click handler and
     * onDestroy check it.
     */
    private CustomPopWindow mPop;
    /**
     * Read from contact_id in initData; if it is empty, no detail is ever requested.
     */
    private String userId;
    /**
     * Null until the presenter's first reply; the call, permission and popup actions read it.
     */
    private Customer customer;
    /**
     * True only when the logged-in user's id equals the customer's accountId; gates the note, edit
     * and delete entries.
     */
    private boolean isAccouter;//创建者本人
    /**
     * Set when the note editor returns so that the onResume right after it skips the reload;
     * onResume clears it every time.
     */
    private boolean isResumeFromMark;//是否从备注页跳到该页面
    private CustomPhoneDialog phoneDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCustomerDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .customerDetailModule(new CustomerDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void initView() {
        initStartPop();
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("contact_id");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers activity results before onResume, so the flag set for request 10003 is
        // already in place here.
        if (!TextUtils.isEmpty(userId) && !isResumeFromMark) {
            mPresenter.getPersonDetail(userId);
        }
        isResumeFromMark = false;
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and show is skipped while it is up, so repeated
        // calls don't stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("详情");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.iv_all, R.id.rl_permission, R.id.ll_phone, R.id.iv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_all:
                if (mPop != null && !mPop.getPopupWindow().isShowing()) {
                    int[] location = new int[2];
                    ivAll.getLocationOnScreen(location);
                    // Places the popup below the icon: x is the icon's left edge minus half the
                    // popup width and half the icon width, and y is the icon's bottom. With the
                    // icon at x 1000, 100 px wide, and a popup 300 px wide, x = 1000 - 150 - 50 =
                    // 800.
                    mPop.showAtLocation(ivAll, Gravity.NO_GRAVITY, location[0] - mPop.getWidth() / 2 - ivAll.getWidth() / 2, location[1] + ivAll.getHeight());
                }
                break;
            case R.id.iv_call:
            case R.id.ll_phone://弹出拨打电话对话框
                // Calling is offered only once a customer with a non-empty mobile has loaded.
                if (customer != null && !TextUtils.isEmpty(customer.mobile)) {
                    ContactPeople contactPeople = new ContactPeople(customer.realName);
                    contactPeople.phone = customer.mobile;
                    // The dialog is rebuilt with the current contact whenever it is not showing.
                    if (phoneDialog == null || !phoneDialog.isAdded()) {
                        phoneDialog = CustomPhoneDialog.newInstance(contactPeople, true, false);
                    }
                    if (phoneDialog != null && !phoneDialog.isAdded()) {
                        phoneDialog.show(getSupportFragmentManager(), "phoneDialog");
                    }
                }
                break;

            case R.id.rl_permission://权限
                Intent intent = new Intent(this, CustomerPermissonActivity.class);
                // Passes the current customer, which is still null if the details have not
                // arrived.
                intent.putExtra("customer", customer);
                UiUtils.startActivity(intent);
                break;
        }
    }

    /**
     * Builds a non-focusable popup that closes on an outside touch and wires its three entries.
     * Each entry acts only for the owner, otherwise toasts a no-permission message, and then
     * closes the popup. An exception while building is printed and leaves the popup unbuilt or
     * only partly wired.
     */
    private void initStartPop() {
        try {
            mPop = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.layout_customer_edit)
                    .setFocusable(false)
                    .setOutsideTouchable(true)
                    .create();
            mPop.getPopupWindow().getContentView().findViewById(R.id.tv_mark).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAccouter) {
                        Intent intent = new Intent(CustomerDetailActivity.this, EditActivity.class);
                        intent.putExtra("title", "备注名");
                        // The editor opens with the remark, or with a nickname from realName when
                        // there is no remark, matching what tvNote shows.
                        intent.putExtra("content", TextUtils.isEmpty(customer.remark) ? ShuiGeUtil.getNick(customer.realName) : customer.remark);
                        // Request 10003 brings the new note back under the mark extra.
                        startActivityForResult(intent, 10003);
                    } else {
                        ToastUtils.showToast(mApp, "您没有修改权限");
                    }
                    mPop.dissmiss();
                }
            });
            mPop.getPopupWindow().getContentView().findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAccouter) {
                        Intent i = new Intent(CustomerDetailActivity.this, AddOrUpdateCustomerActivity.class);
                        i.putExtra("isAdd", 0);
                        i.putExtra("customer", customer);
                        // No result is awaited; the reload in onResume picks up the edits.
                        UiUtils.startActivity(i);
                    } else {
                        ToastUtils.showToast(mApp, "您没有修改权限");
                    }
                    mPop.dissmiss();

                }
            });
            mPop.getPopupWindow().getContentView().findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAccouter) {
                        showDeleteDialog();
                    } else {
                        ToastUtils.showToast(mApp, "您没有修改权限");
                    }
                    mPop.dissmiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void setCustomerDetail(Customer customer) {
        this.customer = customer;
        // Ownership is worked out again on every load, so it follows the latest data from the
        // presenter.
        isAccouter = customer != null && TextUtils.equals(mApp.getUserInfo().id, customer.accountId);
        // With no remark, the note line falls back to a nickname derived from realName.
        tvNote.setText(TextUtils.isEmpty(customer.remark) ? ShuiGeUtil.getNick(customer.realName) : customer.remark);
        tvName.setText(customer.realName);
        tvPhoneNumber.setText(customer.mobile);
        tvNick.setText(ShuiGeUtil.getNick(customer.realName));
        tvResponse.setText(String.format(getString(R.string.who_response), customer.accountUser));
    }

    @Override
    public void deleteSuccess(boolean result) {
        // Only a successful delete closes the screen.
        if (result) {
            finish();
        }
    }

    @Override
    public void updateSuccess(boolean result, String mark) {
        if (result) {
            tvNote.setText(mark);
            // The local remark is updated too, so reopening the note editor shows the new value
            // without a reload.
            customer.remark = mark;
        }
    }

    /**
     * Cancellable dialog; only the positive button sends the delete for the customer's personId,
     * and the outcome arrives through deleteSuccess.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("删除客户");
        builder.setMessage("确定要删除此客户吗？");
        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Timber.e("客户id" + customer.personId);
                mPresenter.deleteCustomer(customer.personId);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 10003:
                    // The flag is set before the update is sent so that the onResume that follows
                    // does not reload the detail.
                    isResumeFromMark = true;
                    mPresenter.updateCustomer(customer.personId, data.getStringExtra("mark"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here if it is still showing when the activity goes away.
        if (mPop != null && mPop.getPopupWindow().isShowing()) {
            mPop.dissmiss();
            mPop = null;
        }
    }

}
