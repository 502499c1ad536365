/*
 * Paged, lazily loaded vote list for one of three types (TYPE_WAIT, TYPE_VOTED, TYPE_ME), chosen
 * by the fragment's type argument. The first load, pull-to-refresh and load-more all request a
 * page from the presenter through getVotes, and the presenter answers through setVotes or
 * loadingError. The flags isRefresh and isLoadMore keep a refresh and a load-more from being
 * requested at the same time, and pageNum holds the next page to ask for. Tapping an item opens
 * VoteDetailActivity with that vote's id.
 */
package com.talvinor.officeapp.mvp.vote.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.air.widget.recyclerview.EasyRecyclerView;
import com.talvinor.air.widget.recyclerview.adapter.OnLoadMoreListener;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeLazyFragment;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.mvp.vote.activity.VoteDetailActivity;
import com.talvinor.officeapp.mvp.vote.adapter.VoteAdapter;
import com.talvinor.officeapp.mvp.vote.contract.VoteListContract;
import com.talvinor.officeapp.mvp.vote.di.component.DaggerVoteListComponent;
import com.talvinor.officeapp.mvp.vote.di.module.VoteListModule;
import com.talvinor.officeapp.mvp.vote.presenter.VoteListPresenter;

import java.util.List;

/**
 * 功能描述 ：待投、已投、发起
 */
public class VoteListFragment extends ShuiGeLazyFragment<VoteListPresenter> implements VoteListContract.View {

    /**
     * Stored under the type argument and passed straight to the presenter; loadLazyData treats -1
     * as a missing type.
     */
    public static final int TYPE_WAIT=0;
    public static final int TYPE_VOTED=1;
    public static final int TYPE_ME=2;

    @BindView(R.id.recyclerview)
    EasyRecyclerView mRecyclerView;

    private VoteAdapter mAdapter;
    private int type;
    /**
     * Next page to request: it is reset to 1 on a refresh and incremented after each non-null page
     * arrives, so after the first page it is 2.
     */
    private int pageNum=1;
    /**
     * Each stays set from its listener's request until setVotes or loadingError clears it, and
     * each listener does nothing while the other one's flag is set.
     */
    private boolean isLoadMore;
    private boolean isRefresh;

    private static final String VOTE_TYPE="type";
    public static VoteListFragment newInstance(int type){
           VoteListFragment fragment=new VoteListFragment();
            Bundle bundle=new Bundle();
            bundle.putInt(VOTE_TYPE,type);
         fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadLazyData() {
        // A fragment built without newInstance gets -1 here and sends no request.
        type=getArguments().getInt(VOTE_TYPE,-1);
        if(type!=-1){
            pageNum=1;
            mRecyclerView.setRefreshing(true);
            mPresenter.getVotes(type,pageNum);
        }

    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerVoteListComponent.builder().appComponent(appComponent).voteListModule(new VoteListModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vote_list;
    }

    @Override
    protected void initView() {
        initRecylerView();
    }

    private void initRecylerView() {
        mAdapter=new VoteAdapter(mApp);
        mRecyclerView.setRefreshingColorResources(R.color.colorAccent,R.color.colorPrimaryDark,R.color.colorPrimary);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mApp));
        mRecyclerView.setAdapterWithProgress(mAdapter);
        mAdapter.setMore(R.layout.common_more_view, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // While a refresh is pending, load-more is ignored, so no later page is appended
                // while the list is being reloaded from page 1.
                if(!isRefresh){
                    isLoadMore=true;
                    mPresenter.getVotes(type,pageNum);
                }
            }
        });
        mRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(!isLoadMore) {
                    isRefresh = true;
                    pageNum=1;
                    mPresenter.getVotes(type,pageNum);
                }
            }
        });
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(mActivity, VoteDetailActivity.class);
                // Only the vote's id is passed to the detail screen, under the extra key "vote".
                intent.putExtra("vote",mAdapter.getAllData().get(position).id);
                UiUtils.startActivity(intent);
            }
        });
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
        ToastUtils.showToast(mApp,message);
    }

    @Override
    public void setVotes(List<VoteBean> votes, boolean refresh) {
        // A null list only clears the matching pending flag and leaves the list and pageNum
        // unchanged. A refresh clears the adapter and sets pageNum to 1, and the increment below
        // makes it 2; a load-more moves pageNum from, say, 3 to 4.
        mRecyclerView.setRefreshing(false);
        if(votes!=null){
            if(refresh){
                isRefresh=false;
                pageNum=1;
                mAdapter.clear();
            }else {
                isLoadMore=false;
            }
            pageNum++;
            mAdapter.addAll(votes);
            mAdapter.notifyDataSetChanged();
        }else if(refresh){
            isRefresh=false;
        }else {
            isLoadMore=false;
        }
    }

    @Override
    public void loadingError(String errorMsg) {
        isLoadMore=false;
        isRefresh=false;
        // Both flags are cleared first, so the user can retry by either refresh or load-more.
        if(mAdapter.getCount()<1){
            mAdapter.clear();
        }
        mRecyclerView.setRefreshing(false);
        mRecyclerView.showTipViewAndDelayClose(errorMsg);

    }
}
