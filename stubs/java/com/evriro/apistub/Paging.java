// Stand-in for the app's REST API (its backend cannot be reached here): cutting lists into pages.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * One page of a list, as the request asks for it. The app pages two ways: "page" (counted from 1)
 * with "pageSize", or "offset", the number of items it already holds. Without a pageSize the page
 * holds DEFAULT_SIZE items.
 */
public class Paging {
    public static final int DEFAULT_SIZE = 10;

    public final List<JsonObject> items;
    public final int totalCount;
    /** The page size asked for (or DEFAULT_SIZE). */
    public final int size;

    private Paging(List<JsonObject> items, int totalCount, int size) {
        this.items = items;
        this.totalCount = totalCount;
        this.size = size;
    }

    public static Paging of(Call call, List<JsonObject> all) {
        int size = Math.max(1, call.integer("pageSize", DEFAULT_SIZE));
        Integer page = call.integer("page");
        int start = page != null ? (Math.max(1, page) - 1) * size : Math.max(0, call.integer("offset", 0));
        int from = Math.min(start, all.size());
        int to = Math.min(from + size, all.size());
        return new Paging(all.subList(from, to), all.size(), size);
    }
}
