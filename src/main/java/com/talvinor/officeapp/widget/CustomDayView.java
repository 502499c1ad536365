/*
 * Renders one calendar cell. It shows the day number, or "今" for today, with a lunar-date label
 * under it, colours the text and background by the cell's state, and shows a dot for dates that
 * have mark data. refreshContent runs renderToday, renderSelect and renderMarker in that order,
 * then hands off to the superclass. The child views are looked up once in the constructor. copy
 * builds a new cell with its own views from the same context and layout.
 */
package com.talvinor.officeapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvinor.calendar.Utils;
import com.talvinor.calendar.component.State;
import com.talvinor.calendar.interf.IDayRenderer;
import com.talvinor.calendar.model.CalendarDate;
import com.talvinor.calendar.view.DayView;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.utils.LunarCalendar;

import timber.log.Timber;

/**
 * 自定义日历布局
 */
public class CustomDayView extends DayView {
	/**
	 * Compared with each rendered date to pick the today styling. It is set once in the
	 * constructor and never refreshed afterwards.
	 */
	private final CalendarDate today;

	private TextView tvDate;
	private TextView tvLunar;
	private RelativeLayout rlDate;
	private View marker;

	private LunarCalendar lunarCalendar;

	public CustomDayView(Context context, int layoutResource) {
		super(context, layoutResource);
		today = new CalendarDate();
		lunarCalendar = new LunarCalendar();
		tvDate = (TextView) findViewById(R.id.tv_date);
		tvLunar = (TextView) findViewById(R.id.tv_lunar);
		rlDate = (RelativeLayout) findViewById(R.id.rl_date);
		marker = findViewById(R.id.marker);
	}

	@Override public void refreshContent() {
		renderToday(day.getDate());
		renderSelect(day.getState(), day.getDate());
		renderMarker(day.getDate(), day.getState());
		super.refreshContent();
	}

	/**
	 * 日历圆点的颜色
	 */
	private void renderMarker(CalendarDate date, State state) {
		// Marks are keyed by the date's string form, so keys in the mark data must match
		// CalendarDate.toString(). Today is also matched by string here, but by equals() in the
		// other render methods.
		if (Utils.loadMarkData().containsKey(date.toString())) {
			marker.setVisibility(View.VISIBLE);
			// Selection wins over today, so a selected today gets the white dot rather than the
			// orange one.
			if (state == State.SELECT) {
				Timber.e("选中的日期：" + date.toString());
				marker.setBackgroundResource(R.drawable.shape_bg_white_circle);
			} else if (date.toString().equals(today.toString())) {
				marker.setBackgroundResource(R.drawable.shape_bg_orange);
			} else {
				marker.setBackgroundResource(R.drawable.shape_bg_active);
			}
		} else {
			marker.setVisibility(View.GONE);
		}
	}

	/**
	 * 根据日期状态设置背景和文字颜色
	 */
	private void renderSelect(State state, CalendarDate date) {
		if (state == State.SELECT) {
			Timber.e("select");
			// A null date counts as not today and falls to the normal selected background.
			if (date != null && date.equals(today)) {
				rlDate.setBackgroundResource(R.drawable.shape_btn_today);
			} else {
				rlDate.setBackgroundResource(R.drawable.shape_btn_normal);
			}
			tvDate.setTextColor(Color.WHITE);
			tvLunar.setTextColor(Color.WHITE);
		} else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
			if (date != null && date.equals(today)) {
				tvDate.setTextColor(Color.parseColor("#f5a623"));
				tvLunar.setTextColor(Color.parseColor("#f5a623"));
			} else {
				tvDate.setTextColor(Color.parseColor("#d5d5d5"));
				tvLunar.setTextColor(Color.parseColor("#d5d5d5"));
			}
			rlDate.setBackgroundColor(Color.WHITE);
		} else {
			rlDate.setBackgroundColor(Color.WHITE);
			if (date != null && date.equals(today)) {
				tvDate.setTextColor(Color.parseColor("#f5a623"));
				tvLunar.setTextColor(Color.parseColor("#f5a623"));
			} else {
				tvDate.setTextColor(Color.parseColor("#111111"));
				tvLunar.setTextColor(Color.parseColor("#111111"));
			}
		}
	}

	private void renderToday(CalendarDate date) {
		// With a null date neither label is touched, so the cell keeps whatever text it showed
		// before.
		if (date != null) {
			// The lunar label is filled in for today as well; only the main number is replaced by
			// "今".
			tvLunar.setText(lunarCalendar.getLunarDate(date.getYear(), date.getMonth(), date.getDay(), false));
			if (date.equals(today)) {
				tvDate.setText("今");
			} else {
				tvDate.setText("" + date.day);
			}
		}
	}

	/**
	 * 复制一个新的日期视图
	 */
	@Override public IDayRenderer copy() {
		return new CustomDayView(context, layoutResource);
	}
}
