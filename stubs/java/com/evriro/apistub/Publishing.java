// Stand-in for the app's REST API (its backend cannot be reached here): publishing a work, the
// categories and events a work can be published under, and a user's published works.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * A published work is a new row of "videos" (see Videos) by the caller, state 1, so it shows in the
 * home feed and among the user's works at once. Events are rows of "activities" (see Search). A
 * work published into a community is a row of "posts" {bbsId, userId, type, text, urlList, ...}
 * instead; a video's file is published as a work as well, which the post holds. A work handed in
 * for the caller's talent check is a row of "talentAuths" {userId, videoId}.
 */
public class Publishing {
    /** The fields of the addVideo body that are kept with the work. */
    static final String[] WORK_FIELDS = {"type", "videoTitle", "story", "typeId", "imgUrl", "imgWidth", "imgHeight",
            "imgOrientation", "videoWidth", "videoHeight", "videoOrientation", "videoTime", "videoUrl", "listVideoUrl"};

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Publishing(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.get("/api/v2/type/upload/list", this::categories);
        router.get("activity-server/activity/list", this::events);
        router.post("api/v2/videos", this::add);
        router.post("api/v2/videos/query", this::works);
        router.post("/api/v2/user/talents/auth", this::talentAuth);
    }

    /** The categories a work can be filed under, each with those below it (ClassifyBean). */
    private Reply categories(Call call) {
        JsonArray list = below(0);
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, list.size());
    }

    private JsonArray below(int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject type : store.where("types", row -> Store.num(row, "parentId") == parentId)) {
            JsonObject shown = Store.pick(type, "id", "typeName", "imageUrl", "comment", "state");
            shown.add("childrenList", below(Store.num(type, "id")));
            list.add(shown);
        }
        return list;
    }

    /** The events a work can be published under (EventsBean). */
    private Reply events(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject event : store.all("activities")) {
            list.add(Store.pick(event, "id", "name"));
        }
        return Reply.ok(list, list.size());
    }

    /**
     * Adds the caller's work from the uploaded files' URLs: "type" 1 a video (its first URL is the
     * video), 2 pictures. A title and at least one file are required; the labels ("videoLabel")
     * become its tags. Data is UpVideoBean, the new work's id.
     */
    private Reply add(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String title = call.str("videoTitle");
        if (title == null || title.trim().isEmpty()) {
            return Reply.fail(400, "a title is required");
        }
        JsonArray files = call.body.has("listVideoUrl") && call.body.get("listVideoUrl").isJsonArray()
                ? call.body.getAsJsonArray("listVideoUrl") : new JsonArray();
        if (files.size() == 0 && call.str("videoUrl") == null) {
            return Reply.fail(400, "nothing uploaded");
        }
        JsonObject work = Store.pick(call.body, WORK_FIELDS);
        if (!work.has("type")) {
            work.addProperty("type", 1);
        }
        if (!work.has("videoUrl") && Store.num(work, "type") == 1) {
            work.add("videoUrl", files.get(0));
        }
        publish(store, work, caller, call.body.get("videoLabel"));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.num(work, "id"));
        return Reply.ok(data);
    }

    /** Stores the work as the caller's, published, with the labels as its tags and no counts yet. */
    static JsonObject publish(Store store, JsonObject work, JsonObject caller, JsonElement labels) {
        work.addProperty("userId", Store.num(caller, "id"));
        work.addProperty("state", 1);
        work.add("tagList", labels != null ? labels.deepCopy() : new JsonArray());
        work.addProperty("schoolName", Store.str(caller, "schoolName"));
        for (String count : new String[]{"viewNum", "voteNum", "commentNum", "shareNum", "barrageNum"}) {
            work.addProperty(count, 0);
        }
        work.addProperty("createTime", Store.now());
        return store.insert("videos", work);
    }

    /** One page (by "offset") of the published works of "userId", newest first (VideoBean). */
    private Reply works(Call call) {
        int userId = call.integer("userId", 0);
        List<JsonObject> works = store.where("videos", row -> Store.num(row, "userId") == userId
                && Store.num(row, "state") == 1);
        works.sort(Feeds.NEWEST_FIRST);
        JsonObject caller = accounts.caller(call);
        return videos.page(call, works, caller);
    }

    /** Hands the caller's own work "videoId" in for his talent check; data is true. */
    private Reply talentAuth(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject work = store.byId("videos", call.integer("videoId", 0));
        if (work == null || Store.num(work, "userId") != Store.num(caller, "id")) {
            return Reply.fail(404, "no such work of yours");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("userId", Store.num(caller, "id"));
        auth.addProperty("videoId", Store.num(work, "id"));
        auth.addProperty("createTime", Store.now());
        store.insert("talentAuths", auth);
        return Reply.ok(true);
    }
}
