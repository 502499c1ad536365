// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Meetings: lists, booking, detail, edit, sign-in, cancel, delay, end, minutes, rooms, the day's
 * room timeline, and the reminder choices (meeting and schedule).
 *
 * Collections used: "meetingRooms" (MeetingRoom fields; meetingInfo is the JSON text of the
 * allowed persons [{name}] of a restricted room), "meetings" (MeetingBean as the app reads it,
 * meetingRoom filled in on reply), "meetingTips" (meeting reminder rules, pid "19"; id "20" is
 * 不提醒) and "calendarRemindRules" (schedule reminder rules, pid "71"; id "71" is 不提醒).
 * Meeting states: "0" not started, "1" in progress, "2" ended, "3" cancelled.
 *
 * The booking, room and edit bodies carry no user: the caller is then the account of the latest
 * session (the one signed in on this device), as the server's session would tell.
 */
public final class MeetingRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private MeetingRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        server.route("POST", "officeWork/meeting/findAllMeetings", req -> meetingsOf(store, req, "all"));
        server.route("POST", "officeWork/meeting/findSponsorMeetings", req -> meetingsOf(store, req, "sponsor"));
        server.route("POST", "officeWork/meeting/findAttendMeetings", req -> meetingsOf(store, req, "attend"));

        server.route("POST", "officeWork/meeting/findMeetingById", req -> {
            JsonObject meeting = meeting(store, req.required("id"));
            String entId = req.field("entId");
            if (entId != null && !entId.equals(Store.str(meeting, "entId"))) throw new Failure("会议不存在");
            return view(store, meeting);
        });

        server.route("POST", "officeWork/meeting/findReserveMeetingRoom", req -> {
            int count = count(req.required("meetingAttendeeCount"));
            Date start = time(req.required("meetingStart"));
            Date end = time(req.required("meetingEnd"));
            JsonArray rooms = new JsonArray();
            for (JsonObject room : store.where("meetingRooms", "entId", req.required("entId"))) {
                if (fits(room, count)) rooms.add(withMark(store, room, count, start, end, null));
            }
            return rooms;
        });

        server.route("POST", "officeWork/meeting/findAllMeetingRoom", req -> {
            int count = count(req.required("meetingAttendeeCount"));
            Date start = time(req.required("meetingStart"));
            Date end = time(req.required("meetingEnd"));
            JsonArray rooms = new JsonArray();
            for (JsonObject room : store.where("meetingRooms", "entId", req.required("entId"))) {
                rooms.add(withMark(store, room, count, start, end, null));
            }
            return rooms;
        });

        server.route("POST", "officeWork/meeting/findReservedMeetingTimeOfMeetingRoom", req -> {
            String day = req.required("currentDate");
            try {
                new SimpleDateFormat("yyyy-MM-dd").parse(day);
            } catch (ParseException e) {
                throw new Failure("日期格式错误");
            }
            JsonArray lines = new JsonArray();
            for (JsonObject room : store.where("meetingRooms", "entId", req.required("entId"))) {
                JsonObject line = new JsonObject();
                for (String f : new String[]{"id", "meetingName", "meetingType", "state", "meetingTimeDelayHours", "entId"}) {
                    line.addProperty(f, Store.str(room, f));
                }
                JsonArray list = new JsonArray();
                for (JsonObject m : store.where("meetings", "meetingRoomId", Store.str(room, "id"))) {
                    String start = Store.str(m, "meetingStart");
                    if (start == null || !start.startsWith(day)) continue;
                    JsonObject item = new JsonObject();
                    for (String f : new String[]{"id", "meetingRoomId", "meetingStart", "meetingEnd", "extendedTime", "meetingState"}) {
                        item.addProperty(f, Store.str(m, f));
                    }
                    list.add(item);
                }
                line.add("meetingList", list);
                lines.add(line);
            }
            return lines;
        });

        server.route("POST", "officeWork/meeting/insertAllInput", req -> {
            JsonObject body = req.jsonObject();
            JsonObject m = obj(body, "meetingReq");
            String entId = Store.str(m, "entId");
            String content = Store.str(m, "meetingContent");
            if (entId == null) throw new Failure("缺少参数 entId");
            if (content == null || content.trim().isEmpty()) throw new Failure("请输入会议主题");
            JsonObject room = room(store, Store.str(m, "meetingRoomId"));
            String hostId = Store.str(obj(body, "meetingHostReq"), "meetingHostUserId");
            String recorderId = Store.str(obj(body, "meetingRecorderReq"), "meetingRecorderUserId");
            if (hostId == null || hostId.isEmpty()) throw new Failure("请选择主持人");
            if (recorderId == null || recorderId.isEmpty()) throw new Failure("请选择会议纪要记录人");
            Set<String> attendees = new LinkedHashSet<>();
            JsonElement ids = body.get("meetingAttendeeUserIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement e : ids.getAsJsonArray()) if (!e.isJsonNull() && !e.getAsString().isEmpty()) attendees.add(e.getAsString());
            }
            if (attendees.isEmpty()) throw new Failure("请选择参与人");
            Date start = time(Store.str(m, "meetingStart"));
            Date end = time(Store.str(m, "meetingEnd"));
            checkSpan(start, end);
            String mark = mark(store, room, attendees.size(), start, end, null);
            if (!"可预约".equals(mark)) throw new Failure("该会议室" + mark);

            JsonObject me = caller(store);
            JsonObject meeting = new JsonObject();
            meeting.addProperty("id", store.nextId());
            String id = Store.str(meeting, "id");
            meeting.addProperty("entId", entId);
            meeting.addProperty("createdBy", Store.str(me, "id"));
            meeting.addProperty("createdName", name(store, entId, Store.str(me, "id")));
            meeting.addProperty("createdTime", format(new Date()));
            meeting.addProperty("meetingContent", content.trim());
            meeting.addProperty("meetingStart", format(start));
            meeting.addProperty("meetingEnd", format(end));
            meeting.addProperty("meetingState", "0");
            meeting.addProperty("meetingRoomId", Store.str(room, "id"));
            String pic = Store.str(m, "meetingPicId");
            if (pic != null && !pic.isEmpty()) meeting.addProperty("meetingPicId", pic);
            meeting.addProperty("repeatRemindId", Store.str(body, "repeatRemindId"));
            JsonObject tips = store.get("meetingTips", Store.str(body, "dicId"));
            if (tips == null) throw new Failure("提醒设置不存在");
            meeting.add("meetingContentRes", contentRes(id, tips));
            meeting.add("meetingHost", person(store, entId, id, "meetingHost", hostId, null));
            meeting.add("meetingRecorder", person(store, entId, id, "meetingRecorder", recorderId, null));
            JsonArray list = new JsonArray();
            for (String userId : attendees) list.add(person(store, entId, id, "meetingAttendee", userId, null));
            meeting.add("meetingAttendeeList", list);
            meeting.add("meetingCcResList", ccList(store, entId, id, m.get("meetingCcReqList")));
            meeting.add("meetingMinutesResList", new JsonArray());
            store.put("meetings", meeting);
            return null;
        });

        server.route("POST", "officeWork/meeting/editMeeting", req -> {
            JsonObject body = req.jsonObject();
            JsonObject meeting = meeting(store, Store.str(body, "id"));
            if (!"0".equals(Store.str(meeting, "meetingState"))) throw new Failure("会议已开始或已结束，不能修改");
            String id = Store.str(meeting, "id");
            String entId = Store.str(meeting, "entId");
            String content = Store.str(body, "meetingContent");
            if (content == null || content.trim().isEmpty()) throw new Failure("请输入会议主题");
            Date start = time(Store.str(body, "meetingStart"));
            Date end = time(Store.str(body, "meetingEnd"));
            checkSpan(start, end);
            String roomId = Store.str(body, "meetingRoomId");
            JsonObject room = room(store, roomId != null ? roomId : Store.str(meeting, "meetingRoomId"));
            JsonElement attendeeList = body.get("meetingAttendeeList");
            if (attendeeList == null || !attendeeList.isJsonArray() || attendeeList.getAsJsonArray().size() == 0) throw new Failure("请选择参与人");
            String mark = mark(store, room, attendeeList.getAsJsonArray().size(), start, end, id);
            if (!"可预约".equals(mark)) throw new Failure("该会议室" + mark);

            meeting.addProperty("meetingContent", content.trim());
            meeting.addProperty("meetingStart", format(start));
            meeting.addProperty("meetingEnd", format(end));
            meeting.addProperty("meetingRoomId", Store.str(room, "id"));
            String pic = Store.str(body, "meetingPicId");
            if (pic == null || pic.isEmpty()) meeting.remove("meetingPicId");
            else meeting.addProperty("meetingPicId", pic);
            if (Store.str(body, "repeatRemindId") != null) meeting.addProperty("repeatRemindId", Store.str(body, "repeatRemindId"));
            JsonObject tipsSent = obj(body, "meetingTipsContent");
            JsonObject tips = store.first("meetingTips", "ruleName", Store.str(tipsSent, "ruleName"));
            if (tips != null) meeting.add("meetingContentRes", contentRes(id, tips));
            meeting.add("meetingHost", person(store, entId, id, "meetingHost",
                    Store.str(obj(body, "meetingHost"), "meetingHostUserId"), Store.str(obj(body, "meetingHost"), "meetingHostUserName")));
            meeting.add("meetingRecorder", person(store, entId, id, "meetingRecorder",
                    Store.str(obj(body, "meetingRecorder"), "meetingRecorderUserId"), Store.str(obj(body, "meetingRecorder"), "meetingRecorderUserName")));
            JsonArray list = new JsonArray();
            for (JsonElement e : attendeeList.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                list.add(person(store, entId, id, "meetingAttendee", Store.str(a, "meetingAttendeeUserId"), Store.str(a, "meetingAttendeeUserName")));
            }
            meeting.add("meetingAttendeeList", list);
            if (body.has("meetingCcReqList")) meeting.add("meetingCcResList", ccList(store, entId, id, body.get("meetingCcReqList")));
            return null;
        });

        server.route("GET", "officeWork/meeting/signInForMeeting", req -> {
            JsonObject meeting = meeting(store, req.query("id"));
            if (!"0".equals(Store.str(meeting, "meetingState"))) throw new Failure("会议不是未开始状态，不能签到");
            meeting.addProperty("meetingState", "1");
            return null;
        });

        server.route("POST", "officeWork/meeting/insertCancellationReason", req -> {
            JsonObject meeting = meeting(store, req.required("id"));
            String reason = req.field("cancellationContent");
            if (reason == null || reason.trim().isEmpty()) throw new Failure("请输入取消原因");
            if (!"0".equals(Store.str(meeting, "meetingState"))) throw new Failure("只有未开始的会议可以取消");
            meeting.addProperty("meetingState", "3");
            meeting.addProperty("cancellationContent", reason.trim());
            return null;
        });

        server.route("POST", "officeWork/meeting/delayMeeting", req -> {
            JsonObject meeting = meeting(store, req.required("id"));
            if (!"1".equals(Store.str(meeting, "meetingState"))) throw new Failure("只有进行中的会议可以延长");
            JsonObject room = room(store, Store.str(meeting, "meetingRoomId"));
            if ("2".equals(Store.str(room, "isMeetingTimeDelay"))) throw new Failure("该会议室不可以延长");
            Date currentEnd = time(end(meeting));
            Date extended = time(req.required("extendedTime"));
            if (!extended.after(currentEnd)) throw new Failure("延长后的时间须晚于" + new SimpleDateFormat("HH:mm").format(currentEnd));
            String maxHours = Store.str(room, "meetingTimeDelayHours");
            if (maxHours != null && !maxHours.isEmpty()
                    && extended.getTime() - time(Store.str(meeting, "meetingEnd")).getTime() > Long.parseLong(maxHours) * 3600_000L) {
                throw new Failure("该会议室最多可延长" + maxHours + "小时");
            }
            if (busy(store, room, currentEnd, extended, Store.str(meeting, "id"))) throw new Failure("该时间段会议室已被预约");
            meeting.addProperty("extendedTime", format(extended));
            return null;
        });

        server.route("GET", "officeWork/meeting/stopMeeting", req -> {
            JsonObject meeting = meeting(store, req.query("id"));
            if (!"1".equals(Store.str(meeting, "meetingState"))) throw new Failure("只有进行中的会议可以结束");
            meeting.addProperty("meetingState", "2");
            return null;
        });

        server.route("POST", "officeWork/meeting/addMeetingMinutes", req -> {
            JsonObject meeting = meeting(store, req.required("meetingId"));
            String state = Store.str(meeting, "meetingState");
            if (!"1".equals(state) && !"2".equals(state)) throw new Failure("会议未开始，不能添加纪要");
            String content = req.field("meetingMinutesContent");
            if (content == null || content.trim().isEmpty()) throw new Failure("请输入会议纪要");
            JsonArray minutes = meeting.has("meetingMinutesResList") && meeting.get("meetingMinutesResList").isJsonArray()
                    ? meeting.getAsJsonArray("meetingMinutesResList") : new JsonArray();
            if (minutes.size() >= 100) throw new Failure("最多可添加100条会议纪要");
            JsonObject minute = new JsonObject();
            minute.addProperty("meetingId", Store.str(meeting, "id"));
            minute.addProperty("meetingMinutesContent", content.trim());
            String pic = req.field("meetingMinutesPicId");
            if (pic != null && !pic.isEmpty()) minute.addProperty("meetingMinutesPicId", pic);
            minute.addProperty("createdTime", format(new Date()));
            JsonElement cc = req.jsonObject().get("meetingMinutesCcReqList");
            minute.add("meetingMinutesCcResList", cc != null && cc.isJsonArray() ? cc : new JsonArray());
            minutes.add(minute);
            meeting.add("meetingMinutesResList", minutes);
            return null;
        });

        server.route("GET", "officeWork/meeting/getMeetingTipsList", req -> store.all("meetingTips"));
        server.route("GET", "officeWork/calendar/getCalendarRemindList", req -> store.all("calendarRemindRules"));
    }

    /** The meetings of the token's user: all it takes part in, the ones it booked, or the ones it attends. */
    private static JsonArray meetingsOf(Store store, Request req, String which) {
        JsonObject me = AccountRoutes.accountOfToken(store, req.required("token"));
        if (me == null) throw new Failure("登录已失效");
        String myId = Store.str(me, "id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.where("meetings", "entId", req.required("entId"))) {
            boolean sponsor = myId.equals(Store.str(m, "createdBy"));
            boolean attend = attends(m, myId);
            boolean related = sponsor || attend || myId.equals(Store.str(obj(m, "meetingHost"), "meetingHostUserId"))
                    || myId.equals(Store.str(obj(m, "meetingRecorder"), "meetingRecorderUserId")) || inList(m, "meetingCcResList", "meetingCcUserId", myId);
            if ("sponsor".equals(which) ? sponsor : "attend".equals(which) ? attend : related) found.add(m);
        }
        found.sort((a, b) -> String.valueOf(Store.str(b, "meetingStart")).compareTo(String.valueOf(Store.str(a, "meetingStart"))));
        JsonArray list = new JsonArray();
        for (JsonObject m : found) list.add(view(store, m));
        return list;
    }

    private static boolean attends(JsonObject meeting, String userId) {
        return inList(meeting, "meetingAttendeeList", "meetingAttendeeUserId", userId);
    }

    private static boolean inList(JsonObject meeting, String list, String field, String userId) {
        JsonElement e = meeting.get(list);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement item : e.getAsJsonArray()) if (userId.equals(Store.str(item.getAsJsonObject(), field))) return true;
        return false;
    }

    /** A copy of the stored meeting with its room filled in, as the app reads MeetingBean. */
    private static JsonObject view(Store store, JsonObject meeting) {
        JsonObject copy = Store.copy(meeting);
        JsonObject room = store.get("meetingRooms", Store.str(meeting, "meetingRoomId"));
        if (room != null) copy.add("meetingRoom", Store.copy(room));
        return copy;
    }

    private static JsonObject meeting(Store store, String id) {
        JsonObject meeting = store.get("meetings", id);
        if (meeting == null) throw new Failure("会议不存在");
        return meeting;
    }

    private static JsonObject room(Store store, String id) {
        JsonObject room = store.get("meetingRooms", id);
        if (room == null) throw new Failure("请选择会议室");
        return room;
    }

    /** The account signed in on the device: the one of the latest session. */
    private static JsonObject caller(Store store) {
        JsonObject account = AccountRoutes.lastSignedIn(store);
        if (account == null) throw new Failure("登录已失效");
        return account;
    }

    /** The name a user has in the company (staff entUserName), else the account's userName, else a customer's realName. */
    private static String name(Store store, String entId, String userId) {
        if (store.get("accounts", userId) != null) return OrganizationRoutes.name(store, entId, userId);
        JsonObject customer = store.get("persons", userId);
        if (customer == null) throw new Failure("人员不存在: " + userId);
        return Store.str(customer, "realName");
    }

    /** {meetingId, <prefix>UserId, <prefix>UserName}; a missing name is looked up. */
    private static JsonObject person(Store store, String entId, String meetingId, String prefix, String userId, String userName) {
        if (userId == null || userId.isEmpty()) throw new Failure("人员不能为空");
        JsonObject p = new JsonObject();
        p.addProperty("meetingId", meetingId);
        p.addProperty(prefix + "UserId", userId);
        p.addProperty(prefix + "UserName", userName != null && !userName.isEmpty() ? userName : name(store, entId, userId));
        return p;
    }

    private static JsonArray ccList(Store store, String entId, String meetingId, JsonElement sent) {
        JsonArray list = new JsonArray();
        if (sent == null || !sent.isJsonArray()) return list;
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            list.add(person(store, entId, meetingId, "meetingCc", Store.str(c, "meetingCcUserId"), Store.str(c, "meetingCcUserName")));
        }
        return list;
    }

    private static JsonObject contentRes(String meetingId, JsonObject tips) {
        JsonObject res = new JsonObject();
        res.addProperty("id", Store.str(tips, "id"));
        res.addProperty("meetingId", meetingId);
        res.addProperty("ruleKey", Store.str(tips, "ruleKey"));
        res.addProperty("ruleName", Store.str(tips, "ruleName"));
        res.addProperty("ruleValue", Store.str(tips, "ruleValue"));
        return res;
    }

    private static JsonObject withMark(Store store, JsonObject room, int count, Date start, Date end, String exceptMeetingId) {
        JsonObject copy = Store.copy(room);
        copy.addProperty("mark", mark(store, room, count, start, end, exceptMeetingId));
        return copy;
    }

    /** "可预约", or why the room can't be booked for this head count and time. */
    private static String mark(Store store, JsonObject room, int count, Date start, Date end, String exceptMeetingId) {
        if (!fits(room, count)) return "人数不符";
        if (!"0".equals(Store.str(room, "meetingType"))) {
            String me = name(store, Store.str(room, "entId"), Store.str(caller(store), "id"));
            boolean allowed = false;
            String info = Store.str(room, "meetingInfo");
            if (info != null) {
                for (JsonElement p : new JsonParser().parse(info).getAsJsonArray()) allowed |= me.equals(Store.str(p.getAsJsonObject(), "name"));
            }
            if (!allowed) return "无权限";
        }
        return busy(store, room, start, end, exceptMeetingId) ? "已预约" : "可预约";
    }

    private static boolean fits(JsonObject room, int count) {
        return count >= count(Store.str(room, "minMeetingSize")) && count <= count(Store.str(room, "maxMeetingSize"));
    }

    /** Whether a meeting not ended or cancelled holds the room at some time in [start, end). */
    private static boolean busy(Store store, JsonObject room, Date start, Date end, String exceptMeetingId) {
        for (JsonObject m : store.where("meetings", "meetingRoomId", Store.str(room, "id"))) {
            String state = Store.str(m, "meetingState");
            if ("2".equals(state) || "3".equals(state) || Store.str(m, "id").equals(exceptMeetingId)) continue;
            if (time(Store.str(m, "meetingStart")).before(end) && start.before(time(end(m)))) return true;
        }
        return false;
    }

    /** The meeting's end as it stands: the extended time when set. */
    private static String end(JsonObject meeting) {
        String extended = Store.str(meeting, "extendedTime");
        return extended != null && !extended.isEmpty() ? extended : Store.str(meeting, "meetingEnd");
    }

    private static void checkSpan(Date start, Date end) {
        if (!start.before(end)) throw new Failure("结束时间须晚于开始时间");
        if (start.getTime() / 1000 < System.currentTimeMillis() / 1000) throw new Failure("开始时间不能早于系统时间");
    }

    /** A deep copy (Gson 2.8.0 has no public deepCopy). */
    private static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static int count(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw new Failure("人数格式错误");
        }
    }

    private static Date time(String text) {
        if (text == null) throw new Failure("缺少会议时间");
        try {
            SimpleDateFormat f = new SimpleDateFormat(TIME);
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            throw new Failure("时间格式错误: " + text);
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME).format(date);
    }
}
