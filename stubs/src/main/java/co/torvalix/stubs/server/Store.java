package co.torvalix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Local backend (stand-in for the app's own API servers): the in-memory store. It keeps what the app posts
 * and the endpoints answer from it. Records are JSON objects in named collections; a record without a
 * "hash" gets one on insert. Uploads are kept as bytes under a path and served back by GET on that path.
 * Every request the server received is kept too ({@link #received()}), so tests can check what was sent.
 */
public final class Store {

    /** One stored upload. */
    public static final class StoredFile {
        public final byte[] bytes;
        public final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, JsonObject> docs = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<JsonObject> received = new ArrayList<>();
    private final AtomicLong sequence = new AtomicLong(1);

    /** A new unique id, e.g. "h0000000007". */
    public String newHash() {
        return String.format("h%010d", sequence.getAndIncrement());
    }

    /** A new user hash, in the form the app decodes (Hashids of the user's number, salt as in the app, length 8). */
    public String newUserHash() {
        return new org.hashids.Hashids("YOUR_HASH_SALT", 8).encode(sequence.getAndIncrement());
    }

    /** The records of a collection, in insertion order (live list; hold the store's lock to iterate). */
    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    /** The records of a collection matching a test, as a copy. */
    public synchronized List<JsonObject> filter(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            if (test.test(o)) out.add(o);
        }
        return out;
    }

    /** Adds a record; gives it a "hash" if it has none (a user's in the app's form). Returns the record. */
    public synchronized JsonObject insert(String collection, JsonObject record) {
        if (!record.has("hash")) record.addProperty("hash", collection.equals("users") ? newUserHash() : newHash());
        list(collection).add(record);
        return record;
    }

    /** The first record whose field equals value (compared as strings), or null. */
    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject o : list(collection)) {
            JsonElement e = o.get(field);
            if (e != null && !e.isJsonNull() && value != null && value.equals(e.getAsString())) return o;
        }
        return null;
    }

    /** Removes the records whose field equals value; returns how many went. */
    public synchronized int remove(String collection, String field, String value) {
        int before = list(collection).size();
        list(collection).removeIf(o -> o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value));
        return before - list(collection).size();
    }

    /** A named single document (created empty on first use), e.g. the app config. */
    public synchronized JsonObject doc(String name) {
        return docs.computeIfAbsent(name, k -> new JsonObject());
    }

    /** Keeps an upload under a path (no leading '/'), e.g. "cdn/avatar/h1.jpg". */
    public synchronized void putFile(String path, byte[] bytes, String contentType) {
        files.put(strip(path), new StoredFile(bytes, contentType == null ? "application/octet-stream" : contentType));
    }

    public synchronized StoredFile file(String path) {
        return files.get(strip(path));
    }

    /** Every request received so far: {method, path, query, body}. */
    public synchronized List<JsonObject> received() {
        return new ArrayList<>(received);
    }

    synchronized void record(JsonObject request) {
        received.add(request);
    }

    private static String strip(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }
}
