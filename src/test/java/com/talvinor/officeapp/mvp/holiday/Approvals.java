package com.talvinor.officeapp.mvp.holiday;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvinor.officeapp.Ui;
import com.talvinor.officeapp.app.ShuiGeApplication;
import com.talvinor.officeapp.model.api.HolidayService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the approval screens: requests started and acted on at the stand-in with the
 * bodies the screens send; answering the photo picker and the time picker as a user would.
 */
public final class Approvals {
    private Approvals() {
    }

    public static HolidayService service() {
        return ((ShuiGeApplication) RuntimeEnvironment.getApplication()).getAppComponent().apiManager().getHolidayService();
    }

    /** A leave request (年假, 2026-12-21 to 22, the reason) by a user of a department, to approvers; its id. */
    public static String leave(String createdBy, String nodeId, String reason, String... approvers) {
        JsonArray details = new JsonArray();
        details.add(detail("3011", null, null, "请假类型", "年假"));
        details.add(detail("3012", null, null, "[\"开始时间\",\"结束时间\"]", "2026-12-21,2026-12-22"));
        details.add(detail("3015", null, null, "请假事由", reason));
        return start("301", createdBy, nodeId, details, approvers);
    }

    public static JsonObject detail(String controlId, String suiteCode, String key, String name, String value) {
        JsonObject d = new JsonObject();
        d.addProperty("userSuiteControlId", controlId);
        d.addProperty("suiteCode", suiteCode);
        d.addProperty("userControlKey", key);
        d.addProperty("name", name);
        d.addProperty("value", value);
        return d;
    }

    public static String start(String approveId, String createdBy, String nodeId, JsonArray details, String... approvers) {
        JsonObject body = new JsonObject();
        body.addProperty("approveId", approveId);
        body.addProperty("entId", "1");
        body.addProperty("createdBy", createdBy);
        body.addProperty("nodeId", nodeId);
        body.add("userApproveDetailsReqList", details);
        JsonArray ids = new JsonArray();
        for (String a : approvers) ids.add(a);
        body.add("userApprIdList", ids);
        body.add("userApproveCcReqList", new JsonArray());
        return String.valueOf(service().insertApprove(body.toString()).toBlocking().first().getData());
    }

    /** The current approver agrees, as the opinion screen sends it. */
    public static void agree(String id, String approverId) {
        service().agreeApprove("{\"businessKey\":\"" + id + "\",\"entId\":\"1\",\"userId\":\"" + approverId + "\"}").toBlocking().first();
    }

    /** Answers the photo picker the activity started with one picked image file. */
    public static void pickPhoto(Activity activity) throws IOException {
        Ui.pickPhoto(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
    }

    /** Next year: the pickers offer dates from now on. */
    public static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    /** Sets a date of next year (month from 0) in the time picker shown last and confirms it. */
    public static void pickDate(int month, int day) {
        Ui.idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(picker, DatePicker.class).updateDate(NEXT_YEAR, month, day);
        Ui.click(Ui.find(picker, TextView.class, "确定"));
    }

    /** A view and all views under it. */
    public static List<View> views(View view) {
        List<View> found = new ArrayList<>();
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** The first view of a class under a view. */
    public static <T extends View> T find(View view, Class<T> type) {
        T found = Ui.find(view, type, null);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }
}
