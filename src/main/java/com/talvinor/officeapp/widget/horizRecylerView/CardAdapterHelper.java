/*
 * Holds no state: each call reads the item's layout params, changes the width or margins from the
 * two dp constants and sets them back, so one instance can serve a whole adapter.
 */
package com.talvinor.officeapp.widget.horizRecylerView;

import android.view.View;
import android.view.ViewGroup;

import com.talvinor.air.utils.DeviceUtils;

/**
 * 横向卡片列表的适配器助手：每张卡片比列表窄一些，两边露出相邻卡片的一部分。
 * 在适配器的onCreateViewHolder里定宽，在onBindViewHolder里按位置设左右外边距
 * (首尾卡片留出更宽的边，使它们也能停在正中)。与CardScaleHelper配合使用。
 */
public class CardAdapterHelper {
    /** 相邻两张卡片之间的间距(dp) */
    public static final int PAGE_PADDING = 15;
    /** 居中卡片两边露出的相邻卡片宽度(dp) */
    public static final int SHOW_SIDE_WIDTH = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        int parentWidth = parent.getWidth();
        if (lp != null && parentWidth > 0) {
            // At density 3 with a 1080 px parent, 30 dp is 90 px, so the card is 900 px wide. If
            // the parent has no width yet, the width is left as it is.
            lp.width = parentWidth - 2 * dp(itemView, PAGE_PADDING + SHOW_SIDE_WIDTH);
            itemView.setLayoutParams(lp);
        }
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // With 15 dp = 45 px, half is 22 by integer division, so neighbours sit 44 px apart. The
        // first card's 90 px left margin plus its 900 px width leaves it centred.
        int half = dp(itemView, PAGE_PADDING) / 2;
        int edge = dp(itemView, PAGE_PADDING + SHOW_SIDE_WIDTH);
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
        mlp.leftMargin = position == 0 ? edge : half;
        mlp.rightMargin = position == itemCount - 1 ? edge : half;
        itemView.setLayoutParams(mlp);
    }

    private static int dp(View view, int dp) {
        return (int) DeviceUtils.dpToPixel(view.getContext(), dp);
    }
}
