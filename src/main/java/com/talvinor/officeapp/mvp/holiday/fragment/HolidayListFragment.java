/*
 * Shows one category of approval requests as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. initData reads the list type and current user,
 * initView wires the adapter and listeners, and loadLazyData asks the injected presenter for the
 * first page. The presenter answers through setApproveList or loadingError, which clear the
 * isRefresh and isLoadMore flags and advance pageNum. type and user must be set before
 * loadLazyData or any listener runs, because every request reads them.
 */
package com.talvinor.officeapp.mvp.holiday.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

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
import com.talvinor.officeapp.entry.ApproveBean;
import com.talvinor.officeapp.entry.User;
import com.talvinor.officeapp.mvp.holiday.activity.ApproveDetailActivity;
import com.talvinor.officeapp.mvp.holiday.adapter.HolidayAdapter;
import com.talvinor.officeapp.mvp.holiday.contract.HolidayListContract;
import com.talvinor.officeapp.mvp.holiday.di.component.DaggerHolidayListComponent;
import com.talvinor.officeapp.mvp.holiday.di.module.HolidayListModule;
import com.talvinor.officeapp.mvp.holiday.presenter.HolidayListPresenter;

import java.util.List;

public class HolidayListFragment extends ShuiGeLazyFragment<HolidayListPresenter> implements HolidayListContract.View {
    /**
     * Bundle key under which newInstance stores the list type and initData reads it back.
     */
    private static final String HOLIDAY_TYPE = "type";
    /**
     * The TYPE_* values go unchanged to the presenter and to ApproveDetailActivity as
     * holiday_type.
     */
    public static final int TYPE_APPROVALED = 0;//已审批
    public static final int TYPE_APPROVALING = 1;//待审批
    public static final int TYPE_CC = 2;//抄送我的
    public static final int TYPE_ME = 3;//我的申请

    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    private HolidayAdapter mAdapter;

    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each non-null page
     * arrives, so once the first page lands it is 2.
     */
    private int pageNum = 1;
    /**
     * isLoadMore and isRefresh each mark an outstanding request of that kind; each gesture is
     * ignored while the other kind's flag is set.
     */
    private boolean isLoadMore;
    private boolean isRefresh;

    /**
     * 列表类型，取值见 TYPE_* 常量，-1 表示未传入
     */
    private int type;
    /**
     * Current user, read in initData; its entId and id are sent with every list request.
     */
    private User user;

    public static HolidayListFragment newInstance(int type) {
        // The type goes into the arguments bundle, not a field, so initData can read it back from
        // getArguments.
        HolidayListFragment fragment = new HolidayListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(HOLIDAY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        // A fragment created without the type argument gets -1 from initData and requests nothing
        // here.
        if (type!=-1) {
            // The spinner is turned on before the request; setApproveList or loadingError turns it
            // off.
            mRecyclerView.setRefreshing(true);
            pageNum = 1;
            mPresenter.getApproveList(type, user.entId, user.id, pageNum);
        }
    }


    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the list component with this fragment as the HolidayListContract.View, then
        // inject(this) fills the fragment's injected fields, including the presenter used by every
        // request below.
        DaggerHolidayListComponent.builder()
                .appComponent(appComponent)
                .holidayListModule(new HolidayListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_holiday_list;
    }

    @Override
    protected void initView() {
        //init Recycleview
        mRecyclerView.setRefreshingColor(R.color.common_blue, R.color.common_red);
        // The divider takes the divide colour, and the three dp values (0.5, 15, 15) are converted
        // to pixels and truncated to int.
        mRecyclerView.setItemDecoration(getResources().getColor(R.color.divide), (int) DeviceUtils.dpToPixel(mApp, 0.5f), (int) DeviceUtils.dpToPixel(mApp, 15), (int) DeviceUtils.dpToPixel(mApp, 15));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mAdapter = new HolidayAdapter(mApp);
        mRecyclerView.setAdapter(mAdapter);

        // Load-more requests the current pageNum, which already points one past the last loaded
        // page; for example, after pages 1 and 2 it asks for page 3. It is skipped while a refresh
        // is outstanding.
        mAdapter.setMore(R.layout.common_more_view, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (!isRefresh) {
                    isLoadMore = true;
                    mPresenter.getApproveList(type, user.entId, user.id, pageNum);
                }
            }
        });

        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 but is dropped while a load-more is still
                // outstanding.
                if (!isLoadMore) {
                    isRefresh = true;
                    pageNum = 1;
                    mPresenter.getApproveList(type, user.entId, user.id, pageNum);
                }
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The detail screen receives the list type and the tapped item's id under the keys
                // holiday_type and holiday_id.
                Intent intent = new Intent(mActivity, ApproveDetailActivity.class);
                intent.putExtra("holiday_type",type);
                intent.putExtra("holiday_id",mAdapter.getItem(position).id);
                UiUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // -1 marks a missing type argument, which loadLazyData checks for.
        type = this.getArguments().getInt(HOLIDAY_TYPE, -1);
        user = mApp.getUserInfo();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused, and show is skipped while it is already visible
        // so repeated calls don't reopen it.
        if (progressDialog==null){
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Safe to call before showLoading has ever created the dialog.
        if (progressDialog !=null&& progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp,message);
    }

    @Override
    public void setApproveList(List<ApproveBean> approveList, boolean refresh) {
        mRecyclerView.setRefreshing(false);
        // On a null list, the spinner is stopped and the pending gesture's flag is cleared.
        if (approveList != null) {
            // A refresh replaces the list: the adapter is cleared and pageNum set to 1, then
            // bumped to 2 below. A load-more appends instead, so a page 3 that lands moves pageNum
            // to 4.
            if (refresh) {
                isRefresh = false;
                pageNum = 1;
                mAdapter.clear();
            } else {
                isLoadMore = false;
            }
            pageNum++;
            // New items are appended after any existing rows; on a refresh the clear above leaves
            // only this page.
            mAdapter.addAll(approveList);
            mAdapter.notifyDataSetChanged();
        } else if (refresh) {
            isRefresh = false;
        } else {
            isLoadMore = false;
        }
    }

    @Override
    public void loadingError(String msg) {
        // Both flags are cleared so the next refresh or load-more gesture is accepted again.
        // pageNum is left unchanged, so a retry asks for the same page.
        mRecyclerView.setRefreshing(false);
        isLoadMore = false;
        isRefresh = false;
        // The adapter is cleared only when it holds no items; rows already shown are kept after a
        // failed request.
        if (mAdapter.getCount() < 1) {
            mAdapter.clear();
        }
        // The load-more footer is paused after a failure, so scrolling to the end does not
        // immediately repeat the failed request.
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }
}
