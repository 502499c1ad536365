/*
 * Robolectric tests of the customer list fragment inside CustomerManageActivity. Each test signs a
 * user in through StandIn, opens the activity and picks the tab fragment by its "type" argument.
 * It then waits on the server's answers and reads the recycler's texts and adapter counts. Paging,
 * pull-to-refresh and search are driven by scrolling the recycler, firing the refresh listener and
 * typing into etSearch.
 */
package com.talvinor.officeapp.mvp.customerManagement.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerDetailActivity;
import com.talvinor.officeapp.mvp.customerManagement.activity.CustomerManageActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

/** My customers and those shared with me, paged and searchable, in the two tabs. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagementFragmentTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Replaced by each open call, so it always holds the activity built last, which the Ui waits
     * and layouts use.
     */
    private CustomerManageActivity screen;

    /** Opened as the Contacts tab's customer row opens it. */
    private CustomerManagementFragment open(int type) {
        // A fresh activity is built and set up per call, so opening the second tab gives a second
        // activity rather than a tab switch on the first.
        screen = Robolectric.buildActivity(CustomerManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomerManageActivity.class)).setup().get();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) return (CustomerManagementFragment) f;
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * mRecyclerView goes through Ui.recycler to reach the RecyclerView that holds the paged
     * adapter.
     */
    private static com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter<?> adapter(CustomerManagementFragment tab) {
        return (com.talvinor.air.widget.recyclerview.adapter.RecyclerArrayAdapter<?>) Ui.recycler(tab.mRecyclerView).getAdapter();
    }

    @Test
    public void showsMyCustomersAndThoseSharedWithMeAndOpensOne() {
        StandIn.signIn("13800000001", "abc123");
        CustomerManagementFragment mine = open(CustomerManagementFragment.TYPE_ME);
        Ui.awaitTexts(screen, mine.mRecyclerView, "共2人", "赵敏", "赵敏", "负责人：张伟", "钱进", "钱进", "负责人：张伟");
        CustomerManagementFragment shared = open(CustomerManagementFragment.TYPE_SHARE);
        Ui.awaitTexts(screen, shared.mRecyclerView, "共1人", "孙丽", "孙丽", "负责人：李娜");

        // Tapping a shared row must start the detail screen with that customer's id as the
        // "contact_id" extra.
        Ui.tapRow(screen, shared.mRecyclerView, "孙丽");
        assertEquals("3003", Ui.started(CustomerDetailActivity.class).getStringExtra("contact_id"));
    }

    @Test
    public void searchesByNameAndPagesTwentyAtATime() throws Exception {
        // i from 10 to 34 adds 25 customers for account 102 with distinct two-digit suffixes. With
        // the one customer that account already has, the count text reads 26.
        for (int i = 10; i < 35; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("entId", "1");
            p.addProperty("accountId", "102");
            p.addProperty("realName", "客户" + i);
            p.addProperty("mobile", "137000000" + i);
            standIn.server.store().put("persons", p);
        }
        StandIn.signIn("13800000002", "pass2024");
        CustomerManagementFragment mine = open(CustomerManagementFragment.TYPE_ME);
        // The first page holds 20 rows, not all 26.
        StandIn.await(() -> adapter(mine).getCount() == 20);
        Ui.layout(screen);
        assertEquals("共26人", ((TextView) mine.mRecyclerView.findViewById(com.talvinor.officeapp.R.id.tv_count)).getText().toString());

        // Scrolling to row 21, past the first page, makes the adapter load the rest: 20 + 6 = 26.
        // Layout runs inside the wait so the scroll can reach the end.
        Ui.recycler(mine.mRecyclerView).scrollToPosition(21);
        StandIn.await(() -> {
            Ui.layout(screen);
            return adapter(mine).getCount() == 26;
        });

        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener with no
        // getter. The test reads it by reflection and calls onRefresh as a pull would, and the
        // list must drop back to the first 20.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(Ui.recycler(mine.mRecyclerView).getParent())).onRefresh();
        StandIn.await(() -> adapter(mine).getCount() == 20);

        // "客户3" matches only suffixes 30 to 34, five names.
        mine.etSearch.setText("客户3");
        StandIn.await(() -> adapter(mine).getCount() == 5);
        mine.etSearch.setText("孙");
        Ui.awaitTexts(screen, mine.mRecyclerView, "共1人", "孙丽", "孙丽", "负责人：李娜");
        // A search with no match leaves no rows and no header either.
        mine.etSearch.setText("无此人");
        StandIn.await(() -> adapter(mine).getCount() == 0);
        assertEquals(0, adapter(mine).getHeaderCount());
    }

    @Test
    public void pullToRefreshKeepsTheSearchTyped() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        CustomerManagementFragment mine = open(CustomerManagementFragment.TYPE_ME);
        StandIn.await(() -> adapter(mine).getCount() == 2);
        mine.etSearch.setText("赵");
        Ui.awaitTexts(screen, mine.mRecyclerView, "共1人", "赵敏", "赵敏", "负责人：张伟");

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) Ui.recycler(mine.mRecyclerView).getParent();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first, so the later wait on isRefreshing turning false proves the
        // refresh finished, and the filtered count of 1 must survive it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        StandIn.await(() -> !swipe.isRefreshing());
        Ui.layout(screen);
        assertEquals(1, adapter(mine).getCount());
        assertEquals("共1人", ((TextView) mine.mRecyclerView.findViewById(com.talvinor.officeapp.R.id.tv_count)).getText().toString());
    }

    @Test
    public void aFailedPageShowsTheErrorAndATip() {
        // With the signed-in user's entId emptied, the list request comes back with a
        // missing-entId message, which the fragment shows as a toast.
        StandIn.signIn("13800000001", "abc123").entId = "";
        CustomerManagementFragment mine = open(CustomerManagementFragment.TYPE_ME);
        StandIn.await(() -> "缺少参数 entId".equals(ShadowToast.getTextOfLatestToast()));
        // The tip is read as the fourth child of the list view's group, where the error text is
        // expected.
        TextView tip = (TextView) ((android.view.ViewGroup) mine.mRecyclerView).getChildAt(3);
        assertEquals("发生了错误哦~", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
    }
}
