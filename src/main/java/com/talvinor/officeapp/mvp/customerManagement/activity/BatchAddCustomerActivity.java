/*
 * Collects external contacts to add in one batch, seeded from the ContactPeople list passed in the
 * starting intent, extended from the phone book, edited row by row, and sent to the presenter with
 * an optional sharing scope. The chosen sharing people and groups live in application-wide lists
 * that initView clears. The selection screen fills those lists, and the contact_people_list event
 * makes setResponsePeople rebuild the scope from them. Picker and editor replies return through
 * onActivityResult by request code, and the presenter answers in batchAdd.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactGroup;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.mvp.contact.activity.MultipleSelectActivity;
import com.talvinor.officeapp.mvp.contact.activity.SelectPhoneBookActivity;
import com.talvinor.officeapp.mvp.customerManagement.adapter.AddCustomerAdapter;
import com.talvinor.officeapp.mvp.customerManagement.contract.BatchAddCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.di.component.DaggerBatchAddCustomerComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.BatchAddCustomerModule;
import com.talvinor.officeapp.mvp.customerManagement.presenter.BatchAddCustomerPresenter;
import com.talvinor.officeapp.widget.NoDoubleTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * desc   :  批量添加外部联系人
 */

public class BatchAddCustomerActivity extends ShuiGeActivity<BatchAddCustomerPresenter> implements
        BatchAddCustomerContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_send)
    NoDoubleTextView tvSend;
    /**
     * Holds the working list; its getAllData is what is checked for emptiness, searched for
     * duplicates and sent to the presenter.
     */
    private AddCustomerAdapter mCustomerAdapter;
    /**
     * Null until the first contact_people_list event, so a send before any selection passes null
     * as the scope.
     */
    private List<Customer.ShareUserBean> shareUserBeans;//分享范围
    @BindView(R.id.tv_clear_share)
    TextView tvClearShare;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Index of the row last opened for editing, read when request 10004 returns to know which row
     * to overwrite; stays -1 until a row is tapped.
     */
    private int clickPosition = -1;//点击的位置

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBatchAddCustomerComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .batchAddCustomerModule(new BatchAddCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_add_customer;
    }

    @Override
    public void initView() {
        //每次进入清空之前的分组和人员
        mApp.getSelectedGroup().clear();
        mApp.getSelectedPeople().clear();
        mApp.getOrgPeople().clear();
        // A 0.5 dp line and two 15 dp values, each converted to pixels and truncated to int; at
        // density 3 that gives 1 px and 45 px.
        final DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(mApp, R.color.divide), (int) DeviceUtils.dpToPixel(mApp, 0.5f), (int) DeviceUtils.dpToPixel(mApp, 15), (int) DeviceUtils.dpToPixel(mApp, 15));
        itemDecoration.setDrawLastItem(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        List<Customer> customers = getSelectCustomer();
        mCustomerAdapter = new AddCustomerAdapter(mApp, customers);
        mCustomerAdapter.setOnViewClickListener(new AddCustomerAdapter.OnViewClickListener() {
            @Override
            public void onClick(Customer item, int position, View v) {
                // Remembered so the edited customer can be written back into the same row when the
                // editor returns.
                clickPosition = position;
                Intent intent = new Intent(BatchAddCustomerActivity.this, AddOrUpdateCustomerActivity.class);
                intent.putExtra("isAdd", 2);
                // The row's Customer is sent under the customer key, and the editor must return
                // the edited one under the same key for request 10004.
                intent.putExtra("customer", (Serializable) mCustomerAdapter.getItem(position));
                startActivityForResult(intent, 10004);
            }
        });
        mRecyclerView.setAdapter(mCustomerAdapter);
    }

    /**
     * Turns the ContactPeople list from the customer extra into Customer rows carrying only name
     * and phone; a missing extra yields an empty list, so the screen still opens.
     */
    private List<Customer> getSelectCustomer() {
        List<ContactPeople> list = (List<ContactPeople>) getIntent().getSerializableExtra("customer");
        if (list == null) {
            list = new ArrayList<>();
        }
        List<Customer> customers = new ArrayList<>();
        for (ContactPeople s : list) {
            customers.add(new Customer(s.name,s.phone));
        }
        return customers;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("批量添加外部联系人");
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the toast.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @OnClick({R.id.tv_add, R.id.rl_share, R.id.tv_clear_share, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_share://点击人员
                Intent in = new Intent(this, MultipleSelectActivity.class);
                in.putExtra("select_type", 1);//跳转多选通讯录页面
                // No result is awaited: the chosen people and groups come back through the shared
                // application lists and the contact_people_list event.
                UiUtils.startActivity(in);
                break;
            case R.id.tv_add://点击手机通讯录添加
                Intent intent = new Intent(this, SelectPhoneBookActivity.class);
                // The picked contact returns under request code 10005 and is appended in
                // onActivityResult.
                startActivityForResult(intent, 10005);
                break;
            case R.id.tv_clear_share://点击清空
                showClearDialog();
                break;
            case R.id.tv_send://点击完成
                // Two guards run before the network call: an empty list and a user without an
                // enterprise id each stop with a toast.
                if (mCustomerAdapter.getAllData().size() <= 0) {
                    ToastUtils.showToast(mApp, "请添加联系人");
                    return;
                }
                if (TextUtils.isEmpty(mApp.getUserInfo().entId)) {
                    ToastUtils.showToast(mApp, "尚未加入企业，不能添加联系人");
                    return;
                }
                // The presenter reports which customers succeeded and which failed back through
                // batchAdd.
                mPresenter.batchAddCustomer(mCustomerAdapter.getAllData(), shareUserBeans);
                break;
        }
    }

    /**
     * Rebuilds the scope from scratch out of the application-wide selections, without reading the
     * event payload. People come first and get the string "1" plus their userId; groups follow
     * with "0" plus their nodeId. Each entry also carries the current user's id.
     */
    @Subscriber(tag = "contact_people_list")
    public void setResponsePeople(List<ContactPeople> contactPeople) {
        shareUserBeans = new ArrayList<>();
        for (ContactPeople group : mApp.getSelectedPeople()) {
            Customer.ShareUserBean shareUserBean = new Customer.ShareUserBean(null, "1", group.name, mApp.getUserInfo().id);
            shareUserBean.userId = group.id;
            shareUserBeans.add(shareUserBean);
        }
        for (ContactGroup contactGroup : mApp.getSelectedGroup()) {
            Customer.ShareUserBean shareUserBean = new Customer.ShareUserBean(null, "0", contactGroup.nodeName, mApp.getUserInfo().id);
            shareUserBean.nodeId = contactGroup.nodeId;
            shareUserBeans.add(shareUserBean);
        }
        // On an empty selection the clear button is hidden and tvShare is emptied.
        if (shareUserBeans.size() > 0) {
            tvShare.setText(getShare(shareUserBeans));
            visible(tvClearShare);
        } else {
            tvShare.setText("");
            gone(tvClearShare);
        }
    }

    /**
     * Joins the entry names with single spaces and no trailing space, so names X, Y and Z give "X
     * Y Z"; a null list gives an empty string.
     */
    private String getShare(List<Customer.ShareUserBean> shareUserBeans) {
        StringBuilder sb = new StringBuilder();
        if (shareUserBeans != null) {
            for (int i = 0; i < shareUserBeans.size(); i++) {
                sb.append(shareUserBeans.get(i).name);
                if (i != shareUserBeans.size() - 1) {
                    sb.append(" ");
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancelled picker, are ignored whatever their request
        // code; resultCode is not checked.
        if (data != null) {
            if (requestCode == 10005) {//添加之后更新
                List<ContactPeople> contactPeopleList = (List<ContactPeople>) data.getSerializableExtra("customer");
                if (contactPeopleList != null && contactPeopleList.size() > 0) {
                    // Only the first returned contact is taken.
                    ContactPeople contactPeople = contactPeopleList.get(0);
                    // Duplicates must match on both name and phone, so the same name with another
                    // number is still added.
                    if (containPeople(contactPeople)) {
                        ToastUtils.showToast(mApp, "已添加" + contactPeople.name + ",无需重复添加");
                    } else {
                        mCustomerAdapter.add(new Customer(contactPeople.name, contactPeople.phone));
                        mCustomerAdapter.notifyDataSetChanged();
                    }
                }

            } else if (requestCode == 10004) {//编辑外部联系人
                // Any exception while reading or copying is caught and dropped without a message,
                // and the copy stops at the failing step.
                try {
                    Customer customer = (Customer) data.getSerializableExtra("customer");
                    // Fields are copied into the existing row object one at a time, so any field
                    // not listed keeps its old value.
                    mCustomerAdapter.getItem(clickPosition).mobile = customer.mobile;
                    mCustomerAdapter.getItem(clickPosition).realName = customer.realName;
                    mCustomerAdapter.getItem(clickPosition).companyName = customer.companyName;
                    mCustomerAdapter.getItem(clickPosition).positionName = customer.positionName;
                    mCustomerAdapter.getItem(clickPosition).address = customer.address;
                    mCustomerAdapter.getItem(clickPosition).email = customer.email;
                    mCustomerAdapter.getItem(clickPosition).remark = customer.remark;
                    // Only the edited row is rebound.
                    mCustomerAdapter.notifyItemChanged(clickPosition);
                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * 判断列表是否包含该人
     *
     * @param contactPeople
     * @return
     */
    public boolean containPeople(ContactPeople contactPeople) {
        // Linear scan that stops at the first row whose realName and mobile equal the contact's
        // name and phone; TextUtils.equals counts two nulls as equal.
        boolean flag = false;
        for (Customer customer : mCustomerAdapter.getAllData()) {
            if (TextUtils.equals(contactPeople.name, customer.realName) && TextUtils.equals(contactPeople.phone, customer.mobile)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * 批量添加
     *
     * @param successCustomers
     * @param failedCustomers
     */
    @Override
    public void batchAdd(List<Customer> successCustomers, List<Customer> failedCustomers) {
        // Three outcomes: nothing succeeded keeps the list for another try, nothing failed closes
        // the screen, and a mix toasts both name lists. In the mixed case only the failed
        // customers stay in the adapter, so the next send retries just those. With both lists
        // empty, the first branch applies.
        if (successCustomers.size() == 0) {
            ToastUtils.showToast(mApp, "全部添加失败");
        } else if (failedCustomers.size() == 0) {
            ToastUtils.showToast(mApp, "全部添加成功");
            finish();
        } else {
            ToastUtils.showToast(mApp, getName(successCustomers) + "添加成功，" + getName(failedCustomers) + "添加失败");
            mCustomerAdapter.clear();
            mCustomerAdapter.addAll(failedCustomers);
            mCustomerAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Joins realName values with commas and no trailing comma, so names A, B and C give "A,B,C".
     */
    private String getName(List<Customer> failedCustomers) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < failedCustomers.size(); i++) {
            sb.append(failedCustomers.get(i).realName);
            if (i != failedCustomers.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Not cancellable by back or outside touch, so the user must choose a button. Confirming
     * empties the shared people and group selections as well as the local scope, so the next
     * selection screen starts blank.
     */
    private void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("确定清空已设置的共享范围");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mApp.getSelectedPeople().clear();
                mApp.getSelectedGroup().clear();
                shareUserBeans.clear();
                tvShare.setText("");
                gone(tvClearShare);
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }


}
