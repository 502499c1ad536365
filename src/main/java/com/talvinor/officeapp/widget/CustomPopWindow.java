/*
 * Wraps a PopupWindow built from PopupWindowBuilder. The builder holds either a layout id or a
 * ready view, plus focusable and outside-touch flags that both default to true. The constructor
 * inflates the layout when needed, measures the content once so getWidth and getHeight are known
 * before showing, and creates the window with a transparent background. The show methods return
 * this for chaining.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow的简单封装，用PopupWindowBuilder创建：
 * new CustomPopWindow.PopupWindowBuilder(context).setView(R.layout.xxx).setFocusable(true)
 * .setOutsideTouchable(true).create()
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;
    private final int mWidth;
    private final int mHeight;

    private CustomPopWindow(PopupWindowBuilder builder) {
        View view = builder.mContentView;
        if (view == null) {
            // 带临时父布局inflate，保留根布局的layout_width/height
            view = LayoutInflater.from(builder.mContext).inflate(builder.mLayoutId,
                    new FrameLayout(builder.mContext), false);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive pixel size is kept; match_parent, wrap_content or missing params all
        // become WRAP_CONTENT. For example, layout_width 200 px gives a 200 px window, while
        // match_parent gives a window sized to its content.
        int lpWidth = lp != null && lp.width > 0 ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int lpHeight = lp != null && lp.height > 0 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;

        // 提前测量，显示前就能用getWidth/getHeight计算位置
        view.measure(measureSpec(lpWidth), measureSpec(lpHeight));
        mWidth = view.getMeasuredWidth();
        mHeight = view.getMeasuredHeight();

        mPopupWindow = new PopupWindow(view, lpWidth, lpHeight);
        mPopupWindow.setFocusable(builder.mFocusable);
        mPopupWindow.setOutsideTouchable(builder.mOutsideTouchable);
        mPopupWindow.setTouchable(true);
        // 没有背景时低版本点击外部不会消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A fixed size is measured EXACTLY. Any other size is measured UNSPECIFIED, so the content
     * takes its natural size with no upper bound.
     */
    private static int measureSpec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * 内容宽度(创建时测量)
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * 内容高度(创建时测量)
     */
    public int getHeight() {
        return mHeight;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        return this;
    }

    /**
     * 关闭(未显示时什么也不做)
     */
    public void dissmiss() {
        // dismiss is called only while the window is showing, so a second call does nothing.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final Context mContext;
        private int mLayoutId;
        private View mContentView;
        private boolean mFocusable = true;
        private boolean mOutsideTouchable = true;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            // The two setView overloads clear each other, so the last call decides the content.
            mContentView = null;
            return this;
        }

        public PopupWindowBuilder setView(View view) {
            mContentView = view;
            mLayoutId = 0;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public CustomPopWindow create() {
            // With neither a view nor a layout id, create fails here instead of later in the
            // constructor's inflate.
            if (mContentView == null && mLayoutId == 0) {
                throw new IllegalStateException("setView() must be called before create()");
            }
            return new CustomPopWindow(this);
        }
    }
}
