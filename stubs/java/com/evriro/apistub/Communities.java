// Stand-in for the app's REST API (its backend cannot be reached here): communities (bbs), their
// members and roles, posts, pins, check-ins, the blacklist and the data centre.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

/**
 * Communities are rows of "bbs" ({name, headUrl, description, typeId, hotNum, labelList}), listed
 * by category ("bbsTypes"); the category with "mine" true lists the caller's own communities.
 * Membership is a row of "bbsMembers" {bbsId, userId, role, day}: role 1 member, 2 owner, 3
 * manager, -1 blacklisted; no row is role 0, not joined. Owners and managers run a community.
 * Posts are rows of "posts" {bbsId, userId, type (1 text and pictures, 2 a video, 11 a shared draw),
 * text, urlList, videoId, entityId, sticky, stickyTime}; a video's file is published as the poster's
 * work (see Publishing), "videoId", which the post shows. Check-ins ("bbsCheckIns") and visits
 * ("bbsVisits") are kept per day for the data centre. Joining, checking in and posting add heat,
 * which the message tells as "热度值+N", the form the app reads back.
 */
public class Communities {
    static final int OWNER = 2;
    static final int MANAGER = 3;
    static final int BLOCKED = -1;
    static final int JOIN_HEAT = 5;
    static final int CHECK_IN_HEAT = 2;
    static final int POST_HEAT = 3;
    /** At most this many posts of a community are pinned; pinning another unpins the oldest pin. */
    static final int MAX_STICKY = 2;
    /** The days the daily chart covers, up to yesterday (the app reads the last one as yesterday's). */
    static final int CHART_DAYS = 30;
    /** The hottest first. */
    static final Comparator<JsonObject> HOTTEST = Comparator.comparingInt(row -> -Store.num(row, "hotNum"));

    private final Store store;
    private final Accounts accounts;

    public Communities(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.get("/api/v2/bbs/access/type/pageList", this::types);
        router.get("/api/v2/bbs/access/info/pageList", this::byType);
        router.get("/api/v2/bbs/info/verify/name/{name}", this::nameFree);
        router.get("/api/v2/bbs/info/user/pageList", this::members);
        router.get("/api/v2/bbs/info/stat/all", this::stats);
        router.get("/api/v2/bbs/info/stat/daily", this::daily);
        router.get("/api/v2/bbs/info/{id}", this::info);
        router.post("/api/v2/bbs/info/join", this::join);
        router.post("/api/v2/bbs/info/exit", this::exit);
        router.post("/api/v2/bbs/info/checkIn", this::checkIn);
        router.post("/api/v2/bbs/info", this::create);
        router.put("/api/v2/bbs/info", this::update);
        router.put("/api/v2/bbs/info/user/role", this::setRole);
        router.get("/api/v2/bbs/content/main/pageList", this::posts);
        router.post("/api/v2/bbs/content/main/share", this::share);
        router.post("/api/v2/bbs/content/main/sticky", this::pin);
        router.delete("/api/v2/bbs/content/main/sticky/{id}", this::unpin);
        router.post("/api/v2/bbs/content/main", this::publish);
        router.get("/api/v2/bbs/content/main/{id}", this::post);
        router.delete("/api/v2/bbs/content/main/{id}", this::deletePost);
        router.post("api/v2/reports", this::report);
    }

    /** The user's role in the community: 0 when he is not a member (or nobody is calling). */
    int role(int bbsId, JsonObject user) {
        if (user == null) {
            return 0;
        }
        int userId = Store.num(user, "id");
        JsonObject member = store.first("bbsMembers", row -> Store.num(row, "bbsId") == bbsId
                && Store.num(row, "userId") == userId);
        return member == null ? 0 : Store.num(member, "role");
    }

    static boolean runs(int role) {
        return role == OWNER || role == MANAGER;
    }

    private int members(int bbsId) {
        return store.count("bbsMembers", row -> Store.num(row, "bbsId") == bbsId && Store.num(row, "role") > 0);
    }

    private int postCount(int bbsId) {
        return store.count("posts", row -> Store.num(row, "bbsId") == bbsId);
    }

    private static JsonObject data(JsonArray list, int totalCount) {
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", totalCount);
        data.add("entityList", list);
        return data;
    }

    /** One page of the categories, as CommunityClassifyBean. */
    private Reply types(Call call) {
        Paging page = Paging.of(call, store.all("bbsTypes"));
        JsonArray list = new JsonArray();
        for (JsonObject type : page.items) {
            list.add(Store.pick(type, "id", "name"));
        }
        return Reply.ok(data(list, page.totalCount), page.totalCount);
    }

    /** One page of the communities of category "typeId" (or the caller's), as CommunityClassifyDetailBean. */
    private Reply byType(Call call) {
        JsonObject caller = accounts.caller(call);
        JsonObject type = store.byId("bbsTypes", call.integer("typeId", 0));
        if (type == null) {
            return Reply.fail(404, "no such category");
        }
        List<JsonObject> found;
        if (Store.flag(type, "mine")) {
            if (caller == null) {
                return Reply.fail(401, "please log in");
            }
            found = store.where("bbs", row -> role(Store.num(row, "id"), caller) > 0);
        } else {
            found = store.where("bbs", row -> Store.num(row, "typeId") == Store.num(type, "id"));
        }
        found.sort(HOTTEST);
        Paging page = Paging.of(call, found);
        JsonArray list = new JsonArray();
        for (JsonObject bbs : page.items) {
            list.add(listed(bbs, caller));
        }
        return Reply.ok(data(list, page.totalCount), page.totalCount);
    }

    /** The community in a list: its members, its posts and the caller's role in it. */
    JsonObject listed(JsonObject bbs, JsonObject caller) {
        int id = Store.num(bbs, "id");
        JsonObject item = Store.pick(bbs, "id", "name", "headUrl");
        item.addProperty("countUser", members(id));
        item.addProperty("countContentMain", postCount(id));
        item.addProperty("role", role(id, caller));
        return item;
    }

    /** Whether no community has the name yet. */
    private Reply nameFree(Call call) {
        String name = call.param("name").trim();
        return Reply.ok(store.first("bbs", row -> Store.same(row, "name", name)) == null);
    }

    /** The community as CommunityInfo for the caller; each look is a visit of the day. */
    private Reply info(Call call) {
        JsonObject bbs = store.byId("bbs", call.intParam("id"));
        if (bbs == null) {
            return Reply.fail(404, "no such community");
        }
        JsonObject caller = accounts.caller(call);
        int id = Store.num(bbs, "id");
        JsonObject visit = new JsonObject();
        visit.addProperty("bbsId", id);
        visit.addProperty("userId", caller == null ? 0 : Store.num(caller, "id"));
        visit.addProperty("day", Store.today());
        store.insert("bbsVisits", visit);
        JsonObject shown = Store.pick(bbs, "id", "name", "headUrl", "description", "hotNum", "labelList");
        shown.addProperty("countUser", members(id));
        shown.addProperty("countContentMain", postCount(id));
        shown.addProperty("role", role(id, caller));
        shown.addProperty("checkIn", caller != null && checkedIn(id, Store.num(caller, "id"), Store.today()));
        return Reply.ok(shown);
    }

    private boolean checkedIn(int bbsId, int userId, String day) {
        return store.first("bbsCheckIns", row -> Store.num(row, "bbsId") == bbsId
                && Store.num(row, "userId") == userId && Store.same(row, "day", day)) != null;
    }

    /** The community of "bbsId" in the body, or the request is refused (404). */
    private JsonObject community(Call call) {
        JsonObject bbs = store.byId("bbs", call.integer("bbsId", 0));
        if (bbs == null) {
            throw new Reply.Refusal(Reply.fail(404, "no such community"));
        }
        return bbs;
    }

    private Reply join(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject bbs = community(call);
        int id = Store.num(bbs, "id");
        int role = role(id, caller);
        if (role == BLOCKED) {
            return Reply.fail(403, "你已被拉入该社群小黑屋");
        }
        if (role != 0) {
            return Reply.fail(400, "已加入该社群");
        }
        store.insert("bbsMembers", member(id, Store.num(caller, "id"), 1));
        Store.bump(bbs, "hotNum", JOIN_HEAT);
        return Reply.ok(true, "加入成功，热度值+" + JOIN_HEAT);
    }

    private static JsonObject member(int bbsId, int userId, int role) {
        JsonObject member = new JsonObject();
        member.addProperty("bbsId", bbsId);
        member.addProperty("userId", userId);
        member.addProperty("role", role);
        member.addProperty("day", Store.today());
        return member;
    }

    private Reply exit(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject bbs = community(call);
        int id = Store.num(bbs, "id");
        int role = role(id, caller);
        if (role <= 0) {
            return Reply.fail(400, "未加入该社群");
        }
        if (role == OWNER) {
            return Reply.fail(400, "群主不能退出社群");
        }
        int callerId = Store.num(caller, "id");
        store.remove("bbsMembers", row -> Store.num(row, "bbsId") == id && Store.num(row, "userId") == callerId);
        return Reply.ok(true);
    }

    /** A member's check-in, once a day. */
    private Reply checkIn(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject bbs = community(call);
        int id = Store.num(bbs, "id");
        int role = role(id, caller);
        if (role == BLOCKED) {
            return Reply.fail(403, "你已被拉入该社群小黑屋");
        }
        if (role == 0) {
            return Reply.fail(400, "请先加入社群");
        }
        int callerId = Store.num(caller, "id");
        if (checkedIn(id, callerId, Store.today())) {
            return Reply.fail(400, "今天已经签到过了");
        }
        JsonObject row = new JsonObject();
        row.addProperty("bbsId", id);
        row.addProperty("userId", callerId);
        row.addProperty("day", Store.today());
        store.insert("bbsCheckIns", row);
        Store.bump(bbs, "hotNum", CHECK_IN_HEAT);
        return Reply.ok(true, "签到成功，热度值+" + CHECK_IN_HEAT);
    }

    /**
     * A new community, with the caller as its owner. The phone must carry the code last issued for
     * it, and the name must be free.
     */
    private Reply create(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String name = call.str("name");
        if (name == null || name.trim().length() < 2) {
            return Reply.fail(400, "社群名称字数不符");
        }
        if (store.first("bbs", row -> Store.same(row, "name", name.trim())) != null) {
            return Reply.fail(400, "社群名称已存在");
        }
        String phone = call.str("phone");
        String issued = phone == null ? null : accounts.issuedCode(phone);
        if (issued == null || !issued.equals(call.str("code"))) {
            return Reply.fail(400, "wrong or expired verification code");
        }
        store.remove("codes", row -> Store.same(row, "phone", phone));
        JsonObject bbs = new JsonObject();
        bbs.addProperty("name", name.trim());
        bbs.addProperty("headUrl", call.str("headImgUrl"));
        bbs.addProperty("description", call.str("description"));
        bbs.addProperty("typeId", 0);
        bbs.addProperty("schoolId", call.integer("schoolId", 0));
        bbs.addProperty("hotNum", 0);
        bbs.addProperty("userId", Store.num(caller, "id"));
        bbs.addProperty("createTime", Store.now());
        JsonArray labels = new JsonArray();
        if (call.body.has("labelList")) {
            for (JsonElement label : call.body.getAsJsonArray("labelList")) {
                JsonObject tag = new JsonObject();
                tag.addProperty("labelName", label.getAsString());
                labels.add(tag);
            }
        }
        bbs.add("labelList", labels);
        store.insert("bbs", bbs);
        store.insert("bbsMembers", member(Store.num(bbs, "id"), Store.num(caller, "id"), OWNER));
        return Reply.done("社群创建成功");
    }

    /** New description and/or head image ("headImgUrl"), by the community's owner or a manager. */
    private Reply update(Call call) {
        JsonObject caller = accounts.caller(call);
        JsonObject bbs = community(call);
        if (!runs(role(Store.num(bbs, "id"), caller))) {
            return Reply.fail(403, "只有管理员可以修改社群信息");
        }
        if (call.str("description") != null) {
            bbs.addProperty("description", call.str("description"));
        }
        if (call.str("headImgUrl") != null) {
            bbs.addProperty("headUrl", call.str("headImgUrl"));
        }
        return Reply.done("修改成功");
    }

    /**
     * One page of the members (role 1 and up), or of one role ("role"), as CommunityUser. The
     * blacklist (role -1) is seen by those who run the community only.
     */
    private Reply members(Call call) {
        JsonObject caller = accounts.caller(call);
        int bbsId = call.integer("bbsId", 0);
        Integer role = call.integer("role");
        if (role != null && role == BLOCKED && !runs(role(bbsId, caller))) {
            return Reply.fail(403, "只有管理员可以查看小黑屋");
        }
        List<JsonObject> found = store.where("bbsMembers", row -> Store.num(row, "bbsId") == bbsId
                && (role == null ? Store.num(row, "role") > 0 : Store.num(row, "role") == role));
        Paging page = Paging.of(call, found);
        JsonArray list = new JsonArray();
        for (JsonObject member : page.items) {
            JsonObject user = store.byId("users", Store.num(member, "userId"));
            JsonObject item = Store.pick(user, "id", "nickname", "headImgUrl");
            item.addProperty("role", Store.num(member, "role"));
            item.addProperty("blocked", Store.num(member, "role") == BLOCKED);
            list.add(item);
        }
        return Reply.ok(data(list, page.totalCount), page.totalCount);
    }

    /**
     * Sets "userId"'s role: 3 makes a member a manager, 1 a manager a member again, -1 blacklists
     * him, 0 lets him out of the blacklist (he is no member then). Only those who run the
     * community may, and nobody changes the owner.
     */
    private Reply setRole(Call call) {
        JsonObject caller = accounts.caller(call);
        int bbsId = call.integer("bbsId", 0);
        if (store.byId("bbs", bbsId) == null) {
            return Reply.fail(404, "no such community");
        }
        if (!runs(role(bbsId, caller))) {
            return Reply.fail(403, "只有管理员可以设置");
        }
        int userId = call.integer("userId", 0);
        int role = call.integer("role", 0);
        JsonObject user = store.byId("users", userId);
        if (user == null) {
            return Reply.fail(404, "no such user");
        }
        int now = role(bbsId, user);
        boolean allowed = now != OWNER && (role == MANAGER && now == 1 || role == 1 && now == MANAGER
                || role == BLOCKED || role == 0 && now == BLOCKED);
        if (!allowed) {
            return Reply.ok(false);
        }
        store.remove("bbsMembers", row -> Store.num(row, "bbsId") == bbsId && Store.num(row, "userId") == userId);
        if (role != 0) {
            store.insert("bbsMembers", member(bbsId, userId, role));
        }
        return Reply.ok(true);
    }

    private int countOn(String table, int bbsId, String day) {
        return store.count(table, row -> Store.num(row, "bbsId") == bbsId && Store.same(row, "day", day));
    }

    /** Today's visits, new members and check-ins, as DataCenterBean. */
    private Reply stats(Call call) {
        int bbsId = call.integer("bbsId", 0);
        String today = Store.today();
        JsonObject data = new JsonObject();
        data.addProperty("viewNum", countOn("bbsVisits", bbsId, today));
        data.addProperty("joinNum", countOn("bbsMembers", bbsId, today));
        data.addProperty("checkInNum", countOn("bbsCheckIns", bbsId, today));
        return Reply.ok(data);
    }

    /** One count a day for the CHART_DAYS days before today of "type": 1 visits, 2 new members, 3 check-ins. */
    private Reply daily(Call call) {
        int bbsId = call.integer("bbsId", 0);
        int type = call.integer("type", 1);
        String table = type == 2 ? "bbsMembers" : type == 3 ? "bbsCheckIns" : "bbsVisits";
        JsonArray list = new JsonArray();
        LocalDate day = LocalDate.now().minusDays(CHART_DAYS);
        for (int i = 0; i < CHART_DAYS; i++, day = day.plusDays(1)) {
            JsonObject point = new JsonObject();
            point.addProperty("date", day.toString());
            point.addProperty("count", countOn(table, bbsId, day.toString()));
            list.add(point);
        }
        return Reply.ok(list);
    }

    /** The post as CommunityListBean.EntityList for the caller; "user.role" is the caller's role there. */
    private JsonObject shown(JsonObject post, JsonObject caller) {
        int id = Store.num(post, "id");
        int bbsId = Store.num(post, "bbsId");
        JsonObject shown = Store.pick(post, "id", "type", "bbsId", "text", "urlList", "createTime", "voteNum",
                "commentNum", "shareNum");
        shown.addProperty("sticky", Store.flag(post, "sticky"));
        JsonObject bbs = store.byId("bbs", bbsId);
        shown.addProperty("bbsName", bbs == null ? null : Store.str(bbs, "name"));
        JsonObject author = store.byId("users", Store.num(post, "userId"));
        shown.addProperty("schoolName", author == null ? null : Store.str(author, "schoolName"));
        shown.addProperty("vote", caller != null && store.first("votes", row -> Store.num(row, "entityType") == 4
                && Store.num(row, "entityId") == id && Store.num(row, "userId") == Store.num(caller, "id")) != null);
        JsonObject user = accounts.author(Store.num(post, "userId"), caller);
        if (user != null) {
            user.addProperty("role", role(bbsId, caller));
            shown.add("user", user);
        }
        JsonObject draw = Store.num(post, "type") == 11 ? store.byId("lotteries", Store.num(post, "entityId")) : null;
        if (draw != null) {
            shown.add("entity", Store.pick(draw, "id", "name", "coverUrl", "beginTime"));
        }
        JsonObject work = Store.num(post, "type") == 2 ? store.byId("videos", Store.num(post, "videoId")) : null;
        if (work != null) {
            // The app plays the first address and opens the work's page by "id".
            JsonObject video = Store.pick(work, "id", "imgUrl", "viewNum");
            JsonArray urls = new JsonArray();
            urls.add(Store.str(work, "videoUrl"));
            video.add("listVideoUrl", urls);
            shown.add("video", video);
        }
        return shown;
    }

    /**
     * One page of a community's posts: "orderBy" 1 the pinned first, then the newest; 2 the
     * hottest (likes and comments) first.
     */
    private Reply posts(Call call) {
        JsonObject caller = accounts.caller(call);
        int bbsId = call.integer("bbsId", 0);
        List<JsonObject> found = store.where("posts", row -> Store.num(row, "bbsId") == bbsId);
        found.sort(Feeds.NEWEST_FIRST);
        if (call.integer("orderBy", 1) == 2) {
            found.sort(Comparator.comparingInt(row -> -(Store.num(row, "voteNum") + Store.num(row, "commentNum"))));
        } else {
            found.sort(Comparator.comparing((JsonObject row) -> !Store.flag(row, "sticky"))
                    .thenComparing(row -> Store.flag(row, "sticky") ? -Store.num(row, "stickyTime") : 0));
        }
        Paging page = Paging.of(call, found);
        JsonArray list = new JsonArray();
        for (JsonObject post : page.items) {
            list.add(shown(post, caller));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    private Reply post(Call call) {
        JsonObject post = store.byId("posts", call.intParam("id"));
        if (post == null) {
            return Reply.fail(404, "no such post");
        }
        return Reply.ok(shown(post, accounts.caller(call)));
    }

    /** A new post in a community the caller is a member of. */
    private Reply addPost(Call call, int type, JsonObject fields) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject bbs = community(call);
        int role = role(Store.num(bbs, "id"), caller);
        if (role == BLOCKED) {
            return Reply.fail(403, "你已被拉入该社群小黑屋，无法发表内容和评论");
        }
        if (role == 0) {
            return Reply.fail(400, "请先加入社群");
        }
        fields.addProperty("bbsId", Store.num(bbs, "id"));
        fields.addProperty("userId", Store.num(caller, "id"));
        fields.addProperty("type", type);
        fields.addProperty("text", call.str("text"));
        fields.addProperty("createTime", Store.now());
        fields.addProperty("voteNum", 0);
        fields.addProperty("commentNum", 0);
        fields.addProperty("shareNum", 0);
        fields.addProperty("sticky", false);
        if (type == 2) {
            JsonObject work = Store.pick(fields, "videoTitle", "story", "typeId", "imgUrl");
            work.addProperty("type", 1);
            work.add("videoUrl", fields.getAsJsonArray("urlList").get(0));
            fields.addProperty("videoId", Store.num(Publishing.publish(store, work, caller, fields.get("labelList")), "id"));
        }
        store.insert("posts", fields);
        Store.bump(bbs, "hotNum", POST_HEAT);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.num(fields, "id"));
        return Reply.ok(data, "发布成功，热度值+" + POST_HEAT);
    }

    /**
     * Text and pictures ("urlList"), at least one of them; or ("type" 2) a video, its file the one
     * URL, with "videoTitle", cover "imgUrl", "typeId" and "labelList".
     */
    private Reply publish(Call call) {
        JsonObject post = Store.pick(call.body, "story", "videoTitle", "imgUrl", "labelList", "typeId");
        JsonArray urls = call.body.has("urlList") ? call.body.getAsJsonArray("urlList") : new JsonArray();
        int type = call.integer("type", 1);
        if (urls.size() == 0 && (call.str("text") == null || call.str("text").trim().isEmpty())) {
            return Reply.fail(400, "请输入内容！");
        }
        post.add("urlList", urls);
        return addPost(call, type, post);
    }

    /** A work ("entityType", "entityId", e.g. 11 a draw) shared into a community, with a text. */
    private Reply share(Call call) {
        int type = call.integer("entityType", 0);
        int entityId = call.integer("entityId", 0);
        if (type == 11 && store.byId("lotteries", entityId) == null) {
            return Reply.fail(404, "no such draw");
        }
        JsonObject post = new JsonObject();
        post.addProperty("entityId", entityId);
        return addPost(call, type, post);
    }

    private Reply pin(Call call) {
        JsonObject post = store.byId("posts", call.integer("id", 0));
        if (post == null) {
            return Reply.fail(404, "no such post");
        }
        int bbsId = Store.num(post, "bbsId");
        if (!runs(role(bbsId, accounts.caller(call)))) {
            return Reply.fail(403, "只有管理员可以置顶");
        }
        List<JsonObject> pinned = store.where("posts", row -> Store.num(row, "bbsId") == bbsId
                && Store.flag(row, "sticky") && row != post);
        pinned.sort(Comparator.comparingInt(row -> Store.num(row, "stickyTime")));
        for (int i = 0; i <= pinned.size() - MAX_STICKY; i++) {
            pinned.get(i).addProperty("sticky", false);
        }
        int last = 0;
        for (JsonObject row : store.where("posts", row -> Store.num(row, "bbsId") == bbsId)) {
            last = Math.max(last, Store.num(row, "stickyTime"));
        }
        post.addProperty("sticky", true);
        post.addProperty("stickyTime", last + 1);
        return Reply.done("置顶成功");
    }

    private Reply unpin(Call call) {
        JsonObject post = store.byId("posts", call.intParam("id"));
        if (post == null) {
            return Reply.fail(404, "no such post");
        }
        if (!runs(role(Store.num(post, "bbsId"), accounts.caller(call)))) {
            return Reply.fail(403, "只有管理员可以取消置顶");
        }
        post.addProperty("sticky", false);
        return Reply.done("已取消置顶");
    }

    /** By its author or by those who run the community; its comments go with it. */
    private Reply deletePost(Call call) {
        JsonObject caller = accounts.caller(call);
        JsonObject post = store.byId("posts", call.intParam("id"));
        if (post == null) {
            return Reply.fail(404, "no such post");
        }
        boolean author = caller != null && Store.num(caller, "id") == Store.num(post, "userId");
        if (!author && !runs(role(Store.num(post, "bbsId"), caller))) {
            return Reply.fail(403, "只有作者或管理员可以删除");
        }
        int id = Store.num(post, "id");
        store.remove("posts", row -> row == post);
        store.remove("comments", row -> Store.num(row, "entityType") == 4 && Store.num(row, "entityId") == id);
        return Reply.done("删除成功");
    }

    /** The caller's report of an entity (4 a post, 5 a community, ...), kept in "reports" for review. */
    private Reply report(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject report = new JsonObject();
        report.addProperty("userId", Store.num(caller, "id"));
        report.addProperty("entityType", call.integer("entityType", 0));
        report.addProperty("entityId", call.integer("entityId", 0));
        report.addProperty("content", call.str("content"));
        report.addProperty("createTime", Store.now());
        store.insert("reports", report);
        return Reply.done("举报成功");
    }
}
