// Stand-in for the app's REST API (its backend cannot be reached here): the user centre: a user
// editing his profile, the lists of a user's fans and follows, and the works he likes (his own
// works are listed by Publishing).
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows are the rows of "attentions" (see Users); likes of works are the rows of "votes" with
 * entityType 2 (see Videos).
 */
public class Profiles {
    /** The profile fields a user may change of himself (PUT users). */
    static final String[] EDITABLE = {"nickname", "headImgUrl", "sex", "birthday", "areaId", "schoolId", "grade",
            "phone", "sign"};

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Profiles(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.put("api/v2/users", this::update);
        router.post("api/v2/attentions/getfans", call -> people(call, true));
        router.post("api/v2/attentions/getattentions", call -> people(call, false));
        router.post("api/v2/collects/query", this::likes);
    }

    /**
     * Changes the caller's profile: the EDITABLE fields the body holds, and his interests
     * ("likeIds", a list of category ids, kept as "1,2"). A phone of another user is refused.
     */
    private Reply update(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        String phone = call.str("phone");
        if (phone != null) {
            JsonObject owner = store.first("users", row -> Store.same(row, "phone", phone));
            if (owner != null && owner != caller) {
                return Reply.fail(400, "this phone is bound to another account");
            }
        }
        String nickname = call.str("nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            return Reply.fail(400, "a name is required");
        }
        for (String key : EDITABLE) {
            if (call.body.has(key) && !call.body.get(key).isJsonNull()) {
                caller.add(key, call.body.get(key).deepCopy());
            }
        }
        JsonObject school = store.byId("schools", Store.num(caller, "schoolId"));
        if (call.body.has("schoolId") && school != null) {
            caller.addProperty("schoolName", Store.str(school, "schoolName"));
        }
        JsonObject area = store.byId("areas", Store.num(caller, "areaId"));
        if (call.body.has("areaId") && area != null) {
            caller.addProperty("areaName", Store.str(area, "areaName"));
        }
        if (call.body.has("likeIds") && call.body.get("likeIds").isJsonArray()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : call.body.getAsJsonArray("likeIds")) {
                ids.add(id.getAsString());
            }
            caller.addProperty("likeIds", String.join(",", ids));
        }
        return Reply.done("saved");
    }

    /**
     * One page (by "offset") of the fans of the user "createId", or of the users he follows, newest
     * first, as UserBean: "state" 1 where the caller follows that user.
     */
    private Reply people(Call call, boolean fans) {
        JsonObject caller = accounts.caller(call);
        int userId = call.integer("createId", 0);
        if (store.byId("users", userId) == null) {
            return Reply.fail(404, "no such user: " + userId);
        }
        List<JsonObject> rows = store.where("attentions",
                row -> Store.num(row, fans ? "entityId" : "userId") == userId);
        List<JsonObject> people = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject user = store.byId("users", Store.num(rows.get(i), fans ? "userId" : "entityId"));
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
        Paging page = Paging.of(call, works);
        JsonArray list = new JsonArray();
        for (JsonObject work : page.items) {
            list.add(videos.shown(work, caller));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }
}
