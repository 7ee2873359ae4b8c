// Stand-in for the app's REST API (its backend cannot be reached here): the danmaku of a video,
// the comments that scroll over it.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;

/**
 * Danmaku are rows of "barrages" ({videoId, userId, content, sendTime (ms into the video), type,
 * fontSize, color ("#RRGGBB"), createTime}). The list is the XML file the player's parser reads: one
 * d element a danmaku, its p attribute "seconds,type,fontSize,color".
 */
public class Danmaku {
    private final Store store;
    private final Accounts accounts;

    public Danmaku(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.get("/api/v2/barrage/list", this::list);
        router.post("/api/v2/barrage", this::add);
    }

    /** The danmaku of the video "videoId", in time order, as the XML file. */
    private Reply list(Call call) {
        int videoId = call.integer("videoId", 0);
        List<JsonObject> rows = store.where("barrages", row -> Store.num(row, "videoId") == videoId);
        rows.sort(Comparator.comparingLong(row -> row.get("sendTime").getAsLong()));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><i>");
        for (JsonObject row : rows) {
            String color = Store.str(row, "color");
            long rgb = color == null ? 0xFFFFFF : Long.parseLong(color.replace("#", ""), 16);
            xml.append("<d p=\"").append(row.get("sendTime").getAsLong() / 1000.0).append(',')
                    .append(Store.num(row, "type")).append(',').append(Store.num(row, "fontSize")).append(',')
                    .append(rgb).append("\">").append(escape(Store.str(row, "content"))).append("</d>");
        }
        xml.append("</i>");
        return Reply.file("text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The caller's danmaku ("content" at "sendTime") on the video "videoId"; it counts on the video. */
    private Reply add(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "a danmaku needs some text");
        }
        int videoId = call.integer("videoId", 0);
        JsonObject video = store.byId("videos", videoId);
        if (video == null) {
            return Reply.fail(404, "no such video: " + videoId);
        }
        JsonObject row = new JsonObject();
        row.addProperty("videoId", videoId);
        row.addProperty("userId", Store.num(caller, "id"));
        row.addProperty("content", content);
        row.addProperty("sendTime", Math.max(0, Long.parseLong(call.str("sendTime") == null ? "0" : call.str("sendTime"))));
        row.addProperty("type", call.integer("type", 1));
        row.addProperty("fontSize", call.integer("fontSize", 16));
        row.addProperty("color", call.str("color") == null ? "#FFFFFF" : call.str("color"));
        row.addProperty("createTime", Store.now());
        store.insert("barrages", row);
        Store.bump(video, "barrageNum", 1);
        return Reply.ok(true);
    }
}
