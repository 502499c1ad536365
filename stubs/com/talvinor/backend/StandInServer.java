// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 standing in for the office backend. It answers the app's
 * endpoints under /app/officework/ from an in-memory {@link Store}, wrapping each handler's result
 * in the envelope BaseResponse reads: {"code":"200","msg":"成功","data":...} or
 * {"code":"500","msg":"..."}. Unknown routes answer HTTP 404.
 *
 * <pre>
 * StandInServer server = StandInServer.start(0);
 * String base = server.baseUrl();   // http://127.0.0.1:port/app/officework/
 * ...
 * server.stop();
 * </pre>
 */
public final class StandInServer {

    static final String PREFIX = "/app/officework/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method.toUpperCase();
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** The {name} values when the path fits this pattern, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return null;
            }
            return params;
        }

        int literalCount() {
            int n = 0;
            for (String s : segments) if (!s.startsWith("{")) n++;
            return n;
        }
    }

    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    private StandInServer(Store store, int port) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::exchange);
        http.setExecutor(executor);
    }

    /** Starts a server with a freshly seeded store on the given port (0 = any free port). */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(Store.seeded(), port);
            AccountRoutes.register(server);
            SignInRoutes.register(server);
            PersonalRoutes.register(server);
            ScheduleRoutes.register(server);
            MeetingRoutes.register(server);
            AttendanceRoutes.register(server);
            HolidayRoutes.register(server);
            VoteRoutes.register(server);
            OrganizationRoutes.register(server);
            CustomerRoutes.register(server);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    /** The app's Retrofit base URL, e.g. http://127.0.0.1:5678/app/officework/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Adds an endpoint. The pattern is relative to the base URL, e.g. "organization/user/{userId}";
     * a {name} segment matches any one segment. When several patterns fit, the one with the most
     * literal segments wins, and among those the one added last (so a test can replace a route).
     */
    public synchronized void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, pathPattern, handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Route route = null;
            Map<String, String> params = null;
            if (path.startsWith(PREFIX)) {
                String[] segments = split(path.substring(PREFIX.length()));
                synchronized (this) {
                    for (Route r : routes) {
                        Map<String, String> p = r.method.equals(ex.getRequestMethod()) ? r.match(segments) : null;
                        if (p != null && (route == null || r.literalCount() >= route.literalCount())) {
                            route = r;
                            params = p;
                        }
                    }
                }
            }
            if (route == null) {
                send(ex, RawReply.notFound("no stand-in route for " + ex.getRequestMethod() + " " + path));
                return;
            }
            Request request = new Request(ex.getRequestMethod(), path.substring(PREFIX.length()), params,
                    query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), readAll(ex.getRequestBody()));
            JsonObject envelope = new JsonObject();
            try {
                Object data;
                synchronized (store) {
                    data = route.handler.handle(request);
                }
                if (data instanceof RawReply) {
                    send(ex, (RawReply) data);
                    return;
                }
                envelope.addProperty("code", "200");
                envelope.addProperty("msg", "成功");
                if (data != null) envelope.add("data", GSON.toJsonTree(data));
            } catch (Failure f) {
                envelope.addProperty("code", f.code);
                envelope.addProperty("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.addProperty("code", "500");
                envelope.addProperty("msg", "stand-in server error: " + e);
            }
            send(ex, new RawReply(200, "application/json; charset=UTF-8",
                    GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, RawReply reply) throws IOException {
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!q.containsKey(key)) q.put(key, value);
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String[] split(String path) {
        String p = path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
