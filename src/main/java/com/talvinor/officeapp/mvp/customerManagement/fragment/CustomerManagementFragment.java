/*
 * Shows a paged, searchable customer list in a pull-to-refresh recycler view and hands each page
 * request to the injected presenter, which answers through setCustomer or loadingError.
 * Pull-to-refresh and the debounced search box ask for page 1, and the load-more footer asks for
 * pageNum. The isRefresh and isLoadMore flags keep a pull refresh and a load-more from
 * overlapping, and each response clears the flag that matches its refresh argument. Row clicks
 * open a detail screen or report picks to other screens, depending on selectType.
 */
package com.talvinor.officeapp.mvp.customerManagement.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.air.widget.recyclerview.adapter.OnLoadMoreListener;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ContactPeople;
import com.talvinor.officeapp.entry.Customer;
import com.talvinor.officeapp.entry.SelectPeople;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.contact.activity.MoreChoiceActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerDetailActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;
import com.talvinor.officeapp.mvp.customerManagement.adapter.CustomerAdapter;
import com.talvinor.officeapp.mvp.customerManagement.contract.CustomerManagementContract;
import com.talvinor.officeapp.mvp.customerManagement.di.component.DaggerCustomerManagementComponent;
import com.talvinor.officeapp.mvp.customerManagement.di.module.CustomerManagementModule;
import com.talvinor.officeapp.mvp.customerManagement.presenter.CustomerManagementPresenter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

public class CustomerManagementFragment extends ShuiGeLazyFragment<CustomerManagementPresenter> implements CustomerManagementContract.View {


    /**
     * Argument keys under which newInstance stores the list type and selection mode; initData and
     * initRecyclerView read them back with defaults -1 and 0.
     */
    private static final String CUSTOMER_TYPE = "type";
    private static final String SELECT_TYPE = "select_type";
    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;
    CustomerManageActivity customerManageActivity;
    private int type;
    /**
     * TYPE_ME requests go to getMyCustomer and TYPE_SHARE requests to getSponsor; any other type,
     * including the -1 default, makes every request path do nothing.
     */
    public static final int TYPE_ME = 0;
    public static final int TYPE_SHARE = 1;
    private int selectType;
    private CustomerAdapter mAdapter;
    /**
     * Starts true so a load-more cannot fire before the first page-1 response arrives; setCustomer
     * or loadingError clears it.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore;
    /**
     * Next page to request: reset to 1 by each refresh and advanced by one after every non-null
     * response, so it is 2 once the first page has arrived.
     */
    private int pageNum = 1;
    private User user;

    /**
     * Arguments go into the fragment's Bundle so they are still there when the framework recreates
     * the fragment.
     */
    public static CustomerManagementFragment newInstance(int type, int selectType) {
        CustomerManagementFragment calendarFragment = new CustomerManagementFragment();
        Bundle args = new Bundle();
        args.putInt(CUSTOMER_TYPE, type);
        args.putInt(SELECT_TYPE, selectType);
        calendarFragment.setArguments(args);
        return calendarFragment;
    }

    @Override
    protected void loadLazyData() {
        //触发第一次刷新
        mRecyclerView.setRefreshing(true);
        isRefresh = true;
        isLoadMore = false;
        // Clearing the search text feeds the debounced search stream, which then issues the page-1
        // request with an empty query.
        etSearch.setText("");
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view and injects the fragment,
        // which is how mPresenter gets set.
        DaggerCustomerManagementComponent
                .builder()
                .appComponent(appComponent)
                .customerManagementModule(new CustomerManagementModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_customer_management;
    }

    @Override
    protected void initView() {
        // The cast throws unless the host is a CustomerManageActivity, whose setNum the
        // multi-select branch calls.
        customerManageActivity = (CustomerManageActivity) mActivity;
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // The listeners read type and user when they fire, not when they are registered.
        type = getArguments().getInt(CUSTOMER_TYPE, -1);
        user = mApp.getUserInfo();
    }

    private void initRecyclerView() {
        // selectType is fixed here and shared by the adapter and the click listener; it decides
        // what a row click does.
        selectType = getArguments().getInt(SELECT_TYPE, 0);
        mRecyclerView.setItemDecoration(getResources().getColor(R.color.divide), (int) DeviceUtils.dpToPixel(mApp, 0.5f), 0, 0);
        mRecyclerView.setRefreshingColorResources(R.color.common_blue, R.color.colorAccent, R.color.__picker_common_primary);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mAdapter = new CustomerAdapter(mApp, selectType);
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // selectType 0, the default, opens the customer detail; values other than 0, 3, 4,
                // 5 and 6 do nothing on click.
                if (selectType == 0) {
                    Intent intent = new Intent(mActivity, CustomerDetailActivity.class);
                    intent.putExtra("contact_id", (mAdapter.getItem(position)).personId);
                    UiUtils.startActivity(intent);
                } else if (selectType == 3 || selectType == 5) {
                    // Single pick: posts the chosen customer on EventBus under the contact_people
                    // tag, then closes MoreChoiceActivity and this fragment's host.
                    final Customer customer = mAdapter.getItem(position);
                    EventBus.getDefault().post(new SelectPeople(selectType,new ContactPeople(customer.realName, customer.userPic, customer.personId,"")), "contact_people");
                    mApp.getAppManager().killActivity(MoreChoiceActivity.class);
                    mActivity.finish();
                } else if (selectType == 4 || selectType == 6) {
                    // Multi pick: setSelected toggles the row, and the resulting isSelected state
                    // decides whether the customer is added to or removed from the app-wide
                    // customers collection; removal matches a freshly built ContactPeople through
                    // equals.
                    mAdapter.setSelected(position);
                    Customer aPerson = mAdapter.getItem(position);
                    ContactPeople contactPeople = new ContactPeople(aPerson.realName, aPerson.userPic, aPerson.personId,"");
                    contactPeople.type = 1;
                    if (aPerson.isSelected()) {
                        mApp.getCustomers().add(contactPeople);
                    } else {
                        mApp.getCustomers().remove(contactPeople);
                    }
                    customerManageActivity.setNum();
                }
            }
        });
        mAdapter.setMore(R.layout.common_more_view, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ignored while a page-1 request is pending, so a load-more cannot append pages
                // across a reset of pageNum.
                if (!isRefresh) {
                    isLoadMore = true;
                    if (type == TYPE_ME) {//我的客户
                        mPresenter.getMyCustomer(user.id, pageNum, user.entId, etSearch.getText().toString().trim());
                    } else if (type == TYPE_SHARE) {//共享
                        mPresenter.getSponsor(user.id, pageNum, user.entId, etSearch.getText().toString().trim());
                    }
                }
            }
        });
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a load-more is pending; otherwise restarts at page 1 with the
                // current trimmed search text.
                if (!isLoadMore) {
                    isRefresh = true;
                    pageNum = 1;
                    if (type == TYPE_ME) {
                        mPresenter.getMyCustomer(user.id, pageNum, user.entId, etSearch.getText().toString().trim());
                    } else if (type == TYPE_SHARE) {
                        mPresenter.getSponsor(user.id, pageNum, user.entId, etSearch.getText().toString().trim());
                    }
                }
            }
        });
        // Each keystroke restarts a 500 ms timer and only the last text is searched;
        // bindToLifecycle ties the subscription to the fragment's lifecycle. Unlike
        // pull-to-refresh, this path does not check isLoadMore.
        RxTextView.textChanges(etSearch).debounce(500, TimeUnit.MILLISECONDS).compose(this.<CharSequence>bindToLifecycle())
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        isRefresh = true;
                        pageNum = 1;
                        if (type == TYPE_ME) {
                            mPresenter.getMyCustomer(user.id, pageNum, user.entId, charSequence.toString().trim());
                        } else if (type == TYPE_SHARE) {
                            mPresenter.getSponsor(user.id, pageNum, user.entId, charSequence.toString().trim());
                        }
                    }
                });
        etSearch.setFilters(filters);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails the Preconditions check before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setCustomer(List<Customer> customerList, final String totalNums, boolean refresh) {
        // The spinner stops for every response, including one with a null list.
        mRecyclerView.setRefreshing(false);
        // A null list stops the spinner and clears the pending gesture's flag; pageNum, header
        // and items stay as they were.
        if (customerList != null) {
            // refresh marks a response to a page-1 request; only that case rebuilds the header and
            // drops the old items.
            if (refresh) {
                this.isRefresh = false;
                pageNum = 1;
                mAdapter.removeAllHeader();
                // The count header is added only for a non-empty first page and shows totalNums as
                // given.
                if (customerList.size() > 0) {
                    RecyclerArrayAdapter.ItemView header = new RecyclerArrayAdapter.ItemView() {
                        @Override
                        public View onCreateView(ViewGroup parent) {
                            return View.inflate(mApp, R.layout.item_customer_header, null);
                        }

                        @Override
                        public void onBindView(View headerView) {
                            TextView tvCount = (TextView) headerView.findViewById(R.id.tv_count);
                            tvCount.setText("共" + totalNums + "人");
                        }
                    };
                    mAdapter.addHeader(header);
                }
                mAdapter.clear();
            } else {
                isLoadMore = false;
            }

            // Runs for both kinds of response: a refresh leaves pageNum at 2, and a load-more that
            // asked for page 3 leaves it at 4. An empty list still advances it.
            pageNum++;
            mAdapter.addAll(customerList);
            mAdapter.notifyDataSetChanged();

        } else if (refresh) {
            isRefresh = false;
        } else {
            isLoadMore = false;
        }
    }

    @Override
    public void loadingError(String msg) {
        // Both flags clear so either gesture can try again after an error.
        isLoadMore = false;
        isRefresh = false;
        // Items already shown stay on error; only an empty list is cleared before the footer
        // pauses and the tip appears.
        if (mAdapter.getCount() < 1) {
            mAdapter.clear();
        }
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipViewAndDelayClose(msg);
    }
}
