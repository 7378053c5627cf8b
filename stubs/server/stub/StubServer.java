/*
 * Stand-in for the game's server, which is not rebuilt here: a plain HTTP server (the JDK's own) on
 * this machine that answers the endpoints the app's jobs call. State (accounts, balances, cards,
 * messages...) lives in memory; answers are computed from the requests. Each job's endpoints are
 * registered by its own *Routes class. Run alone: java stub.StubServer [port].
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {
    public static final Gson GSON = new Gson();

    /** One answer: an HTTP code and a JSON body. */
    public static final class Reply {
        public final int code;
        public final String body;
        public final Map<String, String> headers = new HashMap<>();

        public Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        /** {"status": true, "results": ...} */
        public static Reply ok(Object results) {
            JsonObject o = new JsonObject();
            o.addProperty("status", true);
            o.add("results", GSON.toJsonTree(results));
            return new Reply(200, o.toString());
        }

        /** {"status": false, "message": ...} with the given code. */
        public static Reply error(int code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", false);
            o.addProperty("message", message);
            return new Reply(code, o.toString());
        }
    }

    /** One request, with its query, form and JSON fields merged into params(). */
    public static final class Req {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Account account;
        /** The body's bytes as sent (for bodies that are not text, e.g. gzip). */
        public byte[] raw;

        Req(String method, String path, String body, Account account) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.account = account;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null ? fallback : v;
        }

        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
    }

    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    /** A member. Each job's routes keep their own per-member data in extra. */
    public static final class Account {
        public String username;
        public String password;
        public String phone = "";
        public String email = "";
        public String locale = "en";
        public String countryCode = "MY";
        public int avatarId = 1;
        public double balance;
        public final Map<String, Object> extra = new ConcurrentHashMap<>();
    }

    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    /** Codes forced on a path by a test: path -> {code, message}. */
    public final Map<String, Reply> forced = new ConcurrentHashMap<>();
    /** Each request as "METHOD uri body"; tests stream it while the server's threads add to it. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        StartRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        DepositRoutes.register(this);
        WithdrawRoutes.register(this);
        PersonalRoutes.register(this);
        AffiliateRoutes.register(this);
        RebateRoutes.register(this);
        InboxRoutes.register(this);
        MissionRoutes.register(this);
        BonusRoutes.register(this);
        SettingsRoutes.register(this);
        AnalyticsRoutes.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:8088/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Registers a handler for "METHOD /path" (the path without its query). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Makes every request to path answer with code and message until cleared. */
    public void force(String path, int code, String message) {
        forced.put(path, Reply.error(code, message));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            Req req = new Req(method, path, body, sessionOf(ex));
            req.raw = raw;
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, req.params);
            } else if (type != null && type.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                    JsonElement v = e.getValue();
                    req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            log.add(method + " " + ex.getRequestURI() + " " + body);
            Handler h = routes.get(method + " " + path);
            if (forced.containsKey(path)) {
                reply = forced.get(path);
            } else if (h == null) {
                reply = Reply.error(404, "No such endpoint: " + method + " " + path);
            } else {
                reply = h.handle(req);
            }
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        for (Map.Entry<String, String> e : reply.headers.entrySet()) {
            ex.getResponseHeaders().add(e.getKey(), e.getValue());
        }
        ex.sendResponseHeaders(reply.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Account sessionOf(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().getOrDefault("Cookie", List.of());
        for (String line : cookies) {
            for (String c : line.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session")) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    /** Opens a session for the account: the reply sets the cookie the app's cookie jar keeps. */
    public Reply login(Account account, Reply reply) {
        String id = java.util.UUID.randomUUID().toString();
        sessions.put(id, account);
        reply.headers.put("Set-Cookie", "session=" + id + "; Path=/");
        return reply;
    }

    /** 401 for a request without a member session, else null. */
    public static Reply needMember(Req req) {
        return req.account == null ? Reply.error(401, "Unauthenticated.") : null;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("stub server at " + s.url());
    }
}
