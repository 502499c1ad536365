/*
 * Shows a list of meetings in a recycler view for one of three list kinds, chosen through the
 * fragment arguments, and opens a meeting screen when an item is tapped. newInstance stores the
 * kind in the arguments, and initData reads it back. loadLazyData then turns on the refresh
 * spinner and asks the injected presenter for meetings of that kind. The presenter answers through
 * setMeets, which replaces the list, or through loadingError, which shows a tip; both stop the
 * spinner. Both use mAdapter, which only initView creates.
 */
package com.talvinor.officeapp.mvp.meeting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.MeetingBean;
import com.talvinor.officeapp.mvp.meeting.activity.MyMeetingActivity;
import com.talvinor.officeapp.mvp.meeting.adapter.MeetingListAdapter;
import com.talvinor.officeapp.mvp.meeting.contract.MeetingListContract;
import com.talvinor.officeapp.mvp.meeting.di.component.DaggerMeetingListComponent;
import com.talvinor.officeapp.mvp.meeting.di.module.MeetingListModule;
import com.talvinor.officeapp.mvp.meeting.presenter.MeetingListPresenter;

import java.util.List;

public class MeetingListFragment extends ShuiGeLazyFragment<MeetingListPresenter> implements MeetingListContract
        .View {
    /**
     * Bundle key under which newInstance stores the list kind and initData reads it back.
     */
    private static final String TYPE = "type";
    /**
     * List kinds accepted by newInstance and passed unchanged to the presenter's getMeetings.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_ME = 1;
    public static final int TYPE_ATTEND = 2;

    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;
    private MeetingListAdapter mAdapter;
    private int type;

    /**
     * The kind travels in the arguments Bundle rather than a constructor, so Android restores it
     * when it recreates the fragment.
     */
    public static MeetingListFragment newInstance(int type) {
        MeetingListFragment fragment = new MeetingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        // -1 is the default that initData uses when no kind was stored; in that case no request is
        // made and the spinner stays off.
        if (type != -1) {
            mRecyclerView.setRefreshing(true);
            mPresenter.getMeetings(type);
        }
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects the presenter
        // that loadLazyData calls.
        DaggerMeetingListComponent
                .builder()
                .appComponent(appComponent)
                .meetingListModule(new MeetingListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_meeting_list;
    }

    @Override
    protected void initView() {
        // Adds 8 dp of spacing as the second of four offsets; dpToPixel scales it for the screen
        // density, and the cast truncates it to whole pixels.
        mRecyclerView.setItemDecoration(0, (int) DeviceUtils.dpToPixel(mApp, 8), 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mAdapter = new MeetingListAdapter(mApp);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped meeting's id under the key "meeting_id" for MyMeetingActivity
                // to read.
                Intent intent = new Intent(mActivity, MyMeetingActivity.class);
                intent.putExtra("meeting_id", mAdapter.getItem(position).id);
                UiUtils.startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the argument is missing, which makes loadLazyData skip loading.
        type = getArguments().getInt(TYPE, -1);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {
        // A null message fails the precondition check before any toast is built.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    @Override
    public void setMeets(List<MeetingBean> list) {
        // The spinner is stopped before the null check, so it also ends when list is null; a null
        // list keeps the current items, while any non-null list, even an empty one, replaces them.
        mRecyclerView.setRefreshing(false);
        if (list != null) {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadingError(String errorMsg) {
        // Only an empty adapter is cleared, so items already shown stay visible when a later
        // refresh fails; the error text then appears as a tip that closes itself after a delay.
        if (mAdapter.getCount() < 1) {
            mAdapter.clear();
        }
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipViewAndDelayClose(errorMsg);
    }

}
