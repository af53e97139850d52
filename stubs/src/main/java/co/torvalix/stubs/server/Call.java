package co.torvalix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local backend (stand-in for the app's own API servers): one request as an endpoint sees it: method, path,
 * path parameters ({name} in the route), query, body (JSON, form or multipart), the caller's token.
 */
public final class Call {

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        /** The part's text; a part sent as JSON (the app's converter sends strings so) gives the string it holds. */
        public String text() {
            String text = new String(bytes, StandardCharsets.UTF_8);
            if (contentType != null && contentType.contains("json") && text.startsWith("\"")) {
                return JsonParser.parseString(text).getAsString();
            }
            return text;
        }
    }

    public final LocalServer server;
    public final Store store;
    public final String method;
    /** Without the leading '/'. */
    public final String path;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, Part> parts = new LinkedHashMap<>();
    public final String contentType;
    public final byte[] rawBody;
    /** The JSON body, or null when the body is not JSON. */
    public final JsonElement json;
    private final HttpExchange exchange;

    Call(LocalServer server, HttpExchange exchange, String path) throws IOException {
        this.server = server;
        this.store = server.store();
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        parseForm(exchange.getRequestURI().getRawQuery(), query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        this.contentType = type == null ? "" : type;
        this.rawBody = readAll(exchange.getRequestBody());
        JsonElement parsed = null;
        String lower = contentType.toLowerCase();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(rawBody, StandardCharsets.UTF_8), form);
        } else if (lower.startsWith("multipart/")) {
            parseMultipart();
        } else if (rawBody.length > 0 && (lower.contains("json") || lower.isEmpty() || lower.startsWith("text/"))) {
            try {
                parsed = JsonParser.parseString(new String(rawBody, StandardCharsets.UTF_8));
            } catch (RuntimeException notJson) {
                parsed = null;
            }
        }
        this.json = parsed;
    }

    /** The caller's IP address as the server sees it. */
    public String remoteAddress() {
        return exchange.getRemoteAddress().getAddress().getHostAddress();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Sets a header of the answer (a tus upload's Location and Upload-Offset). */
    public void responseHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
    }

    /** The bearer token the app sends in Authorization, or "" without one. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null) return "";
        return auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
    }

    /**
     * The signed-in user: the "users" record whose hash the caller's token was issued for (collection
     * "sessions": {token, userHash}, written by app init and sign-in), or null.
     */
    public JsonObject user() {
        String t = token();
        if (t.isEmpty()) return null;
        JsonObject session = store.find("sessions", "token", t);
        return session == null ? null : store.find("users", "hash", session.get("userHash").getAsString());
    }

    /** {@link #user()}, or the account error (errCode 99) the app answers by starting afresh. */
    public JsonObject requireUser() {
        JsonObject u = user();
        if (u == null) throw new ApiError(AppEndpoints.ACCOUNT_ERROR, "account error");
        return u;
    }

    /** A parameter by name from the path, the query, the form, a JSON object body or a text part; null if absent. */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        Part p = parts.get(name);
        if (p != null && p.fileName == null) return p.text();
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The request body as a JSON object: the JSON body, or the form / text parts as string fields. */
    public JsonObject body() {
        if (json != null && json.isJsonObject()) return json.getAsJsonObject().deepCopy();
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : form.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Part p : parts.values()) {
            if (p.fileName == null) o.addProperty(p.name, p.text());
        }
        return o;
    }

    /** The first file part, or the raw body when it is neither JSON nor a form; null if none. */
    public Part file() {
        for (Part p : parts.values()) {
            if (p.fileName != null) return p;
        }
        if (json == null && form.isEmpty() && parts.isEmpty() && rawBody.length > 0) {
            return new Part("body", "body", contentType, rawBody);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart() {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(rawBody, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < rawBody.length && rawBody[start] == '-' && rawBody[start + 1] == '-') break;
            start += 2; // CRLF
            int headerEnd = indexOf(rawBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            int next = indexOf(rawBody, delim, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(rawBody, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(rawBody, headerEnd + 4, data, 0, data.length);
            String name = null, fileName = null, type = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(name, fileName, type, data));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        String[] bits = line.split(";");
        for (String bit : bits) {
            String t = bit.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
