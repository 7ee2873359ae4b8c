// Stand-in for the app's REST API (its backend cannot be reached here): user profiles, following
// and the users recommended to follow.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Follows are rows of "attentions" ({userId, entityId}: userId follows entityId); they change the
 * users' attentionNum and fansNum. Users a caller marked as not of interest are rows of
 * "uninterested" ({userId, entityId}) and are not recommended to him again.
 */
public class Users {
    /** Why a user is recommended (labelType): same school as the caller, has published works, new. */
    static final int SAME_SCHOOL = 1;
    static final int CREATOR = 2;
    static final int NEWCOMER = 3;
    /** How many of a recommended user's works are shown with him. */
    static final int WORKS_SHOWN = 3;

    private final Store store;
    private final Accounts accounts;

    public Users(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("api/v2/users/info", this::info);
        router.post("api/v2/attentions", this::follow);
        router.post("api/v2/attentions/delete", this::unfollow);
        router.get("/api/v2/users/recommend/pageList", call -> recommend(call, false));
        router.get("/api/v2/users/recommend/info/pageList", call -> recommend(call, true));
        router.delete("/api/v2/users/recommend/{userId}", this::notInterested);
        router.post("api/v2/attentions/getattentions", this::followed);
    }

    /** The user by "id" (the caller when there is none) as UserDataBean, seen by the caller. */
    private Reply info(Call call) {
        JsonObject caller = accounts.caller(call);
        Integer id = call.integer("id");
        if (id == null && caller == null) {
            return Reply.fail(401, "please log in");
        }
        JsonObject user = id == null ? caller : store.byId("users", id);
        if (user == null) {
            return Reply.fail(404, "no such user: " + id);
        }
        return Reply.ok(accounts.profile(user, caller));
    }

    /** The caller follows the user "entityId"; that user gets an unread ATTENTION message. */
    private Reply follow(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        int id = call.integer("entityId", 0);
        JsonObject user = store.byId("users", id);
        if (user == null) {
            return Reply.fail(404, "no such user: " + id);
        }
        if (id == callerId) {
            return Reply.fail(400, "you cannot follow yourself");
        }
        if (!accounts.follows(callerId, id)) {
            JsonObject attention = new JsonObject();
            attention.addProperty("userId", callerId);
            attention.addProperty("entityId", id);
            attention.addProperty("createTime", Store.now());
            store.insert("attentions", attention);
            Store.bump(caller, "attentionNum", 1);
            Store.bump(user, "fansNum", 1);
            JsonObject message = new JsonObject();
            message.addProperty("userId", id);
            message.addProperty("typeTag", "ATTENTION");
            message.addProperty("otherUserId", callerId);
            message.addProperty("content", Store.str(caller, "nickname") + " followed you");
            message.addProperty("read", false);
            message.addProperty("createTime", Store.now());
            store.insert("messages", message);
        }
        return Reply.ok(new JsonObject());
    }

    /** The caller stops following the user "entityId", if he did. */
    private Reply unfollow(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        int id = call.integer("entityId", 0);
        JsonObject user = store.byId("users", id);
        if (user == null) {
            return Reply.fail(404, "no such user: " + id);
        }
        if (store.remove("attentions", row -> Store.num(row, "userId") == callerId
                && Store.num(row, "entityId") == id) > 0) {
            Store.bump(caller, "attentionNum", -1);
            Store.bump(user, "fansNum", -1);
        }
        return Reply.done("unfollowed");
    }

    /**
     * Users to follow (SubscribeUserBean), one page: everyone but the caller and those he marked
     * as not of interest, by labelType and then id, only of the "labelType" asked for when there
     * is one. "att" tells whether the caller follows them already. The detailed list also shows
     * each user's latest works.
     */
    private Reply recommend(Call call, boolean detailed) {
        JsonObject caller = accounts.caller(call);
        int callerId = caller == null ? 0 : Store.num(caller, "id");
        Integer labelType = call.integer("labelType");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject user : store.all("users")) {
            int userId = Store.num(user, "id");
            if (userId == callerId || store.first("uninterested", row -> Store.num(row, "userId") == callerId
                    && Store.num(row, "entityId") == userId) != null) {
                continue;
            }
            List<JsonObject> works = works(userId);
            JsonObject entry = Store.pick(user, "id", "nickname", "headImgUrl");
            int type;
            String desc;
            if (caller != null && Store.num(user, "schoolId") != 0
                    && Store.num(user, "schoolId") == Store.num(caller, "schoolId")) {
                type = SAME_SCHOOL;
                desc = "Also at " + Store.str(user, "schoolName");
            } else if (!works.isEmpty()) {
                type = CREATOR;
                desc = works.size() + (works.size() == 1 ? " work" : " works") + " published";
            } else {
                type = NEWCOMER;
                String sign = Store.str(user, "sign");
                desc = sign == null || sign.isEmpty() ? "New here" : sign;
            }
            if (labelType != null && labelType != type) {
                continue;
            }
            entry.addProperty("labelType", type);
            entry.addProperty("labelDesc", desc);
            entry.addProperty("att", caller != null && accounts.follows(callerId, userId));
            if (detailed) {
                JsonArray videoList = new JsonArray();
                for (JsonObject work : works.subList(0, Math.min(WORKS_SHOWN, works.size()))) {
                    videoList.add(Store.pick(work, "id", "type", "imgUrl"));
                }
                entry.add("videoList", videoList);
            }
            entries.add(entry);
        }
        entries.sort(Comparator.comparingInt((JsonObject e) -> Store.num(e, "labelType"))
                .thenComparingInt(e -> Store.num(e, "id")));
        Paging page = Paging.of(call, entries);
        JsonObject data = new JsonObject();
        data.add("entityList", Store.array(page.items));
        return Reply.ok(data, page.totalCount);
    }

    /** The user's published works, newest first. */
    private List<JsonObject> works(int userId) {
        List<JsonObject> works = store.where("videos", row -> Store.num(row, "userId") == userId
                && Store.num(row, "state") == 1);
        works.sort(Feeds.NEWEST_FIRST);
        return works;
    }

    /** The caller does not want the user "userId" recommended again. */
    private Reply notInterested(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        int id = call.intParam("userId");
        if (store.byId("users", id) == null) {
            return Reply.fail(404, "no such user: " + id);
        }
        if (store.first("uninterested", row -> Store.num(row, "userId") == callerId
                && Store.num(row, "entityId") == id) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", callerId);
            row.addProperty("entityId", id);
            row.addProperty("createTime", Store.now());
            store.insert("uninterested", row);
        }
        return Reply.done("will not be recommended again");
    }

    /**
     * One page (by "offset") of the users that "createId" follows, last followed first, as UserBean;
     * "state" is 1 for those the caller follows.
     */
    private Reply followed(Call call) {
        JsonObject caller = accounts.caller(call);
        int callerId = caller == null ? 0 : Store.num(caller, "id");
        int createId = call.integer("createId", callerId);
        List<JsonObject> follows = store.where("attentions", row -> Store.num(row, "userId") == createId);
        follows.sort(Comparator.comparingInt((JsonObject row) -> -Store.num(row, "id")));
        Paging page = Paging.of(call, follows);
        JsonArray list = new JsonArray();
        for (JsonObject follow : page.items) {
            JsonObject user = store.byId("users", Store.num(follow, "entityId"));
            if (user != null) {
                JsonObject shown = Store.pick(user, "id", "nickname", "headImgUrl", "sign", "fansNum", "voteNum");
                shown.addProperty("state", caller != null && accounts.follows(callerId, Store.num(user, "id")) ? 1 : 0);
                list.add(shown);
            }
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return Reply.ok(data, page.totalCount);
    }
}
