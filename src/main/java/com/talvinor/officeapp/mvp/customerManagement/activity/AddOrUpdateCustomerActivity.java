/*
 * Lets the user fill in a customer's name, mobile, company, position, address, email and remark,
 * prefilled from the passed customer if there is one. On save, name and mobile must be non-empty;
 * the form is written into the customer object, which then goes back to the caller, to the
 * presenter as an update, or to the presenter as a new customer. The presenter answers through
 * addSuccess or updateSuccess, which close the screen only on success.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.mvp.customerManagement.contract.AddOrUpdateCustomerContract;
import com.talvinor.officeapp.mvp.customerManagement.di.component.DaggerAddOrUpdateCustomerComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.AddOrUpdateCustomerModule;
import com.talvinor.officeapp.mvp.customerManagement.presenter.AddOrUpdateCustomerPresenter;

/**
 * 添加或编辑一个外部联系人。extra "isAdd"：1 新增(由添加菜单打开)；0 修改已保存的客户(由客户详情打开，
 * 带"customer")；2 修改批量添加列表里尚未保存的一行(由批量添加打开，带"customer")，不发请求，
 * 以结果码233和extra "customer"把改好的客户交回。
 */
public class AddOrUpdateCustomerActivity extends ShuiGeActivity<AddOrUpdateCustomerPresenter>
        implements AddOrUpdateCustomerContract.View {

    /**
     * Values of the isAdd extra; the mode picks the title and the branch the save button takes.
     */
    public static final int TYPE_UPDATE = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_EDIT_ROW = 2;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_remark)
    EditText etRemark;

    /**
     * Mode read from the intent; if the extra is missing it is TYPE_ADD.
     */
    private int isAdd;
    /**
     * The customer being edited; save writes the form into this same object before it is returned
     * or sent.
     */
    private Customer customer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component with this activity as the view and then injects it, which
        // is how mPresenter gets set.
        DaggerAddOrUpdateCustomerComponent.builder()
                .appComponent(appComponent)
                .addOrUpdateCustomerModule(new AddOrUpdateCustomerModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_update_customer;
    }

    @Override
    protected void initToolBar() {
        isAdd = getIntent().getIntExtra("isAdd", TYPE_ADD);
        // Any value other than TYPE_ADD, including TYPE_EDIT_ROW, shows the edit title.
        mCommonToolbarTitle.setText(isAdd == TYPE_ADD ? R.string.customer_add_title : R.string.customer_edit_title);
    }

    @Override
    protected void initView() {
        for (EditText editText : new EditText[]{etName, etMobile, etCompany, etPosition, etAddress, etEmail, etRemark}) {
            editText.setFilters(filters);
        }
    }

    @Override
    protected void initData() {
        customer = (Customer) getIntent().getSerializableExtra("customer");
        // With no customer extra the form starts from an empty Customer, so save still has an
        // object to fill.
        if (customer == null) {
            customer = new Customer();
        }
        etName.setText(customer.realName);
        etMobile.setText(customer.mobile);
        etCompany.setText(customer.companyName);
        etPosition.setText(customer.positionName);
        etAddress.setText(customer.address);
        etEmail.setText(customer.email);
        etRemark.setText(customer.remark);
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Name is checked before mobile, so with both empty only the name prompt shows; the
        // customer object is not touched until both pass.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(mApp, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(mApp, "请输入手机号");
            return;
        }
        customer.realName = name;
        customer.mobile = mobile;
        // Optional fields are copied even when empty, so clearing one saves an empty string.
        customer.companyName = etCompany.getText().toString().trim();
        customer.positionName = etPosition.getText().toString().trim();
        customer.address = etAddress.getText().toString().trim();
        customer.email = etEmail.getText().toString().trim();
        customer.remark = etRemark.getText().toString().trim();
        // TYPE_EDIT_ROW returns the object to the caller, TYPE_UPDATE sends it, and every other
        // value, not only TYPE_ADD, takes the add path.
        if (isAdd == TYPE_EDIT_ROW) {
            Intent intent = new Intent();
            intent.putExtra("customer", customer);
            setResult(233, intent);
            finish();
        } else if (isAdd == TYPE_UPDATE) {
            mPresenter.updateCustomer(customer);
        } else {
            // 与批量添加相同：创建人、负责人为当前用户，客户属于当前企业
            if (TextUtils.isEmpty(mApp.getUserInfo().entId)) {
                ToastUtils.showToast(mApp, "尚未加入企业，不能添加联系人");
                return;
            }
            customer.createdBy = mApp.getUserInfo().id;
            customer.accountId = mApp.getUserInfo().id;
            customer.entId = mApp.getUserInfo().entId;
            mPresenter.addCustomer(customer);
        }
    }

    @Override
    public void addSuccess(boolean isSuccess) {
        // On false nothing happens here and the form stays open with its values for another try.
        if (isSuccess) {
            ToastUtils.showToast(mApp, "添加成功");
            finish();
        }
    }

    @Override
    public void updateSuccess(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showToast(mApp, "修改成功");
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }
}
