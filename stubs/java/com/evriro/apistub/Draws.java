// Stand-in for the app's REST API (its backend cannot be reached here): energy draws and the
// limited-time grabs of the welfare area.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeSet;

/**
 * Draws are rows of "lotteries" ({type 0 a draw, 1 an exchange for energy, name, coverUrl,
 * originalPrice, discountPrice, amount, beginTime, endTime, ruleUrl, needWeChat}); each entry is a code of
 * "lotteryCodes" ({lotteryId, userId, lotteryCode}). A draw is drawn on the first look after its
 * end: one of its codes, picked at random, wins.
 *
 * Grabs are rows of "contends" ({name, content, coverUrl, price, amount, "day": days from today,
 * "time": "HH:mm:ss"}), so that the seed's grabs stay around today; one grabbed becomes an order of
 * type 2 in "redeemOrders", wishes are rows of "contendWishes" ({contendId, userId}).
 */
public class Draws {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** States of a grab as LimitDrawListAdapter shows them. */
    static final int NOT_STARTED = 1, RUNNING = 2, SOLD_OUT = 3, GRABBED = 4;

    private final Store store;
    private final Accounts accounts;
    private final Random random = new Random();

    public Draws(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("/api/v2/lottery/pageList", this::lotteries);
        router.post("/api/v2/lottery/info", this::lottery);
        router.post("/api/v2/lottery/insert", this::enter);
        router.post("api/v2/lottery/wechat", this::weChat);
        router.get("/api/v2/contend/Time/list", this::days);
        router.get("/api/v2/contend/pageList", this::contends);
        router.post("/api/v2/contend/order", this::grab);
        router.post("/api/v2/contend/wish", this::wish);
    }

    private List<JsonObject> codes(int lotteryId, int userId) {
        return store.where("lotteryCodes", row -> Store.num(row, "lotteryId") == lotteryId
                && (userId == 0 || Store.num(row, "userId") == userId));
    }

    private static boolean ended(JsonObject lottery) {
        return LocalDateTime.parse(Store.str(lottery, "endTime"), TIME).isBefore(LocalDateTime.now());
    }

    /**
     * One page ("page", "pageSize") of the draws as DrawGoods, in the order they were added;
     * "label" is 1 when the caller has a code in it.
     */
    private Reply lotteries(Call call) {
        JsonObject caller = accounts.caller(call);
        int callerId = caller == null ? -1 : Store.num(caller, "id");
        JsonArray list = new JsonArray();
        for (JsonObject lottery : Paging.of(call, store.all("lotteries")).items) {
            JsonObject shown = Store.pick(lottery, "id", "type", "name", "coverUrl", "originalPrice",
                    "discountPrice", "endTime");
            shown.addProperty("label", codes(Store.num(lottery, "id"), callerId).isEmpty() ? 0 : 1);
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("pageData", list);
        return Reply.ok(data);
    }

    /**
     * One draw by "lotteryId" as DrawGoodInfo for the caller: his codes, and once it has ended the
     * winning code, its holder's avatar and "label" 2 won, 1 not won, 0 not taken part.
     */
    private Reply lottery(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject lottery = store.byId("lotteries", call.integer("lotteryId", 0));
        if (lottery == null) {
            return Reply.fail(404, "no such draw: " + call.str("lotteryId"));
        }
        int callerId = Store.num(caller, "id");
        List<JsonObject> mine = codes(Store.num(lottery, "id"), callerId);
        JsonObject shown = Store.pick(lottery, "id", "type", "name", "coverUrl", "originalPrice", "discountPrice",
                "amount", "beginTime", "endTime", "ruleUrl", "needWeChat");
        JsonArray codes = new JsonArray();
        for (JsonObject code : mine) {
            codes.add(Store.pick(code, "lotteryCode"));
        }
        shown.add("codeList", codes);
        int label = mine.isEmpty() ? 0 : 1;
        if (Store.num(lottery, "type") == 0 && ended(lottery)) {
            JsonObject winner = winner(lottery);
            if (winner != null) {
                shown.addProperty("winningCode", Store.str(winner, "lotteryCode"));
                JsonObject holder = store.byId("users", Store.num(winner, "userId"));
                shown.addProperty("winningHeadUrl", holder == null ? "" : Store.str(holder, "headImgUrl"));
                label = Store.num(winner, "userId") == callerId ? 2 : label;
            }
        } else if (Store.num(lottery, "type") == 1 && !mine.isEmpty()) {
            label = 2;
        }
        shown.addProperty("label", label);
        return Reply.ok(shown);
    }

    /** The winning code of an ended draw, drawn once at random among its codes; null with none. */
    private JsonObject winner(JsonObject lottery) {
        List<JsonObject> all = codes(Store.num(lottery, "id"), 0);
        if (all.isEmpty()) {
            return null;
        }
        if (!lottery.has("winningCode")) {
            lottery.addProperty("winningCode", Store.str(all.get(random.nextInt(all.size())), "lotteryCode"));
        }
        return store.first("lotteryCodes", row -> Store.num(row, "lotteryId") == Store.num(lottery, "id")
                && Store.same(row, "lotteryCode", Store.str(lottery, "winningCode")));
    }

    /**
     * A code of the draw "lotteryId" for the caller, as DrawGoodInfo.DrawCode. A draw gives one
     * code on entry, and one more to the user "shareId" whose share brought the caller in (once
     * per caller); an exchange gives its one code for discountPrice energy while amount lasts.
     */
    private Reply enter(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject lottery = store.byId("lotteries", call.integer("lotteryId", 0));
        if (lottery == null) {
            return Reply.fail(404, "no such draw: " + call.str("lotteryId"));
        }
        if (ended(lottery)) {
            return Reply.fail(400, "this draw has ended");
        }
        int id = Store.num(lottery, "id");
        int callerId = Store.num(caller, "id");
        boolean first = codes(id, callerId).isEmpty();
        if (Store.num(lottery, "type") == 1) {
            int price = (int) lottery.get("discountPrice").getAsDouble();
            if (!first) {
                return Reply.fail(400, "already exchanged");
            }
            if (Store.num(lottery, "amount") <= 0) {
                return Reply.fail(400, "sold out");
            }
            if (Store.num(caller, "points") < price) {
                return Reply.fail(400, "能量值不足");
            }
            Store.bump(caller, "points", -price);
            Store.bump(lottery, "amount", -1);
        } else if (!first) {
            return Reply.fail(400, "share the draw to get more codes");
        } else {
            Integer shareId = call.integer("shareId");
            if (shareId != null && shareId != callerId && store.byId("users", shareId) != null) {
                newCode(id, shareId);
            }
        }
        return Reply.ok(Store.pick(newCode(id, callerId), "lotteryCode"));
    }

    private JsonObject newCode(int lotteryId, int userId) {
        JsonObject code = new JsonObject();
        code.addProperty("lotteryId", lotteryId);
        code.addProperty("userId", userId);
        code.addProperty("lotteryCode", String.format("%03d%05d", lotteryId, store.count("lotteryCodes", row -> true) + 1));
        return store.insert("lotteryCodes", code);
    }

    /** Keeps the WeChat id ("weChat") a winner leaves for the prize of "lotteryId". */
    private Reply weChat(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int lotteryId = call.integer("lotteryId", 0);
        int callerId = Store.num(caller, "id");
        if (codes(lotteryId, callerId).isEmpty()) {
            return Reply.fail(400, "you have no code in this draw");
        }
        for (JsonObject code : codes(lotteryId, callerId)) {
            code.addProperty("weChat", call.str("weChat"));
        }
        return Reply.done("微信号已提交");
    }

    private static LocalDateTime begins(JsonObject contend) {
        return LocalDate.now().plusDays(Store.num(contend, "day")).atTime(LocalTime.parse(Store.str(contend, "time")));
    }

    private int state(JsonObject contend, int callerId) {
        int id = Store.num(contend, "id");
        if (store.first("redeemOrders", row -> Store.num(row, "type") == 2 && Store.num(row, "redeemId") == id
                && Store.num(row, "userId") == callerId) != null) {
            return GRABBED;
        }
        if (begins(contend).isAfter(LocalDateTime.now())) {
            return NOT_STARTED;
        }
        return Store.num(contend, "amount") > 0 ? RUNNING : SOLD_OUT;
    }

    /**
     * The days with grabs as LimitTimeBean: "dayTime" yyyy-MM-dd and "timeType" 2 when one of the
     * day's grabs runs, 1 when they are still to start, 3 when all are gone.
     */
    private Reply days(Call call) {
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject contend : store.all("contends")) {
            days.add(begins(contend).toLocalDate().toString());
        }
        JsonArray list = new JsonArray();
        for (String day : days) {
            int type = 3;
            for (JsonObject contend : store.where("contends", row -> begins(row).toLocalDate().toString().equals(day))) {
                int state = state(contend, -1);
                type = state == RUNNING ? 2 : state == NOT_STARTED && type != 2 ? 1 : type;
            }
            JsonObject item = new JsonObject();
            item.addProperty("dayTime", day);
            item.addProperty("timeType", type);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** One page of the grabs of the day "startTime", by begin time, as LimitDrawListBean. */
    private Reply contends(Call call) {
        JsonObject caller = accounts.caller(call);
        int callerId = caller == null ? -1 : Store.num(caller, "id");
        String day = call.str("startTime");
        List<JsonObject> rows = new ArrayList<>(store.where("contends",
                row -> begins(row).toLocalDate().toString().equals(day)));
        rows.sort((a, b) -> begins(a).compareTo(begins(b)));
        Paging page = Paging.of(call, rows);
        JsonArray list = new JsonArray();
        for (JsonObject contend : page.items) {
            int id = Store.num(contend, "id");
            JsonObject shown = Store.pick(contend, "id", "name", "content", "coverUrl", "price", "amount");
            shown.addProperty("beginTime", begins(contend).format(TIME));
            shown.addProperty("state", state(contend, callerId));
            shown.addProperty("isWish", store.first("contendWishes", row -> Store.num(row, "contendId") == id
                    && Store.num(row, "userId") == callerId) != null);
            list.add(shown);
        }
        JsonObject data = new JsonObject();
        data.add("entityList", list);
        return Reply.ok(data, page.totalCount);
    }

    /**
     * The caller grabs one of the running grab "redeemId": one less in stock and an order of type 2
     * (see Welfare's orders). Data is false when it isn't running or the caller has one already.
     */
    private Reply grab(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject contend = store.byId("contends", call.integer("redeemId", 0));
        if (contend == null) {
            return Reply.fail(404, "no such grab: " + call.str("redeemId"));
        }
        int callerId = Store.num(caller, "id");
        if (state(contend, callerId) != RUNNING) {
            return Reply.ok(false);
        }
        Store.bump(contend, "amount", -1);
        JsonObject order = new JsonObject();
        order.addProperty("userId", callerId);
        order.addProperty("redeemId", Store.num(contend, "id"));
        order.addProperty("type", 2);
        order.addProperty("num", 1);
        order.addProperty("redeemName", Store.str(contend, "name"));
        order.addProperty("redeemUrl", Store.str(contend, "coverUrl"));
        order.addProperty("content", Store.str(contend, "content"));
        order.add("originalPrice", contend.get("price"));
        order.addProperty("totalPoints", (int) contend.get("price").getAsDouble());
        order.addProperty("createTime", Store.now());
        store.insert("redeemOrders", order);
        order.addProperty("orderId", String.format("R%08d", Store.num(order, "id")));
        return Reply.ok(true);
    }

    /** The caller wants the grab "contendId" that has not started yet. */
    private Reply wish(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        int callerId = Store.num(caller, "id");
        JsonObject contend = store.byId("contends", call.integer("contendId", 0));
        if (contend == null || state(contend, callerId) != NOT_STARTED) {
            return Reply.ok(false);
        }
        int id = Store.num(contend, "id");
        if (store.first("contendWishes", row -> Store.num(row, "contendId") == id
                && Store.num(row, "userId") == callerId) == null) {
            JsonObject wish = new JsonObject();
            wish.addProperty("contendId", id);
            wish.addProperty("userId", callerId);
            store.insert("contendWishes", wish);
        }
        return Reply.ok(true);
    }
}
