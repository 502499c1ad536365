// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

/**
 * Schedule (calendar) endpoints under officeWork/calendar/, and the user refresh the schedule tab
 * makes.
 *
 * Collections used: "calendars" (one schedule entry: id, userId = whose calendar it is in,
 * createdBy, entId, carlendarContent, carlendarStart, carlendarEnd ("yyyy-MM-dd HH:mm:ss"),
 * isThroughout, carlendarRemind, carlendarNote, createdTime, updatedTime), "calendarNotices" (the nine reminder
 * settings, ids "61".."69", with their default flag) and "calendarNoticeFlags" (a user's own
 * flag for a setting: id = userId + ":" + ruleKey + ":" + ruleValue).
 *
 * The app's calendar calls carry no user, only entId: they act for the account signed in last
 * (the stand-in serves one device), or, before any sign-in, for nobody in particular. The reminder
 * choices (GET officeWork/calendar/getCalendarRemindList) are MeetingRoutes'.
 */
public final class ScheduleRoutes {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] FIELDS = {"carlendarContent", "carlendarStart", "carlendarEnd", "isThroughout",
            "carlendarRemind", "carlendarNote"};

    private ScheduleRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        // one day's entries: those from the day's start to its end, by start time
        server.route("POST", "officeWork/calendar/getCalendarBydate", req -> {
            Date day = parse(req.required("currentTime"));
            long from = startOfDay(day), to = from + 86400000L;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : mine(store, req.field("entId"))) {
                if (start(c) < to && end(c) >= from) found.add(c);
            }
            found.sort((a, b) -> Long.compare(start(a), start(b)));
            JsonArray list = new JsonArray();
            for (JsonObject c : found) list.add(bean(c, AccountRoutes.lastSignedIn(store)));
            return list;
        });

        // the days of a month ("yyyy-MM") that hold an entry, as each day's first millisecond
        server.route("POST", "officeWork/calendar/getCalendarForMonth", req -> {
            Date month = parse(req.required("appointedDate") + "-01 00:00:00");
            Calendar c = Calendar.getInstance();
            c.setTime(month);
            c.add(Calendar.MONTH, 1);
            long from = month.getTime(), to = c.getTimeInMillis();
            TreeSet<Long> days = new TreeSet<>();
            for (JsonObject entry : mine(store, req.field("entId"))) {
                for (long d = startOfDay(new Date(Math.max(from, start(entry)))); d < to && d <= end(entry); d = nextDay(d)) {
                    days.add(d);
                }
            }
            return new ArrayList<>(days);
        });

        server.route("POST", "officeWork/calendar/createCalendar", req -> {
            JsonObject entry = new JsonObject();
            for (String f : FIELDS) if (req.field(f) != null) entry.addProperty(f, req.field(f));
            entry.addProperty("carlendarContent", req.required("carlendarContent").trim());
            checkTimes(req.required("carlendarStart"), req.required("carlendarEnd"));
            JsonObject me = AccountRoutes.lastSignedIn(store);
            String userId = me == null ? null : Store.str(me, "id");
            if (me != null && !member(store, userId, req.field("entId"))) throw new Failure("不是该企业的成员");
            entry.addProperty("userId", userId);
            entry.addProperty("createdBy", userId);
            entry.addProperty("entId", req.field("entId"));
            entry.addProperty("isDel", "2");
            entry.addProperty("createdTime", new SimpleDateFormat(PATTERN).format(new Date()));
            store.put("calendars", entry);
            return null;
        });

        // only the entry's creator may change it; fields left out keep their values
        server.route("POST", "officeWork/calendar/editCalendar_CalendarPublic", req -> {
            JsonObject entry = existing(store, req.required("calendarId"), req.field("entId"));
            JsonObject me = AccountRoutes.lastSignedIn(store);
            if (me != null && !Store.str(me, "id").equals(Store.str(entry, "createdBy"))) {
                throw new Failure("只能修改自己创建的日程");
            }
            JsonElement res = req.jsonObject().get("calendarRes");
            if (res == null || !res.isJsonObject()) throw new Failure("缺少参数 calendarRes");
            JsonObject changes = res.getAsJsonObject();
            String content = Store.str(changes, "carlendarContent");
            if (content != null && content.trim().isEmpty()) throw new Failure("日程内容不能为空");
            String start = Store.str(changes, "carlendarStart"), end = Store.str(changes, "carlendarEnd");
            checkTimes(start != null ? start : Store.str(entry, "carlendarStart"),
                    end != null ? end : Store.str(entry, "carlendarEnd"));
            for (String f : FIELDS) if (Store.str(changes, f) != null) entry.addProperty(f, Store.str(changes, f));
            entry.addProperty("updatedTime", new SimpleDateFormat(PATTERN).format(new Date()));
            return null;
        });

        server.route("POST", "officeWork/calendar/deleteCalendarById", req -> {
            JsonObject entry = existing(store, req.required("id"), req.field("entId"));
            JsonObject me = AccountRoutes.lastSignedIn(store);
            if (me != null && !Store.str(me, "id").equals(Store.str(entry, "createdBy"))) {
                throw new Failure("只能删除自己创建的日程");
            }
            store.remove("calendars", Store.str(entry, "id"));
            return null;
        });

        server.route("POST", "officeWork/calendar/findCalendarOne", req ->
                bean(existing(store, req.required("id"), req.field("entId")), AccountRoutes.lastSignedIn(store)));

        // the user's entries of the company whose content holds the text, latest first
        server.route("POST", "officeWork/calendar/getCalendarByInput", req -> {
            String key = req.required("carlendarContent");
            String userId = req.required("createdBy");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : store.where("calendars", "userId", userId)) {
                String content = Store.str(c, "carlendarContent");
                if (sameEnt(c, req.field("entId")) && content != null && content.contains(key)) found.add(c);
            }
            found.sort((a, b) -> Long.compare(start(b), start(a)));
            JsonArray list = new JsonArray();
            for (JsonObject c : found) list.add(bean(c, store.get("accounts", userId)));
            return list;
        });

        // the reminder settings with the token's user's flags
        server.route("POST", "officeWork/calendar/getCalendarNoticeList", req -> {
            JsonObject account = signedIn(store, req.field("token"));
            JsonArray list = new JsonArray();
            for (JsonObject notice : store.all("calendarNotices")) {
                JsonObject row = Store.copy(notice);
                JsonObject own = store.get("calendarNoticeFlags", flagId(account, notice));
                if (own != null) row.addProperty("flag", Store.str(own, "flag"));
                list.add(row);
            }
            return list;
        });

        // each {ruleKey, ruleValue, ruleName, flag} sets the user's flag of the matching setting
        server.route("POST", "officeWork/calendar/saveCalendarSetting", req -> {
            JsonObject account = signedIn(store, req.field("token"));
            JsonElement list = req.jsonObject().get("calendarDateSetInfoReqList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new Failure("缺少参数 calendarDateSetInfoReqList");
            }
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject change = e.getAsJsonObject();
                JsonObject notice = null;
                for (JsonObject n : store.where("calendarNotices", "ruleKey", Store.str(change, "ruleKey"))) {
                    if (String.valueOf(Store.str(n, "ruleValue")).equals(Store.str(change, "ruleValue"))) notice = n;
                }
                if (notice == null) throw new Failure("提醒设置不存在");
                String flag = Store.str(change, "flag");
                if (!"1".equals(flag) && !"0".equals(flag)) throw new Failure("flag 只能是 1 或 0");
                JsonObject own = new JsonObject();
                own.addProperty("id", flagId(account, notice));
                own.addProperty("flag", flag);
                store.put("calendarNoticeFlags", own);
            }
            return null;
        });
    }

    /** The entries in the caller's calendar (all of the company's before any sign-in). */
    private static List<JsonObject> mine(Store store, String entId) {
        JsonObject me = AccountRoutes.lastSignedIn(store);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.all("calendars")) {
            if (sameEnt(c, entId) && (me == null || Store.str(me, "id").equals(Store.str(c, "userId")))) found.add(c);
        }
        return found;
    }

    private static boolean member(Store store, String userId, String entId) {
        return OrganizationRoutes.staffOf(store, userId, entId) != null;
    }

    private static JsonObject existing(Store store, String id, String entId) {
        JsonObject entry = store.get("calendars", id);
        if (entry == null || !sameEnt(entry, entId)) throw new Failure("日程不存在");
        return entry;
    }

    private static boolean sameEnt(JsonObject entry, String entId) {
        return entId == null || entId.equals(Store.str(entry, "entId"));
    }

    /**
     * The app's ScheduleBean: type "1" for an entry the viewer made, "2" (read-only) for one
     * another user put in their calendar.
     */
    private static JsonObject bean(JsonObject entry, JsonObject viewer) {
        JsonObject bean = new JsonObject();
        boolean own = viewer == null || Store.str(viewer, "id").equals(Store.str(entry, "createdBy"));
        bean.addProperty("type", own ? "1" : "2");
        bean.addProperty("calendarId", Store.str(entry, "id"));
        bean.addProperty("calendarPublicId", Store.str(entry, "id"));
        bean.add("calendarRes", Store.copy(entry));
        return bean;
    }

    private static JsonObject signedIn(Store store, String token) {
        JsonObject account = AccountRoutes.accountOfToken(store, token);
        if (account == null) throw new Failure("登录已失效");
        return account;
    }

    private static String flagId(JsonObject account, JsonObject notice) {
        return Store.str(account, "id") + ":" + Store.str(notice, "ruleKey") + ":" + Store.str(notice, "ruleValue");
    }

    private static void checkTimes(String start, String end) {
        if (parse(end).before(parse(start))) throw new Failure("结束时间不能早于开始时间");
    }

    private static Date parse(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PATTERN);
            format.setLenient(false);
            return format.parse(time);
        } catch (ParseException e) {
            throw new Failure("时间格式错误：" + time);
        }
    }

    private static long start(JsonObject entry) {
        return parse(Store.str(entry, "carlendarStart")).getTime();
    }

    private static long end(JsonObject entry) {
        return parse(Store.str(entry, "carlendarEnd")).getTime();
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long nextDay(long day) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(day);
        c.add(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }
}
