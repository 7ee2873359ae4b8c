// Stand-in for the app's REST API (its backend cannot be reached here): the help hall, the talents
// and the student checks.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A help request is a row of "posts" with "help" true {userId, type 1, text, urlList, anonymity,
 * ...}, so it opens as a post. A talent is a user with "talent" true, ranked by his fans. A
 * student check is a row of "students" {userId, studentName, idCard, schoolId, schoolName, grade,
 * state, feedback}: state 0 while it is checked, 1 passed, 2 refused; a new one replaces the
 * caller's last.
 */
public class Campus {
    /** The talents a page of their ranking holds, as the app asks for them. */
    static final int RANKING_SIZE = 3;
    /** The fields of CommunityListBean.EntityList a help request has. */
    static final String[] HELP_FIELDS = {"id", "type", "text", "urlList", "createTime", "schoolName", "voteNum",
            "commentNum", "shareNum"};

    private final Store store;
    private final Accounts accounts;

    public Campus(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("/api/v2/school/help", this::addHelp);
        router.get("/api/v2/school/help/pageList", call -> helps(call, null));
        router.get("/api/v2/school/help/pageListByUserId", call -> helps(call, call.integer("userId", 0)));
        router.get("/api/v2/school/help/{id}", this::help);
        router.get("/api/v2/users/talents/pageList", this::talents);
        router.get("/api/v2/student", this::student);
        router.post("/api/v2/student", this::check);
    }

    /** The caller's help request: its text and at least one picture are required. */
    private Reply addHelp(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String text = call.str("text");
        if (text == null || text.trim().isEmpty() || !call.body.has("urlList")) {
            return Reply.fail(400, "请输入内容或图片");
        }
        JsonObject help = Store.pick(call.body, "text", "urlList", "anonymity");
        help.addProperty("help", true);
        help.addProperty("type", 1);
        help.addProperty("userId", Store.num(caller, "id"));
        help.addProperty("schoolName", Store.str(caller, "schoolName"));
        for (String count : new String[]{"voteNum", "commentNum", "shareNum"}) {
            help.addProperty(count, 0);
        }
        help.addProperty("createTime", Store.now());
        store.insert("posts", help);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.num(help, "id"));
        return Reply.ok(data);
    }

    /**
     * One page ("page", "pageSize") of the help requests, newest first, all or those of userId
     * (CommunityListBean).
     */
    private Reply helps(Call call, Integer userId) {
        List<JsonObject> helps = store.where("posts", row -> Store.flag(row, "help")
                && (userId == null || Store.num(row, "userId") == userId));
        helps.sort(Feeds.NEWEST_FIRST);
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, helps);
        JsonArray list = new JsonArray();
        for (JsonObject help : page.items) {
            list.add(shown(help, caller));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** One help request (CommunityListBean.EntityList), as its page shows it. */
    private Reply help(Call call) {
        JsonObject help = store.first("posts", row -> Store.flag(row, "help")
                && Store.same(row, "id", call.param("id")));
        return help == null ? Reply.fail(404, "no such help request") : Reply.ok(shown(help, accounts.caller(call)));
    }

    /** A help request seen by the caller: an anonymous one shows no author but to himself. */
    private JsonObject shown(JsonObject help, JsonObject caller) {
        JsonObject shown = Store.pick(help, HELP_FIELDS);
        boolean own = caller != null && Store.num(caller, "id") == Store.num(help, "userId");
        JsonObject user = Store.num(help, "anonymity") == 1 && !own ? new JsonObject()
                : accounts.author(Store.num(help, "userId"), caller);
        shown.add("user", user);
        return shown;
    }

    /** The talents, the most followed first. */
    List<JsonObject> talents() {
        List<JsonObject> talents = store.where("users", row -> Store.flag(row, "talent"));
        talents.sort((a, b) -> Store.num(b, "fansNum") - Store.num(a, "fansNum"));
        return talents;
    }

    /**
     * A talent as the ranking shows him (SecondaryDetailBean.EntityListBean): his likes, the views
     * of his published works, his tags and whether the caller follows him.
     */
    JsonObject ranked(JsonObject talent, JsonObject caller) {
        int id = Store.num(talent, "id");
        JsonObject shown = Store.pick(talent, "id", "headImgUrl", "schoolName");
        shown.addProperty("nickName", Store.str(talent, "nickname"));
        shown.addProperty("countVote", Store.num(talent, "voteNum"));
        int views = 0;
        for (JsonObject work : store.where("videos", row -> Store.num(row, "userId") == id && Store.num(row, "state") == 1)) {
            views += Store.num(work, "viewNum");
        }
        shown.addProperty("countView", views);
        if (talent.has("tags")) {
            shown.add("userCoreTags", talent.get("tags").deepCopy());
        }
        shown.addProperty("attention", caller != null && accounts.follows(Store.num(caller, "id"), id));
        return shown;
    }

    /** One page ("page", "pageSize": the app asks for RANKING_SIZE) of the talents (SecondaryDetailBean). */
    private Reply talents(Call call) {
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, talents());
        JsonArray list = new JsonArray();
        for (JsonObject talent : page.items) {
            list.add(ranked(talent, caller));
        }
        JsonObject data = new JsonObject();
        data.addProperty("type", 12);
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** The caller's last student check, or an empty one (no name) when he has none. */
    private Reply student(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject check = store.first("students", row -> Store.num(row, "userId") == Store.num(caller, "id"));
        return Reply.ok(check == null ? new JsonObject()
                : Store.pick(check, "studentName", "idCard", "schoolId", "schoolName", "grade", "state", "feedback"));
    }

    /** Hands in the caller's student card for checking; all four fields are required. */
    private Reply check(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        for (String key : new String[]{"studentName", "idCard", "schoolId", "grade"}) {
            String value = call.str(key);
            if (value == null || value.trim().isEmpty()) {
                return Reply.fail(400, key + " is required");
            }
        }
        JsonObject school = store.byId("schools", call.integer("schoolId", 0));
        if (school == null) {
            return Reply.fail(404, "no such school");
        }
        int callerId = Store.num(caller, "id");
        store.remove("students", row -> Store.num(row, "userId") == callerId);
        JsonObject check = Store.pick(call.body, "studentName", "idCard", "schoolId", "grade");
        check.addProperty("userId", callerId);
        check.addProperty("schoolName", Store.str(school, "schoolName"));
        check.addProperty("state", 0);
        check.addProperty("createTime", Store.now());
        store.insert("students", check);
        return student(call);
    }
}
