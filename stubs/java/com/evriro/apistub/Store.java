// Stand-in for the app's REST API (its backend cannot be reached here): the in-memory data store.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Named tables of JSON rows. Each row has an int "id", given on insert when it has none. The
 * tables start from the seed file: every top-level array in it becomes a table. Rows are handed
 * out live, so a handler changes a row by changing the object; the server runs one request at a
 * time under this store's lock.
 */
public class Store {
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    public static Store fromSeed(String resource) throws IOException {
        Store store = new Store();
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("seed not found on the class path: " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                if (!table.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    store.insert(table.getKey(), row.getAsJsonObject());
                }
            }
        }
        return store;
    }

    public synchronized List<JsonObject> all(String table) {
        return new ArrayList<>(rows(table));
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public synchronized JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : rows(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject byId(String table, int id) {
        return first(table, row -> row.get("id").getAsInt() == id);
    }

    public synchronized int count(String table, Predicate<JsonObject> test) {
        return where(table, test).size();
    }

    /** Adds the row (giving it the next id when it has none) and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        int last = lastIds.containsKey(table) ? lastIds.get(table) : 0;
        if (row.has("id")) {
            last = Math.max(last, row.get("id").getAsInt());
        } else {
            last++;
            row.addProperty("id", last);
        }
        lastIds.put(table, last);
        rows(table).add(row);
        return row;
    }

    /** Removes the rows that pass the test and returns how many went. */
    public synchronized int remove(String table, Predicate<JsonObject> test) {
        int removed = 0;
        Iterator<JsonObject> it = rows(table).iterator();
        while (it.hasNext()) {
            if (test.test(it.next())) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> rows = tables.get(table);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(table, rows);
        }
        return rows;
    }

    // JSON helpers shared by the endpoints.

    public static String str(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static int num(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    public static boolean flag(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    public static boolean same(JsonObject row, String key, Object expected) {
        String value = str(row, key);
        return value != null && expected != null && value.equals(String.valueOf(expected));
    }

    /** Adds delta to a numeric field of the row and returns the new value. */
    public static int bump(JsonObject row, String key, int delta) {
        int value = num(row, key) + delta;
        row.addProperty(key, value);
        return value;
    }

    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    /** A copy of the row with only the given keys (those it has): the fields of the bean the app reads. */
    public static JsonObject pick(JsonObject row, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (row.has(key)) {
                picked.add(key, row.get(key).deepCopy());
            }
        }
        return picked;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
