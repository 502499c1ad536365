package com.talvinor.air.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;
import com.talvinor.air.widget.recyclerview.decoration.DividerDecoration;

/**
 * 说明：带下拉刷新、加载中、空数据和提示条的列表控件，所有子视图都在代码里创建；
 *      空视图的内容可由布局属性 empty 指定。
 *      层次：SwipeRefreshLayout(RecyclerView) + 加载中 + 空视图 + 顶部提示条。
 *      下拉刷新在 setRefreshListener() 后才可用。
 */
public class EasyRecyclerView extends FrameLayout {

    private static final long TIP_DURATION = 2000;

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mProgressView;
    private View mEmptyView;
    private TextView mTipView;

    private RecyclerView.Adapter mObservedAdapter;
    private RecyclerView.ItemDecoration mItemDecoration;

    /**
     * 数据变化后按是否为空切换空视图/列表
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    private final Runnable mHideTipRunnable = new Runnable() {
        @Override
        public void run() {
            mTipView.setVisibility(GONE);
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // 布局里可用 empty="@layout/..."(不带命名空间，同 <include layout>)换掉默认空视图的内容
        int emptyLayout = attrs == null ? 0 : attrs.getAttributeResourceValue(null, "empty", 0);
        if (emptyLayout != 0) {
            ((ViewGroup) mEmptyView).removeAllViews();
            inflate(context, emptyLayout, (ViewGroup) mEmptyView);
        }
    }

    private void initView(Context context) {
        // 列表
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.addView(mRecyclerView);
        mSwipeRefreshLayout.setEnabled(false);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 加载中
        FrameLayout progress = new FrameLayout(context);
        progress.addView(new ProgressBar(context), new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgressView = progress;
        mProgressView.setVisibility(GONE);
        addView(mProgressView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 空数据
        FrameLayout empty = new FrameLayout(context);
        TextView emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        emptyText.setTextColor(Color.GRAY);
        emptyText.setTextSize(15);
        empty.addView(emptyText, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmptyView = empty;
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 顶部提示条
        mTipView = new TextView(context);
        int padding = dp(8);
        mTipView.setPadding(padding, padding, padding, padding);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setTextSize(14);
        mTipView.setBackgroundColor(0xCC333333);
        mTipView.setVisibility(GONE);
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * 设置适配器并直接显示列表
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        attachAdapter(adapter);
        showRecycler();
    }

    /**
     * 设置适配器并显示加载中，数据第一次变化后再显示列表或空视图
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attachAdapter(adapter);
        showProgress();
    }

    private void attachAdapter(RecyclerView.Adapter adapter) {
        if (mObservedAdapter != null) {
            mObservedAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mObservedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
    }

    private void update() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        boolean isEmpty;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
            isEmpty = arrayAdapter.getCount() == 0 && arrayAdapter.getHeaderCount() == 0;
        } else {
            isEmpty = adapter.getItemCount() == 0;
        }
        if (isEmpty) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    private void showProgress() {
        mProgressView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
        mRecyclerView.setVisibility(INVISIBLE);
    }

    private void showEmpty() {
        mProgressView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(INVISIBLE);
    }

    private void showRecycler() {
        mProgressView.setVisibility(GONE);
        mEmptyView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * 设置分割线，重复调用时替换上一次的
     */
    public void setItemDecoration(int color, int height, int paddingLeft, int paddingRight) {
        if (mItemDecoration != null) {
            mRecyclerView.removeItemDecoration(mItemDecoration);
        }
        mItemDecoration = new DividerDecoration(color, height, paddingLeft, paddingRight);
        mRecyclerView.addItemDecoration(mItemDecoration);
    }

    /**
     * 设置下拉刷新监听，同时开启下拉刷新
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * @param colors 颜色值
     */
    public void setRefreshingColor(int... colors) {
        mSwipeRefreshLayout.setColorSchemeColors(colors);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public void setRefreshingColorResources(int... colorRes) {
        mSwipeRefreshLayout.setColorSchemeResources(colorRes);
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * 在顶部显示提示文字，一段时间后自动隐藏
     */
    public void showTipViewAndDelayClose(String tip) {
        if (TextUtils.isEmpty(tip)) {
            return;
        }
        removeCallbacks(mHideTipRunnable);
        mTipView.setText(tip);
        mTipView.setVisibility(VISIBLE);
        postDelayed(mHideTipRunnable, TIP_DURATION);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mHideTipRunnable);
        mTipView.setVisibility(GONE);
        super.onDetachedFromWindow();
    }
}
