// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Sign-in, sign-out, account lookup and file upload/download.
 *
 * Collections used: "accounts" (login data and profile; password in plain text), "companies"
 * (id, entName), "departments" (id, entId, parentId, nodeName), "staff" (one row per account and
 * company: userId, entId, nodeId, entUserName, position, isMainOrg), "sessions" (id = token,
 * userId, loginName) and "files" (metadata; bytes via {@link Store#fileBytes}).
 */
public final class AccountRoutes {

    private AccountRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        server.route("POST", "login", req -> {
            String loginName = req.required("loginName");
            String password = req.field("password");
            JsonObject account = findAccount(store, loginName);
            if (account == null) throw new Failure("账号不存在");
            if (password == null || !password.equals(Store.str(account, "password"))) throw new Failure("用户密码错误！");
            JsonObject session = new JsonObject();
            session.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            session.addProperty("userId", Store.str(account, "id"));
            session.addProperty("loginName", Store.str(account, "loginName"));
            session.addProperty("loginTime", System.currentTimeMillis());
            store.put("sessions", session);
            return userView(store, account, Store.str(session, "id"));
        });

        server.route("GET", "logOut", req -> {
            String token = req.query("token");
            if (token == null || store.remove("sessions", token) == null) throw new Failure("登录已失效");
            return null;
        });

        server.route("POST", "account/exists", req ->
                findAccount(store, req.required("loginName")) != null);

        server.route("POST", "file/upload/multipart", req -> {
            Request.Part file = req.part("file");
            if (file == null) throw new Failure("未收到上传文件");
            String type = file.contentType != null ? file.contentType : "application/octet-stream";
            return store.addFile(file.fileName, type, file.bytes);
        });

        server.route("GET", "file/download/binary/{id}", req -> {
            byte[] bytes = store.fileBytes(req.param("id"));
            if (bytes == null) return RawReply.notFound("no file " + req.param("id"));
            return new RawReply(200, Store.str(store.get("files", req.param("id")), "contentType"), bytes);
        });
    }

    /** The account whose loginName (or else mobile) is the given text, or null. */
    public static JsonObject findAccount(Store store, String loginName) {
        JsonObject account = store.first("accounts", "loginName", loginName);
        return account != null ? account : store.first("accounts", "mobile", loginName);
    }

    /** The account signed in last on the device (the latest session's), or null before any sign-in. */
    public static JsonObject lastSignedIn(Store store) {
        JsonObject last = null;
        for (JsonObject s : store.all("sessions")) {
            if (last == null || s.get("loginTime").getAsLong() >= last.get("loginTime").getAsLong()) last = s;
        }
        return last == null ? null : store.get("accounts", Store.str(last, "userId"));
    }

    /** The account of a session token, or null. */
    public static JsonObject accountOfToken(Store store, String token) {
        JsonObject session = store.get("sessions", token);
        return session == null ? null : store.get("accounts", Store.str(session, "userId"));
    }

    /**
     * The app's User for an account: its fields without the password, the token (may be null),
     * the main company (entId, entName, entUserName, nodeName = department) and entList.
     */
    public static JsonObject userView(Store store, JsonObject account, String token) {
        JsonObject user = new JsonObject();
        for (Map.Entry<String, JsonElement> e : account.entrySet()) {
            if (!e.getKey().equals("password")) user.add(e.getKey(), e.getValue());
        }
        if (token != null) user.addProperty("token", token);
        JsonArray entList = new JsonArray();
        JsonObject main = null;
        for (JsonObject staff : store.where("staff", "userId", Store.str(account, "id"))) {
            JsonObject company = store.get("companies", Store.str(staff, "entId"));
            JsonObject ent = new JsonObject();
            ent.addProperty("entId", Store.str(staff, "entId"));
            ent.addProperty("entName", Store.str(company, "entName"));
            ent.addProperty("isMainOrg", "1".equals(Store.str(staff, "isMainOrg")) ? "1" : "0");
            entList.add(ent);
            if (main == null || "1".equals(Store.str(staff, "isMainOrg"))) main = staff;
        }
        user.add("entList", entList);
        if (main != null) {
            user.addProperty("entId", Store.str(main, "entId"));
            user.addProperty("entName", Store.str(store.get("companies", Store.str(main, "entId")), "entName"));
            user.addProperty("entUserName", Store.str(main, "entUserName"));
            user.addProperty("nodeName", Store.str(store.get("departments", Store.str(main, "nodeId")), "nodeName"));
        }
        return user;
    }
}
