/*
 * Drops a finger-up that comes less than MIN_CLICK_INTERVAL after the last accepted one. It turns
 * that event into a cancel, so the TextView clears its pressed state without firing a click.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 防止连续点击的TextView：上一次点击后1秒内再次抬起手指，不算点击
 */
public class NoDoubleTextView extends TextView {

    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * 上一次被接受的点击时间；为0时第一次点击总被接受
     */
    private long previousTime;

    public NoDoubleTextView(Context context) {
        super(context);
    }

    public NoDoubleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDoubleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long curTime = SystemClock.elapsedRealtime();
            // Only accepted taps move previousTime. After one accepted at 5000 ms, an up at 5600
            // is dropped, and one at 6000 (exactly 1000 later) is accepted.
            if (previousTime != 0 && curTime - previousTime < MIN_CLICK_INTERVAL) {
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancelEvent);
                // The copy from obtain is recycled here; the original event is left to the
                // framework.
                cancelEvent.recycle();
                return true;
            }
            previousTime = curTime;
        }
        return super.onTouchEvent(event);
    }
}
