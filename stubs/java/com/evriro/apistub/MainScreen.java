// Stand-in for the app's REST API (its backend cannot be reached here): what the main screen asks
// for on start (version check, advert, message counts, points for invites and check-ins).
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class MainScreen {
    /** The kinds of message counted for the badges, in the order they are reported. */
    static final String[] MESSAGE_TAGS = {"ATTENTION", "VOTE", "COMMENT", "SYSTEM", "AT", "PUBLISH"};

    private final Store store;
    private final Accounts accounts;

    public MainScreen(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("/api/v2/version/updateInfo/check", this::checkVersion);
        router.post("/api/v2/advert/getAdvert", this::advert);
        router.get("api/v2/log/{token}", this::messageCounts);
        router.post("/api/v2/users/points/{type}", this::addPoints);
    }

    /**
     * Compares the version the app sends (body, else header) with the releases held for its
     * platform. An update is needed when a newer release exists; it is forced when any release
     * newer than the app's is marked "force".
     */
    private Reply checkVersion(Call call) {
        String platform = call.str("platform") != null ? call.str("platform") : "Android";
        String current = call.str("version") != null ? call.str("version") : call.header("version");
        List<JsonObject> newer = store.where("versions", row -> Store.same(row, "platform", platform)
                && compareVersions(Store.str(row, "versionNumber"), current) > 0);
        JsonObject latest = null;
        boolean force = false;
        for (JsonObject row : newer) {
            if (latest == null || compareVersions(Store.str(row, "versionNumber"), Store.str(latest, "versionNumber")) > 0) {
                latest = row;
            }
            force |= Store.flag(row, "force");
        }
        JsonObject data = new JsonObject();
        data.addProperty("needUpdate", latest != null);
        data.addProperty("forceUpdate", force);
        data.addProperty("versionNumber", latest != null ? Store.str(latest, "versionNumber") : current);
        data.addProperty("updateDesc", latest != null ? Store.str(latest, "updateDesc") : "");
        data.addProperty("updateUrl", latest != null ? Store.str(latest, "updateUrl") : "");
        return Reply.ok(data);
    }

    /** Numeric, part by part ("3.10.0" is after "3.9.1"); a missing version counts as oldest. */
    static int compareVersions(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i].replaceAll("\\D", "0")) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i].replaceAll("\\D", "0")) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    /** The newest advert that is switched on (state 1), or no data when none is. */
    private Reply advert(Call call) {
        JsonObject shown = null;
        for (JsonObject row : store.where("adverts", r -> Store.num(r, "state") == 1)) {
            if (shown == null || Store.num(row, "id") > Store.num(shown, "id")) {
                shown = row;
            }
        }
        return Reply.ok(shown == null ? null : Store.copy(shown));
    }

    /** Unread messages of the caller, counted per kind. */
    private Reply messageCounts(Call call) {
        JsonObject user = accounts.caller(call);
        if (user == null) {
            return Reply.fail(401, "please log in");
        }
        int userId = Store.num(user, "id");
        JsonArray counts = new JsonArray();
        for (String tag : MESSAGE_TAGS) {
            JsonObject count = new JsonObject();
            count.addProperty("typeTag", tag);
            count.addProperty("count", store.count("messages", m -> Store.num(m, "userId") == userId
                    && Store.same(m, "typeTag", tag) && !Store.flag(m, "read")));
            counts.add(count);
        }
        return Reply.ok(counts);
    }

    /**
     * Records points of a kind held in "pointRules" ({type, points, creditTo, once}). They go to the
     * caller ("creditTo": "caller", e.g. the daily check-in) or to the user named by "userId" in
     * the body ("creditTo": "userId", e.g. the one whose share brought the caller in), at most once
     * a day ("once": "day") or once ever ("once": "ever") for the same caller. Data is true when
     * points were given, false when they had been already.
     */
    private Reply addPoints(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int type = call.intParam("type");
        JsonObject rule = store.first("pointRules", row -> Store.num(row, "type") == type);
        if (rule == null) {
            return Reply.fail(400, "unknown points type " + type);
        }
        int callerId = Store.num(caller, "id");
        JsonObject credited = caller;
        if (Store.same(rule, "creditTo", "userId")) {
            Integer userId = call.integer("userId");
            credited = userId == null ? null : store.byId("users", userId);
            if (credited == null) {
                return Reply.fail(400, "no such user: " + call.str("userId"));
            }
            if (userId == callerId) {
                return Reply.ok(false);
            }
        }
        int creditedId = Store.num(credited, "id");
        boolean daily = Store.same(rule, "once", "day");
        String today = Store.today();
        boolean given = store.first("points", row -> Store.num(row, "type") == type
                && Store.num(row, "userId") == creditedId && Store.num(row, "byUserId") == callerId
                && (!daily || Store.same(row, "day", today))) != null;
        if (given) {
            return Reply.ok(false);
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", creditedId);
        record.addProperty("byUserId", callerId);
        record.addProperty("type", type);
        record.addProperty("points", Store.num(rule, "points"));
        record.addProperty("day", today);
        record.addProperty("createTime", Store.now());
        store.insert("points", record);
        Store.bump(credited, "points", Store.num(rule, "points"));
        return Reply.ok(true);
    }
}
