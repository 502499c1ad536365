// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "mine" pages (the app's mvp/personal): profile, company switch, password and phone change,
 * face-login setting, real-name verification, the personal e-seal and the message list.
 *
 * Collections used: "accounts", "companies", "departments", "staff" (see {@link AccountRoutes}),
 * "verifyCodes" (see {@link SignInRoutes}), "userSignets" (id, userId, signetName, signetModelIcon =
 * file id of the seal picture, made on first request for a verified account) and "messages" (id,
 * receiver = phone, msgTitle, content, msgState "1" unread / "2" read / "3" deleted, createdTime,
 * messageParmeter {type, id, entId, userId, holidayType} or none for a plain notice).
 */
public final class PersonalRoutes {

    private PersonalRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        server.route("GET", "organization/user/findOne/{userId}", req ->
                AccountRoutes.userView(store, account(store, req.param("userId")), null));

        // body: {<userPicture|userName|genderType|birthDate>: value, updateType, userType, userId}
        server.route("PUT", "organization/user/{userId}", req -> {
            JsonObject account = account(store, req.param("userId"));
            boolean real = "1".equals(Store.str(account, "isReal"));
            String v;
            if ((v = req.field("userPicture")) != null) {
                if (store.fileBytes(v) == null) throw new Failure("图片不存在");
                account.addProperty("userPicture", v);
            }
            if ((v = req.field("userName")) != null) {
                if (real) throw new Failure("该账号已实名认证，不可更改姓名");
                if (v.trim().isEmpty()) throw new Failure("姓名不能为空");
                account.addProperty("userName", v.trim());
            }
            if ((v = req.field("genderType")) != null) {
                String desc = "1".equals(v) ? "男" : "2".equals(v) ? "女" : "3".equals(v) ? "保密" : null;
                if (desc == null) throw new Failure("性别不正确");
                account.addProperty("genderType", v);
                account.addProperty("genderDesc", desc);
            }
            if ((v = req.field("birthDate")) != null) {
                if (real) throw new Failure("该账号已实名认证，不可更改生日");
                if (!v.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) throw new Failure("生日格式不正确");
                account.addProperty("birthDate", v.length() == 10 ? v + " 00:00:00" : v);
            }
            return AccountRoutes.userView(store, account, null);
        });

        // body: {userId, entId} → that company becomes the main one; answers the person there
        server.route("POST", "organization/organization/userRela/main", req -> {
            JsonObject account = account(store, req.required("userId"));
            JsonObject chosen = staff(store, account, req.required("entId"));
            for (JsonObject s : store.where("staff", "userId", Store.str(account, "id"))) {
                s.addProperty("isMainOrg", s == chosen ? "1" : "0");
            }
            return personDetail(store, account, chosen);
        });

        server.route("POST", "verifyOriginalPassword", req -> {
            JsonObject account = AccountRoutes.findAccount(store, req.required("loginName"));
            if (account == null) throw new Failure("账号不存在");
            return Store.str(account, "password").equals(req.field("password"));
        });

        // body: {loginName, oldPassword, password, surePassword, userType, sysCode}
        server.route("POST", "regist/modifyPwd/{userId}", req -> {
            JsonObject account = account(store, req.param("userId"));
            if (!Store.str(account, "password").equals(req.field("oldPassword"))) throw new Failure("原密码不正确");
            account.addProperty("password", SignInRoutes.checkNewPassword(req.field("password"), req.field("surePassword")));
            return null;
        });

        // body: {mobileOrEmail: new phone, captcha: the code sent to it}
        server.route("PUT", "editAccount/{userId}", req -> {
            JsonObject account = account(store, req.param("userId"));
            String phone = req.required("mobileOrEmail");
            JsonObject owner = AccountRoutes.findAccount(store, phone);
            if (owner != null && owner != account) throw new Failure("该手机号码已被注册");
            SignInRoutes.useCode(store, phone, req.field("captcha"));
            account.addProperty("mobile", phone);
            account.addProperty("loginName", phone);
            return null;
        });

        // header userId; setType "0" turns face login on, "1" off
        server.route("POST", "user/brushFaceLoginSet/{setType}", req -> {
            JsonObject account = account(store, req.header("userId"));
            String type = req.param("setType");
            if (!"0".equals(type) && !"1".equals(type)) throw new Failure("设置类型不正确");
            if ("0".equals(type) && !"1".equals(Store.str(account, "isReal"))) throw new Failure("请先完成实名认证");
            account.addProperty("brushFaceLoginType", type);
            return null;
        });

        // body: {name, userId, idCardNo, birthday, faceImage, certificationType "0" face | "1" manual, faceCheckImg}
        server.route("POST", "user/createPersonalRealNameAuthentication", req -> {
            JsonObject account = account(store, req.required("userId"));
            if ("1".equals(Store.str(account, "isReal"))) throw new Failure("该账号已实名认证");
            String name = req.required("name").trim();
            String idCardNo = req.required("idCardNo").trim().toUpperCase();
            if (!idCardNo.matches("\\d{15}|\\d{17}[\\dX]")) throw new Failure("身份证号码不正确");
            for (JsonObject other : store.where("accounts", "idCardNo", idCardNo)) {
                if (other != account && !"0".equals(Store.str(other, "isReal"))) throw new Failure("该身份证号码已被认证");
            }
            String manual = req.field("certificationType");
            if ("1".equals(manual)) {
                String picture = req.field("faceCheckImg");
                if (picture == null || store.fileBytes(picture) == null) throw new Failure("请上传手持身份证照片");
                account.addProperty("faceCheckImg", picture);
                account.addProperty("isReal", "2");
            } else {
                String face = req.field("faceImage");
                if (face == null || face.trim().isEmpty()) throw new Failure("未检测到人脸");
                account.addProperty("isReal", "1");
            }
            account.addProperty("userName", name);
            account.addProperty("idCardNo", idCardNo);
            account.addProperty("idCardType", "1");
            String birthday = birthDate(req.field("birthday"));
            if (birthday != null) account.addProperty("birthDate", birthday);
            return null;
        });

        server.route("GET", "userSignet/info/{userId}", req -> {
            JsonObject account = account(store, req.param("userId"));
            JsonArray signets = new JsonArray();
            List<JsonObject> found = store.where("userSignets", "userId", Store.str(account, "id"));
            if (found.isEmpty() && "1".equals(Store.str(account, "isReal"))) {
                found = new ArrayList<>();
                found.add(makeSignet(store, account));
            }
            for (JsonObject s : found) signets.add(s);
            JsonObject seal = new JsonObject();
            seal.addProperty("userName", Store.str(account, "userName"));
            seal.addProperty("birthDay", Store.str(account, "birthDate"));
            seal.addProperty("idCardNo", Store.str(account, "idCardNo"));
            seal.addProperty("sexName", Store.str(account, "genderDesc"));
            seal.add("userSignetRes", signets);
            return seal;
        });

        // body: {receiver: phone, selectType, offset: page number from 1, limit}; newest first
        server.route("POST", "message/retrieveMessages", req -> {
            String receiver = req.required("receiver");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : store.where("messages", "receiver", receiver)) {
                if (!"3".equals(Store.str(m, "msgState"))) mine.add(m);
            }
            mine.sort((a, b) -> String.valueOf(Store.str(b, "createdTime")).compareTo(String.valueOf(Store.str(a, "createdTime"))));
            JsonArray all = new JsonArray();
            for (JsonObject m : mine) {
                JsonObject item = new JsonObject();
                for (Map.Entry<String, JsonElement> e : m.entrySet()) item.add(e.getKey(), e.getValue());
                item.addProperty("messageId", Store.str(m, "id"));
                all.add(item);
            }
            return SignInRoutes.page(all, req.field("offset"), req.field("limit"));
        });

        // body: {msgState: "2" read | "3" deleted}
        server.route("PUT", "message/{id}", req -> {
            JsonObject message = store.get("messages", req.param("id"));
            if (message == null || "3".equals(Store.str(message, "msgState"))) throw new Failure("消息不存在");
            String state = req.required("msgState");
            if (!"2".equals(state) && !"3".equals(state)) throw new Failure("消息状态不正确");
            message.addProperty("msgState", state);
            return null;
        });
    }

    /** The account with this id; a failure when there is none. */
    static JsonObject account(Store store, String userId) {
        JsonObject account = store.get("accounts", userId);
        if (account == null) throw new Failure("用户不存在");
        return account;
    }

    /** The account's membership row in a company; a failure when it is no member. */
    static JsonObject staff(Store store, JsonObject account, String entId) {
        JsonObject staff = OrganizationRoutes.staffOf(store, Store.str(account, "id"), entId);
        if (staff == null) throw new Failure("该用户不在企业中");
        return staff;
    }

    /**
     * The app's ContactPersonDetail: the account's own fields and its membership in one company
     * (name there, position, department as nodeName and nodeList, desk phone, email).
     */
    static JsonObject personDetail(Store store, JsonObject account, JsonObject staff) {
        JsonObject department = store.get("departments", Store.str(staff, "nodeId"));
        JsonObject p = new JsonObject();
        p.addProperty("userId", Store.str(account, "id"));
        p.addProperty("loginName", Store.str(account, "loginName"));
        p.addProperty("userName", Store.str(account, "userName"));
        p.addProperty("realName", Store.str(account, "userName"));
        p.addProperty("mobile", Store.str(account, "mobile"));
        p.addProperty("userPicture", Store.str(account, "userPicture"));
        p.addProperty("genderType", Store.str(account, "genderType"));
        p.addProperty("genderTypeDesc", Store.str(account, "genderDesc"));
        p.addProperty("genderDesc", Store.str(account, "genderDesc"));
        p.addProperty("tel", Store.str(staff, "tel"));
        p.addProperty("email", Store.str(staff, "email"));
        p.addProperty("userType", Store.str(account, "userType"));
        p.addProperty("entUserName", Store.str(staff, "entUserName"));
        p.addProperty("position", Store.str(staff, "position"));
        p.addProperty("nodeName", Store.str(department, "nodeName"));
        JsonArray nodes = new JsonArray();
        JsonObject node = new JsonObject();
        node.addProperty("entId", Store.str(staff, "entId"));
        node.addProperty("nodeId", Store.str(staff, "nodeId"));
        node.addProperty("nodeName", Store.str(department, "nodeName"));
        nodes.add(node);
        p.add("nodeList", nodes);
        return p;
    }

    /** "1988-5-12" or "1988-05-12" as the app's date-time text "1988-05-12 00:00:00"; null if unreadable. */
    static String birthDate(String text) {
        if (text == null) return null;
        String[] p = text.trim().split("\\D+");
        if (p.length < 3) return null;
        try {
            return String.format("%04d-%02d-%02d 00:00:00", Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The personal seal of a verified account: a round red stamp with the name, stored as a picture file. */
    static JsonObject makeSignet(Store store, JsonObject account) {
        String name = Store.str(account, "userName");
        String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"200\" height=\"200\">"
                + "<circle cx=\"100\" cy=\"100\" r=\"92\" fill=\"none\" stroke=\"#d32f2f\" stroke-width=\"8\"/>"
                + "<text x=\"100\" y=\"115\" font-size=\"40\" text-anchor=\"middle\" fill=\"#d32f2f\">"
                + escape(name) + "之印</text></svg>";
        String file = store.addFile("seal-" + Store.str(account, "id") + ".svg", "image/svg+xml",
                svg.getBytes(StandardCharsets.UTF_8));
        JsonObject signet = new JsonObject();
        signet.addProperty("userId", Store.str(account, "id"));
        signet.addProperty("signetName", name + "之印");
        signet.addProperty("signetModelIcon", file);
        signet.addProperty("signetState", "1");
        signet.addProperty("createdTime", System.currentTimeMillis());
        store.put("userSignets", signet);
        signet.addProperty("userSignetId", Store.str(signet, "id"));
        return signet;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
