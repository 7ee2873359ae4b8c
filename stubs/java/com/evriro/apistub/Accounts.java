// Stand-in for the app's REST API (its backend cannot be reached here): verification codes, login
// and the tokens that tell who is calling.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * fetchVerificationCode issues a 6-digit code for a phone (no SMS here: it is printed, and tests
 * read it with ApiServer.issuedCode). fetchLogin takes that code, a password, or a third-party
 * account, creates the user on a first code or third-party login, and hands out a new token. Other
 * endpoints find the calling user through that token. bindUserPhone gives the caller a phone,
 * proven by a code issued for it.
 */
public class Accounts {
    /** The fields of UserDataBean that anyone may see of a user. */
    static final String[] PROFILE_FIELDS = {"id", "nickname", "headImgUrl", "headDecorationImgUrl", "authIconUrl",
            "authDesc", "level", "balance", "attentionNum", "fansNum", "voteNum", "birthday", "likeIds", "sex", "sign",
            "city", "areaId", "areaName", "schoolId", "schoolName", "grade", "points", "talentsRank", "talentName",
            "talentIconUrl", "block", "studentAuth", "tags"};
    /** The fields of UserDataBean that only the user sees of himself. */
    static final String[] OWN_FIELDS = {"phone", "impassword"};
    /** What a profile needs to be complete, for dataPercent (tags count when there is at least one). */
    static final String[] PROFILE_PARTS = {"headImgUrl", "nickname", "sign", "birthday", "areaName", "schoolName", "grade"};
    /** The fields of VideoBean.UserBean, the author shown with a video. */
    static final String[] AUTHOR_FIELDS = {"id", "nickname", "headImgUrl", "schoolName", "talentIconUrl", "fansNum"};

    /** How long an issued code can be used, in milliseconds. */
    static final long CODE_LIFETIME = 5 * 60 * 1000;

    private final Store store;
    private final Random random = new SecureRandom();

    public Accounts(Store store) {
        this.store = store;
    }

    public void register(Router router) {
        router.post("/api/v2/codes", this::sendCode);
        router.post("api/v2/users/login", this::login);
        router.post("/api/v2/users/bindUserPhone", this::bindPhone);
        router.put("api/v2/users", this::saveUser);
        router.post("api/v2/users/delete", this::logOff);
    }

    private Reply sendCode(Call call) {
        String phone = call.str("phone");
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return Reply.fail(400, "invalid phone number");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.remove("codes", row -> Store.same(row, "phone", phone));
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", code);
        row.addProperty("expiresAt", System.currentTimeMillis() + CODE_LIFETIME);
        store.insert("codes", row);
        System.out.println("[apistub] verification code for " + phone + ": " + code);
        return Reply.done("verification code sent");
    }

    /** The code last issued for the phone and not yet used or expired, or null. */
    public String issuedCode(String phone) {
        JsonObject row = store.first("codes", r -> Store.same(r, "phone", phone)
                && r.get("expiresAt").getAsLong() > System.currentTimeMillis());
        return row == null ? null : Store.str(row, "code");
    }

    private Reply login(Call call) {
        String accessType = call.str("accessType");
        String accessId = call.str("accessId");
        String phone = call.str("phone");
        JsonObject user;
        if (accessType != null && accessId != null) {
            user = store.first("users", row -> Store.same(row, "accessType", accessType)
                    && Store.same(row, "accessId", accessId));
            if (user == null) {
                user = newUser(null, call.str("nickname"));
                user.addProperty("accessType", accessType);
                user.addProperty("accessId", accessId);
                user.addProperty("headImgUrl", call.str("headImgUrl") == null ? "" : call.str("headImgUrl"));
                user.addProperty("sex", call.integer("sex", 0));
            }
        } else if (phone == null) {
            return Reply.fail(400, "phone required");
        } else if (call.str("code") != null) {
            String issued = issuedCode(phone);
            if (issued == null || !issued.equals(call.str("code"))) {
                return Reply.fail(400, "wrong or expired verification code");
            }
            store.remove("codes", row -> Store.same(row, "phone", phone));
            user = store.first("users", row -> Store.same(row, "phone", phone));
            if (user == null) {
                user = newUser(phone, null);
            }
        } else if (call.str("password") != null) {
            user = store.first("users", row -> Store.same(row, "phone", phone)
                    && Store.same(row, "password", call.str("password")));
            if (user == null) {
                return Reply.fail(400, "wrong phone or password");
            }
        } else {
            return Reply.fail(400, "verification code or password required");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userId", Store.num(user, "id"));
        session.addProperty("createTime", Store.now());
        store.insert("sessions", session);
        JsonObject data = profile(user, user);
        data.addProperty("token", token);
        return Reply.ok(data);
    }

    /**
     * Gives the caller the phone in the body, with the code last issued for it. The phone must not
     * belong to another user; "id", when sent, must be the caller's.
     */
    private Reply bindPhone(Call call) {
        JsonObject user = caller(call);
        if (user == null) {
            return Reply.fail(401, "please log in");
        }
        Integer id = call.integer("id");
        if (id != null && id != Store.num(user, "id")) {
            return Reply.fail(403, "you can only bind your own phone");
        }
        String phone = call.str("phone");
        if (phone == null || !phone.matches("\\d{5,15}")) {
            return Reply.fail(400, "invalid phone number");
        }
        String issued = issuedCode(phone);
        if (issued == null || !issued.equals(call.str("code"))) {
            return Reply.fail(400, "wrong or expired verification code");
        }
        JsonObject owner = store.first("users", row -> Store.same(row, "phone", phone));
        if (owner != null && owner != user) {
            return Reply.fail(400, "this phone is bound to another account");
        }
        store.remove("codes", row -> Store.same(row, "phone", phone));
        user.addProperty("phone", phone);
        return Reply.done("phone bound");
    }

    /**
     * Changes the caller's profile with the fields sent, under the names of UserDataBean or of
     * RegisterBean (nickName, passWord, birthDay, likeIds as a list); a city and school are stored
     * with their names.
     */
    private Reply saveUser(Call call) {
        JsonObject user = caller(call);
        if (user == null) {
            return Reply.fail(401, "please log in");
        }
        String[][] names = {{"nickname", "nickName"}, {"password", "passWord"}, {"birthday", "birthDay"},
                {"headImgUrl"}, {"sign"}, {"grade"}};
        for (String[] name : names) {
            for (String key : name) {
                if (call.str(key) != null && !call.str(key).isEmpty()) {
                    user.addProperty(name[0], call.str(key));
                }
            }
        }
        if (call.integer("sex") != null) {
            user.addProperty("sex", call.integer("sex"));
        }
        if (call.body.has("likeIds") && call.body.get("likeIds").isJsonArray()) {
            List<String> ids = new ArrayList<>();
            call.body.getAsJsonArray("likeIds").forEach(id -> ids.add(id.getAsString()));
            user.addProperty("likeIds", String.join(",", ids));
        } else if (call.str("likeIds") != null) {
            user.addProperty("likeIds", call.str("likeIds"));
        }
        JsonObject area = store.byId("areas", call.integer("areaId", 0));
        if (area != null) {
            user.addProperty("areaId", Store.num(area, "id"));
            user.addProperty("areaName", Store.str(area, "areaName"));
        }
        JsonObject school = store.byId("schools", call.integer("schoolId", 0));
        if (school != null) {
            user.addProperty("schoolId", Store.num(school, "id"));
            user.addProperty("schoolName", Store.str(school, "schoolName"));
        }
        return Reply.done("saved");
    }

    /**
     * Cancels the caller's account: the phone must be his, with the code last issued for it. The
     * user and his sessions go; the request is kept with
     * the real name given.
     */
    private Reply logOff(Call call) {
        JsonObject user = caller(call);
        if (user == null) {
            return Reply.fail(401, "please log in");
        }
        String phone = call.str("phone");
        if (!Store.same(user, "phone", phone)) {
            return Reply.fail(400, "this is not the phone of your account");
        }
        String issued = issuedCode(phone);
        if (issued == null || !issued.equals(call.str("code"))) {
            return Reply.fail(400, "wrong or expired verification code");
        }
        int id = Store.num(user, "id");
        JsonObject request = new JsonObject();
        request.addProperty("userId", id);
        request.addProperty("realName", call.str("realName"));
        request.addProperty("phone", phone);
        request.addProperty("createTime", Store.now());
        store.insert("logOffs", request);
        store.remove("codes", row -> Store.same(row, "phone", phone));
        store.remove("sessions", row -> Store.num(row, "userId") == id);
        store.remove("users", row -> Store.num(row, "id") == id);
        return Reply.done("account cancelled");
    }

    private JsonObject newUser(String phone, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("nickname", nickname);
        user.addProperty("headImgUrl", "");
        user.addProperty("sign", "");
        user.addProperty("birthday", "");
        user.addProperty("likeIds", "");
        user.addProperty("level", 1);
        user.addProperty("impassword", UUID.randomUUID().toString().substring(0, 8));
        user.addProperty("createTime", Store.now());
        store.insert("users", user);
        if (nickname == null) {
            user.addProperty("nickname", "user" + Store.num(user, "id"));
        }
        return user;
    }

    /** The user who made the call, found by its token; null when it has no known token. */
    public JsonObject caller(Call call) {
        String token = call.token();
        if (token == null) {
            return null;
        }
        JsonObject session = store.first("sessions", row -> Store.same(row, "token", token));
        return session == null ? null : store.byId("users", Store.num(session, "userId"));
    }

    /** The caller, or the request is refused as not logged in (401). */
    public JsonObject loggedIn(Call call) {
        JsonObject caller = caller(call);
        if (caller == null) {
            throw new Reply.Refusal(Reply.fail(401, "please log in"));
        }
        return caller;
    }

    /**
     * A user as UserDataBean, seen by the caller (null when not logged in): his phone and IM
     * password only for himself, whether the caller follows him (attState 1, else 0), how complete
     * the profile is and whether he has checked in today.
     */
    public JsonObject profile(JsonObject user, JsonObject caller) {
        int userId = Store.num(user, "id");
        JsonObject shown = Store.pick(user, PROFILE_FIELDS);
        boolean self = caller != null && Store.num(caller, "id") == userId;
        if (self) {
            for (String key : OWN_FIELDS) {
                if (user.has(key)) {
                    shown.add(key, user.get(key).deepCopy());
                }
            }
        }
        shown.addProperty("attState", caller != null && follows(Store.num(caller, "id"), userId) ? 1 : 0);
        int parts = 0;
        for (String key : PROFILE_PARTS) {
            String value = Store.str(user, key);
            if (value != null && !value.isEmpty()) {
                parts++;
            }
        }
        if (user.has("tags") && user.getAsJsonArray("tags").size() > 0) {
            parts++;
        }
        shown.addProperty("dataPercent", parts * 100 / (PROFILE_PARTS.length + 1));
        shown.addProperty("checkIn", Welfare.checkedIn(store, userId, Store.today()));
        return shown;
    }

    /** The author shown with a video (VideoBean.UserBean), and whether the caller follows him. */
    public JsonObject author(int userId, JsonObject caller) {
        JsonObject user = store.byId("users", userId);
        if (user == null) {
            return null;
        }
        JsonObject author = Store.pick(user, AUTHOR_FIELDS);
        boolean following = caller != null && follows(Store.num(caller, "id"), userId);
        author.addProperty("attState", following ? 1 : 0);
        author.addProperty("attention", following);
        return author;
    }

    /** Whether the first user follows the second. */
    public boolean follows(int userId, int otherId) {
        return store.first("attentions", row -> Store.num(row, "userId") == userId
                && Store.num(row, "entityId") == otherId) != null;
    }
}
