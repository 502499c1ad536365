/*
 * A TextView that throttles taps. A release that comes less than 15 seconds after the last
 * accepted release shows a toast and is turned into a cancel, so no click fires.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.talvinor.air.utils.ToastUtils;
import com.talvinor.officeapp.app.ShuiGeApplication;

/**
 * 15秒只能更新一次或者申请补卡
 */

public class FifteenSecondTextView extends TextView {

	/**
	 * Last accepted release time, per view instance. It starts at 0, so the first release is
	 * always accepted.
	 */
	private long previousTime;

	public FifteenSecondTextView(Context context) {
		super(context);
	}

	public FifteenSecondTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FifteenSecondTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public FifteenSecondTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				long curTime = System.currentTimeMillis();
				// The window is 15 * 1000 = 15000 ms. With releases at t=0 and t=14999 ms, the
				// second is rejected and previousTime stays 0, so a release at t=15000 succeeds.
				// Rejected taps do not extend the window.
				if ((curTime - previousTime) < 15 * 1000) {
					ToastUtils.showToast(ShuiGeApplication.getContext(),"15秒内只能更新打卡或者申请补卡一次");
					// A cancel copy of the event lets TextView clear its pressed state without
					// performing the click. The copy is recycled once handled.
					MotionEvent cancelEvent = MotionEvent.obtain(event);
					cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancelEvent);
					cancelEvent.recycle();
					return true;
				} else {
					previousTime = curTime;
				}
		}
		return super.onTouchEvent(event);
	}
}
