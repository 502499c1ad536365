// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Attendance: a day's record, punching in and out, updating a punch, whether a position is
 * inside the attendance range, and the punch an agreed 补卡申请 corrects.
 *
 * Collections used: "attendanceGroups" (id, entId, attendanceName, members [userIds], workStart and
 * workEnd "HH:mm", restWeekdays [1 = Monday .. 7 = Sunday], restDates ["yyyy-MM-dd"], the place
 * locationName, latitude, longitude and radius in metres) and "checkins" (one punch: userId, entId,
 * checkType "1" on duty / "2" off duty, checkinTime, checkinAddress "lat,lng", attendanceAddress,
 * checkinStatus 正常 / 迟到 / 早退, remark, imgId, checkinHistory = the time it replaced, apply and
 * replacement "1" once a 补卡申请 corrected it).
 * Times are "yyyy-MM-dd HH:mm:ss", the app's default format.
 */
public final class AttendanceRoutes {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AttendanceRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        // The record of one day of a company's employee: rest day "1", not in a group "2", else the
        // group, duty times and punches.
        server.route("POST", "checkin/getCheckin", req -> {
            String userId = req.required("userId");
            LocalDate day = dateOf(req.required("queryTime"));
            if (OrganizationRoutes.staffOf(store, userId, req.field("nodeId")) == null) throw new Failure("您不是该企业的员工");
            JsonObject group = groupOf(store, req.field("nodeId"), userId);
            JsonObject record = new JsonObject();
            record.addProperty("sysTime", LocalDateTime.now().format(TIME));
            record.add("checkinList", new JsonArray());
            if (group == null) {
                record.addProperty("isRestDay", "2");
                return record;
            }
            record.addProperty("id", Store.str(group, "id"));
            record.addProperty("attendanceName", Store.str(group, "attendanceName"));
            record.addProperty("allowLateMinutes", "0");
            boolean rest = contains(group.getAsJsonArray("restWeekdays"), String.valueOf(day.getDayOfWeek().getValue()))
                    || contains(group.getAsJsonArray("restDates"), day.toString());
            record.addProperty("isRestDay", rest ? "1" : "0");
            JsonArray duty = new JsonArray();
            duty.add(day + " " + Store.str(group, "workStart") + ":00");
            duty.add(day + " " + Store.str(group, "workEnd") + ":00");
            record.add("dutyTime", duty);
            JsonArray list = new JsonArray();
            for (JsonObject punch : store.where("checkins", "userId", userId)) {
                if (Store.str(group, "entId").equals(Store.str(punch, "entId"))
                        && day.equals(dateOf(Store.str(punch, "checkinTime")))) list.add(punch);
            }
            record.add("checkinList", list);
            return record;
        });

        server.route("POST", "checkin/checkAdress", req -> {
            JsonObject group = null;
            for (JsonObject g : store.where("attendanceGroups", "entId", req.field("nodeId"))) {
                if (req.required("attendanceName").equals(Store.str(g, "attendanceName"))) group = g;
            }
            if (group == null) throw new Failure("考勤组不存在");
            JsonObject state = new JsonObject();
            state.addProperty("status", inRange(group, req.required("attendanceAddress")) ? "1" : "0");
            state.addProperty("attendanceAddress", Store.str(group, "locationName"));
            return state;
        });

        server.route("POST", "checkin/addCheckin", req -> {
            String userId = req.required("userId");
            String checkType = checkType(req);
            JsonObject group = punchGroup(store, req, userId);
            if (punchOf(store, userId, group, checkType, dateOf(req.required("checkinTime"))) != null) {
                throw new Failure("1".equals(checkType) ? "今天已打过上班卡" : "今天已打过下班卡");
            }
            JsonObject punch = newPunch(userId, group, checkType);
            punch.addProperty("checkinType", req.field("checkinType"));
            fill(store, punch, group, req);
            return store.put("checkins", punch);
        });

        server.route("POST", "checkin/updateCheckin", req -> {
            String userId = req.required("userId");
            JsonObject punch = store.get("checkins", req.required("id"));
            if (punch == null || !userId.equals(Store.str(punch, "userId"))) throw new Failure("打卡记录不存在");
            if (!checkType(req).equals(Store.str(punch, "checkType"))) throw new Failure("打卡类型不符");
            JsonObject group = punchGroup(store, req, userId);
            punch.addProperty("checkinHistory", Store.str(punch, "checkinTime"));
            fill(store, punch, group, req);
            return punch;
        });
    }

    /**
     * An agreed 补卡申请: the requester's punch of the day and duty named by the 补卡时间 (the off-duty
     * one when it is the group's workEnd) becomes 正常 at that time, marked applied and replaced;
     * made when there was none. Nothing changes for a user outside any group of the company.
     */
    static void correct(Store store, String userId, String entId, String time) {
        JsonObject group = groupOf(store, entId, userId);
        if (group == null || time == null || time.length() < 16) return;
        String checkType = time.substring(11, 16).equals(Store.str(group, "workEnd")) ? "2" : "1";
        JsonObject punch = punchOf(store, userId, group, checkType, dateOf(time));
        if (punch == null) {
            punch = newPunch(userId, group, checkType);
            punch.addProperty("attendanceAddress", Store.str(group, "locationName"));
            store.put("checkins", punch);
        } else {
            punch.addProperty("checkinHistory", Store.str(punch, "checkinTime"));
        }
        punch.addProperty("checkinTime", time.substring(0, 16) + ":00");
        punch.addProperty("checkinStatus", "正常");
        punch.addProperty("nowCheckinStatus", "正常");
        punch.addProperty("apply", "1");
        punch.addProperty("replacement", "1");
        punch.addProperty("updatedTime", LocalDateTime.now().format(TIME));
    }

    /** The user's punch of that duty on that day in the group's company, or null. */
    private static JsonObject punchOf(Store store, String userId, JsonObject group, String checkType, LocalDate day) {
        for (JsonObject punch : store.where("checkins", "userId", userId)) {
            if (checkType.equals(Store.str(punch, "checkType")) && Store.str(group, "entId").equals(Store.str(punch, "entId"))
                    && day.equals(dateOf(Store.str(punch, "checkinTime")))) return punch;
        }
        return null;
    }

    /** A punch not yet stored: who, which company and group, which duty. */
    private static JsonObject newPunch(String userId, JsonObject group, String checkType) {
        JsonObject punch = new JsonObject();
        punch.addProperty("userId", userId);
        punch.addProperty("createdBy", userId);
        punch.addProperty("entId", Store.str(group, "entId"));
        punch.addProperty("checkType", checkType);
        punch.addProperty("attendanceName", Store.str(group, "attendanceName"));
        punch.addProperty("apply", "0");
        punch.addProperty("replacement", "0");
        punch.addProperty("createdTime", System.currentTimeMillis());
        return punch;
    }

    private static String checkType(Request req) {
        String checkType = req.required("checkType");
        if (!"1".equals(checkType) && !"2".equals(checkType)) throw new Failure("打卡类型有误");
        return checkType;
    }

    /** The group the user punches in, after checking the position is inside its range. */
    private static JsonObject punchGroup(Store store, Request req, String userId) {
        JsonObject group = groupOf(store, req.field("nodeId"), userId);
        if (group == null) throw new Failure("您未加入考勤组");
        if (!inRange(group, req.required("checkinAddress"))) throw new Failure("未进入考勤范围");
        return group;
    }

    /** Time, position, status against the duty times, and the optional remark and picture. */
    private static void fill(Store store, JsonObject punch, JsonObject group, Request req) {
        String time = req.required("checkinTime");
        String hhmm;
        try {
            hhmm = LocalDateTime.parse(time, TIME).toLocalTime().toString().substring(0, 5);
        } catch (DateTimeParseException e) {
            throw new Failure("时间格式有误：" + time);
        }
        String status = "正常";
        if ("1".equals(Store.str(punch, "checkType")) && hhmm.compareTo(Store.str(group, "workStart")) > 0) status = "迟到";
        if ("2".equals(Store.str(punch, "checkType")) && hhmm.compareTo(Store.str(group, "workEnd")) < 0) status = "早退";
        String imgId = req.field("imgId");
        if (imgId != null && store.fileBytes(imgId) == null) throw new Failure("图片不存在");
        punch.addProperty("checkinTime", time);
        punch.addProperty("checkinAddress", req.field("checkinAddress"));
        punch.addProperty("attendanceAddress", Store.str(group, "locationName"));
        punch.addProperty("checkinStatus", status);
        punch.addProperty("nowCheckinStatus", status);
        punch.addProperty("remark", req.field("remark"));
        punch.addProperty("imgId", imgId);
        punch.addProperty("updatedTime", LocalDateTime.now().format(TIME));
    }

    /** The attendance group of the company that has the user among its members, or null. */
    static JsonObject groupOf(Store store, String entId, String userId) {
        for (JsonObject g : store.where("attendanceGroups", "entId", entId)) {
            if (contains(g.getAsJsonArray("members"), userId)) return g;
        }
        return null;
    }

    /** Whether "lat,lng" lies within the group's radius of its place. */
    static boolean inRange(JsonObject group, String latLng) {
        String[] parts = latLng.split(",");
        double lat, lng;
        try {
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            throw new Failure("位置信息有误");
        }
        double lat0 = group.get("latitude").getAsDouble(), lng0 = group.get("longitude").getAsDouble();
        double dLat = Math.toRadians(lat - lat0), dLng = Math.toRadians(lng - lng0);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat0)) * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double metres = 2 * 6371000 * Math.asin(Math.sqrt(a));
        return metres <= group.get("radius").getAsDouble();
    }

    static LocalDate dateOf(String time) {
        try {
            return LocalDate.parse(time.length() > 10 ? time.substring(0, 10) : time);
        } catch (DateTimeParseException e) {
            throw new Failure("时间格式有误：" + time);
        }
    }

    static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        List<String> values = new ArrayList<>();
        for (JsonElement e : array) values.add(e.getAsString());
        return values.contains(value);
    }
}
