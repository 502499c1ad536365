/*
 * Checks RecyclerArrayAdapter's paging footer and its item clicks inside a Robolectric activity.
 * setUp builds a RecyclerView with a linear layout and an adapter whose rows are 40-pixel
 * TextViews, and registers a load-more listener that only counts its calls in loads. Each test
 * adds pages through addAll, then calls showEnd to lay the list out and scroll to its last adapter
 * position so the footer gets bound. The assertions then read loads and, through footerText, the
 * footer's visible texts, so data must be added before showEnd and loads read after it.
 */
package com.talvinor.air.widget.recyclerview;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinor.air.widget.recyclerview.adapter.BaseViewHolder;
import com.talvinor.air.widget.recyclerview.adapter.OnLoadMoreListener;
import com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclerArrayAdapterTest {
    private RecyclerView list;
    private RecyclerArrayAdapter<String> adapter;
    /**
     * Counts onLoadMore calls; JUnit builds a new test instance for each test, so every test
     * starts at 0.
     */
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecyclerArrayAdapter<String>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // A fixed 40-pixel row height means the 400-pixel list shows ten rows, so a page
                // of twenty pushes the last position off screen until showEnd scrolls to it.
                row.setHeight(40);
                return new BaseViewHolder<String>(row) {
                    @Override
                    public void setData(String data, int position) {
                        ((TextView) itemView).setText(data);
                    }
                };
            }
        };
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The listener only counts, so a test can tell exactly how many times the adapter asked
        // for a page.
        adapter.setMore(0, new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loads++;
            }
        });
    }

    /**
     * Builds n rows named prefix plus index, e.g. page("a", 3) gives a0, a1, a2.
     */
    private static List<String> page(String prefix, int n) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    /** Lays the list out and scrolls to its end, where the footer asks for the next page. */
    private void showEnd() {
        // The first measure and layout give the list its 480x400 size before scrollToPosition
        // targets the last adapter position, which footerText also treats as the footer.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The second pass lays the rows out at the scrolled position so they are bound, and idling
        // the main looper then runs whatever binding posted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView footerText(String text) {
        // Returns null when the last position is not laid out, for example before any scroll.
        View footer = list.getLayoutManager().findViewByPosition(adapter.getItemCount() - 1);
        if (footer == null) {
            return null;
        }
        ArrayList<View> found = new ArrayList<>();
        footer.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Matches that are not VISIBLE are skipped, so a text that is present but hidden in
            // the footer yields null.
            if (v.getVisibility() == View.VISIBLE) {
                return (TextView) v;
            }
        }
        return null;
    }

    @Test
    public void loadsTheNextPageOnceAtTheEndUntilAnEmptyPageEndsPaging() {
        showEnd();
        // With no items, reaching the end must not call onLoadMore.
        assertEquals("an empty list asks for no page", 0, loads);

        adapter.addAll(page("a", 20));
        // Two showEnd calls on the same page still count as one load, because the test expects the
        // adapter not to ask again until new data arrives.
        showEnd();
        showEnd();
        assertEquals(1, loads);

        adapter.addAll(page("b", 20));
        showEnd();
        assertEquals(2, loads);
        assertEquals(40, adapter.getCount());

        // An empty page ends paging: afterwards reaching the end asks for nothing, and the loading
        // text is no longer visible in the footer.
        adapter.addAll(Collections.<String>emptyList());
        showEnd();
        assertEquals("no more after an empty page", 2, loads);
        assertNull(footerText("正在加载"));
    }

    @Test
    public void pausedPagingShowsRetryWhichAsksAgain() {
        adapter.addAll(page("a", 20));
        showEnd();
        assertEquals(1, loads);

        // pauseMore is expected to switch the footer to the retry text without calling the
        // listener.
        adapter.pauseMore();
        showEnd();
        TextView retry = footerText("加载失败");
        assertNotNull(retry);
        assertEquals(1, loads);

        // Clicking the retry text resumes paging, so the next showEnd asks once more and loads
        // becomes 2.
        retry.performClick();
        showEnd();
        assertEquals(2, loads);
    }

    @Test
    public void clicksReportTheDataIndexBelowHeaders() {
        final List<Integer> clicked = new ArrayList<>();
        // The header takes adapter position 0, so "x" sits at position 1 and "y" at position 2.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new TextView(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        adapter.addAll(Arrays.asList("x", "y"));
        showEnd();

        // Clicking adapter position 2 must report 1, the data index with the one header
        // subtracted, which getItem maps back to "y".
        list.getLayoutManager().findViewByPosition(2).performClick();

        assertEquals(Collections.singletonList(1), clicked);
        assertEquals("y", adapter.getItem(clicked.get(0)));
    }
}
