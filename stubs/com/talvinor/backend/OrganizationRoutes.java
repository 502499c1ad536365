// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The company address book: the department tree, a department's members, colleague search and a
 * colleague's profile.
 *
 * Collections used (see AccountRoutes): "departments" (id, entId, parentId: "" at the top,
 * nodeName), "staff" (userId, entId, nodeId, entUserName, position, optional email/tel and
 * otherNodes, the ids of further departments the person also works in) and
 * "accounts" (mobile, userName, userPicture). A department's nodeCode is computed from its place
 * in the tree: three digits per level, in store order among its siblings ("002" is the second top
 * department, "002001" its first sub-department); userCount counts the staff of its whole subtree.
 */
public final class OrganizationRoutes {

    private OrganizationRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        // The top of a company: its top departments, the staff placed at no department, and the
        // company's head count.
        server.route("GET", "organization/address/init/{entId}", req -> {
            String entId = req.param("entId");
            if (store.get("companies", entId) == null) throw new Failure("企业不存在");
            JsonObject org = organization(store, entId, "");
            org.addProperty("userCount", String.valueOf(store.where("staff", "entId", entId).size()));
            return org;
        });

        // One department's sub-departments and members; nodeCode must be that department's code.
        server.route("GET", "organization/address/{nodeCode}/{nodeId}", req -> {
            JsonObject dept = department(store, req.param("nodeId"));
            if (!req.param("nodeCode").equals(nodeCode(store, dept))) throw new Failure("部门编码不符");
            JsonObject org = organization(store, Store.str(dept, "entId"), Store.str(dept, "id"));
            org.addProperty("userCount", String.valueOf(staffOfSubtree(store, dept).size()));
            return org;
        });

        // Everyone in a department and its sub-departments.
        server.route("GET", "organization/user/getAllUsersByNodeId/{nodeId}", req -> {
            JsonArray users = new JsonArray();
            for (JsonObject staff : staffOfSubtree(store, department(store, req.param("nodeId")))) {
                users.add(detail(store, staff));
            }
            return users;
        });

        // Colleagues whose name contains userName or whose mobile contains mobile, in a company
        // (entId) or in a department's subtree (nodeId). One page holds them all.
        server.route("POST", "organization/user/page/findUsersByInput", req -> {
            String name = req.field("userName");
            String mobile = req.field("mobile");
            if (Store.blank(name) && Store.blank(mobile)) throw new Failure("请输入搜索内容");
            List<JsonObject> scope;
            if (!Store.blank(req.field("entId"))) {
                scope = store.where("staff", "entId", req.field("entId"));
            } else if (!Store.blank(req.field("nodeId"))) {
                scope = staffOfSubtree(store, department(store, req.field("nodeId")));
            } else {
                throw new Failure("缺少参数 entId");
            }
            JsonArray elements = new JsonArray();
            for (JsonObject staff : scope) {
                JsonObject account = store.get("accounts", Store.str(staff, "userId"));
                String staffName = Store.str(staff, "entUserName");
                String staffMobile = Store.str(account, "mobile");
                if ((!Store.blank(name) && staffName != null && staffName.contains(name.trim()))
                        || (!Store.blank(mobile) && staffMobile != null && staffMobile.contains(mobile.trim()))) {
                    elements.add(person(store, staff));
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("currentPage", "1");
            page.addProperty("pageSize", String.valueOf(Math.max(15, elements.size())));
            page.addProperty("totalElements", String.valueOf(elements.size()));
            page.addProperty("totalPages", "1");
            page.add("elements", elements);
            return page;
        });

        // A colleague's profile within a company.
        server.route("POST", "organization/user/findOne", req -> {
            JsonObject staff = staffOf(store, req.required("userId"), req.required("entId"));
            if (staff == null) throw new Failure("该用户不在企业中");
            JsonObject detail = detail(store, staff);
            // nodeList: the departments the user works in, the staff row's own first
            JsonArray ids = new JsonArray(), nodes = new JsonArray();
            ids.add(Store.str(staff, "nodeId"));
            if (staff.get("otherNodes") != null) ids.addAll(staff.getAsJsonArray("otherNodes"));
            for (JsonElement id : ids) {
                JsonObject node = new JsonObject();
                node.addProperty("entId", Store.str(staff, "entId"));
                node.addProperty("nodeId", id.getAsString());
                node.addProperty("nodeName", Store.str(store.get("departments", id.getAsString()), "nodeName"));
                nodes.add(node);
            }
            detail.add("nodeList", nodes);
            return detail;
        });
    }

    /** The staff row of a user in a company, or null. */
    public static JsonObject staffOf(Store store, String userId, String entId) {
        for (JsonObject staff : store.where("staff", "userId", userId)) {
            if (entId != null && entId.equals(Store.str(staff, "entId"))) return staff;
        }
        return null;
    }

    /** A person's name in a company (staff entUserName, else the account's userName). */
    public static String name(Store store, String entId, String userId) {
        String name = Store.str(staffOf(store, userId, entId), "entUserName");
        return !Store.blank(name) ? name : Store.str(store.get("accounts", userId), "userName");
    }

    /** A department by id; a failure when there is none. */
    public static JsonObject department(Store store, String nodeId) {
        JsonObject dept = store.get("departments", nodeId);
        if (dept == null) throw new Failure("部门不存在");
        return dept;
    }

    /** The ids of a department and all departments below it. */
    public static Set<String> subtree(Store store, JsonObject dept) {
        Set<String> ids = new LinkedHashSet<>();
        ids.add(Store.str(dept, "id"));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject d : store.where("departments", "entId", Store.str(dept, "entId"))) {
                if (ids.contains(Store.str(d, "parentId")) && ids.add(Store.str(d, "id"))) grew = true;
            }
        }
        return ids;
    }

    /** The staff of a department and all departments below it. */
    public static List<JsonObject> staffOfSubtree(Store store, JsonObject dept) {
        Set<String> ids = subtree(store, dept);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject staff : store.where("staff", "entId", Store.str(dept, "entId"))) {
            if (ids.contains(Store.str(staff, "nodeId"))) found.add(staff);
        }
        return found;
    }

    /** Three digits per level: the place among its siblings, after the parent's code. */
    public static String nodeCode(Store store, JsonObject dept) {
        String parentId = Store.str(dept, "parentId");
        int index = 1;
        for (JsonObject sibling : store.where("departments", "entId", Store.str(dept, "entId"))) {
            if (sibling == dept) break;
            if (same(parentId, Store.str(sibling, "parentId"))) index++;
        }
        String prefix = Store.blank(parentId) ? "" : nodeCode(store, department(store, parentId));
        return prefix + String.format("%03d", index);
    }

    /** Organization{org, user}: the departments and staff directly under parentId ("" = top). */
    private static JsonObject organization(Store store, String entId, String parentId) {
        JsonArray org = new JsonArray();
        for (JsonObject dept : store.where("departments", "entId", entId)) {
            if (same(parentId, Store.str(dept, "parentId"))) org.add(group(store, dept));
        }
        JsonArray users = new JsonArray();
        for (JsonObject staff : store.where("staff", "entId", entId)) {
            if (same(parentId, Store.str(staff, "nodeId"))) users.add(person(store, staff));
        }
        JsonObject result = new JsonObject();
        result.add("org", org);
        result.add("user", users);
        return result;
    }

    /** The app's ContactGroup for a department. */
    private static JsonObject group(Store store, JsonObject dept) {
        String parentId = Store.str(dept, "parentId");
        JsonObject g = new JsonObject();
        g.addProperty("nodeId", Store.str(dept, "id"));
        g.addProperty("nodeName", Store.str(dept, "nodeName"));
        g.addProperty("nodeCode", nodeCode(store, dept));
        g.addProperty("parentNodeCode", Store.blank(parentId) ? "" : nodeCode(store, department(store, parentId)));
        g.addProperty("userCount", String.valueOf(staffOfSubtree(store, dept).size()));
        return g;
    }

    /** The app's ContactPerson for a staff row. */
    private static JsonObject person(Store store, JsonObject staff) {
        JsonObject account = store.get("accounts", Store.str(staff, "userId"));
        JsonObject p = new JsonObject();
        p.addProperty("userId", Store.str(staff, "userId"));
        p.addProperty("entUserName", Store.str(staff, "entUserName"));
        p.addProperty("userName", Store.str(account, "userName"));
        p.addProperty("realName", Store.str(account, "userName"));
        p.addProperty("mobile", Store.str(account, "mobile"));
        p.addProperty("tel", Store.str(staff, "tel"));
        p.addProperty("email", Store.str(staff, "email"));
        p.addProperty("userPicture", Store.str(account, "userPicture"));
        p.addProperty("genderDesc", Store.str(account, "genderDesc"));
        return p;
    }

    /** The app's ContactPersonDetail: the person plus position and department. */
    private static JsonObject detail(Store store, JsonObject staff) {
        JsonObject d = person(store, staff);
        d.addProperty("position", Store.str(staff, "position"));
        d.addProperty("nodeName", Store.str(store.get("departments", Store.str(staff, "nodeId")), "nodeName"));
        return d;
    }

    private static boolean same(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

}
