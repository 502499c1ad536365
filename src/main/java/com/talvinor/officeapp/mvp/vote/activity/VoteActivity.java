/*
 * Hosts the vote list screen: three VoteListFragment pages, built with arguments 0, 1 and 2, are
 * shown in a ViewPager linked to a TabLayout. Pressing the add button asks the presenter whether
 * the user may start a vote. The presenter answers through hasVotePermission, which either opens
 * AddVoteActivity or shows a toast. The loading and message callbacks come from VoteContract.View
 * and share one ProgressDialog.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.utils.UiUtils;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.mvp.vote.adapter.VotePageAdapter;
import com.talvinor.officeapp.mvp.vote.contract.VoteContract;
import com.talvinor.officeapp.mvp.vote.di.component.DaggerVoteComponent;
import com.talvinor.officeapp.mvp.vote.di.module.VoteModule;
import com.talvinor.officeapp.mvp.vote.fragment.VoteListFragment;
import com.talvinor.officeapp.mvp.vote.presenter.VotePresenter;
import com.talvinor.officeapp.utils.ViewUtils;

import java.util.ArrayList;

public class VoteActivity extends ShuiGeActivity<VotePresenter> implements VoteContract.View {
    @BindView(R.id.tl_vote)
    TabLayout tlVote;
    @BindView(R.id.vp_vote)
    ViewPager vpVote;
    private ArrayList<Fragment> fragments;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVoteComponent
                .builder()
                .appComponent(appComponent)
                .voteModule(new VoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_list;
    }

    @Override
    public void initView() {
        // The fragment list must exist before the adapter is created, because the adapter receives
        // it.
        initFragments();
        vpVote.setAdapter(new VotePageAdapter(getSupportFragmentManager(), fragments));
        // A limit of 3 keeps up to three pages retained on each side of the current one, which
        // with three pages covers all of them.
        vpVote.setOffscreenPageLimit(3);
        // Linking the TabLayout creates one tab per adapter page, titled from the adapter.
        tlVote.setupWithViewPager(vpVote);

        // The ViewUtils helper receives the tab layout and the application after tabs exist, so it
        // acts on the tabs just created.
        ViewUtils.showTabTextAdapteIndicator(tlVote,mApp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and shown only if it is not already showing, so
        // repeated calls do not stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中");
        }
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void initToolBar() {
        mCommonToolbarTitle.setText("投票");
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(VoteListFragment.newInstance(0));
        fragments.add(VoteListFragment.newInstance(1));
        fragments.add(VoteListFragment.newInstance(2));
    }

    @OnClick(R.id.ib_add_vote)
    public void onViewClicked() {
        // The answer arrives through hasVotePermission rather than as a return value.
        mPresenter.votePermission();
    }

    @Override
    public void hasVotePermission(boolean isAllow) {
        if (isAllow){
            UiUtils.startActivity(new Intent(this,AddVoteActivity.class));
        }else{
            ToastUtils.showToast(mApp,"您没有权限发起投票哦");
        }
    }
}
