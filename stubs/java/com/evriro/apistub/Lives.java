// Stand-in for the app's REST API (its backend cannot be reached here): live rooms, gifts and
// the coin balances they are paid with.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Rooms are rows of "lives" ({userId the anchor, title, coverUrl, startTime, countView, ticketPrice,
 * couponPrice, chatRoomId, pushUrl, view}); gifts are rows of "gifts" ({giftName, giftPrice,
 * giftImg, giftThumb}); a gift sent is a row of "giftSends" ({userId, entityId, giftId, count,
 * coins}), paid from the sender's "balance". A recharge is a row of "payOrders" ({userId, kind
 * "recharge", payType wx or zfb, price, paid}); there is no payment service here, so no order is ever
 * paid and no coins are added.
 */
public class Lives {
    /** This stand-in's own merchant: no payment service knows it, so nothing is ever paid. */
    static final String APP_ID = "YOUR_WECHAT_APP_ID", PARTNER_ID = "local-merchant", MERCHANT_KEY = "local-merchant-key";
    private static final Random RANDOM = new Random();

    private final Store store;
    private final Accounts accounts;

    public Lives(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("/api/v2/live/look", this::look);
        router.get("/api/v2/gift/all", call -> Reply.ok(Store.array(store.all("gifts"))));
        router.post("/api/v2/gift/send", this::sendGift);
        router.post("/api/v2/{payType}/order", this::rechargeOrder);
    }

    /** A room as LiveListBean.PageDataBean, its anchor (UserBean) as the caller sees him; a look counts a view. */
    private Reply look(Call call) {
        JsonObject live = store.byId("lives", call.integer("id", 0));
        if (live == null) {
            return Reply.fail(404, "no such live: " + call.str("id"));
        }
        Store.bump(live, "countView", 1);
        return Reply.ok(room(live, accounts.caller(call)));
    }

    JsonObject room(JsonObject live, JsonObject caller) {
        JsonObject shown = Store.pick(live, "id", "title", "coverUrl", "startTime", "countView", "ticketPrice",
                "couponPrice", "chatRoomId", "pushUrl", "view");
        JsonObject anchor = store.byId("users", Store.num(live, "userId"));
        if (anchor != null) {
            JsonObject user = Store.pick(anchor, "id", "headImgUrl", "fansNum");
            user.addProperty("attState", caller != null && accounts.follows(Store.num(caller, "id"),
                    Store.num(anchor, "id")) ? 1 : 0);
            shown.add("user", user);
        }
        return shown;
    }

    /** Sends "count" of gift "giftId" to room "entityId": its price times the count leaves the caller's balance. */
    private Reply sendGift(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        JsonObject gift = store.byId("gifts", call.integer("giftId", 0));
        JsonObject live = store.byId("lives", call.integer("entityId", 0));
        int count = call.integer("count", 0);
        if (gift == null || live == null || count <= 0) {
            return Reply.fail(400, "no such gift or room, or no count");
        }
        int coins = Store.num(gift, "giftPrice") * count;
        if (Store.num(caller, "balance") < coins) {
            return Reply.fail(402, "余额不足");
        }
        Store.bump(caller, "balance", -coins);
        JsonObject sent = new JsonObject();
        sent.addProperty("userId", Store.num(caller, "id"));
        sent.addProperty("entityId", Store.num(live, "id"));
        sent.addProperty("giftId", Store.num(gift, "id"));
        sent.addProperty("count", count);
        sent.addProperty("coins", coins);
        store.insert("giftSends", sent);
        return Reply.ok(true);
    }

    /** A recharge order of "price" for the caller, answered as the WeChat pay request (OrderBean) that pays it. */
    private Reply rechargeOrder(Call call) {
        JsonObject caller = accounts.caller(call);
        if (caller == null) {
            return Reply.fail(401, "please log in");
        }
        String payType = call.param("payType");
        int price = call.integer("price", 0);
        if (!("wx".equals(payType) || "zfb".equals(payType)) || price <= 0) {
            return Reply.fail(400, "no such pay type, or no price");
        }
        JsonObject order = new JsonObject();
        order.addProperty("userId", Store.num(caller, "id"));
        order.addProperty("kind", "recharge");
        order.addProperty("payType", payType);
        order.addProperty("price", price);
        order.addProperty("paid", false);
        return Reply.ok(payRequest(store.insert("payOrders", order)));
    }

    /** The pay request for an order: its prepay id, a fresh nonce and time, and their MD5 sign as WeChat pay wants it. */
    static JsonObject payRequest(JsonObject order) {
        JsonObject request = new JsonObject();
        request.addProperty("appid", APP_ID);
        request.addProperty("partnerid", PARTNER_ID);
        request.addProperty("prepayid", "prepay-" + Store.num(order, "id"));
        request.addProperty("packageX", "Sign=WXPay");
        request.addProperty("noncestr", Long.toHexString(RANDOM.nextLong()));
        request.addProperty("timestamp", System.currentTimeMillis() / 1000);
        String signed = "appid=" + APP_ID + "&noncestr=" + Store.str(request, "noncestr") + "&package=Sign=WXPay"
                + "&partnerid=" + PARTNER_ID + "&prepayid=" + Store.str(request, "prepayid") + "&timestamp="
                + request.get("timestamp").getAsLong() + "&key=" + MERCHANT_KEY;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
            request.addProperty("sign", String.format("%032X", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }
}
