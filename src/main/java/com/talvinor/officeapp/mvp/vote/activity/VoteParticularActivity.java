/*
 * Shows one vote's options as a vertical list and as a horizontal card carousel, and switching
 * buttons toggle between them. setupActivityComponent builds the Dagger component that injects the
 * presenter. initView sets the title and an empty vertical adapter. initData reads the VoteBean
 * from the intent extra "vote", decides anonymity once, and gives the same option list, voted
 * count and anonymity flag to both adapters so the two views agree.
 */
package com.talvinor.officeapp.mvp.vote.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvinor.air.utils.CharacterHandler;
import com.talvinor.air.utils.DeviceUtils;
import com.talvinor.air.utils.Preconditions;
import com.talvinor.air.utils.ToastUtils;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.base.ShuiGeActivity;
import com.talvinor.officeapp.di.component.AppComponent;
import com.talvinor.officeapp.entry.VoteBean;
import com.talvinor.officeapp.entry.VoteOptionsBean;
import com.talvinor.officeapp.mvp.vote.adapter.VoteParticularAdapter;
import com.talvinor.officeapp.mvp.vote.adapter.VoteParticularHorizAdapter;
import com.talvinor.officeapp.mvp.vote.contract.VoteParticularContract;
import com.talvinor.officeapp.mvp.vote.di.component.DaggerVoteParticularComponent;
import com.talvinor.officeapp.mvp.vote.di.module.VoteParticularModule;
import com.talvinor.officeapp.mvp.vote.presenter.VoteParticularPresenter;
import com.talvinor.officeapp.utils.ShuiGeUtil;
import com.talvinor.officeapp.widget.WrapContentLinearLayoutManager;
import com.talvinor.officeapp.widget.horizRecylerView.CardScaleHelper;

import java.util.List;

import timber.log.Timber;

public class VoteParticularActivity extends ShuiGeActivity<VoteParticularPresenter> implements VoteParticularContract.View {

    @BindView(R.id.rv_voted)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_vertical)
    LinearLayout llVertical;
    @BindView(R.id.tv_change_h)
    TextView tvChangeH;
    @BindView(R.id.ll_horizontal)
    LinearLayout llHorizontal;
    @BindView(R.id.recyclerview_horiz)
    RecyclerView mHorizRecyclerView;
    private List<VoteOptionsBean> optionsBeans;
    private VoteParticularAdapter mVerticalAdapter;
    private VoteParticularHorizAdapter mHorizAdapter;
    /**
     * Holds the vote from the "vote" extra. If it is null, initData skips everything, so the
     * vertical list stays empty and the horizontal RecyclerView never gets an adapter.
     */
    private VoteBean mVoteBean;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVoteParticularComponent
                .builder()
                .appComponent(appComponent)
                .voteParticularModule(new VoteParticularModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote_particular;
    }

    @Override
    public void initView() {
        mCommonToolbarTitle.setText(R.string.vote_particular);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Adds a white 16dp gap under each vertical row, including the last one. dpToPixel scales
        // by screen density and the cast truncates, so at density 2.5 this gives 40 px.
        DividerDecoration itemDecoration = new DividerDecoration(Color.WHITE, (int) DeviceUtils.dpToPixel(mApp, 16), 0, 0);
        itemDecoration.setDrawLastItem(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Created empty here and filled in initData, which dereferences it, so initView has to run
        // before initData.
        mVerticalAdapter = new VoteParticularAdapter(mApp);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mApp));
        mRecyclerView.setAdapter(mVerticalAdapter);
    }

    @Override
    public void initData() {
        mVoteBean = (VoteBean) getIntent().getSerializableExtra("vote");
        // Logs the whole vote as pretty-printed JSON at error level, which helps check which
        // fields the server sent.
        Timber.e(CharacterHandler.jsonFormat(new Gson().toJson(mVoteBean)));
        if (mVoteBean != null) {
            // "2": always anonymous; "1": anonymous to everyone but the creator
            boolean isAnonymous = TextUtils.equals(mVoteBean.isVoteAnonymous, "2") || (!TextUtils.equals(mVoteBean.createdBy,mApp.getUserInfo().id) && TextUtils.equals(mVoteBean.isVoteAnonymous, "1"));
            // haveVoteNum arrives as a string and is turned into an int by ShuiGeUtil.getInt. The
            // same number and anonymity flag go to the horizontal adapter further down.
            mVerticalAdapter.setVoteNum(ShuiGeUtil.getInt(mVoteBean.haveVoteNum,true));
            mVerticalAdapter.setAnonymous(isAnonymous);
            // addAll puts in the options and the explicit notifyDataSetChanged redraws the list.
            mVerticalAdapter.addAll(mVoteBean.voteOptionalReq);
            mVerticalAdapter.notifyDataSetChanged();
            // The horizontal carousel gets a transparent 16dp spacer instead of the white one used
            // in the vertical list.
            DividerDecoration itemDecoration = new DividerDecoration(Color.TRANSPARENT, (int) DeviceUtils.dpToPixel(mApp, 16), 0, 0);
            itemDecoration.setDrawLastItem(true);
            mHorizRecyclerView.addItemDecoration(itemDecoration);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mHorizRecyclerView.setLayoutManager(linearLayoutManager);
            // The horizontal adapter gets the same voteOptionalReq list directly through its
            // constructor.
            mHorizAdapter = new VoteParticularHorizAdapter(mVoteBean.voteOptionalReq);
            mHorizAdapter.setAnonymous(isAnonymous);
            mHorizAdapter.setVoteNum(ShuiGeUtil.getInt(mVoteBean.haveVoteNum,true));
            mHorizRecyclerView.setAdapter(mHorizAdapter);
            // The helper is given current position 1 and attached only after the adapter is set,
            // so it works on a populated RecyclerView.
            mCardScaleHelper = new CardScaleHelper();
            mCardScaleHelper.setCurrentItemPos(1);
            mCardScaleHelper.attachToRecyclerView(mHorizRecyclerView);

        }
    }

    /**
     * Stays null unless initData ran with a non-null vote.
     */
    private CardScaleHelper mCardScaleHelper = null;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * This empty override means nothing in the base initToolBar runs here; the title is set on
     * mCommonToolbarTitle in initView instead.
     */
    @Override
    protected void initToolBar() {

    }


    @Override
    public void showMessage(String message) {
        // A null message is rejected before any toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showToast(mApp, message);
    }

    /**
     * Each switch button shows its own layout and hides the other, so after any switch click
     * exactly one of the two layouts is visible.
     */
    @OnClick({R.id.iv_finish, R.id.tv_change_h, R.id.tv_change_v})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_change_h:
                visible(llHorizontal);
                gone(llVertical);
                break;
            case R.id.tv_change_v:
                visible(llVertical);
                gone(llHorizontal);
                break;
        }
    }
}
