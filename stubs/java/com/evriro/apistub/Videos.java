// Stand-in for the app's REST API (its backend cannot be reached here): video info and likes.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Rows of "videos" are the app's works: type 1 a video, type 2 a resource post (pictures in
 * listVideoUrl); state 1 is published. Each has its author ("userId") and its category ("typeId").
 */
public class Videos {
    /** The stored fields of VideoBean.EntityListBean; the rest are worked out for the caller. */
    static final String[] VIDEO_FIELDS = {"id", "type", "state", "title", "videoTitle", "story", "imgUrl", "imgWidth",
            "imgHeight", "createTime", "viewNum", "voteNum", "commentNum", "shareNum", "barrageNum", "linkType",
            "videoTime", "schoolName", "videoUrl", "listVideoUrl", "showPoll"};

    /** The file played for a video seeded without one of its own. */
    static final String SAMPLE_CLIP = "{base}files/clip.mp4";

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
        router.get("api/v2/videos/listByVote/{videoId}", this::related);
        router.post("api/v2/video/download", this::download);
        router.post("api/v2/videos/delete", this::delete);
        router.post("/api/v2/videos/history/pageList", this::history);
    }

    /** Deletes the caller's own work "videoId", with its comments, likes and places in channels. */
    private Reply delete(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int id = call.integer("videoId", 0);
        JsonObject video = store.byId("videos", id);
        if (video == null) {
            return Reply.fail(404, "no such video: " + id);
        }
        if (Store.num(video, "userId") != Store.num(caller, "id")) {
            return Reply.fail(403, "not your work");
        }
        store.remove("videos", row -> row == video);
        store.remove("comments", row -> Store.num(row, "entityType") == 2 && Store.num(row, "entityId") == id);
        store.remove("votes", row -> Store.num(row, "entityType") == 2 && Store.num(row, "entityId") == id);
        store.remove("channelVideos", row -> Store.num(row, "videoId") == id);
        return Reply.done("deleted");
    }

    /** Where the app downloads the video "videoId" from (VideoDownLoad): its file, for a logged-in caller. */
    private Reply download(Call call) {
        if (accounts.caller(call) == null) {
            return Reply.fail(401, "please log in");
        }
        JsonObject video = store.byId("videos", call.integer("videoId", 0));
        if (video == null || Store.num(video, "type") != 1) {
            return Reply.fail(404, "no such video: " + call.str("videoId"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("downloadUrl", shown(video, null).getAsJsonArray("listVideoUrl").get(0).getAsString());
        return Reply.ok(data);
    }

    /** The works shown under a video (VideoBean): the other published ones, most liked first, a page of them. */
    private Reply related(Call call) {
        int id = call.intParam("videoId");
        JsonObject caller = accounts.caller(call);
        List<JsonObject> others = store.where("videos", row -> Store.num(row, "state") == 1 && Store.num(row, "id") != id);
        others.sort(Comparator.comparingInt((JsonObject row) -> -Store.num(row, "voteNum")).thenComparing(Feeds.NEWEST_FIRST));
        return page(call, others, caller);
    }

    /**
     * The video by "id", with its author and whether the caller likes it; each look is a view, and
     * goes into a logged-in caller's history ("looks" {userId, videoId, modifiedTime}: a row a work,
     * at its last look). On
     * this page "state" is the caller's like (1 liked, 0 not), as VideoInfoFragment1 reads it, and
     * "showUser" says there is an author to show.
     */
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
        JsonObject caller = accounts.caller(call);
        if (caller != null) {
            int callerId = Store.num(caller, "id");
            JsonObject seen = store.first("looks", row -> Store.num(row, "userId") == callerId && Store.num(row, "videoId") == id);
            if (seen == null) {
                seen = new JsonObject();
                seen.addProperty("userId", callerId);
                seen.addProperty("videoId", id);
                store.insert("looks", seen);
            }
            seen.addProperty("modifiedTime", Store.now());
        }
        JsonObject shown = shown(video, caller);
        shown.addProperty("state", shown.get("vote").getAsBoolean() ? 1 : 0);
        shown.addProperty("showUser", shown.get("user").isJsonObject());
        return Reply.ok(shown);
    }

    /** One page (by "offset") of the works, each shown for the caller, as VideoBean's entityList. */
    public Reply page(Call call, List<JsonObject> works, JsonObject caller) {
        Paging page = Paging.of(call, works);
        JsonArray list = new JsonArray();
        for (JsonObject work : page.items) {
            list.add(shown(work, caller));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** A page ("page", from 1) of the caller's history (History): the works he looked at, the last one first. */
    private Reply history(Call call) {
        int callerId = Store.num(accounts.loggedIn(call), "id");
        List<JsonObject> looks = store.where("looks", row -> Store.num(row, "userId") == callerId
                && store.byId("videos", Store.num(row, "videoId")) != null);
        looks.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "modifiedTime")).reversed());
        Paging page = Paging.of(call, looks);
        JsonArray pageData = new JsonArray();
        for (JsonObject look : page.items) {
            JsonObject video = store.byId("videos", Store.num(look, "videoId"));
            JsonObject entry = new JsonObject();
            // An entry is the work seen: the app opens it by "id" and finds its play position by "videoId".
            entry.addProperty("id", Store.num(video, "id"));
            entry.addProperty("videoId", Store.num(video, "id"));
            entry.addProperty("type", Store.num(video, "type"));
            entry.addProperty("videoName", video.has("videoTitle") ? Store.str(video, "videoTitle") : Store.str(video, "title"));
            entry.addProperty("coverUrl", Store.str(video, "imgUrl"));
            entry.addProperty("modifiedTime", Store.str(look, "modifiedTime"));
            pageData.add(entry);
        }
        return Channels.paged(call, page, pageData);
    }

    /**
     * The video as VideoBean.EntityListBean for the caller (null when not logged in): its author,
     * whether the caller likes it ("vote") and has it in one of his channels ("hasChannel"), in
     * how many channels it is, and its votes ("pollNum", see Polls).
     */
    public JsonObject shown(JsonObject video, JsonObject caller) {
        int id = Store.num(video, "id");
        JsonObject shown = Store.pick(video, VIDEO_FIELDS);
        if (!shown.has("title") && video.has("videoTitle")) {
            // The app publishes "videoTitle"; a resource post's page reads "title".
            shown.addProperty("title", Store.str(video, "videoTitle"));
        }
        if (!shown.has("listVideoUrl") && Store.num(video, "type") == 1) {
            // A video's file: its own, or the sample clip the stand-in holds for works seeded without one.
            JsonArray urls = new JsonArray();
            urls.add(video.has("videoUrl") ? Store.str(video, "videoUrl") : SAMPLE_CLIP);
            shown.add("listVideoUrl", urls);
        }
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
        shown.addProperty("pollNum", String.valueOf(store.count("polls", row -> Store.num(row, "videoId") == id)));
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
        JsonObject caller = accounts.loggedIn(call);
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
        JsonObject caller = accounts.loggedIn(call);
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
