// Stand-in for the app's REST API (its backend cannot be reached here): a category's page, its
// labels (tags), its special topics and its sections of lessons.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * A category page is made of sections (SecondaryDetailBean, by "type"): 1 its banners (rows of
 * "banners" with its "videoTypeId"), 2 its most viewed works, 3 its newest, 4 its special topics,
 * 11 its labels, 12 the talents' ranking, 10 the recommended communities, 5 the feed below.
 * Every category (the talent page's too) gets the ranking while some user is a talent: its first
 * page, as Campus ranks them; and the hottest communities while there are any, each with the
 * caller's role in it. Labels are rows of "labels" ({typeId, labelName}); a work carries a label
 * when its "tagList" holds the label's name, and a label's heat is the views and likes of its
 * works. Special topics are rows of "topics" ({videoTypeId, topicName, ...}), their works rows of
 * "topicVideos" ({topicId, videoId}).
 */
public class Classify {
    /** How many works the hot and new sections show. */
    static final int SECTION_SIZE = 4;
    /** How many communities the recommended section shows: two columns of its three rows. */
    static final int COMMUNITIES = 6;
    /** orderBy of a label's works: by time, else by heat. */
    static final int BY_TIME = 1;

    static final Comparator<JsonObject> MOST_VIEWED = Comparator.comparingInt((JsonObject row) -> -Store.num(row, "viewNum"))
            .thenComparing(Feeds.NEWEST_FIRST);

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;
    private final Feeds feeds;
    private final Campus campus;
    private final Communities communities;

    public Classify(Store store, Accounts accounts, Videos videos, Feeds feeds) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
        this.feeds = feeds;
        // Their ranking and listing only, over the same store (they keep nothing else).
        campus = new Campus(store, accounts);
        communities = new Communities(store, accounts);
    }

    public void register(Router router) {
        router.post("api/v2/type/info", this::sections);
        router.get("/api/v2/type/label/pageList", this::labels);
        router.get("/api/v2/videos/pageListByLabel", this::labelWorks);
        router.get("/api/v2/topic/pageList", this::topics);
        router.get("/api/v2/topic/video/pageList", this::topicWorks);
        router.get("/api/v2/type/children/listAndVideo", this::childrenWithWorks);
    }

    private List<JsonObject> works(int typeId) {
        List<JsonObject> works = feeds.published();
        works.removeIf(work -> !feeds.inType(work, typeId));
        return works;
    }

    private static JsonObject section(int type, String name, JsonArray list) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("name", name);
        section.add("entityList", list);
        return section;
    }

    /** The sections of the category "id", those that have something to show. */
    private Reply sections(Call call) {
        Integer id = call.integer("id");
        JsonObject type = id == null ? null : store.byId("types", id);
        if (type == null) {
            return Reply.fail(404, "no such category: " + id);
        }
        JsonObject caller = accounts.caller(call);
        JsonArray sections = new JsonArray();
        JsonArray banners = new JsonArray();
        for (JsonObject banner : store.where("banners", row -> Store.num(row, "state") == 1 && Store.num(row, "videoTypeId") == id)) {
            banners.add(Store.pick(banner, "id", "title", "imgUrl", "webUrl", "entityId", "entityType", "parentId"));
        }
        if (banners.size() > 0) {
            sections.add(section(1, "", banners));
        }
        List<JsonObject> works = works(id);
        if (!works.isEmpty()) {
            JsonArray newest = new JsonArray();
            works.stream().limit(SECTION_SIZE).forEach(work -> newest.add(videos.shown(work, caller)));
            works.sort(MOST_VIEWED);
            JsonArray hot = new JsonArray();
            works.stream().limit(SECTION_SIZE).forEach(work -> hot.add(videos.shown(work, caller)));
            sections.add(section(2, "Hot", hot));
            sections.add(section(3, "New", newest));
        }
        JsonArray topics = new JsonArray();
        for (JsonObject topic : store.where("topics", row -> Store.num(row, "videoTypeId") == id)) {
            topics.add(Store.pick(topic, "id", "topicName", "coverUrl"));
        }
        if (topics.size() > 0) {
            sections.add(section(4, "Specials", topics));
        }
        JsonArray labels = new JsonArray();
        for (JsonObject label : store.where("labels", row -> Store.num(row, "typeId") == id)) {
            labels.add(Store.pick(label, "id", "labelName"));
        }
        if (labels.size() > 0) {
            sections.add(section(11, "Tags", labels));
        }
        JsonArray talents = new JsonArray();
        campus.talents().stream().limit(Campus.RANKING_SIZE).forEach(talent -> talents.add(campus.ranked(talent, caller)));
        if (talents.size() > 0) {
            sections.add(section(12, "Talent ranking", talents));
        }
        List<JsonObject> hottest = store.all("bbs");
        hottest.sort(Communities.HOTTEST);
        JsonArray bbs = new JsonArray();
        hottest.stream().limit(COMMUNITIES).forEach(row -> {
            JsonObject item = communities.listed(row, caller);
            item.addProperty("description", Store.str(row, "description"));
            bbs.add(item);
        });
        if (bbs.size() > 0) {
            sections.add(section(10, "Recommended communities", bbs));
        }
        sections.add(section(5, "All works", new JsonArray()));
        return Reply.ok(sections);
    }

    private List<JsonObject> labelled(JsonObject label) {
        String name = Store.str(label, "labelName");
        List<JsonObject> works = feeds.published();
        works.removeIf(work -> !work.has("tagList") || !work.get("tagList").toString().contains("\"" + name + "\""));
        return works;
    }

    private JsonObject label(JsonObject label) {
        JsonObject shown = Store.pick(label, "id", "labelName", "createTime");
        int heat = 0;
        for (JsonObject work : labelled(label)) {
            heat += Store.num(work, "viewNum") + Store.num(work, "voteNum");
        }
        shown.addProperty("labelHeat", heat);
        return shown;
    }

    /** One page of the labels of the category "typeId", as TagBean. */
    private Reply labels(Call call) {
        int typeId = call.integer("typeId", 0);
        Paging page = Paging.of(call, store.where("labels", row -> Store.num(row, "typeId") == typeId));
        JsonArray list = new JsonArray();
        for (JsonObject label : page.items) {
            list.add(label(label));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", page.totalCount);
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** One page of the works of the label "labelId" (TopicBean), newest first or the most viewed first. */
    private Reply labelWorks(Call call) {
        Integer id = call.integer("labelId");
        JsonObject label = id == null ? null : store.byId("labels", id);
        if (label == null) {
            return Reply.fail(404, "no such label: " + id);
        }
        List<JsonObject> works = labelled(label);
        if (call.integer("orderBy", 0) != BY_TIME) {
            works.sort(MOST_VIEWED);
        }
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, works);
        JsonArray list = new JsonArray();
        for (JsonObject work : page.items) {
            list.add(videos.shown(work, caller));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", page.totalCount);
        data.add("label", label(label));
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** One page of the special topics of the category "videoTypeId", as SpecialBean. */
    private Reply topics(Call call) {
        int typeId = call.integer("videoTypeId", 0);
        Paging page = Paging.of(call, store.where("topics", row -> Store.num(row, "videoTypeId") == typeId));
        JsonArray list = new JsonArray();
        for (JsonObject topic : page.items) {
            list.add(Store.pick(topic, "id", "topicName", "coverUrl"));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** The topic "topicId" (topicInfo) and one page of its published works, as TopicBean1. */
    private Reply topicWorks(Call call) {
        Integer id = call.integer("topicId");
        JsonObject topic = id == null ? null : store.byId("topics", id);
        if (topic == null) {
            return Reply.fail(404, "no such special topic: " + id);
        }
        List<JsonObject> works = feeds.published();
        works.removeIf(work -> store.first("topicVideos", row -> Store.num(row, "topicId") == id
                && Store.num(row, "videoId") == Store.num(work, "id")) == null);
        Paging page = Paging.of(call, works);
        JsonArray list = new JsonArray();
        int views = 0;
        for (JsonObject work : works) {
            views += Store.num(work, "viewNum");
        }
        for (JsonObject work : page.items) {
            JsonObject item = Store.pick(work, "viewNum", "imgUrl", "videoTitle");
            item.addProperty("topicId", id);
            item.addProperty("videoId", Store.num(work, "id"));
            list.add(item);
        }
        JsonObject info = Store.pick(topic, "id", "topicName", "topicDesc", "coverUrl", "backGroundUrl", "videoTypeId",
                "createTime");
        info.addProperty("totalView", views);
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", page.totalCount);
        data.add("topicInfo", info);
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /**
     * One page ("page") of the categories under "typeId", each with its newest works
     * (ClassifySectionVideo).
     */
    private Reply childrenWithWorks(Call call) {
        int typeId = call.integer("typeId", 0);
        Paging page = Paging.of(call, store.where("types", row -> Store.num(row, "parentId") == typeId));
        JsonArray list = new JsonArray();
        for (JsonObject child : page.items) {
            int childId = Store.num(child, "id");
            JsonArray works = new JsonArray();
            works(childId).stream().limit(SECTION_SIZE).forEach(work -> {
                JsonObject item = Store.pick(work, "id", "videoTitle", "imgUrl", "viewNum");
                item.addProperty("typeId", childId);
                item.addProperty("typeName", Store.str(child, "typeName"));
                item.add("user", Store.pick(store.byId("users", Store.num(work, "userId")), "id", "nickname", "headImgUrl"));
                works.add(item);
            });
            JsonObject section = Store.pick(child, "id", "typeName");
            section.add("videoList", works);
            list.add(section);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }
}
