// Stand-in for the app's REST API (its backend cannot be reached here): one incoming request.
package com.evriro.apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * What a handler sees of a request: the values bound from the path ("{name}" segments), the query
 * string, the JSON body (an empty object when there is none) and the headers. Values are looked up
 * by name in the body first, then in the query, as the app sends some requests one way and some
 * the other.
 */
public class Call {
    public final String method;
    public final String path;
    public final JsonObject body;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;

    public Call(String method, String path, Map<String, String> pathParams, Map<String, String> query,
                JsonObject body, Map<String, List<String>> headers) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = query;
        this.body = body;
        this.headers = headers;
    }

    public String param(String name) {
        return pathParams.get(name);
    }

    public int intParam(String name) {
        return Integer.parseInt(pathParams.get(name));
    }

    /** A body or query value as text; null when absent. */
    public String str(String key) {
        JsonElement value = body.get(key);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return query.get(key);
    }

    /** A body or query value as an int; null when absent or not a number. */
    public Integer integer(String key) {
        String value = str(key);
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public int integer(String key, int otherwise) {
        Integer value = integer(key);
        return value == null ? otherwise : value;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            if (header.getKey() != null && header.getKey().equalsIgnoreCase(name) && !header.getValue().isEmpty()) {
                return header.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * The login token, wherever the app put it: in the body (RetrofitHelper.addToken), in the path
     * (api/v2/log/{token}), in the "token" header or in the query (geTokenMap).
     */
    public String token() {
        String token = str("token");
        if (isEmpty(token)) {
            token = param("token");
        }
        if (isEmpty(token)) {
            token = header("token");
        }
        return isEmpty(token) ? null : token;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
