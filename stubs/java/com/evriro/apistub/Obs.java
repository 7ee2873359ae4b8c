// Stand-in for the object storage (Huawei OBS) that the app uploads images and videos to: the app's
// served OBS client talks to it over TLS at BUCKET.obs.localhost (virtual-host style, the bucket in the
// host name, as for a named end point), which src/test/hosts maps to 127.0.0.1; path style (/BUCKET/KEY)
// is served on the API's plain port too.
package com.evriro.apistub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * PUT /BUCKET/KEY stores the body as a row of "objects" {bucket, key, contentType, base64} (a new
 * upload of the key replaces it) and answers its MD5 as the ETag; GET /BUCKET/KEY gives it back.
 * serveHosted does the same for PUT/GET /KEY with the host BUCKET.END_POINT.
 */
public class Obs {
    public static final String ENDPOINT_PROPERTY = "evriro.obs.endpoint";

    private final Store store;

    public Obs(Store store) {
        this.store = store;
    }

    public void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        serve(exchange, slash < 0 ? path : path.substring(0, slash), slash < 0 ? "" : path.substring(slash + 1));
    }

    public void serveHosted(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        serve(exchange, host.substring(0, Math.max(0, host.indexOf('.'))),
                exchange.getRequestURI().getPath().substring(1));
    }

    private void serve(HttpExchange exchange, String bucket, String key) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        byte[] answer = new byte[0];
        if ("PUT".equals(exchange.getRequestMethod()) && !key.isEmpty()) {
            JsonObject object = new JsonObject();
            object.addProperty("bucket", bucket);
            object.addProperty("key", key);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            object.addProperty("contentType", type == null ? "application/octet-stream" : type);
            object.addProperty("base64", Base64.getEncoder().encodeToString(body));
            synchronized (store) {
                store.remove("objects", row -> Store.same(row, "bucket", bucket) && Store.same(row, "key", key));
                store.insert("objects", object);
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        } else if ("GET".equals(exchange.getRequestMethod())) {
            JsonObject object = store.first("objects", row -> Store.same(row, "bucket", bucket)
                    && Store.same(row, "key", key));
            if (object == null) {
                status = 404;
            } else {
                exchange.getResponseHeaders().set("Content-Type", Store.str(object, "contentType"));
                answer = Base64.getDecoder().decode(Store.str(object, "base64"));
            }
        } else {
            status = 405;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
