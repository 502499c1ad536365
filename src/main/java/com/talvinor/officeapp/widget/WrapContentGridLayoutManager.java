/*
 * A grid layout manager whose layout pass swallows the IndexOutOfBoundsException thrown by the
 * base layout and leaves all other behaviour to GridLayoutManager.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 同WrapContentLinearLayoutManager：捕获布局时因数据不一致抛出的IndexOutOfBoundsException
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public WrapContentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public WrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the base layout still
        // propagates. The caught one ends this pass with whatever children were laid out before
        // it.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // 忽略，下一次布局会按最新数据重新排列
        }
    }
}
