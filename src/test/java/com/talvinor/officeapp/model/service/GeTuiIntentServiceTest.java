/*
 * Drives GeTuiIntentService with push payloads and checks what it opens. The test signs in as user
 * 101, opens MainActivity on its second tab and waits for the message list, then adds a message on
 * the server so that a refresh shows a new first row. Each push builds the service with a message
 * intent, runs one start command and idles the main looper, after which Ui.started reads the
 * activity it launched. Payloads for another user, or ones that are not JSON, must start nothing.
 */
package com.talvinor.officeapp.model.service;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.talvinor.officeapp.R;
import com.talvinor.officeapp.StandIn;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.mvp.attendance.activity.AttendanceActivity;
import com.talvinor.officeapp.mvp.main.MainActivity;
import com.talvinor.officeapp.mvp.schedule.activity.ScheduleDetailActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message for the signed-in user refreshes the messages and opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {
    @ClassRule
    public static final StandIn standIn = new StandIn();

    /**
     * Taken when the test instance is built, so it is the application Robolectric created for this
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The "t" and "m" arguments stay the same for every push; only the payload, encoded as UTF-8
     * bytes, varies.
     */
    private void push(String payload) {
        Robolectric.buildService(GeTuiIntentService.class, GTIntentService.messageIntent(app, GeTuiIntentService.class,
                "t", "m", payload.getBytes(StandardCharsets.UTF_8))).create().startCommand(0, 1);
        Ui.idle();
    }

    @Test
    public void opensTheScreenOfAMessageForMe() {
        // Drops subscribers that screens of earlier tests left on the process-wide event bus.
        Ui.clearBus();
        assertEquals(GeTuiIntentService.class, PushManager.getInstance().getRegisteredIntentService());
        StandIn.signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.support.v4.view.ViewPager) Ui.view(main, R.id.vp_home)).setCurrentItem(1, false);
        View list = main.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerview);
        // Waits for an existing entry to show, so the list has finished its first load before the
        // new message is stored.
        StandIn.await(() -> { Ui.layout(main); return Ui.texts(list).contains("版本更新"); });

        JsonObject message = new JsonObject();
        message.addProperty("receiver", "13800000001");
        message.addProperty("msgTitle", "日程提醒");
        message.addProperty("content", "项目周会");
        message.addProperty("msgState", "1");
        message.addProperty("createdTime", "2026-12-04 09:00:00");
        // Stored only after the first load, so finding its title at the top later proves the push
        // triggered a refresh.
        standIn.server.store().put("messages", message);

        push("{\"type\":\"1\",\"userId\":\"101\",\"entId\":\"1\"}");
        // Type 1 opens AttendanceActivity and passes entId as the ent_id extra.
        assertEquals("1", Ui.started(AttendanceActivity.class).getStringExtra("ent_id"));
        StandIn.await(() -> { Ui.layout(main); return "日程提醒".equals(Ui.texts(list).get(0)); });

        push("{\"type\":\"5\",\"id\":\"301\",\"userId\":\"101\",\"entId\":\"1\"}");
        Intent schedule = Ui.started(ScheduleDetailActivity.class);
        // Type 5 opens ScheduleDetailActivity with id as calendar_id and entId as ent_id; both are
        // joined with a space, so one assertion checks "301 1".
        assertEquals("301 1", schedule.getStringExtra("calendar_id") + " " + schedule.getStringExtra("ent_id"));

        // userId 102 is not the signed-in user 101, and the next payload cannot be parsed; after
        // both, no activity is queued.
        push("{\"type\":\"1\",\"userId\":\"102\",\"entId\":\"1\"}");
        push("not json");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
