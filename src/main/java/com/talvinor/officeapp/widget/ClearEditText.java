/*
 * Input field whose right drawable slot holds a clear icon only while the field is focused and not
 * empty. init picks the icon and gives it bounds. The focus and text callbacks call
 * updateClearIcon to put the icon in or take it out. onTouchEvent clears the text when a release
 * lands on the icon's strip.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示×，点击清空内容；
 * 焦点变化通过setOnFocusListener通知(不占用View的OnFocusChangeListener)。
 * 布局里给了drawableRight时用它作清除图标，否则画一个灰色圆底白×
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private onFocusListener mFocusListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Drawable right = getCompoundDrawables()[2];
        if (right == null) {
            // Converts 18 dp to pixels with rounding: 18 × 3.0 + 0.5 = 54.5, so the icon is 54 px
            // at density 3.
            int size = (int) (18 * getResources().getDisplayMetrics().density + 0.5f);
            right = new ClearDrawable(size);
        }
        // setCompoundDrawables draws each drawable at its own bounds, so an icon without bounds
        // would not show; its intrinsic size is used instead.
        if (right.getBounds().isEmpty()) {
            right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        }
        mClearDrawable = right;
        // This first call already hides a layout drawableRight until the field is focused and has
        // text.
        updateClearIcon();
    }

    public void setOnFocusListener(onFocusListener listener) {
        mFocusListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // The icon is updated before the listener runs, so the listener sees the new state.
        updateClearIcon();
        if (mFocusListener != null) {
            mFocusListener.onFocus(focused);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会回调，此时mClearDrawable还未初始化
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip runs from where the total right padding begins, which includes the icon
        // and its drawable padding, to where the plain right padding begins. With width 600,
        // padding 20 and total 80, a release at x 520 to 580 clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown() && isEnabled()) {
            int right = getWidth() - getPaddingRight();
            int left = getWidth() - getTotalPaddingRight();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        // The event still reaches the EditText, so cursor placement and its other touch handling
        // carry on.
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        // Compared by identity: the icon counts as shown only while the right slot holds this
        // exact drawable.
        return mClearDrawable != null && getCompoundDrawables()[2] == mClearDrawable;
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] ds = getCompoundDrawables();
        Drawable target = show ? mClearDrawable : null;
        // The drawables are set only when they change, not on every keystroke.
        if (ds[2] != target) {
            setCompoundDrawables(ds[0], ds[1], target, ds[3]);
        }
    }

    /**
     * 焦点变化回调
     */
    public interface onFocusListener {
        void onFocus(boolean hasFocus);
    }

    /**
     * 代码绘制的清除图标：灰色圆底，白色×
     */
    private static class ClearDrawable extends Drawable {
        private final int mSize;
        private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mCrossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ClearDrawable(int size) {
            mSize = size;
            mCirclePaint.setColor(0xFFCCCCCC);
            mCrossPaint.setColor(0xFFFFFFFF);
            // The stroke is a tenth of the icon size but at least 2 px, for example 5.4 px on a 54
            // px icon.
            mCrossPaint.setStrokeWidth(Math.max(2f, size / 10f));
            mCrossPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, mCirclePaint);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mCrossPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mCrossPaint);
        }

        @Override
        public int getIntrinsicWidth() {
            return mSize;
        }

        @Override
        public int getIntrinsicHeight() {
            return mSize;
        }

        @Override
        public void setAlpha(int alpha) {
            mCirclePaint.setAlpha(alpha);
            mCrossPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mCirclePaint.setColorFilter(colorFilter);
            mCrossPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
