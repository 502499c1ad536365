/*
 * Reserves a gap after each content item of a RecyclerView and paints a filled bar into it.
 * getItemOffsets and onDraw both ask hasDivider, so the gap and the bar always match: header and
 * footer rows of a RecyclerArrayAdapter get neither, and the last item follows mDrawLastItem.
 * Orientation is read from the layout manager on each call, so swapping the manager needs no new
 * decoration.
 */
package com.talvinor.air.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * 说明：列表分割线。
 *      竖直列表在每项下方画一条横线(左右可留空白)，横向列表在每项右侧留出间隔。
 *      默认画最后一项，不画 header 和 footer。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final int mPaddingLeft;
    private final int mPaddingRight;
    /**
     * Read on every offset and draw pass; changing it shows at the next layout of the list.
     */
    private boolean mDrawLastItem = true;

    /**
     * @param color        分割线颜色，透明时只留间隔
     * @param height       分割线高度(px)
     * @param paddingLeft  左边空白(px)
     * @param paddingRight 右边空白(px)
     */
    public DividerDecoration(@ColorInt int color, int height, int paddingLeft, int paddingRight) {
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mHeight = height;
        mPaddingLeft = paddingLeft;
        mPaddingRight = paddingRight;
    }

    /**
     * 最后一项下面是否画分割线
     */
    public void setDrawLastItem(boolean drawLastItem) {
        mDrawLastItem = drawLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed can report NO_POSITION; hasDivider returns false for it, so it gets
        // no gap.
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A transparent colour draws nothing, but getItemOffsets still reserves mHeight, leaving a
        // plain gap.
        if (Color.alpha(mPaint.getColor()) == 0 || mHeight <= 0) {
            return;
        }
        boolean vertical = isVertical(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the translation lets the bar follow items while they animate.
            int tx = Math.round(child.getTranslationX());
            int ty = Math.round(child.getTranslationY());
            if (vertical) {
                int left = child.getLeft() + mPaddingLeft + tx;
                int right = child.getRight() - mPaddingRight + tx;
                // The reserved gap lies beyond the item's margin, so the bar starts below
                // bottomMargin.
                int top = child.getBottom() + params.bottomMargin + ty;
                // Paddings wider than the item leave no bar: width 100 with paddings 60 and 50
                // gives left 60 and right 50.
                if (right > left) {
                    c.drawRect(left, top, right, top + mHeight, mPaint);
                }
            } else {
                int left = child.getRight() + params.rightMargin + tx;
                // Horizontal bars span the item's full height; the paddings apply only to vertical
                // lists.
                int top = child.getTop() + ty;
                int bottom = child.getBottom() + ty;
                c.drawRect(left, top, left + mHeight, bottom, mPaint);
            }
        }
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // A null or non-linear manager also counts as vertical.
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /**
     * 该位置下方是否有分割线：header、footer 不画，最后一项看 mDrawLastItem
     */
    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        int start = 0;
        int count = adapter.getItemCount();
        // Positions are shifted past the headers. With 2 headers, 5 items and a footer, positions
        // 2-6 are items; position 7 gives index 5, which is out of range, so the footer gets no
        // bar.
        if (adapter instanceof RecyclerArrayAdapter) {
            start = ((RecyclerArrayAdapter) adapter).getHeaderCount();
            count = ((RecyclerArrayAdapter) adapter).getCount();
        }
        int index = position - start;
        if (index < 0 || index >= count) {
            return false;
        }
        // Index count-1 is the last content item, as with position 6 in the example above.
        return mDrawLastItem || index != count - 1;
    }
}
