// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Approvals: the company's approval types with their forms and default approvers / CC, starting
 * a request, the four lists, a request's detail, and agree (the last agreement to a 补卡申请
 * corrects the punch it names: AttendanceRoutes.correct), refuse, comment, transfer, urge and
 * revoke; plus the older leave endpoints (holiDay/...).
 *
 * Collections used:
 * - "approveTypes": id, entId, approveName, approveGroupId, isDel; "controls", the form in a short
 *   form (id, type, controlKey, label (text, or [start, end] for a range), required, placeholder,
 *   options, format, unit, choice, max; a Suite has name and children) that is sent out as the
 *   app's ControlSuiteDetailResListBean; "workflows", per department (nodeId, "" = any other), the
 *   approvers and ccs, each {"type": "1", "id": userId} or {"type": "2", "id": roleId}.
 * - "approveRoles": id, entId, roleName, members [userIds].
 * - "userApproves": the requests, in the app's ApproveBean form. userApproveState: 1 pending,
 *   2 revoked, 3 agreed, 4 refused. workflowArrayResList: the submitter first (history status 2),
 *   then one entry per approver; an entry without workflowHistory is still to act, the first such
 *   one is the current approver. History status: 1 revoked, 2 submitted, 3 agreed, 4 refused,
 *   5 transferred, 6 comment (a comment is its own entry, placed before the pending ones).
 * - "approvalUrges": one row per urge (businessKey or holidayId, approverId, time).
 * - "holidayTypes" (id, pid, ruleName) and "holidays" (the older leave requests, in the app's
 *   HolidayBean form; holidayState 待审批 / 已同意 / 已拒绝 / 已撤销; progress approverState
 *   1 waiting, 2 agreed, 3 refused).
 */
public final class HolidayRoutes {

    private HolidayRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        server.route("POST", "approval/findApproveListByEntId", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject type : store.where("approveTypes", "entId", req.required("entId"))) {
                if ("1".equals(Store.str(type, "isDel"))) continue;
                JsonObject bean = new JsonObject();
                for (String key : new String[]{"id", "entId", "approveName", "approveGroupId", "isDel"}) bean.add(key, type.get(key));
                list.add(bean);
            }
            return list;
        });

        // The form and the default approvers / CC for the user's main department.
        server.route("POST", "approval/findWorkflowAndBasic", req -> {
            String entId = req.required("entId");
            JsonObject type = approveType(store, req.required("approveId"), entId);
            JsonObject staff = OrganizationRoutes.staffOf(store, req.required("userId"), entId);
            if (staff == null) throw new Failure("您尚未加入该企业");
            String nodeId = Store.str(staff, "nodeId");
            JsonObject flow = new JsonObject();
            flow.addProperty("approveId", Store.str(type, "id"));
            flow.addProperty("entId", entId);
            flow.addProperty("userApproveName", Store.str(type, "approveName"));
            flow.addProperty("nodeId", nodeId);
            flow.addProperty("userNodeName", Store.str(store.get("departments", nodeId), "nodeName"));
            JsonArray controls = new JsonArray();
            for (JsonElement c : Store.array(type, "controls")) controls.add(control(c.getAsJsonObject()));
            flow.add("controlSuiteDetailResList", controls);
            flow.add("workList", workList(store, type, entId, nodeId));
            return flow;
        });

        server.route("POST", "approval/updateManagementByNodeId", req -> {
            String entId = req.required("entId");
            JsonObject type = approveType(store, req.required("approveId"), entId);
            String nodeId = req.required("nodeId");
            JsonObject node = store.get("departments", nodeId);
            if (node == null || !entId.equals(Store.str(node, "entId"))) throw new Failure("部门不存在");
            return workList(store, type, entId, nodeId);
        });

        server.route("POST", "approval/insertUserApprove", req -> {
            String entId = req.required("entId");
            JsonObject type = approveType(store, req.required("approveId"), entId);
            String createdBy = req.required("createdBy");
            JsonObject staff = OrganizationRoutes.staffOf(store, createdBy, entId);
            if (staff == null) throw new Failure("您尚未加入该企业");
            JsonObject node = store.get("departments", req.required("nodeId"));
            if (node == null || !entId.equals(Store.str(node, "entId"))) throw new Failure("部门不存在");
            JsonObject body = req.jsonObject();
            JsonArray approverIds = Store.array(body, "userApprIdList");
            if (approverIds.size() == 0) throw new Failure("请选择审批人");
            String now = now();
            JsonObject request = new JsonObject();
            String id = store.nextId();
            request.addProperty("id", id);
            request.addProperty("approveId", Store.str(type, "id"));
            request.addProperty("approveName", Store.str(type, "approveName"));
            request.addProperty("userApproveName", Store.str(type, "approveName"));
            request.addProperty("entId", entId);
            request.addProperty("createdBy", createdBy);
            request.addProperty("createdName", OrganizationRoutes.name(store, entId, createdBy));
            request.addProperty("createdPic", picture(store, createdBy));
            request.addProperty("createdTime", now);
            request.addProperty("updatedBy", createdBy);
            request.addProperty("updatedTime", now);
            request.addProperty("nodeId", Store.str(node, "id"));
            request.addProperty("userNodeName", Store.str(node, "nodeName"));
            setState(request, "1");

            JsonArray details = new JsonArray();
            for (JsonElement e : Store.array(body, "userApproveDetailsReqList")) {
                JsonObject given = e.getAsJsonObject();
                JsonObject control = findControl(type, Store.str(given, "userSuiteControlId"));
                JsonObject detail = new JsonObject();
                detail.addProperty("id", store.nextId());
                detail.addProperty("userApproveId", id);
                detail.addProperty("userSuiteControlId", Store.str(given, "userSuiteControlId"));
                detail.addProperty("suiteCode", Store.str(given, "suiteCode"));
                String key = Store.str(given, "userControlKey");
                detail.addProperty("userControlKey", key != null ? key : Store.str(control, "controlKey"));
                detail.addProperty("userSuiteType", Store.str(control, "type"));
                detail.addProperty("name", Store.str(given, "name"));
                detail.addProperty("value", Store.str(given, "value"));
                details.add(detail);
            }
            for (JsonElement c : Store.array(type, "controls")) {
                JsonObject control = c.getAsJsonObject();
                if (!Boolean.TRUE.equals(bool(control, "required"))) continue;
                boolean filled = false;
                for (JsonElement d : details) {
                    JsonObject detail = d.getAsJsonObject();
                    filled |= Store.str(control, "id").equals(Store.str(detail, "userSuiteControlId"))
                            && !isBlank(Store.str(detail, "value"));
                }
                if (!filled) throw new Failure("请填写必填内容项：" + label(control));
            }
            request.add("userApproveDetailsResList", details);

            JsonArray flow = new JsonArray();
            JsonObject submitted = entry(store, request, createdBy);
            submitted.add("workflowHistory", history(store, request, createdBy, "2", null, null));
            flow.add(submitted);
            for (JsonElement a : approverIds) {
                String approverId = a.getAsString();
                if (OrganizationRoutes.staffOf(store, approverId, entId) == null) throw new Failure("审批人不存在");
                flow.add(entry(store, request, approverId));
            }
            request.add("workflowArrayResList", flow);

            JsonArray ccs = new JsonArray();
            for (JsonElement c : Store.array(body, "userApproveCcReqList")) {
                String ccId = c.isJsonNull() ? null : c.getAsString();
                if (ccId == null || OrganizationRoutes.staffOf(store, ccId, entId) == null) throw new Failure("抄送人不存在");
                JsonObject cc = new JsonObject();
                cc.addProperty("id", store.nextId());
                cc.addProperty("userApproveId", id);
                cc.addProperty("userCcId", ccId);
                cc.addProperty("userName", OrganizationRoutes.name(store, entId, ccId));
                cc.addProperty("userPic", picture(store, ccId));
                cc.addProperty("createdTime", now);
                ccs.add(cc);
            }
            request.add("userApproveCcResList", ccs);
            store.put("userApproves", request);
            return id;
        });

        // The four lists, newest first; offset is the page number (from 1), limit the page size.
        server.route("POST", "approval/findInitiatorList", req -> page(req,
                filter(store, req, r -> req.required("createdBy").equals(Store.str(r, "createdBy")))));
        server.route("POST", "approval/findApproveWait", req -> page(req, filter(store, req, r -> {
            JsonObject current = current(r);
            return "1".equals(Store.str(r, "userApproveState")) && current != null
                    && req.required("userId").equals(Store.str(current, "approverId"));
        })));
        server.route("POST", "approval/findCcList", req -> page(req, filter(store, req, r -> {
            for (JsonElement cc : Store.array(r, "userApproveCcResList")) {
                if (req.required("userId").equals(Store.str(cc.getAsJsonObject(), "userCcId"))) return true;
            }
            return false;
        })));
        server.route("POST", "approval/findHaveApprove", req -> page(req, filter(store, req, r -> {
            for (JsonElement e : Store.array(r, "workflowArrayResList")) {
                JsonObject entry = e.getAsJsonObject();
                String status = Store.str(history(entry), "status");
                if (req.required("userId").equals(Store.str(entry, "approverId"))
                        && ("3".equals(status) || "4".equals(status) || "5".equals(status))) return true;
            }
            return false;
        })));

        server.route("POST", "approval/findApproveDetails", req -> request(store, req.required("id"), req.field("entId")));

        server.route("POST", "approval/agreeApprovalProcess", req -> {
            JsonObject r = pending(store, req.required("businessKey"), req.field("entId"));
            JsonObject current = currentOf(r, req.required("userId"));
            current.add("workflowHistory", history(store, r, Store.str(current, "approverId"), "3", req.field("content"), req.field("imgIds")));
            if (current(r) == null) {
                setState(r, "3");
                if (String.valueOf(Store.str(r, "approveName")).contains("补卡")) {
                    for (JsonElement d : Store.array(r, "userApproveDetailsResList")) {
                        if ("Date".equals(Store.str(d.getAsJsonObject(), "userSuiteType"))) {
                            AttendanceRoutes.correct(store, Store.str(r, "createdBy"), Store.str(r, "entId"), Store.str(d.getAsJsonObject(), "value"));
                        }
                    }
                }
            }
            touch(r, req.field("userId"));
            return null;
        });

        server.route("POST", "approval/refuseApprovalProcess", req -> {
            JsonObject r = pending(store, req.required("businessKey"), req.field("entId"));
            JsonObject current = currentOf(r, req.required("userId"));
            current.add("workflowHistory", history(store, r, Store.str(current, "approverId"), "4", req.field("content"), req.field("imgIds")));
            dropPending(r);
            setState(r, "4");
            touch(r, req.field("userId"));
            return null;
        });

        server.route("POST", "approval/commentApprovalProcess", req -> {
            JsonObject r = request(store, req.required("businessKey"), req.field("entId"));
            String userId = req.required("userId");
            String content = req.required("content");
            if (OrganizationRoutes.staffOf(store, userId, Store.str(r, "entId")) == null) throw new Failure("用户不存在");
            JsonObject comment = entry(store, r, userId);
            comment.add("workflowHistory", history(store, r, userId, "6", content, req.field("imgIds")));
            insertBeforePending(r, comment);
            return null;
        });

        server.route("POST", "approval/transferApprovalProcess", req -> {
            JsonObject r = pending(store, req.required("id"), req.field("entId"));
            JsonObject current = currentOf(r, req.required("userId"));
            String to = req.required("turnToUserId");
            if (to.equals(Store.str(current, "approverId"))) throw new Failure("不能转交给自己");
            if (OrganizationRoutes.staffOf(store, to, Store.str(r, "entId")) == null) throw new Failure("转交人不存在");
            current.add("workflowHistory", history(store, r, Store.str(current, "approverId"), "5",
                    "转交给" + OrganizationRoutes.name(store, Store.str(r, "entId"), to), null));
            JsonArray flow = Store.array(r, "workflowArrayResList");
            JsonArray next = new JsonArray();
            for (JsonElement e : flow) {
                next.add(e);
                if (e == current) next.add(entry(store, r, to));
            }
            r.add("workflowArrayResList", next);
            touch(r, req.field("userId"));
            return null;
        });

        server.route("POST", "approval/sendUrge", req -> {
            JsonObject r = pending(store, req.required("id"), req.field("entId"));
            JsonObject urge = new JsonObject();
            urge.addProperty("businessKey", Store.str(r, "id"));
            urge.addProperty("approverId", Store.str(current(r), "approverId"));
            urge.addProperty("time", now());
            store.put("approvalUrges", urge);
            return null;
        });

        server.route("POST", "approval/updateApproveRevocation", req -> {
            JsonObject r = pending(store, req.required("id"), req.field("entId"));
            String userId = req.required("userId");
            if (!userId.equals(Store.str(r, "createdBy"))) throw new Failure("只能撤销自己的申请");
            for (JsonElement e : Store.array(r, "workflowArrayResList")) {
                if ("3".equals(Store.str(history(e.getAsJsonObject()), "status"))) throw new Failure("已有审批人同意，不能撤销");
            }
            dropPending(r);
            JsonObject revoked = entry(store, r, userId);
            revoked.add("workflowHistory", history(store, r, userId, "1", null, null));
            Store.array(r, "workflowArrayResList").add(revoked);
            setState(r, "2");
            touch(r, userId);
            return null;
        });

        // ---- the older leave requests ----

        server.route("POST", "holiDay/findHoliDayType", req -> store.where("holidayTypes", "pid", req.required("pid")));

        // The leave approval type's approvers and CC for the user's department, in the older form.
        server.route("POST", "holiDay/findApprAndCcByUser", req -> {
            String entId = req.required("entId");
            JsonObject staff = OrganizationRoutes.staffOf(store, req.required("userId"), entId);
            JsonArray settings = new JsonArray();
            JsonObject leave = null;
            for (JsonObject type : store.where("approveTypes", "entId", entId)) {
                if (leave == null && String.valueOf(Store.str(type, "approveName")).contains("请假")) leave = type;
            }
            if (staff == null || leave == null) return settings;
            JsonObject flow = workflow(leave, Store.str(staff, "nodeId"));
            JsonObject setting = new JsonObject();
            setting.addProperty("id", Store.str(leave, "id"));
            setting.addProperty("entId", entId);
            JsonArray approvers = new JsonArray(), ccs = new JsonArray();
            for (JsonElement s : Store.array(flow, "approvers")) approvers.add(oldPerson(store, entId, s.getAsJsonObject(), false));
            for (JsonElement s : Store.array(flow, "ccs")) ccs.add(oldPerson(store, entId, s.getAsJsonObject(), true));
            setting.add("holidayWorkflowApproverRes", approvers);
            setting.add("holidayWorkflowCcRes", ccs);
            settings.add(setting);
            return settings;
        });

        server.route("POST", "holiDay/insertHolidayBy", req -> {
            String entId = req.required("entId");
            String createdBy = req.required("createdBy");
            JsonObject staff = OrganizationRoutes.staffOf(store, createdBy, entId);
            if (staff == null) throw new Failure("您尚未加入该企业");
            JsonObject type = store.get("holidayTypes", req.required("holidayType"));
            if (type == null) throw new Failure("请假类型不存在");
            String start = req.required("holidayStartTime"), end = req.required("holidayEndTime");
            if (AttendanceRoutes.dateOf(start).isAfter(AttendanceRoutes.dateOf(end))) throw new Failure("开始时间不能晚于结束时间");
            JsonObject body = req.jsonObject();
            JsonArray approvers = Store.array(body, "holidayWorkflowApproverRes");
            if (approvers.size() == 0) throw new Failure("请选择审批人");
            String now = now();
            JsonObject holiday = new JsonObject();
            String id = store.nextId();
            holiday.addProperty("id", id);
            holiday.addProperty("entId", entId);
            holiday.addProperty("createdBy", createdBy);
            holiday.addProperty("userName", OrganizationRoutes.name(store, entId, createdBy));
            holiday.addProperty("userPic", picture(store, createdBy));
            holiday.addProperty("nodeName", Store.str(store.get("departments", Store.str(staff, "nodeId")), "nodeName"));
            holiday.addProperty("holidayType", Store.str(type, "id"));
            holiday.addProperty("holidaytypeName", Store.str(type, "ruleName"));
            holiday.addProperty("holidayStartTime", start);
            holiday.addProperty("holidayEndTime", end);
            holiday.addProperty("holidayLength", req.required("holidayLength"));
            holiday.addProperty("holidayReason", req.required("holidayReason"));
            holiday.addProperty("holidayState", "待审批");
            holiday.addProperty("createdTime", now);
            holiday.addProperty("updatedTime", now);
            JsonArray progress = new JsonArray();
            for (JsonElement a : approvers) {
                String approverId = Store.str(a.getAsJsonObject(), "holidayWorkflowApproverId");
                if (approverId == null || OrganizationRoutes.staffOf(store, approverId, entId) == null) throw new Failure("审批人不存在");
                JsonObject step = new JsonObject();
                step.addProperty("id", store.nextId());
                step.addProperty("holidayId", id);
                step.addProperty("approverUserId", approverId);
                step.addProperty("approverUserName", OrganizationRoutes.name(store, entId, approverId));
                step.addProperty("userPic", picture(store, approverId));
                step.addProperty("approverState", "1");
                step.addProperty("stateName", "待审批");
                progress.add(step);
            }
            holiday.add("holidayProgessRes", progress);
            JsonArray ccs = new JsonArray();
            for (JsonElement c : Store.array(body, "holidayWorkflowCcRes")) {
                String ccId = Store.str(c.getAsJsonObject(), "holidayWorkflowCcId");
                if (ccId == null || OrganizationRoutes.staffOf(store, ccId, entId) == null) throw new Failure("抄送人不存在");
                JsonObject cc = new JsonObject();
                cc.addProperty("holidayId", id);
                cc.addProperty("ccUserId", ccId);
                cc.addProperty("ccUserName", OrganizationRoutes.name(store, entId, ccId));
                cc.addProperty("userPic", picture(store, ccId));
                ccs.add(cc);
            }
            holiday.add("holidayCcRes", ccs);
            store.put("holidays", holiday);
            return id;
        });

        server.route("POST", "holiDay/findHolidayDetails", req -> holiday(store, req.required("holidayId")));

        server.route("POST", "holiDay/reminderHoliday", req -> {
            JsonObject holiday = holiday(store, req.required("holidayId"));
            JsonObject step = waitingStep(holiday);
            if (!"待审批".equals(Store.str(holiday, "holidayState")) || step == null) throw new Failure("该申请已结束");
            JsonObject urge = new JsonObject();
            urge.addProperty("holidayId", Store.str(holiday, "id"));
            urge.addProperty("approverId", Store.str(step, "approverUserId"));
            urge.addProperty("time", now());
            store.put("approvalUrges", urge);
            return null;
        });

        // An approver's decision on a progress step (approverState 2 agree, 3 refuse), or 4: revoke the request.
        server.route("POST", "holiDay/updateApprover", req -> {
            JsonObject holiday = holiday(store, req.required("holidayId"));
            if (!"待审批".equals(Store.str(holiday, "holidayState"))) throw new Failure("该申请已结束");
            String state = req.required("approverState");
            String now = now();
            if ("4".equals(state)) {
                holiday.addProperty("holidayState", "已撤销");
            } else if ("2".equals(state) || "3".equals(state)) {
                JsonObject step = waitingStep(holiday);
                if (step == null || !Store.str(step, "id").equals(req.field("id"))
                        || !Store.str(step, "approverUserId").equals(req.field("approverUserId"))) throw new Failure("当前不是您审批");
                step.addProperty("approverState", state);
                step.addProperty("stateName", "2".equals(state) ? "已同意" : "已拒绝");
                step.addProperty("approverContent", req.field("approverContent"));
                step.addProperty("approverTime", now);
                if ("3".equals(state)) holiday.addProperty("holidayState", "已拒绝");
                else if (waitingStep(holiday) == null) holiday.addProperty("holidayState", "已同意");
            } else {
                throw new Failure("审批状态有误");
            }
            holiday.addProperty("updatedTime", now);
            return null;
        });
    }

    // ---- approval types and forms ----

    private static JsonObject approveType(Store store, String id, String entId) {
        JsonObject type = store.get("approveTypes", id);
        if (type == null || !entId.equals(Store.str(type, "entId")) || "1".equals(Store.str(type, "isDel"))) {
            throw new Failure("审批类型不存在");
        }
        return type;
    }

    /** A control in the app's form: attributes as a list of {attributeType, attributeVal}. */
    private static JsonObject control(JsonObject c) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(c, "id"));
        out.addProperty("type", Store.str(c, "type"));
        out.addProperty("controlKey", Store.str(c, "controlKey"));
        out.addProperty("name", Store.str(c, "name") != null ? Store.str(c, "name") : label(c));
        JsonArray attributes = new JsonArray();
        for (String key : new String[]{"label", "required", "placeholder", "options", "format", "unit", "choice"}) {
            if (c.get(key) == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("attributeType", key);
            a.addProperty("attributeVal", Store.str(c, key));
            a.addProperty("isRequired", Boolean.TRUE.equals(bool(c, "required")) ? "true" : "false");
            if (c.get("max") != null) a.addProperty("attributeMax", Store.str(c, "max"));
            attributes.add(a);
        }
        out.add("controlAttributeDetailResList", attributes);
        if (c.get("children") != null) {
            out.addProperty("suiteCode", "1");
            JsonArray children = new JsonArray();
            for (JsonElement child : Store.array(c, "children")) children.add(control(child.getAsJsonObject()));
            out.add("controlDetailResList", children);
        }
        return out;
    }

    private static JsonObject findControl(JsonObject type, String id) {
        for (JsonElement c : Store.array(type, "controls")) {
            if (id != null && id.equals(Store.str(c.getAsJsonObject(), "id"))) return c.getAsJsonObject();
        }
        return null;
    }

    private static String label(JsonObject control) {
        return Store.str(control, "label");
    }

    /** The workflow for a department, or the one for any department (nodeId ""). */
    private static JsonObject workflow(JsonObject type, String nodeId) {
        JsonObject fallback = null;
        for (JsonElement e : Store.array(type, "workflows")) {
            JsonObject flow = e.getAsJsonObject();
            String node = Store.str(flow, "nodeId");
            if (node != null && node.equals(nodeId)) return flow;
            if (node == null || node.isEmpty()) fallback = flow;
        }
        if (fallback == null) throw new Failure("该审批未设置审批流程");
        return fallback;
    }

    /** [ApproveWorkListBean] for a department: approvers and CC, a role carrying its members. */
    private static JsonArray workList(Store store, JsonObject type, String entId, String nodeId) {
        JsonObject flow = workflow(type, nodeId);
        JsonObject work = new JsonObject();
        work.addProperty("approveId", Store.str(type, "id"));
        work.addProperty("entId", entId);
        JsonArray approvers = new JsonArray(), ccs = new JsonArray();
        for (JsonElement s : Store.array(flow, "approvers")) approvers.add(setPerson(store, entId, s.getAsJsonObject(), "Approver", "workflowSetApproverResList"));
        for (JsonElement s : Store.array(flow, "ccs")) ccs.add(setPerson(store, entId, s.getAsJsonObject(), "Cc", "workflowSetCcResList"));
        work.add("workflowSetApproverResList", approvers);
        work.add("workflowSetCcResList", ccs);
        JsonArray list = new JsonArray();
        list.add(work);
        return list;
    }

    /** One approver / CC slot: a person (type 1) or a role (type 2, Value = role name, with members). */
    private static JsonObject setPerson(Store store, String entId, JsonObject slot, String kind, String listKey) {
        JsonObject out = new JsonObject();
        String type = Store.str(slot, "type"), id = Store.str(slot, "id");
        out.addProperty("workflowSetId", id);
        out.addProperty("workflow" + kind + "Type", type);
        out.addProperty("workflow" + kind + "Id", id);
        if ("2".equals(type)) {
            JsonObject role = store.get("approveRoles", id);
            out.addProperty("workflow" + kind + "Value", Store.str(role, "roleName"));
            JsonArray members = new JsonArray();
            for (JsonElement m : Store.array(role, "members")) {
                JsonObject member = new JsonObject();
                member.addProperty("workflow" + kind + "Type", "1");
                member.addProperty("workflow" + kind + "Id", m.getAsString());
                member.addProperty("workflow" + kind + "Value", OrganizationRoutes.name(store, entId, m.getAsString()));
                member.addProperty("workflow" + kind + "Pic", picture(store, m.getAsString()));
                members.add(member);
            }
            out.add(listKey, members);
        } else {
            out.addProperty("workflow" + kind + "Value", OrganizationRoutes.name(store, entId, id));
            out.addProperty("workflow" + kind + "Pic", picture(store, id));
        }
        return out;
    }

    /** The same slot in the older leave form (holidayUserType "1" = a role with its members). */
    private static JsonObject oldPerson(Store store, String entId, JsonObject slot, boolean cc) {
        String prefix = cc ? "holidayWorkflowCc" : "holidayWorkflowApprover";
        String nameKey = cc ? "holidayWorkflowCcValue" : "holidayWorkflowApproverName";
        JsonObject out = new JsonObject();
        String id = Store.str(slot, "id");
        out.addProperty(prefix + "Id", id);
        if ("2".equals(Store.str(slot, "type"))) {
            JsonObject role = store.get("approveRoles", id);
            out.addProperty("holidayUserType", "1");
            out.addProperty(nameKey, Store.str(role, "roleName"));
            JsonArray members = new JsonArray();
            for (JsonElement m : Store.array(role, "members")) {
                JsonObject member = new JsonObject();
                member.addProperty(prefix + "Id", m.getAsString());
                member.addProperty(nameKey, OrganizationRoutes.name(store, entId, m.getAsString()));
                member.addProperty("userPic", picture(store, m.getAsString()));
                members.add(member);
            }
            out.add(cc ? "holidayWorkflowCcResList" : "holidayWorkflowApproverRes", members);
        } else {
            out.addProperty("holidayUserType", "0");
            out.addProperty(nameKey, OrganizationRoutes.name(store, entId, id));
            out.addProperty("userPic", picture(store, id));
        }
        return out;
    }

    // ---- requests ----

    private static JsonObject request(Store store, String id, String entId) {
        JsonObject r = store.get("userApproves", id);
        if (r == null || (entId != null && !entId.equals(Store.str(r, "entId")))) throw new Failure("审批不存在");
        return r;
    }

    private static JsonObject pending(Store store, String id, String entId) {
        JsonObject r = request(store, id, entId);
        if (!"1".equals(Store.str(r, "userApproveState")) || current(r) == null) throw new Failure("该审批已结束");
        return r;
    }

    /** The current approver's entry, which must be the given user's. */
    private static JsonObject currentOf(JsonObject r, String userId) {
        JsonObject current = current(r);
        if (!userId.equals(Store.str(current, "approverId"))) throw new Failure("当前不是您审批");
        return current;
    }

    /** The first entry still to act, or null. */
    private static JsonObject current(JsonObject r) {
        for (JsonElement e : Store.array(r, "workflowArrayResList")) {
            if (history(e.getAsJsonObject()) == null) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject history(JsonObject entry) {
        JsonElement h = entry.get("workflowHistory");
        return h == null || h.isJsonNull() ? null : h.getAsJsonObject();
    }

    private static void dropPending(JsonObject r) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : Store.array(r, "workflowArrayResList")) if (history(e.getAsJsonObject()) != null) kept.add(e);
        r.add("workflowArrayResList", kept);
    }

    private static void insertBeforePending(JsonObject r, JsonObject entry) {
        JsonArray flow = new JsonArray();
        boolean placed = false;
        for (JsonElement e : Store.array(r, "workflowArrayResList")) {
            if (!placed && history(e.getAsJsonObject()) == null) {
                flow.add(entry);
                placed = true;
            }
            flow.add(e);
        }
        if (!placed) flow.add(entry);
        r.add("workflowArrayResList", flow);
    }

    private static JsonObject entry(Store store, JsonObject r, String userId) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", store.nextId());
        entry.addProperty("approverId", userId);
        entry.addProperty("approverName", OrganizationRoutes.name(store, Store.str(r, "entId"), userId));
        entry.addProperty("approverPicture", picture(store, userId));
        entry.addProperty("entId", Store.str(r, "entId"));
        entry.addProperty("businessKey", Store.str(r, "id"));
        return entry;
    }

    private static JsonObject history(Store store, JsonObject r, String userId, String status, String content, String imgIds) {
        if (imgIds != null) {
            for (String img : imgIds.split(",")) {
                if (!img.isEmpty() && store.fileBytes(img) == null) throw new Failure("图片不存在");
            }
        }
        JsonObject h = new JsonObject();
        String now = now();
        h.addProperty("id", store.nextId());
        h.addProperty("assignee", userId);
        h.addProperty("status", status);
        h.addProperty("content", content);
        h.addProperty("imgIds", imgIds);
        h.addProperty("businessKey", Store.str(r, "id"));
        h.addProperty("entId", Store.str(r, "entId"));
        h.addProperty("startTime", now);
        h.addProperty("endTime", now);
        return h;
    }

    private static void setState(JsonObject r, String state) {
        r.addProperty("userApproveState", state);
        r.addProperty("userApproveStateName",
                "1".equals(state) ? "审批中" : "2".equals(state) ? "已撤销" : "3".equals(state) ? "已同意" : "已拒绝");
    }

    private static void touch(JsonObject r, String userId) {
        r.addProperty("updatedBy", userId);
        r.addProperty("updatedTime", now());
    }

    private interface Match {
        boolean test(JsonObject request);
    }

    private static List<JsonObject> filter(Store store, Request req, Match match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store.where("userApproves", "entId", req.required("entId"))) if (match.test(r)) found.add(r);
        found.sort(Comparator.comparing((JsonObject r) -> String.valueOf(Store.str(r, "createdTime"))).reversed());
        return found;
    }

    /** ApproveListBean: page {offset} (from 1) of {limit} (default 20). */
    private static JsonObject page(Request req, List<JsonObject> all) {
        int page = number(req.field("offset"), 1), limit = number(req.field("limit"), 20);
        if (page < 1 || limit < 1) throw new Failure("分页参数有误");
        JsonArray elements = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) elements.add(all.get(i));
        JsonObject list = new JsonObject();
        list.addProperty("currentPage", String.valueOf(page));
        list.addProperty("totalPages", String.valueOf((all.size() + limit - 1) / limit));
        list.addProperty("totalElements", String.valueOf(all.size()));
        list.add("elements", elements);
        return list;
    }

    // ---- older leave requests ----

    private static JsonObject holiday(Store store, String id) {
        JsonObject holiday = store.get("holidays", id);
        if (holiday == null) throw new Failure("请假申请不存在");
        return holiday;
    }

    private static JsonObject waitingStep(JsonObject holiday) {
        for (JsonElement e : Store.array(holiday, "holidayProgessRes")) {
            if ("1".equals(Store.str(e.getAsJsonObject(), "approverState"))) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- people and small helpers ----

    private static String picture(Store store, String userId) {
        return Store.str(store.get("accounts", userId), "userPicture");
    }

    private static Boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e instanceof JsonPrimitive ? Boolean.valueOf(e.getAsString()) : null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Failure("分页参数有误");
        }
    }

    private static String now() {
        return LocalDateTime.now().format(AttendanceRoutes.TIME);
    }
}
