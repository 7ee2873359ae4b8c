// Stand-in for the app's REST API (its backend cannot be reached here): the answer to a request.
package com.evriro.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Either the JSON envelope the app's RootBean reads, {"code", "msg", "data", "totalCount"}, or a
 * raw file. App-level outcomes (success 200, not logged in 401, bad input 400, ...) travel in
 * "code" with HTTP status 200, as the app reads them from the body; only unknown paths get HTTP 404.
 * The text "{base}" in any JSON string is replaced by the server's base URL when written, so seed
 * data can point at files the server holds.
 */
public class Reply {
    public static final int OK = 200;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    private final JsonObject json;
    private final byte[] bytes;

    private Reply(int status, String contentType, JsonObject json, byte[] bytes) {
        this.status = status;
        this.contentType = contentType;
        this.json = json;
        this.bytes = bytes;
    }

    public static Reply ok(JsonElement data) {
        return envelope(200, OK, "success", data, 0);
    }

    public static Reply ok(JsonElement data, int totalCount) {
        return envelope(200, OK, "success", data, totalCount);
    }

    public static Reply ok(boolean data) {
        return ok(GSON.toJsonTree(data));
    }

    /** Success with data and a message the app shows. */
    public static Reply ok(JsonElement data, String msg) {
        return envelope(200, OK, msg, data, 0);
    }

    public static Reply ok(boolean data, String msg) {
        return ok(GSON.toJsonTree(data), msg);
    }

    /** Success with no data, only a message. */
    public static Reply done(String msg) {
        return envelope(200, OK, msg, null, 0);
    }

    public static Reply fail(int code, String msg) {
        return envelope(200, code, msg, null, 0);
    }

    /** Ends a handler early with its answer (see Accounts.loggedIn). */
    public static class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    public static Reply notFound(String path) {
        return envelope(404, 404, "no such path: " + path, null, 0);
    }

    public static Reply file(String contentType, byte[] bytes) {
        return new Reply(200, contentType, null, bytes);
    }

    private static Reply envelope(int status, int code, String msg, JsonElement data, int totalCount) {
        JsonObject root = new JsonObject();
        root.addProperty("code", code);
        root.addProperty("msg", msg);
        root.add("data", data == null ? JsonNull.INSTANCE : data);
        root.addProperty("totalCount", totalCount);
        return new Reply(status, "application/json; charset=utf-8", root, null);
    }

    byte[] body(String baseUrl) {
        if (json == null) {
            return bytes;
        }
        return GSON.toJson(json).replace("{base}", baseUrl).getBytes(StandardCharsets.UTF_8);
    }
}
