// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

/**
 * Sign-up, verification codes, password reset and face login (the app's mvp/account).
 *
 * Collections used: "accounts" and "sessions" (see {@link AccountRoutes}), "verifyCodes" (id =
 * "sms-" + phone, phone, code, sentTime: the last code sent to a phone; there is no SMS here, a
 * test reads the code from the store) and "faceTokens" (id = one-time face-login token, userId).
 * Face recognition can't be had here: any non-empty face image is taken for the faces of every
 * account that has face login on (brushFaceLoginType "0").
 */
public final class SignInRoutes {
    private static final Random RANDOM = new Random();

    private SignInRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        // body: the phone as a bare JSON number, e.g. 13800000003
        server.route("POST", "notice/sendVerCode", req -> {
            JsonElement body = req.json();
            String phone = body != null && body.isJsonPrimitive() ? body.getAsString() : null;
            if (phone == null || !phone.matches("1\\d{10}")) throw new Failure("手机号码格式有误");
            JsonObject code = new JsonObject();
            code.addProperty("id", codeId(phone));
            code.addProperty("phone", phone);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.addProperty("sentTime", System.currentTimeMillis());
            store.put("verifyCodes", code);
            return null;
        });

        server.route("GET", "regist/verificationcode/check/{phone}/{code}", req ->
                codeMatches(store, req.param("phone"), req.param("code")));

        server.route("POST", "regist/regist", req -> {
            String phone = req.required("mobileOrEmail");
            String loginName = req.field("loginName") != null ? req.field("loginName") : phone;
            if (!phone.matches("1\\d{10}")) throw new Failure("手机号码格式有误");
            if (AccountRoutes.findAccount(store, phone) != null || AccountRoutes.findAccount(store, loginName) != null) {
                throw new Failure("该手机号码已被注册");
            }
            useCode(store, phone, req.field("captcha"));
            String password = checkNewPassword(req.field("password"), req.field("surePassword"));
            JsonObject account = new JsonObject();
            account.addProperty("loginName", loginName);
            account.addProperty("password", password);
            account.addProperty("mobile", phone);
            account.addProperty("userName", "用户" + phone.substring(phone.length() - 4));
            account.addProperty("userType", req.field("userType") != null ? req.field("userType") : "1");
            account.addProperty("isReal", "0");
            account.addProperty("genderType", "");
            account.addProperty("genderDesc", "");
            account.addProperty("birthDate", "");
            account.addProperty("idCardNo", "");
            account.addProperty("idCardType", "");
            account.addProperty("brushFaceLoginType", "1");
            account.addProperty("userPicture", "");
            store.put("accounts", account);
            return AccountRoutes.userView(store, account, newSession(store, account));
        });

        server.route("POST", "regist/retrievepassword", req -> {
            String phone = req.required("mobileOrEmail");
            JsonObject account = AccountRoutes.findAccount(store, phone);
            if (account == null) throw new Failure("该手机号码未注册");
            useCode(store, phone, req.field("captcha"));
            account.addProperty("password", checkNewPassword(req.field("password"), req.field("surePassword")));
            return null;
        });

        // body: {faceImage (Base64 JPEG), limit, offset (page number from 1)}
        server.route("POST", "user/brushFaceLogin", req -> {
            String face = req.field("faceImage");
            if (face == null || face.trim().isEmpty()) throw new Failure("未检测到人脸");
            JsonArray all = new JsonArray();
            for (JsonObject account : store.where("accounts", "brushFaceLoginType", "0")) {
                JsonObject token = new JsonObject();
                token.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("userId", Store.str(account, "id"));
                store.put("faceTokens", token);
                JsonObject element = new JsonObject();
                element.addProperty("loginName", Store.str(account, "loginName"));
                element.addProperty("userId", Store.str(account, "id"));
                element.addProperty("userType", Store.str(account, "userType"));
                element.addProperty("token", Store.str(token, "id"));
                element.addProperty("name", Store.str(account, "userName"));
                element.addProperty("userName", Store.str(account, "userName"));
                all.add(element);
            }
            return page(all, req.field("offset"), req.field("limit"));
        });

        // the token is one that user/brushFaceLogin handed out; it is good for one login
        server.route("POST", "login/{token}", req -> {
            JsonObject token = store.remove("faceTokens", req.param("token"));
            JsonObject account = token == null ? null : store.get("accounts", Store.str(token, "userId"));
            if (account == null) throw new Failure("刷脸登录已失效，请重新刷脸");
            if (!"0".equals(Store.str(account, "brushFaceLoginType"))) throw new Failure("该账号未开启刷脸登录");
            return AccountRoutes.userView(store, account, newSession(store, account));
        });
    }

    /** Whether the code is the last one sent to the phone. */
    public static boolean codeMatches(Store store, String phone, String code) {
        JsonObject sent = store.get("verifyCodes", codeId(phone));
        return sent != null && code != null && code.trim().equals(Store.str(sent, "code"));
    }

    /** Checks the code sent to the phone and spends it; a wrong one is a failure. */
    public static void useCode(Store store, String phone, String code) {
        if (!codeMatches(store, phone, code)) throw new Failure("验证码不正确");
        store.remove("verifyCodes", codeId(phone));
    }

    /** The id of the code sent to a phone in "verifyCodes" (not numeric, so it stays out of the id counter). */
    public static String codeId(String phone) {
        return "sms-" + phone;
    }

    /** The new password when it is 6-20 letters or digits and the confirmation matches it. */
    public static String checkNewPassword(String password, String surePassword) {
        if (password == null || !password.matches("[0-9a-zA-Z]{6,20}")) throw new Failure("密码应为6-20位字母或数字");
        if (!password.equals(surePassword)) throw new Failure("两次输入的密码不一致");
        return password;
    }

    /** Opens a session for the account, as "login" does; returns its token. */
    static String newSession(Store store, JsonObject account) {
        JsonObject session = new JsonObject();
        session.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("userId", Store.str(account, "id"));
        session.addProperty("loginName", Store.str(account, "loginName"));
        session.addProperty("loginTime", System.currentTimeMillis());
        store.put("sessions", session);
        return Store.str(session, "id");
    }

    /**
     * One page of a list in the app's paged form {currentPage, totalPages, totalElements, elements};
     * offset is the page number from 1, limit the page size (default 20).
     */
    public static JsonObject page(JsonArray all, String offset, String limit) {
        int pageNo = parse(offset, 1), size = parse(limit, 20);
        if (pageNo < 1) pageNo = 1;
        if (size < 1) size = 20;
        JsonArray elements = new JsonArray();
        for (int i = (pageNo - 1) * size; i < all.size() && i < pageNo * size; i++) elements.add(all.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", pageNo);
        page.addProperty("totalPages", (all.size() + size - 1) / size);
        page.addProperty("totalElements", all.size());
        page.add("elements", elements);
        return page;
    }

    private static int parse(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
