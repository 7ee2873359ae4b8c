// Stand-in for the app's REST API (its backend cannot be reached here): live rooms, gifts and
// the coin balances they are paid with.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Random;

/**
 * Rooms are rows of "lives" ({userId the anchor, title, coverUrl, startTime, countView, ticketPrice,
 * couponPrice, chatRoomId, pushUrl, view}); gifts are rows of "gifts" ({giftName, giftPrice,
 * giftImg, giftThumb}); a gift sent is a row of "giftSends" ({userId, entityId, giftId, count,
 * coins}), paid from the sender's "balance". A recharge is a row of "payOrders" ({userId, kind
 * "recharge", payType wx or zfb, price, paid}); there is no payment service here, so no order is ever
 * paid and no coins are added.
 *
 * A ticketed room's discount is collected in coupons, rows of "liveCoupons" ({liveId, userId the
 * holder, helpUserId the friend who helped, 0 for his own first one, couponPrice}): each is a fifth
 * of the room's couponPrice, until the holder's coupons reach it; a friend helps a holder once.
 * A ticket is a row of "payOrders" ({userId, kind "ticket", liveId, price}), its price the room's
 * ticketPrice less its couponPrice when the buyer's coupons reach it; it stays unpaid too.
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
        router.post("/api/v2/live", this::create);
        router.post("/api/v2/live/look", this::look);
        router.get("/api/v2/gift/all", call -> Reply.ok(Store.array(store.all("gifts"))));
        router.post("/api/v2/gift/send", this::sendGift);
        router.post("/api/v2/{payType}/order", this::rechargeOrder);
        router.get("/api/v2/liveCoupon/count/{liveId}/{helpId}", this::assistInfo);
        router.post("/api/v2/liveCoupon/share", this::couponHelp);
        router.get("/api/v2/liveCoupon/list/{liveId}", this::couponList);
        router.post("/api/v2/live/ticket", this::ticketOrder);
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
        JsonObject caller = accounts.loggedIn(call);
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
        JsonObject caller = accounts.loggedIn(call);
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

    private List<JsonObject> coupons(int liveId, int userId) {
        return store.where("liveCoupons", row -> Store.num(row, "liveId") == liveId && Store.num(row, "userId") == userId);
    }

    /** What the holder's coupons for the room still lack of its couponPrice. */
    private double lacking(JsonObject live, int userId) {
        double collected = 0;
        for (JsonObject coupon : coupons(Store.num(live, "id"), userId)) {
            collected += coupon.get("couponPrice").getAsDouble();
        }
        return Math.round((live.get("couponPrice").getAsDouble() - collected) * 100) / 100.0;
    }

    /** Adds a coupon of a fifth of the room's couponPrice (at most what is lacking) to the holder; null when full. */
    private JsonObject addCoupon(JsonObject live, int userId, int helpUserId) {
        double price = Math.min(lacking(live, userId), Math.round(live.get("couponPrice").getAsDouble() * 20) / 100.0);
        if (price <= 0) {
            return null;
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("liveId", Store.num(live, "id"));
        coupon.addProperty("userId", userId);
        coupon.addProperty("helpUserId", helpUserId);
        coupon.addProperty("couponPrice", price);
        return store.insert("liveCoupons", coupon);
    }

    /** AssistBean for a friend's page: the room, the holder "helpId" and what his coupons still lack. */
    private Reply assistInfo(Call call) {
        JsonObject live = store.byId("lives", call.intParam("liveId"));
        JsonObject holder = store.byId("users", call.intParam("helpId"));
        if (live == null || holder == null) {
            return Reply.fail(404, "no such room or user");
        }
        JsonObject info = new JsonObject();
        info.addProperty("balance", lacking(live, Store.num(holder, "id")));
        info.add("live", room(live, accounts.caller(call)));
        info.add("user", Store.pick(holder, "id", "nickname", "headImgUrl", "sign"));
        return Reply.ok(info);
    }

    /**
     * Without "userId" (or with the caller's own) the caller takes his first coupon for room "liveId";
     * with another "userId" the caller helps that holder, and on his first help in the room takes his
     * own first coupon too ("extCouponPrice"). Answers CouponBean: the coupon added for the holder.
     */
    private Reply couponHelp(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject live = store.byId("lives", call.integer("liveId", 0));
        if (live == null) {
            return Reply.fail(404, "no such live: " + call.str("liveId"));
        }
        int callerId = Store.num(caller, "id");
        int holderId = call.integer("userId", callerId);
        boolean own = holderId == callerId;
        if (own ? !coupons(Store.num(live, "id"), callerId).isEmpty()
                : store.first("liveCoupons", row -> Store.num(row, "liveId") == Store.num(live, "id")
                && Store.num(row, "userId") == holderId && Store.num(row, "helpUserId") == callerId) != null) {
            return Reply.fail(409, own ? "你已领取过红包" : "你已为TA助力过");
        }
        JsonObject coupon = addCoupon(live, holderId, own ? 0 : callerId);
        if (coupon == null) {
            return Reply.fail(409, "红包已集满");
        }
        JsonObject shown = Store.pick(coupon, "couponPrice");
        JsonObject ext = own || !coupons(Store.num(live, "id"), callerId).isEmpty() ? null : addCoupon(live, callerId, 0);
        shown.addProperty("extCouponPrice", ext == null ? 0 : ext.get("couponPrice").getAsDouble());
        shown.add("helpUser", Store.pick(caller, "id", "nickname", "headImgUrl"));
        return Reply.ok(shown);
    }

    /** The caller's coupons for room "liveId" as CouponBean, each with the friend who helped (the caller for his own). */
    private Reply couponList(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonArray list = new JsonArray();
        for (JsonObject coupon : coupons(call.intParam("liveId"), Store.num(caller, "id"))) {
            JsonObject shown = Store.pick(coupon, "couponPrice");
            JsonObject helper = Store.num(coupon, "helpUserId") == 0 ? caller : store.byId("users", Store.num(coupon, "helpUserId"));
            shown.add("helpUser", Store.pick(helper, "id", "nickname", "headImgUrl"));
            list.add(shown);
        }
        return Reply.ok(list);
    }

    /** A ticket order for room "liveId", less the discount when "coupon" is asked and the caller's coupons reach it; answered as its pay request. */
    private Reply ticketOrder(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        JsonObject live = store.byId("lives", call.integer("liveId", 0));
        if (live == null || live.get("ticketPrice").getAsDouble() <= 0) {
            return Reply.fail(404, "no ticket for live: " + call.str("liveId"));
        }
        boolean discount = "true".equals(call.str("coupon")) && lacking(live, Store.num(caller, "id")) <= 0;
        JsonObject order = new JsonObject();
        order.addProperty("userId", Store.num(caller, "id"));
        order.addProperty("kind", "ticket");
        order.addProperty("liveId", Store.num(live, "id"));
        order.addProperty("price", live.get("ticketPrice").getAsDouble() - (discount ? live.get("couponPrice").getAsDouble() : 0));
        order.addProperty("paid", false);
        return Reply.ok(payRequest(store.insert("payOrders", order)));
    }

    /** The caller starts a room ("title", "typeId", "coverUrl", "labelName", "pushUrl", "pullUrl"), with a chat room of its own. */
    private Reply create(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String title = call.str("title");
        if (title == null || title.trim().isEmpty()) {
            return Reply.fail(400, "请输入直播标题");
        }
        JsonObject live = new JsonObject();
        live.addProperty("userId", Store.num(caller, "id"));
        live.addProperty("title", title);
        live.addProperty("typeId", call.integer("typeId", 0));
        live.addProperty("coverUrl", call.str("coverUrl") == null ? "" : call.str("coverUrl"));
        live.addProperty("startTime", Store.now());
        live.addProperty("countView", 0);
        live.addProperty("ticketPrice", 0);
        live.addProperty("couponPrice", 0);
        live.addProperty("pushUrl", call.str("pushUrl"));
        live.addProperty("pullUrl", call.str("pullUrl"));
        live.addProperty("view", true);
        store.insert("lives", live);
        live.addProperty("chatRoomId", "room-" + Store.num(live, "id"));
        return Reply.ok(room(live, caller));
    }
}
