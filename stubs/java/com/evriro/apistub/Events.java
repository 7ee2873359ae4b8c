// Stand-in for the app's REST API (its backend cannot be reached here): an event's page and its
// entries.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Events are rows of "activities" (see Search); an optional "prizes" array of {name}, and
 * "entityType"/"entityId"/"parentId"/"webUrl" for its jump button. Its entries are the published
 * works ("videos", state 1) that carry the event's name among their tags, as the publish form
 * files a work joined to an event. The good-voice match is the row of "matches" {id, title, image,
 * webUrl, videoTypeDescVo: its rules as MatchInfo} with id GOOD_VOICE; its areas are rows of
 * "matchAreas" {id, matchId, name, userId, pickNum}, each run by a user, and an area's works are
 * the published videos filed under its id ("typeId"), as the match upload files them.
 */
public class Events {
    /** orderBy of an entries page: by time, newest first; any other value sorts by heat. */
    static final int BY_TIME = 1;
    /** The match whose areas are listed (Constants.MATCHGOODVOICE). */
    static final int GOOD_VOICE = 30;
    /** How many of an area's works show with it in the list of areas. */
    static final int AREA_PREVIEW = 3;

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Events(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.get("/api/v2/activity/{id}", this::info);
        router.get("/api/v2/videos/activity/pageList", this::entries);
        router.post("content-server/userArea/area", this::goodVoice);
        router.post("content-server/userArea/detail", this::areaVideos);
    }

    /**
     * The event as EventInfoBean; activityState is 0 before its beginTime, 1 until its endTime and
     * 2 after it.
     */
    private Reply info(Call call) {
        JsonObject event = store.byId("activities", call.intParam("id"));
        if (event == null) {
            return Reply.fail(404, "no such event");
        }
        JsonObject shown = Store.pick(event, "id", "name", "imgUrl", "desc", "beginTime", "endTime", "entityId",
                "entityType", "parentId", "webUrl");
        String now = Store.now();
        String begin = Store.str(event, "beginTime");
        String end = Store.str(event, "endTime");
        int state = begin != null && now.compareTo(begin) < 0 ? 0 : end != null && now.compareTo(end) > 0 ? 2 : 1;
        shown.addProperty("activityState", state);
        shown.add("prizes", event.has("prizes") ? event.get("prizes").deepCopy() : new JsonArray());
        return Reply.ok(shown);
    }

    /**
     * One page ("page", "pageSize") of the event "activityId"'s entries (EventVideoBean), sorted by
     * "orderBy". An entry the caller likes has state 100.
     */
    private Reply entries(Call call) {
        JsonObject event = store.byId("activities", call.integer("activityId", 0));
        if (event == null) {
            return Reply.fail(404, "no such event");
        }
        List<JsonObject> works = entriesOf(Store.str(event, "name"));
        works.sort(order(call.integer("orderBy", 0)));
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, works);
        JsonArray list = new JsonArray();
        for (JsonObject work : page.items) {
            JsonObject shown = videos.shown(work, caller);
            shown.addProperty("state", Store.flag(shown, "vote") ? Feeds.LIKED_STATE : 0);
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", page.totalCount);
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** The published works tagged with the name. */
    List<JsonObject> entriesOf(String name) {
        return store.where("videos", row -> {
            if (Store.num(row, "state") != 1 || !row.has("tagList") || !row.get("tagList").isJsonArray()) {
                return false;
            }
            for (JsonElement tag : row.getAsJsonArray("tagList")) {
                if (tag.isJsonPrimitive() && tag.getAsString().equals(name)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Views, likes and comments count for an entry's heat. */
    static int heat(JsonObject work) {
        return Store.num(work, "viewNum") + Store.num(work, "voteNum") + Store.num(work, "commentNum");
    }

    static Comparator<JsonObject> order(int orderBy) {
        return orderBy == BY_TIME ? Feeds.NEWEST_FIRST
                : Comparator.comparingInt((JsonObject row) -> -heat(row)).thenComparing(Feeds.NEWEST_FIRST);
    }

    /** The published works of the areas, newest first. */
    private List<JsonObject> worksOf(List<JsonObject> areas) {
        List<JsonObject> works = store.where("videos", row -> Store.num(row, "state") == 1 && areas.stream()
                .anyMatch(area -> Store.num(area, "id") == Store.num(row, "typeId")));
        works.sort(Feeds.NEWEST_FIRST);
        return works;
    }

    /**
     * The good-voice match with its areas (MatchBean); countParticipate is how many users have a
     * work in one of them.
     */
    private Reply goodVoice(Call call) {
        JsonObject match = store.byId("matches", GOOD_VOICE);
        if (match == null) {
            return Reply.fail(404, "no such match");
        }
        JsonObject caller = accounts.caller(call);
        JsonObject data = Store.pick(match, "title", "image", "webUrl", "videoTypeDescVo");
        List<JsonObject> areas = store.where("matchAreas", row -> Store.num(row, "matchId") == GOOD_VOICE);
        JsonArray list = new JsonArray();
        for (JsonObject area : areas) {
            JsonObject shown = Store.pick(area, "id", "name", "userId", "pickNum");
            JsonArray preview = new JsonArray();
            for (JsonObject work : worksOf(List.of(area))) {
                if (preview.size() < AREA_PREVIEW) {
                    preview.add(videos.shown(work, caller));
                }
            }
            shown.add("videos", preview);
            list.add(shown);
        }
        data.addProperty("countParticipate", worksOf(areas).stream().map(row -> Store.num(row, "userId"))
                .distinct().count());
        data.add("userAreaVO", list);
        return Reply.ok(data);
    }

    /**
     * One page (by "offset") of an area's works (MatchDetailsBean), sorted by "type": the area
     * "caid", or, with no caid, the good-voice areas run by "userId". joinFlag: the caller may
     * hand a work in, being logged in.
     */
    private Reply areaVideos(Call call) {
        Integer caid = call.integer("caid");
        int userId = call.integer("userId", 0);
        List<JsonObject> areas = store.where("matchAreas", row -> caid != null ? Store.num(row, "id") == caid
                : Store.num(row, "matchId") == GOOD_VOICE && Store.num(row, "userId") == userId);
        List<JsonObject> works = worksOf(areas);
        works.sort(order(call.integer("type", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject work : Paging.of(call, works).items) {
            JsonObject shown = Store.pick(work, "id", "imgUrl", "videoTitle", "createTime", "voteNum");
            JsonObject user = store.byId("users", Store.num(work, "userId"));
            if (user != null) {
                shown.addProperty("userImg", Store.str(user, "headImgUrl"));
                shown.addProperty("userName", Store.str(user, "nickname"));
            }
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.addProperty("joinFlag", accounts.caller(call) != null);
        data.add("list", list);
        return Reply.ok(data);
    }
}
