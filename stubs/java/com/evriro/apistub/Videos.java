// Stand-in for the app's REST API (its backend cannot be reached here): video info and likes.
package com.evriro.apistub;

import com.google.gson.JsonObject;

/**
 * Rows of "videos" are the app's works: type 1 a video, type 2 a resource post (pictures in
 * listVideoUrl); state 1 is published. Each has its author ("userId") and its category ("typeId").
 */
public class Videos {
    /** The stored fields of VideoBean.EntityListBean; the rest are worked out for the caller. */
    static final String[] VIDEO_FIELDS = {"id", "type", "state", "title", "videoTitle", "story", "imgUrl", "imgWidth",
            "imgHeight", "createTime", "viewNum", "voteNum", "commentNum", "shareNum", "barrageNum", "linkType",
            "videoTime", "schoolName", "videoUrl", "listVideoUrl"};

    private final Store store;
    private final Accounts accounts;

    public Videos(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("api/v2/videos/look", this::look);
        router.post("api/v2/votes", this::like);
        router.post("/api/v2/votes/delete", this::unlike);
    }

    /** The video by "id", with its author and whether the caller likes it; each look is a view. */
    private Reply look(Call call) {
        Integer id = call.integer("id");
        if (id == null) {
            return Reply.fail(400, "video id required");
        }
        JsonObject video = store.byId("videos", id);
        if (video == null) {
            return Reply.fail(404, "no such video: " + id);
        }
        Store.bump(video, "viewNum", 1);
        return Reply.ok(shown(video, accounts.caller(call)));
    }

    /**
     * The video as VideoBean.EntityListBean for the caller (null when not logged in): its author,
     * whether the caller likes it ("vote") and has it in one of his channels ("hasChannel"), and
     * in how many channels it is.
     */
    public JsonObject shown(JsonObject video, JsonObject caller) {
        int id = Store.num(video, "id");
        JsonObject shown = Store.pick(video, VIDEO_FIELDS);
        shown.addProperty("channelNum", store.count("channelVideos", row -> Store.num(row, "videoId") == id));
        boolean inChannel = false;
        if (caller != null) {
            int callerId = Store.num(caller, "id");
            for (JsonObject row : store.where("channelVideos", r -> Store.num(r, "videoId") == id)) {
                JsonObject channel = store.byId("channels", Store.num(row, "channelId"));
                inChannel |= channel != null && Store.num(channel, "userId") == callerId;
            }
        }
        shown.addProperty("hasChannel", inChannel);
        shown.addProperty("vote", caller != null && liked(Store.num(caller, "id"), 2, id));
        shown.add("user", accounts.author(Store.num(video, "userId"), caller));
        return shown;
    }

    /** Whether the user likes the entity (entityType 2 video, 3 comment, 4 post). */
    public boolean liked(int userId, int type, int id) {
        return vote(userId, type, id) != null;
    }

    /**
     * A like of the entity ("entityId", "entityType": 2 video, 3 comment, 4 post) by the caller.
     * It counts once per user, on the entity and on its owner's voteNum; the owner gets an unread
     * VOTE message. Data is the entity's new voteNum.
     */
    private Reply like(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        int callerId = Store.num(caller, "id");
        int type = call.integer("entityType", 0);
        int id = call.integer("entityId", 0);
        JsonObject entity = entity(type, id);
        if (entity == null) {
            return Reply.fail(404, "nothing to like: entityType " + type + ", entityId " + id);
        }
        if (vote(callerId, type, id) == null) {
            JsonObject vote = new JsonObject();
            vote.addProperty("userId", callerId);
            vote.addProperty("entityType", type);
            vote.addProperty("entityId", id);
            vote.addProperty("createTime", Store.now());
            store.insert("votes", vote);
            Store.bump(entity, "voteNum", 1);
            int ownerId = Store.num(entity, "userId");
            JsonObject owner = store.byId("users", ownerId);
            if (owner != null) {
                Store.bump(owner, "voteNum", 1);
            }
            if (owner != null && ownerId != callerId) {
                JsonObject message = new JsonObject();
                message.addProperty("userId", ownerId);
                message.addProperty("typeTag", "VOTE");
                message.addProperty("otherUserId", callerId);
                message.addProperty("entityType", type);
                message.addProperty("entityId", id);
                message.addProperty("content", Store.str(caller, "nickname") + " liked your work");
                message.addProperty("read", false);
                message.addProperty("createTime", Store.now());
                store.insert("messages", message);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("voteNum", Store.num(entity, "voteNum"));
        return Reply.ok(data);
    }

    /** Takes back the caller's like of the entity, if there was one. */
    private Reply unlike(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        int callerId = Store.num(caller, "id");
        int type = call.integer("entityType", 0);
        int id = call.integer("entityId", 0);
        JsonObject entity = entity(type, id);
        if (entity == null) {
            return Reply.fail(404, "nothing to unlike: entityType " + type + ", entityId " + id);
        }
        JsonObject vote = vote(callerId, type, id);
        if (vote != null) {
            store.remove("votes", row -> row == vote);
            Store.bump(entity, "voteNum", -1);
            JsonObject owner = store.byId("users", Store.num(entity, "userId"));
            if (owner != null) {
                Store.bump(owner, "voteNum", -1);
            }
        }
        return Reply.done("like removed");
    }

    private JsonObject entity(int type, int id) {
        String table = type == 2 ? "videos" : type == 3 ? "comments" : type == 4 ? "posts" : null;
        return table == null ? null : store.byId(table, id);
    }

    private JsonObject vote(int userId, int type, int id) {
        return store.first("votes", row -> Store.num(row, "userId") == userId
                && Store.num(row, "entityType") == type && Store.num(row, "entityId") == id);
    }
}
