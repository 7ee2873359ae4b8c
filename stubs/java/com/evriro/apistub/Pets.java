// Stand-in for the app's REST API (its backend cannot be reached here): school pets, their diaries,
// who follows them, and the comments and likes on a diary entry.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Pets are rows of "pets" ({name, imgUrl, urlList, desc, schoolId, userId: who created it,
 * fansNum}); a name is taken once per school. Diary entries are rows of "petDiaries" ({petId,
 * userId, type: 1 pictures, 2 a video ("videoId"), story, urlList, voteNum, commentNum,
 * shareNum}). Follows of a pet are rows of "petAttentions" ({userId, entityId}), apart from the
 * users' follows. Comments on a diary entry are rows of "comments" with entityType DIARY, likes
 * rows of "votes" with it. The follow, comment and like endpoints are shared with other entities:
 * for those this area answers null, and the router asks the next route.
 */
public class Pets {
    /** entityType of a pet in a follow, and of a diary entry in a comment, like or share. */
    static final int PET = 2;
    static final int DIARY = 6;
    /** orderBy of the diary lists: newest first, else the most liked first. */
    static final int NEWEST = 1;

    private final Store store;
    private final Accounts accounts;

    public Pets(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.get("/api/v2/petInfo/pageList", this::created);
        router.post("/api/v2/petInfo", this::create);
        router.get("/api/v2/petInfo/verify/name/{name}/{schoolId}", this::nameFree);
        router.post("/api/v2/petInfo/diary", this::write);
        router.get("/api/v2/petInfo/diary/pageList", this::diary);
        router.get("/api/v2/petInfo/diary/dynamic/pageList", this::allDiaries);
        router.get("/api/v2/petInfo/diary/{id}", this::entry);
        router.get("/api/v2/petInfo/{id}", this::pet);
        router.post("api/v2/attentions/getattentions", this::followed);
        router.post("api/v2/attentions", this::follow);
        router.post("api/v2/attentions/delete", this::unfollow);
        router.post("api/v2/comments/query", this::comments);
        router.post("/api/v2/comments", this::comment);
        router.post("api/v2/votes", this::like);
    }

    private boolean follows(int userId, int petId) {
        return store.first("petAttentions", row -> Store.num(row, "userId") == userId
                && Store.num(row, "entityId") == petId) != null;
    }

    /** The pet as NoticePetBean.EntityListEntity. */
    private static JsonObject listed(JsonObject pet) {
        JsonObject shown = Store.pick(pet, "id", "name", "desc", "fansNum");
        shown.addProperty("headImgUrl", Store.str(pet, "imgUrl"));
        return shown;
    }

    /** The pet as PetBean for the caller: "vote" is whether he follows it. */
    private JsonObject shown(JsonObject pet, JsonObject caller) {
        JsonObject shown = Store.pick(pet, "id", "name", "imgUrl", "desc", "fansNum", "schoolName");
        shown.addProperty("vote", caller != null && follows(Store.num(caller, "id"), Store.num(pet, "id")));
        return shown;
    }

    private static JsonObject list(Paging page, JsonArray items) {
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", page.totalCount);
        data.add("entityList", items);
        return data;
    }

    /** One page of the pets the caller created, newest first. */
    private Reply created(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        List<JsonObject> pets = store.where("pets", row -> Store.num(row, "userId") == Store.num(caller, "id"));
        pets.sort(Feeds.NEWEST_FIRST);
        Paging page = Paging.of(call, pets);
        JsonArray items = new JsonArray();
        page.items.forEach(pet -> items.add(listed(pet)));
        return Reply.ok(list(page, items), page.totalCount);
    }

    private boolean taken(String name, int schoolId) {
        return store.first("pets", row -> Store.num(row, "schoolId") == schoolId
                && name.equalsIgnoreCase(Store.str(row, "name"))) != null;
    }

    /** Whether no pet of the school has the name yet. */
    private Reply nameFree(Call call) {
        return Reply.ok(!taken(call.param("name").trim(), Integer.parseInt(call.param("schoolId"))));
    }

    /** The caller creates a pet: "name" (free in its school), "desc", "schoolId", "imgUrl", "urlList". */
    private Reply create(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String name = call.str("name") == null ? "" : call.str("name").trim();
        int schoolId = call.integer("schoolId", 0);
        if (name.isEmpty() || schoolId == 0) {
            return Reply.fail(400, "a pet needs a name and a school");
        }
        if (taken(name, schoolId)) {
            return Reply.fail(400, "the school has a pet of that name");
        }
        // The school's name as its students carry it.
        JsonObject school = store.first("users", row -> Store.num(row, "schoolId") == schoolId);
        JsonObject pet = new JsonObject();
        pet.addProperty("name", name);
        pet.addProperty("desc", call.str("desc"));
        pet.addProperty("imgUrl", call.str("imgUrl"));
        pet.add("urlList", call.body.has("urlList") ? call.body.get("urlList").deepCopy() : new JsonArray());
        pet.addProperty("schoolId", schoolId);
        pet.addProperty("schoolName", school != null ? Store.str(school, "schoolName") : null);
        pet.addProperty("userId", Store.num(caller, "id"));
        pet.addProperty("fansNum", 0);
        pet.addProperty("createTime", Store.now());
        store.insert("pets", pet);
        return Reply.done("pet created");
    }

    private Reply pet(Call call) {
        JsonObject pet = store.byId("pets", call.intParam("id"));
        if (pet == null) {
            return Reply.fail(404, "no such pet: " + call.param("id"));
        }
        return Reply.ok(shown(pet, accounts.caller(call)));
    }

    /**
     * The caller writes in the diary of the pet "petId": "story", "type" and its "urlList" or
     * "videoId". A video ("type" 2) sent as its file (urlList) with "videoTitle", cover "imgUrl",
     * "typeId" and "labelList" is first published as his work (see Publishing), which the entry holds.
     */
    private Reply write(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int petId = call.integer("petId", 0);
        if (store.byId("pets", petId) == null) {
            return Reply.fail(404, "no such pet: " + petId);
        }
        JsonArray files = call.body.has("urlList") ? call.body.getAsJsonArray("urlList") : new JsonArray();
        int videoId = call.integer("videoId", 0);
        if (call.integer("type", 1) == 2 && videoId == 0) {
            // A video entry sent with its file: the video is published as the caller's work, titled and filed as sent.
            if (files.size() == 0) {
                return Reply.fail(400, "nothing uploaded");
            }
            JsonObject work = Store.pick(call.body, "videoTitle", "story", "typeId", "imgUrl");
            work.addProperty("type", 1);
            work.add("videoUrl", files.get(0));
            videoId = Store.num(Publishing.publish(store, work, caller, call.body.get("labelList")), "id");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("petId", petId);
        entry.addProperty("userId", Store.num(caller, "id"));
        entry.addProperty("type", call.integer("type", 1));
        entry.addProperty("story", call.str("story"));
        entry.add("urlList", files.deepCopy());
        entry.addProperty("videoId", videoId);
        entry.addProperty("voteNum", 0);
        entry.addProperty("commentNum", 0);
        entry.addProperty("shareNum", 0);
        entry.addProperty("createTime", Store.now());
        store.insert("petDiaries", entry);
        return Reply.done("diary entry added");
    }

    /** A diary entry as PetTrendBean.EntityListEntity: its first picture (or video cover), pet and writer. */
    private JsonObject trend(JsonObject entry, JsonObject caller) {
        JsonObject shown = Store.pick(entry, "id", "type", "voteNum");
        shown.addProperty("name", Store.str(entry, "story"));
        JsonObject pet = store.byId("pets", Store.num(entry, "petId"));
        if (pet != null) {
            shown.add("pet", shown(pet, caller));
            shown.addProperty("schoolName", Store.str(pet, "schoolName"));
        }
        shown.add("user", accounts.author(Store.num(entry, "userId"), caller));
        JsonObject video = store.byId("videos", Store.num(entry, "videoId"));
        if (video != null) {
            shown.add("video", Store.pick(video, "id", "videoTitle", "imgUrl", "viewNum"));
            shown.addProperty("imgUrl", Store.str(video, "imgUrl"));
            if (Store.str(entry, "story") == null) {
                shown.addProperty("name", Store.str(video, "videoTitle"));
            }
        } else if (entry.has("urlList") && entry.getAsJsonArray("urlList").size() > 0) {
            shown.addProperty("imgUrl", entry.getAsJsonArray("urlList").get(0).getAsString());
        }
        return shown;
    }

    private Reply trends(Call call, List<JsonObject> entries) {
        entries.sort(Feeds.NEWEST_FIRST);
        if (call.integer("orderBy", NEWEST) != NEWEST) {
            entries.sort(Comparator.comparingInt(row -> -Store.num(row, "voteNum")));
        }
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, entries);
        JsonArray items = new JsonArray();
        page.items.forEach(entry -> items.add(trend(entry, caller)));
        return Reply.ok(list(page, items), page.totalCount);
    }

    /** One page of the diary of the pet "petId", newest first. */
    private Reply diary(Call call) {
        int petId = call.integer("petId", 0);
        return trends(call, store.where("petDiaries", row -> Store.num(row, "petId") == petId));
    }

    /** One page of all pets' diaries, newest or most liked first ("orderBy"). */
    private Reply allDiaries(Call call) {
        return trends(call, store.all("petDiaries"));
    }

    /** A diary entry as PetPostBean; "vote" is whether the caller likes it. */
    private Reply entry(Call call) {
        JsonObject entry = store.byId("petDiaries", call.intParam("id"));
        if (entry == null) {
            return Reply.fail(404, "no such diary entry: " + call.param("id"));
        }
        JsonObject caller = accounts.caller(call);
        JsonObject shown = Store.pick(entry, "id", "petId", "story", "createTime", "urlList", "voteNum", "commentNum",
                "shareNum");
        shown.add("user", accounts.author(Store.num(entry, "userId"), caller));
        shown.addProperty("vote", caller != null && vote(Store.num(caller, "id"), Store.num(entry, "id")) != null);
        return Reply.ok(shown);
    }

    /** One page (by "offset") of the pets (entityType PET) the user "createId" follows. */
    private Reply followed(Call call) {
        if (call.integer("entityType", 0) != PET) {
            return null;
        }
        int userId = call.integer("createId", 0);
        List<JsonObject> pets = store.where("pets", row -> follows(userId, Store.num(row, "id")));
        Paging page = Paging.of(call, pets);
        JsonArray items = new JsonArray();
        page.items.forEach(pet -> items.add(listed(pet)));
        return Reply.ok(list(page, items), page.totalCount);
    }

    /** The caller follows the pet "entityId" (entityType PET); the pet gains a fan. */
    private Reply follow(Call call) {
        if (call.integer("entityType", 0) != PET) {
            return null;
        }
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        int petId = call.integer("entityId", 0);
        JsonObject pet = store.byId("pets", petId);
        if (pet == null) {
            return Reply.fail(404, "no such pet: " + petId);
        }
        if (!follows(callerId, petId)) {
            JsonObject attention = new JsonObject();
            attention.addProperty("userId", callerId);
            attention.addProperty("entityId", petId);
            attention.addProperty("createTime", Store.now());
            store.insert("petAttentions", attention);
            Store.bump(pet, "fansNum", 1);
        }
        return Reply.ok(new JsonObject());
    }

    private Reply unfollow(Call call) {
        if (call.integer("entityType", 0) != PET) {
            return null;
        }
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        int petId = call.integer("entityId", 0);
        JsonObject pet = store.byId("pets", petId);
        if (pet != null && store.remove("petAttentions", row -> Store.num(row, "userId") == callerId
                && Store.num(row, "entityId") == petId) > 0) {
            Store.bump(pet, "fansNum", -1);
        }
        return Reply.done("unfollowed");
    }

    /** As CommentBean.EntityListBean; "state" 1 when the caller likes it (entityType 3). */
    private JsonObject comment(JsonObject comment, JsonObject caller) {
        JsonObject shown = Store.pick(comment, "id", "entityId", "content", "createTime", "voteNum", "commentNum");
        shown.addProperty("state", caller != null && store.first("votes", row -> Store.num(row, "userId") == Store.num(caller, "id")
                && Store.num(row, "entityType") == 3 && Store.num(row, "entityId") == Store.num(comment, "id")) != null ? 1 : 0);
        shown.add("user", Store.pick(store.byId("users", Store.num(comment, "userId")), "id", "nickname", "headImgUrl"));
        return shown;
    }

    /** One page (by "offset") of the comments on the diary entry "entityId", oldest first. */
    private Reply comments(Call call) {
        if (call.integer("entityType", 0) != DIARY) {
            return null;
        }
        int entryId = call.integer("entityId", 0);
        List<JsonObject> comments = store.where("comments", row -> Store.num(row, "entityType") == DIARY
                && Store.num(row, "entityId") == entryId);
        comments.sort(Comparator.comparingInt(row -> Store.num(row, "id")));
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, comments);
        JsonArray items = new JsonArray();
        page.items.forEach(comment -> items.add(comment(comment, caller)));
        return Reply.ok(list(page, items), page.totalCount);
    }

    /** The caller comments on the diary entry "entityId" with "content"; the entry counts it. */
    private Reply comment(Call call) {
        if (call.integer("entityType", 0) != DIARY) {
            return null;
        }
        JsonObject caller = accounts.loggedIn(call);
        JsonObject entry = store.byId("petDiaries", call.integer("entityId", 0));
        String content = call.str("content");
        if (entry == null) {
            return Reply.fail(404, "no such diary entry: " + call.str("entityId"));
        }
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "a comment needs words");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("entityType", DIARY);
        comment.addProperty("entityId", Store.num(entry, "id"));
        comment.addProperty("userId", Store.num(caller, "id"));
        comment.addProperty("content", content);
        comment.addProperty("createTime", Store.now());
        comment.addProperty("voteNum", 0);
        comment.addProperty("commentNum", 0);
        comment.addProperty("state", 1);
        store.insert("comments", comment);
        Store.bump(entry, "commentNum", 1);
        return Reply.ok(comment(comment, caller));
    }

    private JsonObject vote(int userId, int entryId) {
        return store.first("votes", row -> Store.num(row, "userId") == userId
                && Store.num(row, "entityType") == DIARY && Store.num(row, "entityId") == entryId);
    }

    /** The caller likes the diary entry "entityId", once; data is its new voteNum (LikeBean). */
    private Reply like(Call call) {
        if (call.integer("entityType", 0) != DIARY) {
            return null;
        }
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        JsonObject entry = store.byId("petDiaries", call.integer("entityId", 0));
        if (entry == null) {
            return Reply.fail(404, "no such diary entry: " + call.str("entityId"));
        }
        if (vote(callerId, Store.num(entry, "id")) == null) {
            JsonObject vote = new JsonObject();
            vote.addProperty("userId", callerId);
            vote.addProperty("entityType", DIARY);
            vote.addProperty("entityId", Store.num(entry, "id"));
            vote.addProperty("createTime", Store.now());
            store.insert("votes", vote);
            Store.bump(entry, "voteNum", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("voteNum", Store.num(entry, "voteNum"));
        return Reply.ok(data);
    }
}
