// Stand-in for the app's REST API (its backend cannot be reached here): comments on works and the
// replies to them.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Comments are rows of "comments" ({entityType, entityId, userId, content, createTime, voteNum,
 * commentNum}); entityType 2 is a work of "videos". A reply also has "replyId", the comment it sits
 * under, and the comment it answers (replyUserId, replyUserName, replyContent).
 */
public class Comments {
    /** How many replies come inline with a comment (the app shows a "more" line past them). */
    static final int REPLIES_SHOWN = 2;

    private final Store store;
    private final Accounts accounts;
    private final Videos videos;

    public Comments(Store store, Accounts accounts, Videos videos) {
        this.store = store;
        this.accounts = accounts;
        this.videos = videos;
    }

    public void register(Router router) {
        router.post("api/v2/comments/query", this::list);
        router.post("/api/v2/comments", this::add);
        router.delete("/api/v2/comments/{id}", this::delete);
    }

    private List<JsonObject> under(int entityType, int entityId, int replyId) {
        List<JsonObject> rows = store.where("comments", row -> Store.num(row, "entityType") == entityType
                && Store.num(row, "entityId") == entityId && Store.num(row, "replyId") == replyId);
        rows.sort(Feeds.NEWEST_FIRST);
        return rows;
    }

    /**
     * One page (by "offset") of the comments on the entity, newest first, as CommentBean: those under
     * the comment "replyId", or the top ones when it is 0 or absent.
     */
    private Reply list(Call call) {
        JsonObject caller = accounts.caller(call);
        Paging page = Paging.of(call, under(call.integer("entityType", 0), call.integer("entityId", 0),
                call.integer("replyId", 0)));
        JsonArray list = new JsonArray();
        for (JsonObject comment : page.items) {
            list.add(shown(comment, caller));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        data.addProperty("totalCount", page.totalCount);
        return Reply.ok(data, page.totalCount);
    }

    /** The comment as CommentBean.EntityListBean; "state" 1 when the caller likes it. */
    private JsonObject shown(JsonObject comment, JsonObject caller) {
        JsonObject shown = Store.pick(comment, "id", "entityId", "content", "createTime", "voteNum", "commentNum",
                "replyUserId", "replyUserName", "replyContent");
        shown.addProperty("reply", Store.num(comment, "replyId"));
        shown.addProperty("state", caller != null && videos.liked(Store.num(caller, "id"), 3, Store.num(comment, "id")) ? 1 : 0);
        JsonObject user = store.byId("users", Store.num(comment, "userId"));
        shown.add("user", user == null ? new JsonObject() : Store.pick(user, "id", "nickname", "headImgUrl"));
        JsonArray children = new JsonArray();
        List<JsonObject> replies = under(Store.num(comment, "entityType"), Store.num(comment, "entityId"), Store.num(comment, "id"));
        for (JsonObject reply : replies.subList(0, Math.min(REPLIES_SHOWN, replies.size()))) {
            JsonObject child = new JsonObject();
            JsonObject author = store.byId("users", Store.num(reply, "userId"));
            child.addProperty("createName", author == null ? "" : Store.str(author, "nickname"));
            child.addProperty("content", Store.str(reply, "content"));
            children.add(child);
        }
        shown.add("childrenList", children);
        return shown;
    }

    /**
     * The caller's comment ("content") on the entity, or a reply to the comment "replyCommentId";
     * it counts on the work and on the comment replied under. Data is the new comment.
     */
    private Reply add(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "a comment needs some text");
        }
        int entityType = call.integer("entityType", 0);
        int entityId = call.integer("entityId", 0);
        JsonObject work = entityType == 2 ? store.byId("videos", entityId) : null;
        if (work == null) {
            return Reply.fail(404, "nothing to comment on: entityType " + entityType + ", entityId " + entityId);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("entityType", entityType);
        comment.addProperty("entityId", entityId);
        comment.addProperty("userId", Store.num(caller, "id"));
        comment.addProperty("content", content);
        comment.addProperty("createTime", Store.now());
        comment.addProperty("voteNum", 0);
        comment.addProperty("commentNum", 0);
        Integer replyTo = call.integer("replyCommentId");
        if (replyTo != null && replyTo != 0) {
            JsonObject answered = store.byId("comments", replyTo);
            if (answered == null) {
                return Reply.fail(404, "no such comment: " + replyTo);
            }
            // A reply to a reply sits under the same top comment.
            JsonObject top = Store.num(answered, "replyId") == 0 ? answered : store.byId("comments", Store.num(answered, "replyId"));
            comment.addProperty("replyId", Store.num(top, "id"));
            comment.addProperty("replyUserId", Store.num(answered, "userId"));
            comment.addProperty("replyUserName", call.str("replyUserName"));
            comment.addProperty("replyContent", Store.str(answered, "content"));
            Store.bump(top, "commentNum", 1);
        }
        store.insert("comments", comment);
        Store.bump(work, "commentNum", 1);
        return Reply.ok(shown(comment, caller));
    }

    /** Deletes a comment, with its replies, for its author or the work's; data is true. */
    private Reply delete(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        int id = call.intParam("id");
        JsonObject comment = store.byId("comments", id);
        if (comment == null) {
            return Reply.fail(404, "no such comment: " + id);
        }
        JsonObject work = Store.num(comment, "entityType") == 2 ? store.byId("videos", Store.num(comment, "entityId")) : null;
        int callerId = Store.num(caller, "id");
        if (Store.num(comment, "userId") != callerId && (work == null || Store.num(work, "userId") != callerId)) {
            return Reply.fail(403, "not your comment");
        }
        int removed = store.remove("comments", row -> row == comment || Store.num(row, "replyId") == id);
        if (work != null) {
            Store.bump(work, "commentNum", -removed);
        }
        JsonObject top = store.byId("comments", Store.num(comment, "replyId"));
        if (top != null) {
            Store.bump(top, "commentNum", -1);
        }
        return Reply.ok(true);
    }
}
