// Stand-in for the app's REST API (its backend cannot be reached here): the files it holds (advert
// image and the like), fetched by full URL as downLoadPicture does.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Files are rows of the "files" table: {name, contentType, base64}. Seed data links to them as
 * "{base}files/NAME", which the server writes out as its own URL.
 */
public class Files {
    private final Store store;

    public Files(Store store) {
        this.store = store;
    }

    public void register(Router router) {
        router.get("files/{name}", this::file);
    }

    private Reply file(Call call) {
        JsonObject file = store.first("files", row -> Store.same(row, "name", call.param("name")));
        if (file == null) {
            return Reply.notFound(call.path);
        }
        return Reply.file(Store.str(file, "contentType"), Base64.getMimeDecoder().decode(Store.str(file, "base64")));
    }
}
