// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Votes (投票): lists, create, detail, cast, close early, confirm or void the result, edit the
 * participants, comments, plus the enterprise's vote settings, the anonymity types and who may
 * start a vote.
 *
 * Collections used: "votes" (one per vote, as the app's VoteRequest sent it plus voteState "1"
 * open / "2" ended / "3" closed early, userState "-1" undecided / "1" confirmed / "0" voided,
 * voteResult, votePageView; participants as voteSponserUserReq [{voteUserId}] or nodeIdList
 * [{nodeId}]), "voteOptions" (id, voteId, voteOptionalValue, voteOptionalAddress), "voteBallots"
 * (voteId, optionId, voteUserId), "voteComments" (voteId, pid = the top-level comment a reply
 * belongs to, userId = the person replied to, comment, createdBy, createdTime), "voteSettings"
 * (entId, ruleKey, ruleValue, ruleName), "voteAnonymityTypes" (pid, ruleValue, ruleName) and
 * "voteAuthority" (entId, userId: who may start votes); names come from "staff" / "accounts" and
 * departments from "departments" (see {@link AccountRoutes}).
 *
 * A vote whose deadline has passed turns from "1" to "2" when it is next read. Lists are paged
 * by the page number the app sends as "offset" (1-based, {@value #PAGE_SIZE} a page), newest
 * first. Each vote is seen through one user's eyes: "state" is 已投票 when that user has voted,
 * 未投票 while the vote is open, 已弃权 after it.
 */
public final class VoteRoutes {

    static final int PAGE_SIZE = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private VoteRoutes() {
    }

    public static void register(StandInServer server) {
        final Store store = server.store();

        server.route("POST", "vote/checkAuthority", req -> {
            String entId = req.required("entId"), userId = req.required("userId");
            boolean allowed = false;
            for (JsonObject a : store.where("voteAuthority", "userId", userId)) {
                if (entId.equals(Store.str(a, "entId"))) allowed = true;
            }
            JsonObject permission = new JsonObject();
            permission.addProperty("state", allowed);
            return permission;
        });

        server.route("POST", "vote/findSetVote", req -> {
            req.required("userId");
            return store.where("voteSettings", "entId", req.required("entId"));
        });

        server.route("POST", "vote/findAnonymity", req ->
                store.where("voteAnonymityTypes", "pid", req.required("pid")));

        server.route("POST", "vote/findVoteWait", req -> {
            String userId = req.required("userId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vote : votesOf(store, req.required("voteEntId"))) {
                if ("1".equals(Store.str(vote, "voteState")) && participants(store, vote).contains(userId)
                        && !hasVoted(store, vote, userId)) found.add(vote);
            }
            return page(store, found, req.field("offset"), userId);
        });

        server.route("POST", "vote/findVoteAlready", req -> {
            String userId = req.required("userId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vote : votesOf(store, req.required("voteEntId"))) {
                if (participants(store, vote).contains(userId)
                        && (hasVoted(store, vote, userId) || !"1".equals(Store.str(vote, "voteState")))) found.add(vote);
            }
            return page(store, found, req.field("offset"), userId);
        });

        server.route("POST", "vote/findVoteSponsor", req -> {
            String createdBy = req.required("createdBy");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject vote : votesOf(store, req.required("voteEntId"))) {
                if (createdBy.equals(Store.str(vote, "createdBy"))) found.add(vote);
            }
            return page(store, found, req.field("offset"), createdBy);
        });

        server.route("POST", "vote/insertVote", req -> {
            JsonObject body = req.jsonObject();
            String entId = req.required("voteEntId"), createdBy = req.required("createdBy");
            if (Store.blank(req.field("voteTitle"))) throw new Failure("请输入投票标题");
            JsonArray options = Store.array(body, "voteOptionalReq");
            if (options.size() < 2) throw new Failure("请输入最少2个选项");
            for (JsonElement o : options) {
                if (Store.blank(Store.str(o.getAsJsonObject(), "voteOptionalValue"))) throw new Failure("请输入完整选项内容");
            }
            if ("1".equals(req.field("isVoteMultiSelect"))) {
                int max = toInt(req.field("voteOptional"));
                if (max < 1 || max > options.size()) throw new Failure("多选数量须在1到" + options.size() + "之间");
            }
            Date deadline = parse(req.field("voteDeadlines"));
            if (deadline == null) throw new Failure("请选择截止时间");
            if (!deadline.after(new Date())) throw new Failure("截止时间不能早于当前时间");
            checkParticipants(body);

            JsonObject vote = new JsonObject();
            for (String f : new String[]{"voteTitle", "voteContent", "isVoteMultiSelect", "voteOptional",
                    "isVoteAnonymous", "voteCommentSet", "voteDeadlines", "voteDeadlinesModel", "sponsorVisible",
                    "voteParticipantsModel"}) {
                vote.addProperty(f, req.field(f));
            }
            vote.addProperty("voteEntId", entId);
            vote.addProperty("createdBy", createdBy);
            vote.addProperty("createdTime", Store.blank(req.field("createdTime")) ? now() : req.field("createdTime"));
            vote.addProperty("voteState", "1");
            vote.addProperty("userState", "-1");
            vote.addProperty("votePageView", "0");
            vote.addProperty("voteResult", setting(store, entId, "voteResult", "1"));
            setParticipants(vote, body);
            store.put("votes", vote);
            String voteId = Store.str(vote, "id");
            for (JsonElement o : options) {
                JsonObject option = new JsonObject();
                option.addProperty("voteId", voteId);
                option.addProperty("voteOptionalValue", Store.str(o.getAsJsonObject(), "voteOptionalValue"));
                option.addProperty("voteOptionalAddress", Store.str(o.getAsJsonObject(), "voteOptionalAddress"));
                store.put("voteOptions", option);
            }
            return null;
        });

        server.route("POST", "vote/findVoteAndVoteOptional", req -> {
            JsonObject vote = vote(store, req.required("id"));
            vote.addProperty("votePageView", String.valueOf(toInt(Store.str(vote, "votePageView")) + 1));
            return view(store, vote, req.required("userId"), true);
        });

        server.route("POST", "vote/findVoteUser", req ->
                view(store, vote(store, req.required("voteId")), null, false));

        server.route("POST", "vote/insertVoteAnd", req -> {
            JsonObject vote = vote(store, req.required("voteId"));
            String userId = req.required("voteUserId");
            if (!"1".equals(Store.str(vote, "voteState"))) throw new Failure("投票已结束");
            if (!participants(store, vote).contains(userId)) throw new Failure("您不是本次投票的参与人");
            if (hasVoted(store, vote, userId)) throw new Failure("您已经投过票了");
            Set<String> chosen = new LinkedHashSet<>();
            for (JsonElement o : Store.array(req.jsonObject(), "voteOptionalIdList")) {
                chosen.add(Store.str(o.getAsJsonObject(), "id"));
            }
            if (chosen.isEmpty()) throw new Failure("请选择投票选项");
            if (!"1".equals(Store.str(vote, "isVoteMultiSelect")) && chosen.size() > 1) throw new Failure("单选投票只能选择一项");
            if ("1".equals(Store.str(vote, "isVoteMultiSelect")) && chosen.size() > toInt(Store.str(vote, "voteOptional"))) {
                throw new Failure("最多只能选择" + Store.str(vote, "voteOptional") + "项");
            }
            for (String optionId : chosen) {
                JsonObject option = store.get("voteOptions", optionId);
                if (option == null || !Store.str(vote, "id").equals(Store.str(option, "voteId"))) throw new Failure("选项不存在");
            }
            for (String optionId : chosen) {
                JsonObject ballot = new JsonObject();
                ballot.addProperty("voteId", Store.str(vote, "id"));
                ballot.addProperty("optionId", optionId);
                ballot.addProperty("voteUserId", userId);
                ballot.addProperty("createdTime", now());
                store.put("voteBallots", ballot);
            }
            return view(store, vote, userId, true);
        });

        server.route("POST", "vote/updateVoteState", req -> {
            JsonElement json = req.json();
            if (json == null || !json.isJsonArray() || json.getAsJsonArray().size() == 0) throw new Failure("缺少参数");
            for (JsonElement e : json.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject vote = vote(store, Store.str(item, "id"));
                if (!"1".equals(Store.str(vote, "voteState"))) throw new Failure("投票已结束，不能再关闭");
                String state = Store.str(item, "voteState");
                if (!"2".equals(state) && !"3".equals(state)) throw new Failure("投票状态不正确");
                vote.addProperty("voteState", state);
            }
            return null;
        });

        server.route("POST", "vote/affirmOrCancellation", req -> {
            JsonObject vote = vote(store, req.required("id"));
            String result = req.required("setResult");
            if (!"0".equals(result) && !"1".equals(result)) throw new Failure("参数不正确");
            if ("1".equals(Store.str(vote, "voteState"))) throw new Failure("投票尚未结束");
            String decided = Store.str(vote, "userState");
            if ("0".equals(decided) || "1".equals(decided)) throw new Failure("投票结果已处理");
            vote.addProperty("userState", result);
            return null;
        });

        server.route("POST", "vote/judge", req ->
                store.where("voteBallots", "voteId", Store.str(vote(store, req.required("voteId")), "id")).isEmpty());

        server.route("POST", "vote/createdRedactVoteUser", req -> {
            JsonObject vote = vote(store, req.required("id"));
            if (!store.where("voteBallots", "voteId", Store.str(vote, "id")).isEmpty()) {
                throw new Failure("投票已开始，无法再次编辑联系人");
            }
            checkParticipants(req.jsonObject());
            vote.addProperty("voteParticipantsModel", req.field("voteParticipantsModel"));
            setParticipants(vote, req.jsonObject());
            return null;
        });

        server.route("POST", "vote/insertComment", req -> {
            JsonObject vote = vote(store, req.required("voteId"));
            String text = req.field("comment");
            if (Store.blank(text)) throw new Failure("请输入评论内容");
            if ("0".equals(Store.str(vote, "voteCommentSet"))) throw new Failure("该投票暂不允许评论");
            String pid = req.field("pid");
            if (!Store.blank(pid)) {
                JsonObject parent = store.get("voteComments", pid);
                if (parent == null || !Store.str(vote, "id").equals(Store.str(parent, "voteId"))) throw new Failure("评论不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("voteId", Store.str(vote, "id"));
            comment.addProperty("pid", Store.blank(pid) ? null : pid);
            comment.addProperty("userId", Store.blank(req.field("userId")) ? null : req.field("userId"));
            comment.addProperty("comment", text.trim());
            comment.addProperty("createdBy", req.required("createdBy"));
            comment.addProperty("createdTime", now());
            store.put("voteComments", comment);
            return null;
        });

        server.route("POST", "vote/showComment", req -> comments(store, vote(store, req.required("voteId"))));

        server.route("POST", "vote/deleteComment", req -> {
            String id = req.required("id");
            if (store.remove("voteComments", id) == null) throw new Failure("评论不存在");
            for (JsonObject reply : store.where("voteComments", "pid", id)) store.remove("voteComments", Store.str(reply, "id"));
            return null;
        });
    }

    /** A vote by id with its state brought up to date, or a failure. */
    static JsonObject vote(Store store, String id) {
        JsonObject vote = store.get("votes", id);
        if (vote == null) throw new Failure("投票不存在");
        refresh(vote);
        return vote;
    }

    /** The votes of a company, newest first, states brought up to date. */
    private static List<JsonObject> votesOf(Store store, String entId) {
        List<JsonObject> votes = store.where("votes", "voteEntId", entId);
        votes.sort((a, b) -> Long.compare(toLong(Store.str(b, "id")), toLong(Store.str(a, "id"))));
        for (JsonObject v : votes) refresh(v);
        return votes;
    }

    /** An open vote whose deadline has passed becomes ended ("2"). */
    private static void refresh(JsonObject vote) {
        Date deadline = parse(Store.str(vote, "voteDeadlines"));
        if ("1".equals(Store.str(vote, "voteState")) && deadline != null && !deadline.after(new Date())) {
            vote.addProperty("voteState", "2");
        }
    }

    private static JsonArray page(Store store, List<JsonObject> votes, String offset, String userId) {
        int page = Math.max(1, toInt(offset));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(votes.size(), page * PAGE_SIZE); i++) {
            rows.add(view(store, votes.get(i), userId, false));
        }
        return rows;
    }

    /** The user ids taking part in a vote, from its participant model. */
    static Set<String> participants(Store store, JsonObject vote) {
        String entId = Store.str(vote, "voteEntId");
        Set<String> ids = new LinkedHashSet<>();
        String model = Store.str(vote, "voteParticipantsModel");
        if ("3".equals(model)) {
            for (JsonElement p : Store.array(vote, "voteSponserUserReq")) ids.add(Store.str(p.getAsJsonObject(), "voteUserId"));
            return ids;
        }
        Set<String> nodes = new LinkedHashSet<>();
        if ("2".equals(model)) {
            for (JsonElement n : Store.array(vote, "nodeIdList")) nodes.add(Store.str(n.getAsJsonObject(), "nodeId"));
            // 含下级部门
            for (boolean grew = true; grew; ) {
                grew = false;
                for (JsonObject d : store.where("departments", "entId", entId)) {
                    if (nodes.contains(Store.str(d, "parentId")) && nodes.add(Store.str(d, "id"))) grew = true;
                }
            }
        }
        for (JsonObject staff : store.where("staff", "entId", entId)) {
            if (!"2".equals(model) || nodes.contains(Store.str(staff, "nodeId"))) ids.add(Store.str(staff, "userId"));
        }
        return ids;
    }

    private static boolean hasVoted(Store store, JsonObject vote, String userId) {
        for (JsonObject b : store.where("voteBallots", "voteId", Store.str(vote, "id"))) {
            if (userId != null && userId.equals(Store.str(b, "voteUserId"))) return true;
        }
        return false;
    }

    private static void checkParticipants(JsonObject body) {
        String model = Store.str(body, "voteParticipantsModel");
        if ("3".equals(model) && Store.array(body, "voteSponserUserReq").size() == 0) throw new Failure("请选择人员");
        if ("2".equals(model) && Store.array(body, "nodeIdList").size() == 0) throw new Failure("请选择部门");
    }

    /** Copies the participant list of the request's model (duplicates dropped); the other list is removed. */
    private static void setParticipants(JsonObject vote, JsonObject body) {
        boolean persons = "3".equals(Store.str(body, "voteParticipantsModel"));
        String list = persons ? "voteSponserUserReq" : "nodeIdList", key = persons ? "voteUserId" : "nodeId";
        Set<String> seen = new LinkedHashSet<>();
        JsonArray kept = new JsonArray();
        for (JsonElement e : Store.array(body, list)) {
            String id = Store.str(e.getAsJsonObject(), key);
            if (id != null && seen.add(id)) {
                JsonObject item = new JsonObject();
                item.addProperty(key, id);
                kept.add(item);
            }
        }
        vote.remove("voteSponserUserReq");
        vote.remove("nodeIdList");
        vote.add(list, kept);
    }

    /** The app's VoteBean for a vote as the given user sees it; with the options and comments when detail is set. */
    static JsonObject view(Store store, JsonObject vote, String userId, boolean detail) {
        JsonObject v = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : vote.entrySet()) {
            if (!e.getKey().equals("voteSponserUserReq") && !e.getKey().equals("nodeIdList")) v.add(e.getKey(), e.getValue());
        }
        String voteId = Store.str(vote, "id"), entId = Store.str(vote, "voteEntId"), state = Store.str(vote, "voteState");
        v.addProperty("voteStateName", "1".equals(state) ? "进行中" : "2".equals(state) ? "已结束" : "已关闭");
        JsonObject creator = store.get("accounts", Store.str(vote, "createdBy"));
        v.addProperty("userName", OrganizationRoutes.name(store, entId, Store.str(vote, "createdBy")));
        if (!Store.blank(Store.str(creator, "userPicture"))) v.addProperty("userHeadPic", Store.str(creator, "userPicture"));

        Set<String> participants = participants(store, vote);
        List<JsonObject> ballots = store.where("voteBallots", "voteId", voteId);
        Set<String> voters = new LinkedHashSet<>();
        for (JsonObject b : ballots) voters.add(Store.str(b, "voteUserId"));
        int notVoted = 0;
        for (String p : participants) if (!voters.contains(p)) notVoted++;
        v.addProperty("voteSum", String.valueOf(participants.size()));
        v.addProperty("haveVoteNum", String.valueOf(voters.size()));
        v.addProperty("notVoteNum", String.valueOf(notVoted));
        if (userId != null) {
            v.addProperty("userId", userId);
            v.addProperty("state", voters.contains(userId) ? "已投票" : "1".equals(state) ? "未投票" : "已弃权");
        }
        v.addProperty("commentNum", String.valueOf(store.where("voteComments", "voteId", voteId).size()));

        JsonArray persons = new JsonArray(), groups = new JsonArray();
        if ("3".equals(Store.str(vote, "voteParticipantsModel"))) {
            for (String p : participants) {
                JsonObject person = new JsonObject();
                person.addProperty("voteUserId", p);
                person.addProperty("voteUserName", OrganizationRoutes.name(store, entId, p));
                persons.add(person);
            }
        } else if ("2".equals(Store.str(vote, "voteParticipantsModel"))) {
            for (JsonElement n : Store.array(vote, "nodeIdList")) {
                String nodeId = Store.str(n.getAsJsonObject(), "nodeId");
                JsonObject group = new JsonObject();
                group.addProperty("voteOrganizationId", nodeId);
                group.addProperty("voteOrganizationName", Store.str(store.get("departments", nodeId), "nodeName"));
                groups.add(group);
            }
        }
        v.add("voteSponserUserReqList", persons);
        v.add("voteOrganizationReqList", groups);
        if (!detail) return v;

        JsonArray options = new JsonArray();
        for (JsonObject o : store.where("voteOptions", "voteId", voteId)) {
            JsonObject option = new JsonObject();
            option.addProperty("id", Store.str(o, "id"));
            option.addProperty("voteId", toInt(voteId));
            option.addProperty("voteOptionalValue", Store.str(o, "voteOptionalValue"));
            option.addProperty("voteOptionalAddress", Store.str(o, "voteOptionalAddress"));
            JsonArray who = new JsonArray();
            for (JsonObject b : ballots) {
                if (!Store.str(o, "id").equals(Store.str(b, "optionId"))) continue;
                JsonObject sponsor = new JsonObject();
                sponsor.addProperty("voteUserId", Store.str(b, "voteUserId"));
                sponsor.addProperty("voteId", voteId);
                sponsor.addProperty("voteUserName", OrganizationRoutes.name(store, entId, Store.str(b, "voteUserId")));
                String pic = Store.str(store.get("accounts", Store.str(b, "voteUserId")), "userPicture");
                if (!Store.blank(pic)) sponsor.addProperty("userPic", pic);
                who.add(sponsor);
            }
            option.addProperty("votePersonNum", String.valueOf(who.size()));
            double percent = voters.isEmpty() ? 0 : Math.round(who.size() * 1000.0 / voters.size()) / 10.0;
            option.addProperty("percent", String.valueOf(percent));
            option.add("voteResultResList", who);
            options.add(option);
        }
        v.add("voteOptionalReq", options);
        v.add("voteCommentResList", comments(store, vote).get("voteCommentResList"));
        return v;
    }

    /** The app's VoteComments: the count and the top-level comments, each with its replies. */
    static JsonObject comments(Store store, JsonObject vote) {
        String entId = Store.str(vote, "voteEntId");
        List<JsonObject> all = store.where("voteComments", "voteId", Store.str(vote, "id"));
        JsonArray top = new JsonArray();
        for (JsonObject c : all) {
            if (!Store.blank(Store.str(c, "pid"))) continue;
            JsonObject item = comment(store, entId, c);
            JsonArray replies = new JsonArray();
            for (JsonObject r : all) {
                if (Store.str(c, "id").equals(Store.str(r, "pid"))) replies.add(comment(store, entId, r));
            }
            item.add("voteCommentRes", replies);
            top.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("commentNum", String.valueOf(all.size()));
        result.add("voteCommentResList", top);
        return result;
    }

    private static JsonObject comment(Store store, String entId, JsonObject c) {
        JsonObject item = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : c.entrySet()) item.add(e.getKey(), e.getValue());
        item.addProperty("createdByName", OrganizationRoutes.name(store, entId, Store.str(c, "createdBy")));
        String pic = Store.str(store.get("accounts", Store.str(c, "createdBy")), "userPicture");
        if (!Store.blank(pic)) item.addProperty("createdByPic", pic);
        if (!Store.blank(Store.str(c, "userId"))) item.addProperty("userName", OrganizationRoutes.name(store, entId, Store.str(c, "userId")));
        return item;
    }

    private static String setting(Store store, String entId, String ruleKey, String fallback) {
        for (JsonObject s : store.where("voteSettings", "entId", entId)) {
            if (ruleKey.equals(Store.str(s, "ruleKey")) && !Store.blank(Store.str(s, "ruleValue"))) return Store.str(s, "ruleValue");
        }
        return fallback;
    }

    private static Date parse(String time) {
        if (Store.blank(time)) return null;
        for (String pattern : new String[]{TIME, "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.getDefault());
                f.setLenient(false);
                return f.parse(time.trim());
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.getDefault()).format(new Date());
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
