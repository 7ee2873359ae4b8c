// Stand-in for the app's REST API (its backend cannot be reached here): the home screen's feeds,
// banners and categories.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Feeds list published works (videos with state 1), newest first, a page at a time. Categories are
 * rows of "types": top ones have parentId 0, the others sit under one of them; a work belongs to
 * the category of its "typeId" and to that category's parent. Banners are rows of "banners", shown
 * while state is 1, in "sort" order.
 */
public class Feeds {
    static final Comparator<JsonObject> NEWEST_FIRST = Comparator
            .comparing((JsonObject row) -> Store.str(row, "createTime"), Comparator.nullsLast(Comparator.reverseOrder()))
            .thenComparing(row -> -Store.num(row, "id"));
    /** The state of a work the app's own list marks as liked (SubscribeAdapter, resultLike). */
    static final int LIKED_STATE = 100;
    /** How many of the latest comments come with a work in the followed feed. */
    static final int COMMENTS_SHOWN = 3;

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Feeds(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.get("/api/v2/rec/video/pageList", this::recommended);
        router.post("api/v2/banner", this::banners);
        router.post("api/v2/type", this::types);
        router.post("api/v2/videos/listByType", this::byType);
        router.post("api/v2/videos/atte", this::followed);
    }

    List<JsonObject> published() {
        List<JsonObject> works = store.where("videos", row -> Store.num(row, "state") == 1);
        works.sort(NEWEST_FIRST);
        return works;
    }

    /**
     * One page of all published works as HomeRecommendBean: "id" is the author's (the app opens
     * his page with it), "entityId" the work's, "vote" whether the caller likes it.
     */
    private Reply recommended(Call call) {
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, published());
        JsonArray list = new JsonArray();
        for (JsonObject work : page.items) {
            JsonObject author = store.byId("users", Store.num(work, "userId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", Store.num(work, "userId"));
            item.addProperty("entityId", Store.num(work, "id"));
            item.addProperty("type", Store.num(work, "type"));
            item.addProperty("title", Store.str(work, "title") != null ? Store.str(work, "title") : Store.str(work, "videoTitle"));
            item.addProperty("imgUrl", Store.str(work, "imgUrl"));
            item.addProperty("imgWidth", Store.num(work, "imgWidth"));
            item.addProperty("imgHeight", Store.num(work, "imgHeight"));
            if (author != null) {
                item.addProperty("nickname", Store.str(author, "nickname"));
                item.addProperty("headImgUrl", Store.str(author, "headImgUrl"));
                item.addProperty("schoolName", Store.str(author, "schoolName"));
            }
            if (work.has("tagList")) {
                item.add("tagList", work.get("tagList").deepCopy());
            }
            item.addProperty("viewNum", Store.num(work, "viewNum"));
            item.addProperty("voteNum", Store.num(work, "voteNum"));
            item.addProperty("vote", caller != null && videos.liked(Store.num(caller, "id"), 2, Store.num(work, "id")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /**
     * The banners switched on, as BannerBean: those of the category "videoTypeId", of the pet home
     * ("pet": true), or else the home page's (neither).
     */
    private Reply banners(Call call) {
        int typeId = call.integer("videoTypeId", 0);
        boolean pet = Boolean.parseBoolean(call.str("pet"));
        List<JsonObject> shown = store.where("banners", row -> Store.num(row, "state") == 1
                && Store.num(row, "videoTypeId") == typeId && Store.flag(row, "pet") == pet);
        shown.sort(Comparator.comparingInt(row -> Store.num(row, "sort")));
        JsonArray list = new JsonArray();
        for (JsonObject banner : shown) {
            list.add(Store.pick(banner, "id", "title", "imgUrl", "webUrl", "entityId", "entityType", "parentId", "shareId"));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, shown.size());
    }

    /**
     * The top categories with theirs below them (ClassifyBean); totalView adds up their works'
     * views. With "parentId", the categories under that one and its name ("parentType").
     */
    private Reply types(Call call) {
        JsonArray list = new JsonArray();
        Integer parentId = call.integer("parentId");
        if (parentId != null) {
            JsonObject parent = store.byId("types", parentId);
            if (parent == null) {
                return Reply.fail(404, "no such category: " + parentId);
            }
            for (JsonObject child : store.where("types", row -> Store.num(row, "parentId") == parentId)) {
                list.add(type(child));
            }
            JsonObject data = new JsonObject();
            data.add("parentType", Store.pick(parent, "typeName"));
            data.add("entityList", list);
            return Reply.ok(data, list.size());
        }
        List<JsonObject> tops = store.where("types", row -> Store.num(row, "parentId") == 0);
        for (JsonObject top : tops) {
            int topId = Store.num(top, "id");
            JsonObject shown = type(top);
            JsonArray children = new JsonArray();
            for (JsonObject child : store.where("types", row -> Store.num(row, "parentId") == topId)) {
                children.add(type(child));
            }
            shown.add("childrenList", children);
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, tops.size());
    }

    private JsonObject type(JsonObject row) {
        int id = Store.num(row, "id");
        JsonObject shown = Store.pick(row, "id", "typeName", "imageUrl", "comment", "state");
        int views = 0;
        for (JsonObject work : published()) {
            if (inType(work, id)) {
                views += Store.num(work, "viewNum");
            }
        }
        shown.addProperty("totalView", views);
        return shown;
    }

    boolean inType(JsonObject work, int typeId) {
        int own = Store.num(work, "typeId");
        if (own == typeId) {
            return true;
        }
        JsonObject type = store.byId("types", own);
        return type != null && Store.num(type, "parentId") == typeId;
    }

    /** One page (by "offset") of the published works of the category "typeId", as VideoBean. */
    private Reply byType(Call call) {
        Integer typeId = call.integer("typeId");
        if (typeId == null) {
            return Reply.fail(400, "typeId required");
        }
        JsonObject caller = accounts.caller(call);
        List<JsonObject> works = published();
        works.removeIf(work -> !inType(work, typeId));
        return videos.page(call, works, caller);
    }

    /**
     * One page (by "offset") of the published works of the users the caller follows, as VideoBean,
     * each with its latest comments; a work the caller likes has state LIKED_STATE, as the app
     * marks it itself after a like.
     */
    private Reply followed(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        List<JsonObject> works = published();
        works.removeIf(work -> !accounts.follows(callerId, Store.num(work, "userId")));
        Paging page = Paging.of(call, works);
        JsonArray list = new JsonArray();
        for (JsonObject work : page.items) {
            JsonObject shown = videos.shown(work, caller);
            if (shown.get("vote").getAsBoolean()) {
                shown.addProperty("state", LIKED_STATE);
            }
            int workId = Store.num(work, "id");
            List<JsonObject> comments = store.where("comments", row -> Store.num(row, "entityType") == 2
                    && Store.num(row, "entityId") == workId);
            if (!comments.isEmpty()) {
                comments.sort(NEWEST_FIRST);
                JsonArray commentList = new JsonArray();
                for (JsonObject comment : comments.subList(0, Math.min(COMMENTS_SHOWN, comments.size()))) {
                    JsonObject item = Store.pick(comment, "id", "entityId", "content", "createTime", "voteNum",
                            "commentNum", "state");
                    JsonObject author = store.byId("users", Store.num(comment, "userId"));
                    if (author != null) {
                        item.add("user", Store.pick(author, "id", "nickname", "headImgUrl"));
                    }
                    commentList.add(item);
                }
                shown.add("commentList", commentList);
            }
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }
}
