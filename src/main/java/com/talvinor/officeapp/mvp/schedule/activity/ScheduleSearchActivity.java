/*
 * Runs a schedule search screen. Each edit to the search field is trimmed, and non-blank text goes
 * to the presenter together with the signed-in user's entId and id. The presenter returns results
 * through setSchedules, which refills the adapter and shows or hides the list. Clearing the field
 * empties and hides the list. Tapping a row opens ScheduleDetailActivity with that row's item.
 * setupActivityComponent builds the Dagger component that injects mPresenter.
 */
package com.talvinor.officeapp.mvp.schedule.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.ScheduleBean;
import com.talvinor.officeapp.mvp.schedule.adapter.ScheduleSearchAdapter;
import com.talvinor.officeapp.mvp.schedule.contract.ScheduleSearchContract;
import com.talvinor.officeapp.mvp.schedule.di.component.DaggerScheduleSearchComponent;
import com.talvinor.officeapp.mvp.schedule.di.module.ScheduleSearchModule;
import com.talvinor.officeapp.mvp.schedule.presenter.ScheduleSearchPresenter;
import com.talvinor.officeapp.widget.ClearEditText;

import java.io.Serializable;
import java.util.List;

public class ScheduleSearchActivity extends ShuiGeActivity<ScheduleSearchPresenter>
        implements ScheduleSearchContract.View, TextWatcher{


    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initView and used by afterTextChanged and setSchedules, so those callbacks assume
     * initView has already run.
     */
    private ScheduleSearchAdapter searchAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the contract View, which is how the presenter can
        // call setSchedules and showMessage back on it.
        DaggerScheduleSearchComponent
                .builder()
                .appComponent(appComponent)
                .scheduleSearchModule(new ScheduleSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_search;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    public void initView() {

        // This activity is its own TextWatcher, so afterTextChanged runs after every edit of the
        // field.
        etSearch.addTextChangedListener(this);
        etSearch.setFilters(filters);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        int color = getResources().getColor(R.color.divide);
        // The divider is 0.5dp thick, and both remaining arguments are 15dp; each value is
        // converted to pixels and truncated to int.
        DividerDecoration itemDecoration = new DividerDecoration(color, (int) DeviceUtils.dpToPixel(mApp, 0.5f),
                (int) DeviceUtils.dpToPixel(mApp, 15), (int) DeviceUtils.dpToPixel(mApp, 15));
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        searchAdapter = new ScheduleSearchAdapter(mApp);
        mRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mApp, ScheduleDetailActivity.class);
                // The cast is resolved at runtime, so an adapter item that is not Serializable
                // throws ClassCastException here instead of opening the detail screen.
                intent.putExtra("schedule",
                        (Serializable) searchAdapter.getItem(position));
                UiUtils.startActivity(intent);

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Input that is only whitespace counts as empty, for example "   ", while " ab " is
        // searched as "ab". Every keystroke on non-blank text starts a new search with no
        // debounce.
        if(!TextUtils.isEmpty(s.toString().trim())){

            mPresenter.searchSchedule(s.toString().trim(),mApp.getUserInfo().entId,mApp.getUserInfo().id);

        }else{
            // Clearing the field removes old results and hides the list, so stale matches are not
            // left on screen.
            gone(mRecyclerView);
            searchAdapter.clear();
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSchedules(List<ScheduleBean> schedules) {

        // Clearing first makes each result set replace the previous one instead of being appended
        // to it.
        searchAdapter.clear();
        // A null list hides the list, but an empty non-null list still makes it visible with no
        // rows.
        if(schedules!=null){

            searchAdapter.addAll(schedules);
            visible(mRecyclerView);
        }else{
            gone(mRecyclerView);
        }
        // Runs in both branches, so the view reflects the cleared or refilled adapter either way.
        searchAdapter.notifyDataSetChanged();


    }
}
