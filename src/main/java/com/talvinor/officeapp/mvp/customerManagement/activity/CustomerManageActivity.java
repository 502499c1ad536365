/*
 * Lets the user browse customers on two tabbed pages and, in a picking mode, confirm the chosen
 * customers back to the screen that asked. The select_type extra sets the mode. Each page fragment
 * receives it, and the values 4 and 6 show the bottom bar, whose confirm button posts the picked
 * list on the event bus under a tag that depends on that value. Chosen customers live in the
 * application-wide list from mApp.getCustomers(); setNum reads it for its counts and onViewClicked
 * copies it before posting.
 */
package com.talvinor.officeapp.mvp.customerManagement.activity;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity;
import com.talvinor.officeapp.mvp.customerManagement.adapter.CustomerManagePageAdapter;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManageContract;
import com.talvinor.officeapp.mvp.customerManagement.di.component.DaggerCustomerManageComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManageModule;
import com.talvinor.officeapp.mvp.customerManagement.fragment.CustomerManagementFragment;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagePresenter;
import com.talvinor.officeapp.utils.ViewUtils;
import com.talvinor.officeapp.widget.dialog.CustomerAddDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CustomerManageActivity extends ShuiGeActivity<CustomerManagePresenter> implements CustomerManageContract.View {

    @BindView(R.id.tl_customer)
    TabLayout tlCustomer;
    @BindView(R.id.vp_customer)
    ViewPager vpCustomer;
    private ArrayList<Fragment> fragments;
    private CustomerAddDialog customerAddDialog;
    /**
     * Read from the select_type extra in initFragments, and 0 when the extra is missing; checked
     * again on confirm to pick the event tag.
     */
    private int selectType;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCustomerManageComponent.builder()
                .appComponent(appComponent)
                .customerManageModule(new CustomerManageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_manage;
    }

    @Override
    public void initView() {
        // Each pick starts empty: its rows open unticked, so only what is ticked here is sent.
        mApp.getCustomers().clear();
        // The fragments must exist before the adapter is built because the adapter receives that
        // list. The tab layout is then tied to the pager, so it shows one tab per page in order:
        // page 0, then page 1.
        initFragments();
        vpCustomer.setAdapter(new CustomerManagePageAdapter(getSupportFragmentManager(), fragments));
        tlCustomer.setupWithViewPager(vpCustomer);
        ViewUtils.showTabTextAdapteIndicator(tlCustomer, mApp);

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        selectType = getIntent().getIntExtra("select_type", 0);
        fragments.add(CustomerManagementFragment.newInstance(0, selectType));
        fragments.add(CustomerManagementFragment.newInstance(1, selectType));
        if (selectType == 4 || selectType == 6) {
            visible(rlBottom);
            tvNext.setText("确定");
        }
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
        mCommonToolbarTitle.setText(getString(R.string.customer_manage));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.item_add:
                // The dialog is created once and reused. The isAdded check stops a second show
                // while it is still attached, for example after a quick double tap on the add
                // item.
                if (customerAddDialog == null) {
                    customerAddDialog = new CustomerAddDialog();
                }
                if (customerAddDialog != null && !customerAddDialog.isAdded()) {
                    customerAddDialog.show(getSupportFragmentManager(), "addDialog");
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * Refreshes both labels from the size of the shared customer list; with 3 customers picked,
     * the button reads "确定(3/1000)".
     */
    public void setNum() {
        int num = mApp.getCustomers().size();
        tvSelectNum.setText("已选择" + num + "人");
        tvNext.setText("确定(" + num + "/1000)");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Copying into a new list gives subscribers their own list rather than the live
        // application list, which the next pick clears.
        List<ContactPeople> contactPeople = new ArrayList<>();
        contactPeople.addAll(mApp.getCustomers());
        if (selectType == 4) {
            EventBus.getDefault().post(contactPeople, "contact_people_list");
        } else if (selectType == 6) {
            EventBus.getDefault().post(contactPeople, "contact_cc_list");
        }
        // After posting, MoreChoiceActivity is closed along with this screen. For any select type
        // other than 4 or 6, nothing is posted, but both screens still close.
        mApp.getAppManager().killActivity(MoreChoiceActivity.class);
        finish();
    }
}
