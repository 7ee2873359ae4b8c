// Stand-in for the app's REST API (its backend cannot be reached here): the caller's messages.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Messages are rows of "messages" ({userId, typeTag, otherUserId, entityType, entityId,
 * commentId, content, read}), made by the endpoints where they happen: a follow (ATTENTION), a
 * like (VOTE), a comment (COMMENT). Listing them marks them read, which the badge counts
 * (MainScreen) follow.
 */
public class Messages {
    /**
     * The kinds listed for each "typeTag" the app asks with: 0 new fans, 1 likes, 2 comments,
     * 3 the notices of the Mine tab (fans, comments and system notices), 4 system notices.
     */
    static final List<List<String>> KINDS = Arrays.asList(
            Arrays.asList("ATTENTION"), Arrays.asList("VOTE"), Arrays.asList("COMMENT"),
            Arrays.asList("ATTENTION", "COMMENT", "SYSTEM"), Arrays.asList("SYSTEM"));

    private final Store store;
    private final Accounts accounts;

    public Messages(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("api/v2/log", this::list);
    }

    /** One page (by "offset") of the caller's messages of the kinds of "typeTag", newest first, as MessageBean. */
    private Reply list(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        int typeTag = call.integer("typeTag", -1);
        if (typeTag < 0 || typeTag >= KINDS.size()) {
            return Reply.fail(400, "unknown typeTag " + call.str("typeTag"));
        }
        List<JsonObject> found = store.where("messages", row -> Store.num(row, "userId") == callerId
                && KINDS.get(typeTag).contains(Store.str(row, "typeTag")));
        found.sort(Feeds.NEWEST_FIRST);
        Paging page = Paging.of(call, found);
        JsonArray list = new JsonArray();
        for (JsonObject message : page.items) {
            message.addProperty("read", true);
            JsonObject shown = Store.pick(message, "id", "commentId", "content", "createTime", "entityId", "typeTag",
                    "otherUserId");
            shown.addProperty("msg", Store.str(message, "content"));
            JsonObject other = store.byId("users", Store.num(message, "otherUserId"));
            if (other != null) {
                JsonObject otherUser = Store.pick(other, "id", "nickname", "headImgUrl", "sign");
                otherUser.addProperty("attState", accounts.follows(callerId, Store.num(other, "id")) ? 1 : 0);
                shown.add("otherUser", otherUser);
            }
            shown.add("user", Store.pick(caller, "headImgUrl"));
            JsonObject video = work(message);
            if (video != null) {
                shown.addProperty("entityId", Store.num(video, "id"));
                shown.add("video", Store.pick(video, "id", "type", "userId", "imgUrl"));
            }
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("entitList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** The work a message is about: the liked or commented work, or the work of a liked comment. */
    private JsonObject work(JsonObject message) {
        if (!message.has("entityId")) {
            return null;
        }
        int type = message.has("entityType") ? Store.num(message, "entityType") : 2;
        int id = Store.num(message, "entityId");
        if (type == 3) {
            JsonObject comment = store.byId("comments", id);
            if (comment == null) {
                return null;
            }
            type = Store.num(comment, "entityType");
            id = Store.num(comment, "entityId");
        }
        return type == 2 ? store.byId("videos", id) : null;
    }
}
