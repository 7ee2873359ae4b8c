// Stand-in for the app's REST API (its backend cannot be reached here): a small HTTP server on
// 127.0.0.1 answering the endpoints of MyApis from in-memory data seeded from /apistub/seed.json.
package com.evriro.apistub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Start it with start(port) (0 picks a free port) and point the app at baseUrl(); start sets the
 * system property HOST_PROPERTY to it, which the app's HttpModule reads, and Obs.ENDPOINT_PROPERTY to
 * obs.localhost:PORT2, a second server (HTTPS, a free port) where the app's object storage client uploads
 * and the addresses the app builds, https://BUCKET.obs.localhost:PORT2/KEY, are read; src/test/hosts maps
 * bucket.obs.localhost to 127.0.0.1. Its certificate (/apistub/obs.p12, self-signed for that name) is
 * made the one the JVM's HttpsURLConnection trusts. The plain port serves the storage in path style too
 * (/bucket/KEY). Each server serves its requests one at a time. From the command line:
 * java ... com.evriro.apistub.ApiServer [port], port 8080 by default.
 */
public class ApiServer {
    public static final String HOST_PROPERTY = "evriro.api.host";
    public static final String SEED = "/apistub/seed.json";
    private static final String KEYSTORE = "/apistub/obs.p12";
    private static final char[] KEYSTORE_PASSWORD = "apistub".toCharArray();

    private final HttpServer http;
    private final HttpsServer https;
    private final SSLContext tls;
    private final Store store;
    private final Accounts accounts;
    private final Router router = new Router();
    private final String baseUrl;

    private ApiServer(int port) throws IOException {
        store = Store.fromSeed(SEED);
        accounts = new Accounts(store);
        accounts.register(router);
        new Pets(store, accounts).register(router);
        new MainScreen(store, accounts).register(router);
        Videos videos = new Videos(store, accounts);
        videos.register(router);
        Feeds feeds = new Feeds(store, accounts, videos);
        feeds.register(router);
        new Users(store, accounts).register(router);
        new Channels(store, accounts).register(router);
        new Welfare(store, accounts).register(router);
        new Draws(store, accounts).register(router);
        new Files(store).register(router);
        new Schools(store).register(router);
        new Settings(store, accounts).register(router);
        new Profiles(store, accounts, videos).register(router);
        new Communities(store, accounts).register(router);
        new Comments(store, accounts, videos).register(router);
        new Messages(store, accounts).register(router);
        new Danmaku(store, accounts).register(router);
        new Classify(store, accounts, videos, feeds).register(router);
        new Publishing(store, accounts, videos).register(router);
        new Search(store, accounts, videos).register(router);
        new Events(store, accounts, videos).register(router);
        new Campus(store, accounts).register(router);
        new Lives(store, accounts).register(router);
        new Polls(store, accounts).register(router);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        Obs obs = new Obs(store);
        http.createContext("/bucket/", obs::serve);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        tls = tls();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", obs::serveHosted);
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(KEYSTORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory mine = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            mine.init(keys, KEYSTORE_PASSWORD);
            TrustManagerFactory trusted = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trusted.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(mine.getKeyManagers(), trusted.getTrustManagers(), null);
            // The JDK's TLS sets up its curves once, with the first security provider's EC classes:
            // now, before a host (Robolectric) puts one first whose EC classes it cannot use.
            tls.createSSLEngine();
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        server.https.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(server.tls.getSocketFactory());
        System.setProperty(HOST_PROPERTY, server.baseUrl);
        System.setProperty(Obs.ENDPOINT_PROPERTY, "obs.localhost:" + server.https.getAddress().getPort());
        // The live stream the rooms play: on this machine (the player stand-in opens no rtmp).
        System.setProperty("evriro.live.url", "rtmp://127.0.0.1:" + server.http.getAddress().getPort() + "/livetv/discovery");
        return server;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return baseUrl;
    }

    /** The data, for tests that want to add to it or look at it. */
    public Store store() {
        return store;
    }

    /** The verification code issued for the phone and not yet used (there is no SMS here). */
    public String issuedCode(String phone) {
        synchronized (store) {
            return accounts.issuedCode(phone);
        }
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        if (baseUrl.equals(System.getProperty(HOST_PROPERTY))) {
            System.clearProperty(HOST_PROPERTY);
            System.clearProperty(Obs.ENDPOINT_PROPERTY);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        JsonObject body = null;
        try {
            body = body(exchange.getRequestBody());
        } catch (JsonSyntaxException | IllegalStateException e) {
            // Not JSON, or JSON that is not an object.
        }
        if (body == null) {
            reply = Reply.fail(400, "body is not a JSON object");
        } else {
            try {
                synchronized (store) {
                    reply = router.dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                            query(exchange.getRequestURI().getRawQuery()), body, exchange.getRequestHeaders());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Reply.fail(500, "server error: " + e);
            }
        }
        byte[] bytes = reply.body(baseUrl);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(Router.decode(key.replace("+", " ")), Router.decode(value.replace("+", " ")));
        }
        return query;
    }

    private static JsonObject body(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        return JsonParser.parseString(text).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening at " + server.baseUrl());
    }
}
