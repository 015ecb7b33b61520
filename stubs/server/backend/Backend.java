/*
 * Backend stand-in (not the real server): the app's REST API (util/Service.java) as a small server
 * on the JDK's com.sun.net.httpserver, bound to this machine, with its state in memory. Requests
 * are form-url-encoded or query parameters; replies are JSON in the shapes the app's beans read:
 * {code, message, data}, where code 0 is success and other codes are the ones the app checks.
 * Each area registers its paths (AccountApi, ...). The start and the tests start it and point the
 * app at it through the paychat.baseUrl setting.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, Route> PREFIX_ROUTES = new HashMap<>();
    private static final Map<String, Integer> REQUESTS = new HashMap<>();
    private static final java.util.List<Runnable> RESETS = new java.util.ArrayList<>();
    private static HttpServer server;
    private static String baseUrl;
    static Db db;

    /** One API path: reads the request, changes the state, returns the reply object. */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    static void route(String path, Route route) {
        ROUTES.put(path, route);
    }

    /** An area's own state: made now, and made again at each reset. */
    static void onReset(Runnable makeState) {
        RESETS.add(makeState);
        makeState.run();
    }

    /** Paths under a folder, such as the uploaded files. */
    static void routePrefix(String prefix, Route route) {
        PREFIX_ROUTES.put(prefix, route);
    }

    /** Starts the server once, on a free port of this machine; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            db = Db.seeded();
            FileApi.register();
            AccountApi.register();
            RelationApi.register();
            HomeApi.register();
            LiveApi.register();
            GiftApi.register();
            UserApi.register();
            ProfileApi.register();
            DynamicApi.register();
            VideoApi.register();
            LoveApi.register();
            BottleApi.register();
            WalletApi.register();
            ChatApi.register();
            CallApi.register();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", Backend::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    public static String baseUrl() {
        return baseUrl;
    }

    /** The latest SMS code issued for a mobile. */
    public static synchronized String smsCode(String mobile) {
        return db.smsCodes.get(mobile);
    }

    /** An account's stored fields, looked up by mobile (null when there is none). */
    @SuppressWarnings("unchecked")
    public static synchronized Map<String, Object> account(String mobile) {
        Db.User u = db.byMobile(mobile);
        return u == null ? null : GSON.fromJson(GSON.toJson(u), Map.class);
    }

    /** How many accounts there are. */
    public static synchronized int accounts() {
        return db.users.size();
    }

    /** Whether one user has blocked another. */
    public static synchronized boolean isBlocked(String customerId, String opCustomerId) {
        return db.blocksOf(customerId).contains(opCustomerId);
    }

    /** A new unread system notice for a user. */
    public static synchronized void addNotice(String customerId, String type, String title, String content) {
        Db.Notice n = new Db.Notice();
        n.customerId = customerId;
        n.type = type;
        n.title = title;
        n.content = content;
        n.createTime = System.currentTimeMillis();
        db.notices.add(n);
    }

    /** How many uploaded files the server holds. */
    public static synchronized int storedFiles() {
        return db.files.size();
    }

    /** Offers a newer version of the app, its package served under files/. */
    public static synchronized void publishVersion(int versionCode, String versionNumber, String content, boolean force) {
        Db.Version v = new Db.Version();
        v.versionCode = versionCode;
        v.versionNumber = versionNumber;
        v.content = content;
        v.force = force;
        v.apkUrl = "files/paychat-" + versionNumber + ".apk";
        db.version = v;
        db.files.put(v.apkUrl, ("paychat " + versionNumber).getBytes(StandardCharsets.UTF_8));
    }

    /** How many requests a path has answered since the last reset. */
    public static synchronized int requests(String path) {
        return REQUESTS.getOrDefault(path, 0);
    }

    /** For tests only: whether recharge and purchase orders are paid (the stand-in starts unpaid at each reset). */
    public static synchronized void setPaid(boolean paid) {
        WalletApi.state.paid = paid;
    }

    /** The messages the server sent through IM (burn-after-reading ones), oldest first: {from, to, data}. */
    public static synchronized java.util.List<Map<String, String>> imOutbox() {
        return ChatApi.outbox();
    }

    /** The ratings and complaints given after video calls, oldest first: {kind, customerId, opCustomerId, judgeLevel, labels, content}. */
    public static synchronized java.util.List<Map<String, String>> callFeedback() {
        return CallApi.feedback();
    }

    /** Back to the seed state (tests call it before each test). */
    public static synchronized void reset() {
        db = Db.seeded();
        REQUESTS.clear();
        for (Runnable makeState : RESETS) {
            makeState.run();
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = new Req(exchange);
            Route route = ROUTES.get(req.path);
            for (Map.Entry<String, Route> prefix : PREFIX_ROUTES.entrySet()) {
                if (route == null && req.path.startsWith(prefix.getKey())) {
                    route = prefix.getValue();
                }
            }
            if (route == null) {
                // a path this stand-in does not serve: the app's error reply, not a crash
                body = GSON.toJson(fail(404, "接口不存在：" + req.path)).getBytes(StandardCharsets.UTF_8);
            } else {
                Object reply;
                synchronized (Backend.class) {
                    reply = route.handle(req);
                    REQUESTS.merge(req.path, 1, Integer::sum);
                }
                if (reply instanceof Raw) {
                    body = ((Raw) reply).bytes;
                    type = ((Raw) reply).type;
                } else {
                    body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("message", "成功");
        reply.put("data", data);
        return reply;
    }

    /** Page pageIndex (from 1) of a list, pageItemCount rows a page. */
    static <T> java.util.List<T> page(java.util.List<T> rows, int pageIndex, int pageItemCount) {
        int from = Math.max(0, (pageIndex - 1) * pageItemCount);
        return new java.util.ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + pageItemCount, rows.size())));
    }

    static Map<String, Object> fail(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    /** A reply that is not JSON (an uploaded file). */
    static class Raw {
        final byte[] bytes;
        final String type;

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** A request: its path, merged query and form parameters, the caller found by its token. */
    static class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        final Db.User me;
        /** The app's device id header, sent with every request. */
        final String device;

        Req(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath().substring(1);
            parse(exchange.getRequestURI().getRawQuery());
            body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
            me = db.byToken(exchange.getRequestHeaders().getFirst("token"));
            device = String.valueOf(exchange.getRequestHeaders().getFirst("device-only-code"));
        }

        private void parse(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int i(String name, int fallback) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
