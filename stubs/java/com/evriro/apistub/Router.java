// Stand-in for the app's REST API (its backend cannot be reached here): the table of endpoints.
package com.evriro.apistub;

import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Maps a method and a path pattern, written as in MyApis ("api/v2/log/{token}", with or without
 * the leading slash), to a handler. A "{name}" stands for one path segment, or part of one, and
 * its decoded value is handed to the handler by name. A handler that answers null leaves the call
 * to the next matching route (an endpoint shared by entity types, served by several areas).
 * Anything unmatched is answered 404.
 */
public class Router {

    public interface Handler {
        Reply handle(Call call);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) {
        add("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        add("POST", path, handler);
    }

    public void put(String path, Handler handler) {
        add("PUT", path, handler);
    }

    public void delete(String path, Handler handler) {
        add("DELETE", path, handler);
    }

    public void add(String method, String path, Handler handler) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder("/");
        Matcher m = PLACEHOLDER.matcher(p);
        int at = 0;
        while (m.find()) {
            regex.append(Pattern.quote(p.substring(at, m.start())));
            regex.append("([^/]+?)");
            names.add(m.group(1));
            at = m.end();
        }
        regex.append(Pattern.quote(p.substring(at)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    /** Runs the handler of the route matching rawPath (still percent-encoded), or answers 404. */
    public Reply dispatch(String method, String rawPath, Map<String, String> query, JsonObject body,
                          Map<String, List<String>> headers) {
        for (Route route : routes) {
            if (!route.method.equals(method)) {
                continue;
            }
            Matcher m = route.pattern.matcher(rawPath);
            if (!m.matches()) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), decode(m.group(i + 1)));
            }
            Reply reply;
            try {
                reply = route.handler.handle(new Call(method, rawPath, params, query, body, headers));
            } catch (Reply.Refusal refusal) {
                return refusal.reply;
            }
            if (reply != null) {
                return reply;
            }
        }
        return Reply.notFound(rawPath);
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
