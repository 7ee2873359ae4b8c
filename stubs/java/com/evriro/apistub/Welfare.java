// Stand-in for the app's REST API (its backend cannot be reached here): the welfare tab, the goods
// points buy and the caller's check-in record.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

/**
 * Goods are rows of "redeems", listed while state is 1. Points are earned through
 * /api/v2/users/points/{type} (MainScreen), which keeps a row of "points" per award
 * ({userId, type, points, day}) and adds to the user's "points".
 */
public class Welfare {
    /** The points types of the daily check-in and of a day's active use (see "pointRules"). */
    static final int CHECK_IN = 1;
    static final int ACTIVE_USE = 4;

    private final Store store;
    private final Accounts accounts;

    public Welfare(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.get("/api/v2/redeem/pageList", this::goods);
        router.get("/api/v2/users/points/ContinuousDays", this::welfare);
    }

    /**
     * One page (by "page") of the goods on offer, as ExchangeCenterBean, with the caller's points
     * now ("havePoints") and earned in all ("totalPoints"); 0 when not logged in.
     */
    private Reply goods(Call call) {
        JsonObject caller = accounts.caller(call);
        int have = caller == null ? 0 : Store.num(caller, "points");
        int total = 0;
        if (caller != null) {
            int callerId = Store.num(caller, "id");
            for (JsonObject award : store.where("points", row -> Store.num(row, "userId") == callerId)) {
                total += Store.num(award, "points");
            }
        }
        List<JsonObject> goods = store.where("redeems", row -> Store.num(row, "state") == 1);
        Paging page = Paging.of(call, goods);
        JsonArray list = new JsonArray();
        for (JsonObject item : page.items) {
            JsonObject shown = Store.pick(item, "id", "type", "redeemName", "redeemUrl", "detailsUrls", "points",
                    "inventory", "originalPrice", "useTime", "useAddress");
            shown.addProperty("havePoints", have);
            shown.addProperty("totalPoints", total);
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /**
     * The caller's points and check-ins as WelfareBean: whether he checked in today, for how many
     * days in a row up to today (or yesterday, before today's check-in), and whether today's active
     * use was recorded.
     */
    private Reply welfare(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        int callerId = Store.num(caller, "id");
        LocalDate day = LocalDate.now();
        boolean checkIn = checkedIn(store, callerId, day.toString());
        if (!checkIn) {
            day = day.minusDays(1);
        }
        int days = 0;
        while (checkedIn(store, callerId, day.toString())) {
            days++;
            day = day.minusDays(1);
        }
        String today = Store.today();
        JsonObject data = new JsonObject();
        data.addProperty("points", Store.num(caller, "points"));
        data.addProperty("continuousDays", days);
        data.addProperty("checkIn", checkIn);
        data.addProperty("used", store.first("points", row -> Store.num(row, "userId") == callerId
                && Store.num(row, "type") == ACTIVE_USE && Store.same(row, "day", today)) != null);
        return Reply.ok(data);
    }

    /** Whether the user checked in on the day ("yyyy-MM-dd"). */
    static boolean checkedIn(Store store, int userId, String day) {
        return store.first("points", row -> Store.num(row, "userId") == userId
                && Store.num(row, "type") == CHECK_IN && Store.same(row, "day", day)) != null;
    }
}
