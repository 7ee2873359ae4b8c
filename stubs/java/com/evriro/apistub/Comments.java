// Stand-in for the app's REST API (its backend cannot be reached here): comments on works and posts
// and the replies to them.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Comments are rows of "comments" ({entityType, entityId, userId, content, createTime, voteNum,
 * commentNum}): entityType 2 is a work (a row of "videos"), 4 a post. A reply also has "reply",
 * the id of the comment whose thread it is in, with replyUserId, replyUserName and replyContent
 * of the comment it answers; a comment has reply 0. Each comment counts on its work's commentNum,
 * each reply on its thread's commentNum. A comment is a COMMENT message to the work's owner, a
 * reply one to the user it answers too.
 */
public class Comments {
    /** How many of the latest replies come with a comment (childrenList). */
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
        router.post("api/v2/comments/query", this::query);
        router.post("/api/v2/comments", this::add);
        router.delete("/api/v2/comments/{id}", this::delete);
        router.get("api/v2/comments/{userId}/{replyUserId}/{videoId}/{offset}", this::between);
    }

    static JsonObject entity(Store store, int type, int id) {
        String table = type == 2 ? "videos" : type == 4 ? "posts" : null;
        return table == null ? null : store.byId(table, id);
    }

    /**
     * One page (by "offset") of the comments on the entity ("entityType", "entityId"), newest
     * first, as CommentBean; with "replyId", the replies in that comment's thread instead.
     * "state" is 1 for a comment the caller likes.
     */
    private Reply query(Call call) {
        JsonObject caller = accounts.caller(call);
        int replyId = call.integer("replyId", 0);
        int type = call.integer("entityType", 0);
        int entityId = call.integer("entityId", 0);
        List<JsonObject> found = replyId != 0
                ? store.where("comments", row -> Store.num(row, "reply") == replyId)
                : store.where("comments", row -> Store.num(row, "reply") == 0
                        && Store.num(row, "entityType") == type && Store.num(row, "entityId") == entityId);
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

    /** The comment as CommentBean.EntityListBean, seen by the caller. */
    private JsonObject shown(JsonObject comment, JsonObject caller) {
        int id = Store.num(comment, "id");
        JsonObject shown = Store.pick(comment, "id", "entityId", "content", "createTime", "voteNum", "commentNum",
                "reply", "replyUserId", "replyUserName", "replyContent");
        shown.addProperty("state", caller != null && videos.liked(Store.num(caller, "id"), 3, id) ? 1 : 0);
        shown.add("user", user(Store.num(comment, "userId")));
        List<JsonObject> replies = store.where("comments", row -> Store.num(row, "reply") == id);
        replies.sort(Feeds.NEWEST_FIRST);
        JsonArray children = new JsonArray();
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

    private JsonObject user(int userId) {
        JsonObject user = store.byId("users", userId);
        return user == null ? new JsonObject() : Store.pick(user, "id", "nickname", "headImgUrl");
    }

    /**
     * A comment by the caller on the entity ("entityType", "entityId"), or, with
     * "replyCommentId", a reply in the thread of that comment (on its entity, whatever entityType
     * says). Data is the new comment.
     */
    private Reply add(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "the comment is empty");
        }
        int callerId = Store.num(caller, "id");
        JsonObject comment = new JsonObject();
        JsonObject answered = null;
        int replyTo = call.integer("replyCommentId", 0);
        if (replyTo != 0) {
            answered = store.byId("comments", replyTo);
            if (answered == null) {
                return Reply.fail(404, "no such comment: " + replyTo);
            }
            int thread = Store.num(answered, "reply") != 0 ? Store.num(answered, "reply") : replyTo;
            comment.addProperty("entityType", Store.num(answered, "entityType"));
            comment.addProperty("entityId", Store.num(answered, "entityId"));
            comment.addProperty("reply", thread);
            comment.addProperty("replyUserId", Store.num(answered, "userId"));
            comment.addProperty("replyUserName", Store.str(user(Store.num(answered, "userId")), "nickname"));
            comment.addProperty("replyContent", Store.str(answered, "content"));
        } else {
            comment.addProperty("entityType", call.integer("entityType", 0));
            comment.addProperty("entityId", call.integer("entityId", 0));
            comment.addProperty("reply", 0);
        }
        JsonObject entity = entity(store, Store.num(comment, "entityType"), Store.num(comment, "entityId"));
        if (entity == null) {
            return Reply.fail(404, "nothing to comment on: entityType " + Store.num(comment, "entityType")
                    + ", entityId " + Store.num(comment, "entityId"));
        }
        if (Store.num(comment, "entityType") == 4 && blocked(Store.num(entity, "bbsId"), callerId)) {
            return Reply.fail(403, "你已被拉入该社群小黑屋，无法发表内容和评论");
        }
        comment.addProperty("userId", callerId);
        comment.addProperty("content", content);
        comment.addProperty("createTime", Store.now());
        comment.addProperty("voteNum", 0);
        comment.addProperty("commentNum", 0);
        store.insert("comments", comment);
        Store.bump(entity, "commentNum", 1);
        if (answered != null) {
            Store.bump(store.byId("comments", Store.num(comment, "reply")), "commentNum", 1);
        }
        int ownerId = Store.num(entity, "userId");
        if (ownerId != callerId) {
            message(ownerId, callerId, comment);
        }
        int answeredId = answered == null ? 0 : Store.num(answered, "userId");
        if (answeredId != 0 && answeredId != callerId && answeredId != ownerId) {
            message(answeredId, callerId, comment);
        }
        return Reply.ok(shown(comment, caller));
    }

    private boolean blocked(int bbsId, int userId) {
        return store.first("bbsMembers", row -> Store.num(row, "bbsId") == bbsId && Store.num(row, "userId") == userId
                && Store.num(row, "role") == Communities.BLOCKED) != null;
    }

    private void message(int userId, int fromId, JsonObject comment) {
        JsonObject message = new JsonObject();
        message.addProperty("userId", userId);
        message.addProperty("typeTag", "COMMENT");
        message.addProperty("otherUserId", fromId);
        message.addProperty("entityType", Store.num(comment, "entityType"));
        message.addProperty("entityId", Store.num(comment, "entityId"));
        message.addProperty("commentId", Store.num(comment, "id"));
        message.addProperty("content", Store.str(comment, "content"));
        message.addProperty("read", false);
        message.addProperty("createTime", Store.now());
        store.insert("messages", message);
    }

    /**
     * Deletes the comment "id" with its thread, for its author or the owner of its entity; the
     * counts it added go. Data is true.
     */
    private Reply delete(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int id = call.intParam("id");
        JsonObject comment = store.byId("comments", id);
        if (comment == null) {
            return Reply.fail(404, "no such comment: " + id);
        }
        JsonObject entity = entity(store, Store.num(comment, "entityType"), Store.num(comment, "entityId"));
        int callerId = Store.num(caller, "id");
        if (Store.num(comment, "userId") != callerId && (entity == null || Store.num(entity, "userId") != callerId)) {
            return Reply.fail(403, "not your comment");
        }
        int removed = store.remove("comments", row -> row == comment || Store.num(row, "reply") == id);
        if (entity != null) {
            Store.bump(entity, "commentNum", -removed);
        }
        JsonObject thread = store.byId("comments", Store.num(comment, "reply"));
        if (thread != null) {
            Store.bump(thread, "commentNum", -1);
        }
        return Reply.ok(true);
    }

    /**
     * The comments two users wrote on the work "videoId" (UserComment), oldest first, one page
     * from "offset": the thread a COMMENT message opens, the caller being "userId".
     */
    private Reply between(Call call) {
        int userId = call.intParam("userId");
        int otherId = call.intParam("replyUserId");
        int videoId = call.intParam("videoId");
        List<JsonObject> found = store.where("comments", row -> Store.num(row, "entityType") == 2
                && Store.num(row, "entityId") == videoId
                && (Store.num(row, "userId") == userId || Store.num(row, "userId") == otherId));
        found.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "createTime"))
                .thenComparingInt(row -> Store.num(row, "id")));
        found = found.subList(Math.min(Math.max(0, call.intParam("offset")), found.size()), found.size());
        JsonArray list = new JsonArray();
        for (JsonObject comment : found.subList(0, Math.min(Paging.DEFAULT_SIZE, found.size()))) {
            JsonObject item = Store.pick(comment, "content", "createTime");
            JsonObject author = user(Store.num(comment, "userId"));
            author.addProperty("userId", Store.num(author, "id"));
            item.add("user", author);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, found.size());
    }
}
