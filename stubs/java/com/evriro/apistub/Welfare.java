// Stand-in for the app's REST API (its backend cannot be reached here): the welfare tab, the goods
// points buy and the caller's check-in record.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Collections;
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
        router.get("/api/v2/redeem/orderPageList", this::myOrders);
        router.get("/api/v2/redeem/order/{id}", this::order);
        router.get("/api/v2/redeem/{id}", this::good);
        router.post("/api/v2/redeem", this::exchange);
        router.get("/api/v2/users/points/ContinuousDays", this::welfare);
    }

    /**
     * One page (by "page") of the goods on offer, as ExchangeCenterBean, with the caller's points
     * now ("havePoints") and earned in all ("totalPoints"); 0 when not logged in.
     */
    private Reply goods(Call call) {
        int[] points = points(accounts.caller(call));
        List<JsonObject> goods = store.where("redeems", row -> Store.num(row, "state") == 1);
        Paging page = Paging.of(call, goods);
        JsonArray list = new JsonArray();
        for (JsonObject item : page.items) {
            list.add(shownGood(item, points));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** The caller's points now and earned in all. */
    private int[] points(JsonObject caller) {
        if (caller == null) {
            return new int[]{0, 0};
        }
        int callerId = Store.num(caller, "id");
        int total = 0;
        for (JsonObject award : store.where("points", row -> Store.num(row, "userId") == callerId)) {
            total += Store.num(award, "points");
        }
        return new int[]{Store.num(caller, "points"), total};
    }

    private static JsonObject shownGood(JsonObject item, int[] points) {
        JsonObject shown = Store.pick(item, "id", "type", "redeemName", "redeemUrl", "detailsUrls", "points",
                "inventory", "originalPrice", "useTime", "useAddress");
        shown.addProperty("havePoints", points[0]);
        shown.addProperty("totalPoints", points[1]);
        return shown;
    }

    /** One good by "id", as ExchangeCenterBean.EntityList, with the caller's points. */
    private Reply good(Call call) {
        JsonObject item = store.byId("redeems", call.intParam("id"));
        if (item == null || Store.num(item, "state") != 1) {
            return Reply.fail(404, "no such good: " + call.param("id"));
        }
        return Reply.ok(shownGood(item, points(accounts.caller(call))));
    }

    /**
     * An exchange of "num" of the good "redeemId" by the caller, with the verification code sent to
     * "phone". It takes points times num from the caller's points and num from the stock, and keeps
     * the order in "redeemOrders" (type 1, paid in points). Data is the order as ExchangeInfo, with
     * the points the caller has left.
     */
    private Reply exchange(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject item = store.byId("redeems", call.integer("redeemId", 0));
        if (item == null || Store.num(item, "state") != 1) {
            return Reply.fail(404, "no such good: " + call.str("redeemId"));
        }
        int num = call.integer("num", 0);
        if (num < 1 || num > Store.num(item, "inventory")) {
            return Reply.fail(400, "not enough in stock");
        }
        String phone = call.str("phone");
        String code = accounts.issuedCode(phone);
        if (code == null || !code.equals(call.str("code"))) {
            return Reply.fail(400, "wrong or expired verification code");
        }
        int totalPoints = Store.num(item, "points") * num;
        if (totalPoints > Store.num(caller, "points")) {
            return Reply.fail(400, "能量值不足");
        }
        store.remove("codes", row -> Store.same(row, "phone", phone));
        Store.bump(caller, "points", -totalPoints);
        Store.bump(item, "inventory", -num);
        JsonObject order = Store.pick(item, "redeemName", "redeemUrl", "useTime", "useAddress", "originalPrice");
        order.addProperty("userId", Store.num(caller, "id"));
        order.addProperty("redeemId", Store.num(item, "id"));
        order.addProperty("type", 1);
        order.addProperty("num", num);
        order.addProperty("totalPoints", totalPoints);
        order.addProperty("userName", call.str("userName"));
        order.addProperty("userAddress", call.str("userAddress"));
        order.addProperty("phone", phone);
        order.addProperty("createTime", Store.now());
        store.insert("redeemOrders", order);
        order.addProperty("orderId", String.format("R%08d", Store.num(order, "id")));
        return Reply.ok(shownOrder(order, caller));
    }

    private static JsonObject shownOrder(JsonObject order, JsonObject caller) {
        JsonObject shown = Store.copy(order);
        shown.addProperty("havePoints", Store.num(caller, "points"));
        return shown;
    }

    /** One page (by "page") of the caller's orders, newest first, as ExchangeCenterBean. */
    private Reply myOrders(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        List<JsonObject> orders = store.where("redeemOrders", row -> Store.num(row, "userId") == callerId);
        Collections.reverse(orders);
        Paging page = Paging.of(call, orders);
        JsonArray list = new JsonArray();
        for (JsonObject order : page.items) {
            list.add(Store.pick(order, "id", "type", "redeemName", "redeemUrl", "totalPoints", "originalPrice"));
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /** One of the caller's orders by "id", as ExchangeInfo. */
    private Reply order(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject order = store.byId("redeemOrders", call.intParam("id"));
        if (order == null || Store.num(order, "userId") != Store.num(caller, "id")) {
            return Reply.fail(404, "no such order: " + call.param("id"));
        }
        return Reply.ok(shownOrder(order, caller));
    }

    /**
     * The caller's points and check-ins as WelfareBean: whether he checked in today, for how many
     * days in a row up to today (or yesterday, before today's check-in), and whether today's active
     * use was recorded.
     */
    private Reply welfare(Call call) {
        JsonObject caller = accounts.loggedIn(call);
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
