// Stand-in for the app's REST API (its backend cannot be reached here): the user centre: a user's
// fans and the works he likes (his own works are listed by Publishing, his follows by Users, his
// profile is saved by Accounts).
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows are the rows of "attentions" (see Users); likes of works are the rows of "votes" with
 * entityType 2 (see Videos).
 */
public class Profiles {
    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Profiles(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.post("api/v2/attentions/getfans", this::fans);
        router.post("api/v2/collects/query", this::likes);
    }

    /**
     * One page (by "offset") of the fans of the user "createId", newest first, as UserBean: "state"
     * 1 where the caller follows that user.
     */
    private Reply fans(Call call) {
        JsonObject caller = accounts.caller(call);
        int userId = call.integer("createId", 0);
        if (store.byId("users", userId) == null) {
            return Reply.fail(404, "no such user: " + userId);
        }
        List<JsonObject> rows = store.where("attentions",
                row -> Store.num(row, "entityId") == userId);
        List<JsonObject> people = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject user = store.byId("users", Store.num(rows.get(i), "userId"));
            if (user != null) {
                people.add(user);
            }
        }
        Paging page = Paging.of(call, people);
        JsonArray list = new JsonArray();
        for (JsonObject user : page.items) {
            JsonObject shown = Store.pick(user, "id", "nickname", "headImgUrl", "sign", "fansNum", "voteNum");
            shown.addProperty("state", caller != null && accounts.follows(Store.num(caller, "id"), Store.num(user, "id")) ? 1 : 0);
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return Reply.ok(data, page.totalCount);
    }

    /** One page (by "offset") of the works the user "createId" likes, the latest liked first (VideoBean). */
    private Reply likes(Call call) {
        int userId = call.integer("createId", 0);
        List<JsonObject> votes = store.where("votes", row -> Store.num(row, "userId") == userId
                && Store.num(row, "entityType") == 2);
        List<JsonObject> works = new ArrayList<>();
        for (int i = votes.size() - 1; i >= 0; i--) {
            JsonObject work = store.byId("videos", Store.num(votes.get(i), "entityId"));
            if (work != null && Store.num(work, "state") == 1) {
                works.add(work);
            }
        }
        JsonObject caller = accounts.caller(call);
        return videos.page(call, works, caller);
    }
}
