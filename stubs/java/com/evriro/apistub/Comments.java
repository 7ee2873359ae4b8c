// Stand-in for the app's REST API (its backend cannot be reached here): comments and replies on
// works and posts.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Rows of "comments" {entityType, entityId, userId, content, replyCommentId, ...} belong to a work
 * (entityType 2, "videos") or a post (4, "posts"); a reply names the comment it answers in
 * "replyCommentId" (0 for a top-level comment). Each comment counts on its entity's commentNum and
 * a reply on its comment's.
 */
public class Comments {
    /** How many of a comment's latest replies come with it (CommentBean's childrenList). */
    static final int REPLIES_SHOWN = 2;

    private final Store store;
    private final Accounts accounts;

    public Comments(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("api/v2/comments/query", this::list);
        router.post("/api/v2/comments", this::add);
        router.delete("/api/v2/comments/{id}", this::delete);
    }

    private JsonObject entity(int type, int id) {
        String table = type == 2 ? "videos" : type == 4 ? "posts" : null;
        return table == null ? null : store.byId(table, id);
    }

    private List<JsonObject> replies(int commentId) {
        List<JsonObject> replies = store.where("comments", row -> Store.num(row, "replyCommentId") == commentId);
        replies.sort(Feeds.NEWEST_FIRST);
        return replies;
    }

    /** The comment as CommentBean.EntityListBean; state 1 when the caller likes it. */
    private JsonObject shown(JsonObject comment, JsonObject caller) {
        int id = Store.num(comment, "id");
        JsonObject shown = Store.pick(comment, "id", "entityId", "content", "createTime", "voteNum", "commentNum",
                "replyUserId", "replyUserName", "replyContent");
        shown.addProperty("reply", Store.num(comment, "replyCommentId"));
        shown.addProperty("state", caller != null && store.first("votes", row -> Store.num(row, "entityType") == 3
                && Store.num(row, "entityId") == id && Store.num(row, "userId") == Store.num(caller, "id")) != null ? 1 : 0);
        JsonObject author = store.byId("users", Store.num(comment, "userId"));
        if (author != null) {
            shown.add("user", Store.pick(author, "id", "nickname", "headImgUrl"));
        }
        JsonArray children = new JsonArray();
        List<JsonObject> replies = replies(id);
        for (JsonObject reply : replies.subList(0, Math.min(REPLIES_SHOWN, replies.size()))) {
            JsonObject child = new JsonObject();
            JsonObject replier = store.byId("users", Store.num(reply, "userId"));
            child.addProperty("createName", replier == null ? null : Store.str(replier, "nickname"));
            child.addProperty("content", Store.str(reply, "content"));
            children.add(child);
        }
        shown.add("childrenList", children);
        return shown;
    }

    /**
     * One page (by "offset") of the comments on "entityType"/"entityId", newest first, or of the
     * replies to the comment "replyId", as CommentBean.
     */
    private Reply list(Call call) {
        JsonObject caller = accounts.caller(call);
        int type = call.integer("entityType", 0);
        int entityId = call.integer("entityId", 0);
        int replyId = call.integer("replyId", 0);
        List<JsonObject> found = store.where("comments", row -> Store.num(row, "entityType") == type
                && Store.num(row, "entityId") == entityId && Store.num(row, "replyCommentId") == replyId);
        found.sort(Feeds.NEWEST_FIRST);
        Paging page = Paging.of(call, found);
        JsonArray list = new JsonArray();
        for (JsonObject comment : page.items) {
            list.add(shown(comment, caller));
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", page.totalCount);
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    private boolean blocked(int bbsId, int userId) {
        return store.first("bbsMembers", row -> Store.num(row, "bbsId") == bbsId && Store.num(row, "userId") == userId
                && Store.num(row, "role") == Communities.BLOCKED) != null;
    }

    /** The caller's comment, or reply when "replyCommentId" is given; data is the new comment. */
    private Reply add(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        int type = call.integer("entityType", 0);
        int entityId = call.integer("entityId", 0);
        JsonObject entity = entity(type, entityId);
        if (entity == null) {
            return Reply.fail(404, "nothing to comment on: entityType " + type + ", entityId " + entityId);
        }
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "comment is empty");
        }
        if (type == 4 && blocked(Store.num(entity, "bbsId"), Store.num(caller, "id"))) {
            return Reply.fail(403, "你已被拉入该社群小黑屋，无法发表内容和评论");
        }
        int replyTo = call.integer("replyCommentId", 0);
        JsonObject parent = replyTo == 0 ? null : store.byId("comments", replyTo);
        if (replyTo != 0 && parent == null) {
            return Reply.fail(404, "no such comment: " + replyTo);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("entityType", type);
        comment.addProperty("entityId", entityId);
        comment.addProperty("userId", Store.num(caller, "id"));
        comment.addProperty("content", content);
        comment.addProperty("replyCommentId", replyTo);
        if (parent != null) {
            comment.addProperty("replyUserId", call.integer("replyUserId", Store.num(parent, "userId")));
            comment.addProperty("replyUserName", call.str("replyUserName"));
            comment.addProperty("replyContent", call.str("replyContent"));
            Store.bump(parent, "commentNum", 1);
        }
        comment.addProperty("createTime", Store.now());
        comment.addProperty("voteNum", 0);
        comment.addProperty("commentNum", 0);
        store.insert("comments", comment);
        Store.bump(entity, "commentNum", 1);
        return Reply.ok(shown(comment, caller));
    }

    /** By the comment's author or the entity's; its replies go with it. */
    private Reply delete(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        JsonObject comment = store.byId("comments", call.intParam("id"));
        if (comment == null) {
            return Reply.fail(404, "no such comment");
        }
        JsonObject entity = entity(Store.num(comment, "entityType"), Store.num(comment, "entityId"));
        int callerId = Store.num(caller, "id");
        if (callerId != Store.num(comment, "userId") && (entity == null || callerId != Store.num(entity, "userId"))) {
            return Reply.ok(false);
        }
        int id = Store.num(comment, "id");
        int removed = store.remove("comments", row -> row == comment || Store.num(row, "replyCommentId") == id);
        if (entity != null) {
            Store.bump(entity, "commentNum", -removed);
        }
        JsonObject parent = store.byId("comments", Store.num(comment, "replyCommentId"));
        if (parent != null) {
            Store.bump(parent, "commentNum", -1);
        }
        return Reply.ok(true);
    }
}
