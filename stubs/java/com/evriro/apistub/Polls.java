// Stand-in for the app's REST API (its backend cannot be reached here): votes for the works that
// are up for a vote, and the shares that earn more votes.
package com.evriro.apistub;

import com.google.gson.JsonObject;

/**
 * A work is up for a vote when its row has "showPoll"; its votes are rows of "polls" {videoId,
 * userId, videoUserId, createTime}. A user has one vote a day and one more for each share he
 * reported that day, up to SHARES_A_DAY; shares are rows of "shares" {entityId, entityType,
 * shareType, userId, createTime}.
 */
public class Polls {
    static final int POLLS_A_DAY = 1;
    static final int SHARES_A_DAY = 3;

    private final Store store;
    private final Accounts accounts;

    public Polls(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("content-server/pollByShares", this::poll);
        router.post("api/v2/shares", this::share);
    }

    private int today(String table, int userId) {
        String day = Store.today();
        return store.count(table, row -> Store.num(row, "userId") == userId && Store.str(row, "createTime").startsWith(day));
    }

    /**
     * The caller's vote for "videoId" (Poll): canPoll says it was counted; countCanPoll is how many
     * votes he has left today, countCanShare how many shares today may still earn one.
     */
    private Reply poll(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int videoId = call.integer("videoId", 0);
        JsonObject video = store.byId("videos", videoId);
        if (video == null || !Store.flag(video, "showPoll")) {
            return Reply.fail(404, "no vote on work " + videoId);
        }
        int userId = Store.num(caller, "id");
        int shares = Math.min(today("shares", userId), SHARES_A_DAY);
        int left = POLLS_A_DAY + shares - today("polls", userId);
        JsonObject data = new JsonObject();
        data.addProperty("canPoll", left > 0);
        if (left > 0) {
            JsonObject row = new JsonObject();
            row.addProperty("videoId", videoId);
            row.addProperty("userId", userId);
            row.addProperty("videoUserId", Store.num(video, "userId"));
            row.addProperty("createTime", Store.now());
            store.insert("polls", row);
            left--;
        }
        data.addProperty("countCanPoll", left);
        data.addProperty("countCanShare", SHARES_A_DAY - shares);
        return Reply.ok(data);
    }

    /** The caller shared the work "entityId" on "shareType"; it counts on the work. */
    private Reply share(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject row = new JsonObject();
        row.addProperty("entityId", call.integer("entityId", 0));
        row.addProperty("entityType", call.integer("entityType", 2));
        row.addProperty("shareType", call.str("shareType"));
        row.addProperty("userId", Store.num(caller, "id"));
        row.addProperty("createTime", Store.now());
        store.insert("shares", row);
        JsonObject video = store.byId("videos", call.integer("entityId", 0));
        if (video != null) {
            Store.bump(video, "shareNum", 1);
        }
        return Reply.done("shared");
    }
}
