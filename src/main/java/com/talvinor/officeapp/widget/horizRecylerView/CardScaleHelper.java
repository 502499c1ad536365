/*
 * Pairs a LinearSnapHelper with a scroll listener on the same RecyclerView. Each time scrolling
 * stops, the listener records the centred card's adapter position, and on every scroll callback it
 * rescales the visible children. Until a first centring succeeds, it also posts positionFirstTime
 * after each layout. positionFirstTime sets mPositioned only once the target view exists.
 */
package com.talvinor.officeapp.widget.horizRecylerView;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向卡片列表的滚动助手：滑动停下时让最近的卡片停在正中(LinearSnapHelper)，
 * 居中的卡片原高显示，越偏离中间的卡片纵向缩得越小(最小SCALE)。
 * setCurrentItemPos设定首次显示时居中的卡片，须在attachToRecyclerView之前调用；
 * 列表第一次完成布局后滚到该卡片(列表先隐藏、后显示时也在显示后的首次布局时生效)。
 */
public class CardScaleHelper {
    /** 离中间一张卡片宽度及以上的卡片的纵向缩放 */
    public static final float SCALE = 0.9f;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    private boolean mPositioned;
    /**
     * Keeps several onScrolled calls from queuing more than one positioning attempt before the
     * posted one runs.
     */
    private boolean mPositionPosted;

    public void setCurrentItemPos(int currentItemPos) {
        mCurrentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        return mCurrentItemPos;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = mSnapHelper.findSnapView(rv.getLayoutManager());
                    if (snap != null) {
                        mCurrentItemPos = rv.getChildAdapterPosition(snap);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 布局完成后也会以(0,0)回调一次，借此在布局结束后做首次定位
                if (!mPositioned && !mPositionPosted) {
                    mPositionPosted = true;
                    // Posting defers the attempt until the current layout pass has finished.
                    rv.post(new Runnable() {
                        @Override
                        public void run() {
                            mPositionPosted = false;
                            positionFirstTime();
                        }
                    });
                }
                scaleChildren();
            }
        });
        mSnapHelper.attachToRecyclerView(recyclerView);
    }

    private void positionFirstTime() {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // Returning here leaves mPositioned false, so a later layout, for example once a hidden
        // list gets a width, tries again.
        if (lm == null || adapter == null || mRecyclerView.getWidth() <= 0 || adapter.getItemCount() == 0) {
            return;
        }
        // An out-of-range position falls back to the first card.
        if (mCurrentItemPos < 0 || mCurrentItemPos >= adapter.getItemCount()) {
            mCurrentItemPos = 0;
        }
        View target = lm.findViewByPosition(mCurrentItemPos);
        if (target == null) {
            // 还未布局到目标卡片：先滚过去，下次布局回调时再居中
            mRecyclerView.scrollToPosition(mCurrentItemPos);
            return;
        }
        mPositioned = true;
        // The snap helper gives the offset that puts the target's centre on the list's centre;
        // zero means it is already there.
        int[] distance = mSnapHelper.calculateDistanceToFinalSnap(lm, target);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            mRecyclerView.scrollBy(distance[0], distance[1]);
        }
    }

    private void scaleChildren() {
        int center = mRecyclerView.getWidth() / 2;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            int width = child.getWidth();
            if (width <= 0) {
                continue;
            }
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            // For a 900 px card whose centre is 450 px off the list centre, fraction is 0.5 and
            // scaleY is 0.95. At 900 px or more off centre, scaleY stays at SCALE, 0.9.
            float fraction = Math.min(1f, Math.abs(childCenter - center) / (float) width);
            child.setScaleY(1f - (1f - SCALE) * fraction);
        }
    }
}
