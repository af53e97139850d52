package co.torvalix.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Local backend: a small working replacement of the app's own API servers (which cannot be had here),
 * run on this machine's loopback. Plain Java (com.sun.net.httpserver), Gson for JSON.
 *
 * <p>Every answer is the app's envelope {@code {"errCode":0,"errMsg":"","data":...}} (0 = success, as
 * NetResponse / CoroutinesTask read it); an endpoint that throws {@link ApiError} answers its errCode.
 * Lists are {@code {"list":[...],"nextTrail":"..."}} pages ({@link #page}), "" as nextTrail at the end.
 * A handler whose answer has no envelope (the old version reads flat {errCode, errMsg, fields...}) returns
 * {@link Raw}: its JSON is sent as it stands.
 *
 * <p>Endpoints live in one file per API group: a class in this package named *Endpoints implementing
 * {@link EndpointGroup}; each is found and registered on start. Routes are relative paths as the app's API
 * interfaces name them ("v2/app/ipInfo", "v2/user/{hash}/follow"); {name} segments become path parameters.
 * A caller whose user record holds a non-zero blockTill (a suspended account) gets {@link #BLOCKED} with that
 * blockTill in the envelope, whatever it asks.
 * A GET on a path that no route takes but where an upload was kept ({@link Store#putFile}) serves its bytes.
 *
 * <p>Start: {@code java co.torvalix.stubs.server.LocalServer [port]} (default 8080), or
 * {@code new LocalServer().start(0)} in a test, which returns the bound port. The app is pointed at it by
 * the system property {@code torvalix.server} = {@link #baseUrl()} (e.g. http://127.0.0.1:8080/).
 */
public final class LocalServer {

    public static final String SETTING = "torvalix.server";

    /** errCode of an answer to a suspended account (it also carries blockTill). */
    public static final int BLOCKED = 403;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final class Route {
        final String method; // null = any
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = strip(path).split("/");
            this.handler = handler;
        }
    }

    /** A handler's answer sent as it stands, without the envelope. */
    public static final class Raw {
        final JsonElement json;
        final int http;

        public Raw(JsonElement json) {
            this(json, 200);
        }

        /** An answer outside the envelope with its own HTTP status (e.g. 404 for a lookup that found nothing); null json sends no body. */
        public Raw(JsonElement json, int http) {
            this.json = json;
            this.http = http;
        }
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public LocalServer() {
        for (EndpointGroup group : findGroups()) group.register(this);
    }

    public Store store() {
        return store;
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    public void put(String path, Handler handler) {
        routes.add(new Route("PUT", path, handler));
    }

    public void delete(String path, Handler handler) {
        routes.add(new Route("DELETE", path, handler));
    }

    /** Any method. */
    public void any(String path, Handler handler) {
        routes.add(new Route(null, path, handler));
    }

    /** Registers a group by hand (groups in this package are found on their own). */
    public void register(EndpointGroup group) {
        group.register(this);
    }

    /** Starts on the loopback; port 0 picks a free one. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's setting takes, e.g. http://127.0.0.1:8080/ . */
    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port() + "/";
    }

    /** A page of items by the "trail" parameter (an offset; "" or absent = first page). */
    public static JsonObject page(Call call, List<?> items, int size) {
        int from = 0;
        String trail = call.param("trail");
        if (trail != null && !trail.isEmpty()) {
            try {
                from = Integer.parseInt(trail);
            } catch (NumberFormatException e) {
                from = 0;
            }
        }
        from = Math.min(Math.max(from, 0), items.size());
        int to = Math.min(items.size(), from + size);
        JsonObject page = new JsonObject();
        page.add("list", GSON.toJsonTree(new ArrayList<>(items.subList(from, to))));
        page.addProperty("nextTrail", to < items.size() ? String.valueOf(to) : "");
        return page;
    }

    public static Gson gson() {
        return GSON;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = strip(URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
            Call call = new Call(this, exchange, path);
            JsonObject seen = new JsonObject();
            seen.addProperty("method", call.method);
            seen.addProperty("path", path);
            seen.add("query", GSON.toJsonTree(call.query));
            seen.add("body", call.body());
            store.record(seen);

            Route route = match(call);
            if (route == null) {
                Store.StoredFile file = "GET".equals(call.method) ? store.file(path) : null;
                // The video CDN (cdnv) serves the CDN's media: under cdnv/ and, for MediaFileUtil's absolute
                // paths ("/media/..", "/comment/.."), from the host's root.
                if (file == null && "GET".equals(call.method)) file = store.file("cdn/" + path.replaceFirst("^cdnv/", ""));
                if (file != null) {
                    send(exchange, 200, file.contentType, file.bytes);
                } else {
                    sendEnvelope(exchange, 404, 404, "no endpoint " + call.method + " /" + path, null);
                }
                return;
            }
            // A suspended account (its user record holds blockTill: -1 for good, else the end in epoch
            // seconds) is answered with blockTill and nothing else; the app then shows its limit page.
            JsonObject caller = call.user();
            if (caller != null && caller.has("blockTill") && caller.get("blockTill").getAsLong() != 0) {
                JsonObject env = new JsonObject();
                env.addProperty("errCode", BLOCKED);
                env.addProperty("errMsg", "account suspended");
                env.add("data", null);
                env.add("blockTill", caller.get("blockTill"));
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object data;
            try {
                data = route.handler.handle(call);
            } catch (ApiError e) {
                sendEnvelope(exchange, 200, e.errCode, e.getMessage(), null);
                return;
            }
            if (data instanceof Raw) {
                JsonElement json = ((Raw) data).json;
                send(exchange, ((Raw) data).http, "application/json; charset=utf-8", json == null ? new byte[0] : GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
                return;
            }
            sendEnvelope(exchange, 200, 0, "", data);
        } catch (Exception e) {
            sendEnvelope(exchange, 500, 500, String.valueOf(e), null);
        } finally {
            exchange.close();
        }
    }

    private Route match(Call call) {
        String[] segs = call.path.split("/");
        for (Route r : routes) {
            if (r.method != null && !r.method.equals(call.method)) continue;
            if (r.segments.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String s = r.segments[i];
                if (!(s.startsWith("{") && s.endsWith("}")) && !s.equals(segs[i])) ok = false;
            }
            if (!ok) continue;
            for (int i = 0; i < segs.length; i++) {
                String s = r.segments[i];
                if (s.startsWith("{") && s.endsWith("}")) call.pathParams.put(s.substring(1, s.length() - 1), segs[i]);
            }
            return r;
        }
        return null;
    }

    private static void sendEnvelope(HttpExchange exchange, int http, int errCode, String errMsg, Object data) throws IOException {
        JsonObject env = new JsonObject();
        env.addProperty("errCode", errCode);
        env.addProperty("errMsg", errMsg);
        env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        send(exchange, http, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String strip(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** The *Endpoints classes of this package, from its class-path directories or jars. */
    private static List<EndpointGroup> findGroups() {
        String pkg = LocalServer.class.getPackage().getName();
        String dir = pkg.replace('.', '/');
        TreeSet<String> names = new TreeSet<>();
        try {
            ClassLoader loader = LocalServer.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8)).listFiles();
                    if (files == null) continue;
                    for (File f : files) names.add(f.getName());
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) names.add(n.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list " + dir, e);
        }
        List<EndpointGroup> groups = new ArrayList<>();
        for (String n : names) {
            if (!n.endsWith("Endpoints.class") || n.contains("$")) continue;
            try {
                Class<?> c = Class.forName(pkg + "." + n.substring(0, n.length() - 6), true, LocalServer.class.getClassLoader());
                if (EndpointGroup.class.isAssignableFrom(c)) groups.add((EndpointGroup) c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load " + n, e);
            }
        }
        return groups;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        LocalServer server = new LocalServer();
        server.start(port);
        System.out.println("local server on " + server.baseUrl() + " (set -D" + SETTING + "=" + server.baseUrl() + ")");
        // The server's threads are daemons: keep the JVM up until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
