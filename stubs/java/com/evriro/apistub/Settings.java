// Stand-in for the app's REST API (its backend cannot be reached here): feedback and the web pages
// (agreements and the like) that the app shows in its web view.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Feedback is stored in "feedbacks" with the caller, its text and its image URLs. Pages are rows of
 * "pages" {name, html}, served as HTML under h5/NAME.
 */
public class Settings {
    private final Store store;
    private final Accounts accounts;

    public Settings(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    public void register(Router router) {
        router.post("api/v2/feedbacks", this::feedback);
        router.get("h5/{name}", this::page);
    }

    private Reply feedback(Call call) {
        JsonObject caller = accounts.loggedIn(call);
        String content = call.str("content");
        if (content == null || content.trim().isEmpty()) {
            return Reply.fail(400, "content required");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", Store.num(caller, "id"));
        feedback.addProperty("content", content);
        if (call.body.has("adviceImages")) {
            feedback.add("adviceImages", call.body.get("adviceImages").deepCopy());
        }
        feedback.addProperty("createTime", Store.now());
        store.insert("feedbacks", feedback);
        return Reply.done("feedback received");
    }

    private Reply page(Call call) {
        JsonObject page = store.first("pages", row -> Store.same(row, "name", call.param("name")));
        if (page == null) {
            return Reply.notFound(call.path);
        }
        return Reply.file("text/html; charset=utf-8", Store.str(page, "html").getBytes(StandardCharsets.UTF_8));
    }
}
