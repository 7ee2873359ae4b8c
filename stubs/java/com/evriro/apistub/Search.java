// Stand-in for the app's REST API (its backend cannot be reached here): search, hot words and each
// user's search history.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A search finds users by nickname, published works by title and "activities" (events) by name,
 * ignoring case, and pages each list by "offset" (SearchBean). A saved search is a row of
 * "searchHistory" ({userId, des}), the newest first and each text once; saving it also counts for
 * the keyword in "searchHot" ({keyword, hot}), whose top words are the hot list.
 */
public class Search {
    /** The fields of EventsListBean. */
    static final String[] ACTIVITY_FIELDS = {"id", "name", "imgUrl", "desc", "beginTime", "endTime", "heat", "tag",
            "totalCount"};
    /** How many hot words are listed. */
    static final int HOT_SHOWN = 10;

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Search(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.get("api/v2/search/listHot", this::hot);
        router.post("api/v2/search/query", call -> query(call, true, true, true));
        router.post("api/v2/searchUser/query", call -> query(call, true, false, false));
        router.post("api/v2/searchVideo/query", call -> query(call, false, true, false));
        router.post("api/v2/searchActivity/query", call -> query(call, false, false, true));
        router.post("barrage-server/userHistory/save", this::save);
        router.get("barrage-server/userHistory/list/{token}", this::history);
        router.post("barrage-server/userHistory/delete/{token}", this::clear);
    }

    /** The most searched words (SearchHot), most searched first. */
    private Reply hot(Call call) {
        List<JsonObject> words = store.all("searchHot");
        words.sort(Comparator.comparingInt((JsonObject row) -> -Store.num(row, "hot")).thenComparingInt(
                row -> Store.num(row, "id")));
        JsonArray list = new JsonArray();
        for (JsonObject word : words.subList(0, Math.min(HOT_SHOWN, words.size()))) {
            list.add(Store.pick(word, "keyword", "hot"));
        }
        return Reply.ok(list);
    }

    /**
     * One page from "offset" of each list asked for; the lists not asked for stay out. A blank
     * keyword finds nothing.
     */
    private Reply query(Call call, boolean users, boolean works, boolean activities) {
        String keyword = call.str("keyword");
        String word = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        JsonObject caller = accounts.caller(call);
        JsonObject data = new JsonObject();
        data.addProperty("keyword", keyword);
        data.addProperty("offset", call.integer("offset", 0));
        if (users) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject user : store.where("users", row -> matches(row, "nickname", word))) {
                JsonObject shown = Store.pick(user, "id", "nickname", "headImgUrl", "sign", "fansNum", "voteNum");
                shown.addProperty("state", caller != null
                        && accounts.follows(Store.num(caller, "id"), Store.num(user, "id")) ? 1 : 0);
                found.add(shown);
            }
            add(data, "users", "UserCount", Paging.of(call, found));
        }
        if (works) {
            List<JsonObject> found = store.where("videos", row -> Store.num(row, "state") == 1
                    && matches(row, "videoTitle", word));
            found.sort(Feeds.NEWEST_FIRST);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject video : found) {
                shown.add(videos.shown(video, caller));
            }
            add(data, "videos", "VideoCount", Paging.of(call, shown));
        }
        if (activities) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject activity : store.where("activities", row -> matches(row, "name", word))) {
                found.add(Store.pick(activity, ACTIVITY_FIELDS));
            }
            add(data, "activities", "ActivityCount", Paging.of(call, found));
        }
        return Reply.ok(data);
    }

    private static boolean matches(JsonObject row, String key, String word) {
        String value = Store.str(row, key);
        return !word.isEmpty() && value != null && value.toLowerCase(Locale.ROOT).contains(word);
    }

    private static void add(JsonObject data, String list, String count, Paging page) {
        data.add(list, Store.array(page.items));
        data.addProperty("current" + count, page.items.size());
        data.addProperty("total" + count, page.totalCount);
    }

    /** Keeps the search "des" as the caller's newest and counts it for the hot words. */
    private Reply save(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String des = call.str("des");
        if (des == null || des.trim().isEmpty()) {
            return Reply.fail(400, "nothing to save");
        }
        String text = des.trim();
        int callerId = Store.num(caller, "id");
        store.remove("searchHistory", row -> Store.num(row, "userId") == callerId && Store.same(row, "des", text));
        JsonObject row = new JsonObject();
        row.addProperty("userId", callerId);
        row.addProperty("des", text);
        row.addProperty("createTime", Store.now());
        store.insert("searchHistory", row);
        JsonObject hot = store.first("searchHot", r -> Store.str(r, "keyword").equalsIgnoreCase(text));
        if (hot == null) {
            hot = new JsonObject();
            hot.addProperty("keyword", text);
            store.insert("searchHot", hot);
        }
        Store.bump(hot, "hot", 1);
        return Reply.done("saved");
    }

    /** The caller's searches as texts, the newest first. */
    private Reply history(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        List<JsonObject> rows = store.where("searchHistory", row -> Store.num(row, "userId") == Store.num(caller, "id"));
        JsonArray list = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            list.add(Store.str(rows.get(i), "des"));
        }
        return Reply.ok(list);
    }

    /** Deletes all of the caller's searches. */
    private Reply clear(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        store.remove("searchHistory", row -> Store.num(row, "userId") == Store.num(caller, "id"));
        return Reply.done("history deleted");
    }
}
