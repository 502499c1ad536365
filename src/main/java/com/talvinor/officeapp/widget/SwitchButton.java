/*
 * Keeps a checked flag and a thumb position mFraction from 0 to 1. Each state change goes through
 * setCheckedInternal, which ignores no-op changes, animates mFraction toward the new end over 200
 * ms and, when asked, notifies the listener. onDraw uses mFraction both to place the thumb and to
 * blend the track from grey to blue, so the two move together. The size is 48 by 28 dp plus
 * padding unless the parent's measure spec says otherwise.
 */
package com.talvinor.officeapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：代码绘制圆角轨道与圆形滑块，开为蓝色，关为灰色。
 * 点击自动切换并回调OnCheckedChangeListener；若调用方自己设置了OnClickListener
 * (如ButterKnife的@OnClick)，则不再自动切换，由调用方用setChecked(boolean)决定状态。
 */
public class SwitchButton extends View {

    private static final int COLOR_ON = 0xFF1E88E5;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int COLOR_THUMB = Color.WHITE;
    private static final int COLOR_THUMB_STROKE = 0x22000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;

    private boolean mChecked;
    /** 滑块位置，0为关，1为开 */
    private float mFraction;
    private ValueAnimator mAnimator;
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        setClickable(true);
        // 默认点击切换；调用方setOnClickListener会替换它
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!mChecked);
            }
        });
    }

    /**
     * 设为开，不回调监听(用于按数据初始化)
     */
    public void setChecked() {
        setCheckedInternal(true, false);
    }

    /**
     * 设置开关状态，状态改变时回调监听
     */
    public void setChecked(boolean checked) {
        setCheckedInternal(checked, true);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    private void setCheckedInternal(boolean checked, boolean notify) {
        // Setting the state it already has returns here, so no animation and no callback happen.
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        animateThumb(checked ? 1f : 0f);
        if (notify && mListener != null) {
            mListener.onCheckedChanged(this, checked);
        }
    }

    private void animateThumb(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Before attachment or the first layout there is nothing on screen to animate, so the
        // thumb jumps straight to the end.
        if (getWindowToken() == null || getWidth() == 0) {
            mFraction = target;
            invalidate();
            return;
        }
        // Starting from the current mFraction rather than 0 or 1 lets a quick second tap reverse
        // the thumb from wherever it is.
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        // A cancelled animation can leave the thumb mid-way; snapping it to match mChecked keeps a
        // reattached view drawn in the right place.
        mFraction = mChecked ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the content is 96 by 56 px; adding 0.5 before the cast rounds to the
        // nearest pixel.
        int w = (int) (48 * mDensity + 0.5f) + getPaddingLeft() + getPaddingRight();
        int h = (int) (28 * mDensity + 0.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // 轨道高度不超过宽度的一半，居中
        float trackH = Math.min(height, width / 2f);
        top += (height - trackH) / 2f;
        float radius = trackH / 2f;
        int alpha = isEnabled() ? 255 : 128;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mFraction));
        // setAlpha after setColor replaces the colour's own alpha, so a disabled switch is drawn
        // at half opacity.
        mPaint.setAlpha(alpha);
        mRect.set(left, top, left + width, top + trackH);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float inset = 2 * mDensity;
        float thumbR = radius - inset;
        // The thumb centre runs from left + radius to left + width - radius. For example, width 96
        // and trackH 48 give 24 when off, 48 half-way and 72 when on.
        float cx = left + radius + mFraction * (width - 2 * radius);
        float cy = top + radius;
        mPaint.setColor(COLOR_THUMB);
        mPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, thumbR, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDensity);
        mPaint.setColor(COLOR_THUMB_STROKE);
        canvas.drawCircle(cx, cy, thumbR, mPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A redraw is needed because the alpha used in onDraw depends on isEnabled().
        invalidate();
    }

    /**
     * Mixes each ARGB channel linearly: f = 0 gives from, f = 1 gives to, and 0.5 puts each
     * channel half-way, truncated to an int.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }
}
