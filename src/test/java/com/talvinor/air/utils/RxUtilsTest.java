/*
 * Orders a request and the destruction of its screen with two latches. The server route for POST
 * approval/findInitiatorList signals that it was called, holds its reply until the activity is
 * destroyed, then answers with an empty one-page list. Main-thread exceptions are collected, and
 * the test passes only if there are none.
 */
package com.talvinor.air.utils;

import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.holiday.activity.HolidayMainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A request ends with its screen: a reply that comes back after the screen is destroyed reaches no view. */
@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    @Test
    public void aReplyAfterTheScreenIsDestroyedIsDropped() throws Exception {
        StandIn.signIn("13800000001", "abc123");
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        standIn.server.route("POST", "approval/findInitiatorList", req -> {
            asked.countDown();
            try {
                // The bounded wait keeps the server thread from hanging if the test fails before
                // releasing the reply.
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            JsonObject page = new JsonObject();
            page.addProperty("currentPage", "1");
            page.addProperty("totalPages", "1");
            page.add("elements", new JsonArray());
            return page;
        });
        List<Throwable> thrown = new ArrayList<>();
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        // Uncaught main-thread exceptions are recorded instead of crashing, so a failure while the
        // reply is delivered shows up in the final assertion.
        main.setUncaughtExceptionHandler((thread, e) -> thrown.add(e));
        try {
            ActivityController<HolidayMainActivity> screen = Robolectric.buildActivity(HolidayMainActivity.class).setup();
            Ui.layout(screen.get());
            // Waiting for the request before destroying ensures the reply really comes after the
            // screen is gone.
            assertTrue(asked.await(10, TimeUnit.SECONDS));
            screen.pause().stop().destroy();
            answer.countDown();
            // The reply arrives on another thread at an unknown moment, so the main looper is
            // idled repeatedly for about a second to run whatever gets posted.
            for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restoring in finally keeps the replaced handler from outliving this test.
            main.setUncaughtExceptionHandler(before);
        }
        // Comparing the list with "[]" prints every collected throwable if the test fails.
        assertEquals("[]", thrown.toString());
    }
}
