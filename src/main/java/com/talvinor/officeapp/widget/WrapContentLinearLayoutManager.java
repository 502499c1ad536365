/*
 * A linear layout manager that is the same as its base except that an IndexOutOfBoundsException
 * during onLayoutChildren is caught and dropped instead of reaching the caller.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 数据变化与通知不一致时RecyclerView会在布局时抛IndexOutOfBoundsException
 * (Inconsistency detected)，这里捕获掉，避免崩溃
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The constructors only pass through; this try block is the single change, and it lets
        // other exception types through unchanged.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // 忽略，下一次布局会按最新数据重新排列
        }
    }
}
