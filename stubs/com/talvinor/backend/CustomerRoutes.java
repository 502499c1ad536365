// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Customers (the app's external contacts, "persons"): my customers and those shared with me,
 * paged; add, view, edit, delete; change the responsible person and the sharing.
 *
 * Collection "persons": id (= personId), entId, accountId (the responsible colleague), createdBy,
 * realName, mobile, companyName, positionName, address, email, tel, remark, and shareUser: a list
 * of {type "1" (a colleague, userId) | "0" (a department, nodeId), createdBy}. Replies carry the
 * app's Customer: the stored fields plus personId, accountUser / accountPic (the responsible
 * colleague's name in the company and picture) and, in shareUser, each entry's name (and a
 * department's userCount).
 */
public final class CustomerRoutes {

    private static final String[] EDITABLE = {"realName", "mobile", "companyName", "positionName", "address",
            "email", "tel", "remark"};

    private CustomerRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        // Customers the user is responsible for. As the app sends it, "offset" is the page number
        // (from 1) and "limit" the page size; realName, when given, filters by name.
        server.route("POST", "person/findAll/personsByManagerId", req -> {
            String userId = req.required("managePersonId");
            String entId = req.required("entId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.where("persons", "entId", entId)) {
                if (userId.equals(Store.str(p, "accountId")) && nameMatches(p, req.field("realName"))) found.add(p);
            }
            return page(store, found, req);
        });

        // Customers others shared with the user, directly or with a department the user is in.
        server.route("POST", "person/findAll/share", req -> {
            String userId = req.required("userId");
            String entId = req.required("entId");
            JsonObject staff = OrganizationRoutes.staffOf(store, userId, entId);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : store.where("persons", "entId", entId)) {
                if (!userId.equals(Store.str(p, "accountId")) && sharedWith(store, p, userId, staff)
                        && nameMatches(p, req.field("realName"))) {
                    found.add(p);
                }
            }
            return page(store, found, req);
        });

        // A new customer; its responsible colleague (accountId) must be in the company, and the
        // company may hold one customer per mobile number for each colleague.
        server.route("POST", "person/person/create", req -> {
            JsonObject body = req.jsonObject();
            String entId = req.required("entId");
            String accountId = req.required("accountId");
            String mobile = req.required("mobile").trim();
            req.required("realName");
            if (OrganizationRoutes.staffOf(store, accountId, entId) == null) throw new Failure("负责人不在该企业");
            for (JsonObject p : store.where("persons", "entId", entId)) {
                if (accountId.equals(Store.str(p, "accountId")) && mobile.equals(Store.str(p, "mobile"))) {
                    throw new Failure("手机号为" + mobile + "的客户已存在");
                }
            }
            JsonObject person = new JsonObject();
            person.addProperty("entId", entId);
            person.addProperty("accountId", accountId);
            person.addProperty("createdBy", req.field("createdBy") != null ? req.field("createdBy") : accountId);
            for (String key : EDITABLE) {
                String value = Store.str(body, key);
                if (value != null) person.addProperty(key, value.trim());
            }
            JsonElement share = body.has("personAccess") ? body.get("personAccess") : body.get("shareUser");
            person.add("shareUser", shares(share));
            store.put("persons", person);
            return null;
        });

        server.route("GET", "person/{personId}", req -> customer(store, person(store, req.param("personId"))));

        server.route("DELETE", "person/delete/{personId}", req -> {
            store.remove("persons", Store.str(person(store, req.param("personId")), "id"));
            return null;
        });

        // Changes the fields the body names; entId, when sent, must be the customer's company.
        server.route("PATCH", "person/patch/{personId}", req -> {
            JsonObject person = person(store, req.param("personId"));
            JsonObject body = req.jsonObject();
            String entId = req.field("entId");
            if (entId != null && !entId.equals(Store.str(person, "entId"))) throw new Failure("无权修改该客户");
            for (String key : new String[]{"realName", "mobile"}) {
                if (body.has(key) && (req.field(key) == null || req.field(key).trim().isEmpty())) {
                    throw new Failure(key.equals("realName") ? "姓名不能为空" : "手机号不能为空");
                }
            }
            for (String key : EDITABLE) {
                String value = Store.str(body, key);
                if (value != null) person.addProperty(key, value.trim());
            }
            return null;
        });

        server.route("POST", "person/update/manager/{personId}/{userId}", req -> {
            JsonObject person = person(store, req.param("personId"));
            if (OrganizationRoutes.staffOf(store, req.param("userId"), Store.str(person, "entId")) == null) {
                throw new Failure("负责人不在该企业");
            }
            person.addProperty("accountId", req.param("userId"));
            return null;
        });

        // Replaces who the customer is shared with.
        server.route("POST", "person/findAll/access", req -> {
            JsonObject person = person(store, req.required("personId"));
            String entId = req.field("entId");
            if (entId != null && !entId.equals(Store.str(person, "entId"))) throw new Failure("无权修改该客户");
            person.add("shareUser", shares(req.jsonObject().get("shareUserList")));
            return null;
        });
    }

    private static JsonObject person(Store store, String personId) {
        JsonObject person = store.get("persons", personId);
        if (person == null) throw new Failure("客户不存在");
        return person;
    }

    private static boolean nameMatches(JsonObject person, String realName) {
        if (realName == null || realName.trim().isEmpty()) return true;
        String name = Store.str(person, "realName");
        return name != null && name.contains(realName.trim());
    }

    private static boolean sharedWith(Store store, JsonObject person, String userId, JsonObject staff) {
        JsonElement shares = person.get("shareUser");
        if (shares == null || !shares.isJsonArray()) return false;
        for (JsonElement e : shares.getAsJsonArray()) {
            JsonObject share = e.getAsJsonObject();
            if ("1".equals(Store.str(share, "type")) && userId.equals(Store.str(share, "userId"))) return true;
            if ("0".equals(Store.str(share, "type")) && staff != null && store.get("departments", Store.str(share, "nodeId")) != null) {
                Set<String> depts = OrganizationRoutes.subtree(store, store.get("departments", Store.str(share, "nodeId")));
                if (depts.contains(Store.str(staff, "nodeId"))) return true;
            }
        }
        return false;
    }

    /** The share entries kept for a customer: type, userId or nodeId, createdBy. */
    private static JsonArray shares(JsonElement list) {
        JsonArray kept = new JsonArray();
        if (list == null || !list.isJsonArray()) return kept;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject();
            String type = Store.str(in, "type");
            if (!"0".equals(type) && !"1".equals(type)) throw new Failure("共享类型错误");
            String id = Store.str(in, "0".equals(type) ? "nodeId" : "userId");
            if (id == null) throw new Failure("共享对象缺少编号");
            JsonObject share = new JsonObject();
            share.addProperty("type", type);
            share.addProperty("0".equals(type) ? "nodeId" : "userId", id);
            share.addProperty("createdBy", Store.str(in, "createdBy"));
            kept.add(share);
        }
        return kept;
    }

    /** CustomerList for one page: "offset" is the page number from 1, "limit" the page size. */
    private static JsonObject page(Store store, List<JsonObject> found, Request req) {
        int limit = number(req.field("limit"), 20);
        int page = number(req.field("offset"), 1);
        JsonArray elements = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            elements.add(customer(store, found.get(i)));
        }
        JsonObject list = new JsonObject();
        list.addProperty("currentPage", String.valueOf(page));
        list.addProperty("totalPages", String.valueOf((found.size() + limit - 1) / limit));
        list.addProperty("totalElements", String.valueOf(found.size()));
        list.add("elements", elements);
        return list;
    }

    private static int number(String text, int fallback) {
        try {
            int n = Integer.parseInt(text.trim());
            if (n < 1) throw new Failure("分页参数错误");
            return n;
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    /** The app's Customer for a stored person. */
    private static JsonObject customer(Store store, JsonObject person) {
        JsonObject c = Store.copy(person);
        String entId = Store.str(person, "entId");
        c.addProperty("personId", Store.str(person, "id"));
        JsonObject manager = OrganizationRoutes.staffOf(store, Store.str(person, "accountId"), entId);
        c.addProperty("accountUser", Store.str(manager, "entUserName"));
        c.addProperty("accountPic", Store.str(store.get("accounts", Store.str(person, "accountId")), "userPicture"));
        JsonArray shares = new JsonArray();
        JsonElement stored = person.get("shareUser");
        if (stored != null && stored.isJsonArray()) {
            for (JsonElement e : stored.getAsJsonArray()) {
                JsonObject share = Store.copy(e.getAsJsonObject());
                share.addProperty("personId", Store.str(person, "id"));
                if ("0".equals(Store.str(share, "type"))) {
                    JsonObject dept = store.get("departments", Store.str(share, "nodeId"));
                    share.addProperty("name", Store.str(dept, "nodeName"));
                    if (dept != null) {
                        share.addProperty("userCount", String.valueOf(OrganizationRoutes.staffOfSubtree(store, dept).size()));
                    }
                } else {
                    share.addProperty("name", Store.str(OrganizationRoutes.staffOf(store, Store.str(share, "userId"), entId), "entUserName"));
                }
                shares.add(share);
            }
        }
        c.add("shareUser", shares);
        return c;
    }
}
