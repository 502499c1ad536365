/*
 * Keeps the RecyclerView just below the first MonthPager child of the CoordinatorLayout and turns
 * vertical drags into switches of the pager's calendar mode. Measuring takes the pager's measured
 * height away from the list's space. Layout and every pager change move the list's top onto the
 * pager's bottom. Only a pager whose adapter is a CalendarViewAdapter is switched.
 */
package com.talvinor.calendar.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.talvinor.calendar.component.CalendarAttr;
import com.talvinor.calendar.component.CalendarViewAdapter;
import com.talvinor.calendar.view.MonthPager;

/**
 * Behaviour of the list under a {@link MonthPager} in a CoordinatorLayout
 * ({@code app:layout_behavior="com.talvinor.calendar.behavior.ListBehavior"}): the list fills the
 * space below the calendar; pushing it up folds the calendar to the selected week, pulling it down
 * from its top unfolds the month again.
 */
public class ListBehavior extends CoordinatorLayout.Behavior<RecyclerView> {

    public ListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Makes the coordinator lay out the pager first and call onDependentViewChanged when it
        // moves or resizes.
        return dependency instanceof MonthPager;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, RecyclerView child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        MonthPager pager = findPager(parent);
        if (pager == null) {
            // Returning false leaves the list to the coordinator's default measuring.
            return false;
        }
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec,
                heightUsed + pager.getMeasuredHeight());
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, RecyclerView child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        MonthPager pager = findPager(parent);
        if (pager != null) {
            // A plain offset moves the list without a second layout pass.
            ViewCompat.offsetTopAndBottom(child, pager.getBottom() - child.getTop());
        }
        return true;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RecyclerView child, View dependency) {
        // Pager bottom 300 with list top 900 gives an offset of -600.
        ViewCompat.offsetTopAndBottom(child, dependency.getBottom() - child.getTop());
        return true;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, RecyclerView child, View directTargetChild,
                                       View target, int nestedScrollAxes) {
        // Without true here no nested pre-scroll reaches this behaviour.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && findPager(parent) != null;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, RecyclerView child, View target, int dx, int dy,
                                  int[] consumed) {
        MonthPager pager = findPager(parent);
        if (pager == null || !(pager.getAdapter() instanceof CalendarViewAdapter)) {
            return;
        }
        CalendarViewAdapter adapter = (CalendarViewAdapter) pager.getAdapter();
        // A positive dy is an upward drag; it folds to the week of the row index the pager
        // reports.
        if (dy > 0 && adapter.getCalendarType() == CalendarAttr.CalendarType.MONTH) {
            adapter.switchToWeek(pager.getRowIndex());
            // The whole drag is consumed, so the list does not scroll by it.
            consumed[1] = dy;
        } else if (dy < 0 && adapter.getCalendarType() == CalendarAttr.CalendarType.WEEK
                && !child.canScrollVertically(-1)) {
            adapter.switchToMonth();
            consumed[1] = dy;
        }
    }

    private static MonthPager findPager(CoordinatorLayout parent) {
        // The first MonthPager wins; null when there is none, which the callers treat as no pager.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof MonthPager) {
                return (MonthPager) parent.getChildAt(i);
            }
        }
        return null;
    }
}
