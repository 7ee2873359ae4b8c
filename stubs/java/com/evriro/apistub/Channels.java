// Stand-in for the app's REST API (its backend cannot be reached here): the users' channels, the
// collections they keep works in.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Channels are rows of "channels" ({userId, channelName, channelDescription, coverUrl, publicity});
 * the works in them are rows of "channelVideos" ({channelId, videoId}).
 */
public class Channels {
    private final Store store;
    private final Accounts accounts;

    public Channels(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("/api/v2/channel/pageList", this::list);
        router.post("api/v2/channel/video/insert", this::addVideo);
        router.post("/api/v2/channel/insert", this::create);
        router.post("/api/v2/channel/update", this::update);
        router.post("/api/v2/channel/video/pageList", this::videos);
        router.post("/api/v2/channel/video/update", this::updateVideo);
    }

    /**
     * One page (by "page") of the channels of the user "userId" (the caller when it is none or 0), as
     * Channel: all of them for their owner, the public ones for anyone else.
     */
    private Reply list(Call call) {
        JsonObject caller = accounts.caller(call);
        int callerId = caller == null ? 0 : Store.num(caller, "id");
        Integer asked = call.integer("userId");
        int userId = asked == null || asked == 0 ? callerId : asked;
        if (userId == 0) {
            return Reply.fail(401, "please log in");
        }
        List<JsonObject> channels = store.where("channels", row -> Store.num(row, "userId") == userId
                && (userId == callerId || Store.flag(row, "publicity")));
        Paging page = Paging.of(call, channels);
        JsonArray pageData = new JsonArray();
        for (JsonObject channel : page.items) {
            int channelId = Store.num(channel, "id");
            JsonObject shown = Store.pick(channel, "id", "channelName", "channelDescription", "coverUrl", "publicity");
            shown.addProperty("countVideo", store.count("channelVideos", row -> Store.num(row, "channelId") == channelId));
            pageData.add(shown);
        }
        return paged(call, page, pageData);
    }

    /** The page's rows with their pager ("page", "pageSize"), as the app's paged beans read them. */
    private static Reply paged(Call call, Paging page, JsonArray pageData) {
        JsonObject pager = new JsonObject();
        pager.addProperty("page", Math.max(1, call.integer("page", 1)));
        pager.addProperty("pageSize", page.size);
        JsonObject data = new JsonObject();
        data.add("pager", pager);
        data.add("pageData", pageData);
        return Reply.ok(data, page.totalCount);
    }

    /** Puts the work "videoId" into the caller's channel "channelId". */
    private Reply addVideo(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int channelId = call.integer("channelId", 0);
        int videoId = call.integer("videoId", 0);
        JsonObject channel = store.byId("channels", channelId);
        if (channel == null) {
            return Reply.fail(404, "no such channel: " + channelId);
        }
        if (Store.num(channel, "userId") != Store.num(caller, "id")) {
            return Reply.fail(403, "not your channel");
        }
        if (store.byId("videos", videoId) == null) {
            return Reply.fail(404, "no such video: " + videoId);
        }
        if (store.first("channelVideos", row -> Store.num(row, "channelId") == channelId
                && Store.num(row, "videoId") == videoId) != null) {
            return Reply.fail(400, "already in " + Store.str(channel, "channelName"));
        }
        JsonObject row = new JsonObject();
        row.addProperty("channelId", channelId);
        row.addProperty("videoId", videoId);
        row.addProperty("createTime", Store.now());
        store.insert("channelVideos", row);
        return Reply.done("added to " + Store.str(channel, "channelName"));
    }

    /** A new channel of the caller ("channelName", "channelDescription", "publicity"), as Channel.PageDataBean. */
    private Reply create(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String name = call.str("channelName");
        if (name == null || name.trim().isEmpty()) {
            return Reply.fail(400, "a channel needs a name");
        }
        JsonObject channel = new JsonObject();
        channel.addProperty("userId", Store.num(caller, "id"));
        channel.addProperty("channelName", name.trim());
        channel.addProperty("channelDescription", call.str("channelDescription") == null ? "" : call.str("channelDescription"));
        channel.addProperty("coverUrl", "{base}files/cover.png");
        channel.addProperty("publicity", !"false".equals(call.str("publicity")));
        channel.addProperty("createTime", Store.now());
        store.insert("channels", channel);
        JsonObject shown = Store.pick(channel, "id", "channelName", "channelDescription", "coverUrl", "publicity");
        shown.addProperty("countVideo", 0);
        return Reply.ok(shown);
    }

    /**
     * Changes the caller's channel "id": its name, description and publicity as sent, or, with
     * "deleted" true, removes it with the works in it.
     */
    private Reply update(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int id = call.integer("id", 0);
        JsonObject channel = store.byId("channels", id);
        if (channel == null) {
            return Reply.fail(404, "no such channel: " + id);
        }
        if (Store.num(channel, "userId") != Store.num(caller, "id")) {
            return Reply.fail(403, "not your channel");
        }
        if ("true".equals(call.str("deleted"))) {
            store.remove("channelVideos", row -> Store.num(row, "channelId") == id);
            store.remove("channels", row -> row == channel);
            return Reply.done("channel deleted");
        }
        String name = call.str("channelName");
        if (name != null && name.trim().isEmpty()) {
            return Reply.fail(400, "a channel needs a name");
        }
        if (name != null) {
            channel.addProperty("channelName", name.trim());
        }
        if (call.str("channelDescription") != null) {
            channel.addProperty("channelDescription", call.str("channelDescription"));
        }
        if (call.str("publicity") != null) {
            channel.addProperty("publicity", "true".equals(call.str("publicity")));
        }
        return Reply.done("channel saved");
    }

    /**
     * One page (by "page") of the works in the channel "channelId", the latest added first, as
     * ChannelVideo (its rows' "id" is the entry's, "videoId" the work's). A private channel shows to
     * its owner alone.
     */
    private Reply videos(Call call) {
        JsonObject caller = accounts.caller(call);
        int channelId = call.integer("channelId", 0);
        JsonObject channel = store.byId("channels", channelId);
        if (channel == null) {
            return Reply.fail(404, "no such channel: " + channelId);
        }
        if (!Store.flag(channel, "publicity") && (caller == null || Store.num(caller, "id") != Store.num(channel, "userId"))) {
            return Reply.fail(403, "this channel is private");
        }
        List<JsonObject> entries = store.where("channelVideos", row -> Store.num(row, "channelId") == channelId);
        java.util.Collections.reverse(entries);
        Paging page = Paging.of(call, entries);
        JsonArray pageData = new JsonArray();
        for (JsonObject entry : page.items) {
            JsonObject work = store.byId("videos", Store.num(entry, "videoId"));
            if (work == null) {
                continue;
            }
            JsonObject shown = new JsonObject();
            shown.addProperty("id", Store.num(entry, "id"));
            shown.addProperty("videoId", Store.num(work, "id"));
            shown.addProperty("type", Store.num(work, "type"));
            shown.addProperty("videoName", Store.str(work, "videoTitle"));
            shown.addProperty("coverUrl", Store.str(work, "imgUrl"));
            shown.addProperty("countView", Store.num(work, "viewNum"));
            shown.addProperty("countComment", Store.num(work, "commentNum"));
            pageData.add(shown);
        }
        return paged(call, page, pageData);
    }

    /** With "deleted" true, takes the entry "id" out of the caller's channel. */
    private Reply updateVideo(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int id = call.integer("id", 0);
        JsonObject entry = store.byId("channelVideos", id);
        JsonObject channel = entry == null ? null : store.byId("channels", Store.num(entry, "channelId"));
        if (channel == null) {
            return Reply.fail(404, "no such entry: " + id);
        }
        if (Store.num(channel, "userId") != Store.num(caller, "id")) {
            return Reply.fail(403, "not your channel");
        }
        if ("true".equals(call.str("deleted"))) {
            store.remove("channelVideos", row -> row == entry);
        }
        return Reply.done("removed from " + Store.str(channel, "channelName"));
    }
}
