/*
 * Imitates the app's dialog API with records kept in the local store: each handler looks up the
 * dialog named in the path along with its likes, shares, translations and comments, and answers
 * from them. A small tus server collects uploads, and creating a dialog requires those uploads
 * under cdn/media/.
 */
package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Local backend (stand-in for the app's own API servers): a dialog's own actions as unnamed/DialogApi
 * (detail part), NetApi and MediaApi name them — the dialog's detail, its intro (edit,
 * translate), recommendations, likers and patrons, share, words, delete and like; removing a comment and
 * uploading media files; creating a dialog (captions preview, captions re-split from edited text, publish
 * after its media files were uploaded) and publishing one cut from an imported video (importVideos {url,
 * title, thumbnail_url, waveform, lang, sentences} name the known links; clipCuts {url, start, stop, lang}). Collections: dialogs (hash, userHash, lang, sentences, descr, ...),
 * dialogLikes {dialogHash,userHash}, dialogShares {dialogHash,userHash,userList,message},
 * dialogTranslations {dialogHash,lang,sentences[]}, patrons {targetHash,userHash,amount}, comments,
 * media files under cdn/media/ (uploaded by tus, see {@link #tus}; a published dialog's also by its hash).
 */
public final class CreateEndpoints implements EndpointGroup {

    private static final int PAGE = 20;

    @Override
    public void register(LocalServer server) {
        server.get("v2/dialog/{hash}", this::detail);
        server.post("v2/dialog/{hash}/intro", call -> {
            JsonObject d = mine(call);
            d.addProperty("descr", call.param("descr", ""));
            return null;
        });
        server.get("v2/dialog/{hash}/intro/translate", call -> {
            JsonObject d = dialog(call);
            String lang = call.param("lang", "");
            JsonObject t = new JsonObject();
            // No translation service here: a stored translation of the intro, or the intro itself.
            String text = str(d, "descr");
            for (JsonObject tr : call.store.filter("dialogTranslations", x -> str(d, "hash").equals(str(x, "dialogHash"))
                    && lang.equals(str(x, "lang")) && x.has("descr"))) text = str(tr, "descr");
            t.addProperty("text", text);
            t.addProperty("textFrom", str(d, "lang"));
            return t;
        });
        server.get("v2/dialog/{hash}/recommend", call -> {
            JsonObject d = dialog(call);
            String lang = str(d, "lang");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : call.store.filter("dialogs", x -> !str(d, "hash").equals(str(x, "hash"))
                    && lang.equals(str(x, "lang")) && !x.has("deleted"))) {
                out.add(info(call, o, call.user()));
            }
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/dialog/{hash}/participants", call -> {
            String hash = str(dialog(call), "hash");
            JsonArray likers = new JsonArray();
            for (JsonObject l : call.store.filter("dialogLikes", x -> hash.equals(str(x, "dialogHash")))) {
                likers.add(userOf(call, str(l, "userHash")));
            }
            JsonArray patrons = new JsonArray();
            for (JsonObject p : call.store.filter("patrons", x -> hash.equals(str(x, "targetHash")))) {
                JsonObject u = new JsonObject();
                u.add("user", userOf(call, str(p, "userHash")));
                u.addProperty("amount", intOf(p, "amount"));
                patrons.add(u);
            }
            JsonObject out = new JsonObject();
            JsonObject liker = new JsonObject();
            liker.add("list", likers);
            JsonObject patron = new JsonObject();
            patron.add("list", patrons);
            out.add("liker", liker);
            out.add("patron", patron);
            return out;
        });
        server.get("v2/dialog/{hash}/shareUsers", call -> {
            JsonObject me = call.requireUser();
            String myHash = str(me, "hash");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : call.store.filter("users", u -> !myHash.equals(str(u, "hash")))) out.add(AccountEndpoints.embedded(u));
            return LocalServer.page(call, out, PAGE);
        });
        server.post("v2/dialog/{hash}/share", call -> share(call, new JsonArray(), ""));
        server.post("v2/dialog/{hash}/shareToChat", call -> {
            JsonObject body = call.body();
            JsonArray users = body.has("userList") && body.get("userList").isJsonArray()
                    ? body.getAsJsonArray("userList") : new JsonArray();
            return share(call, users, str(body, "message"));
        });
        server.get("v2/dialog/{hash}/words", call -> {
            JsonObject d = dialog(call);
            JsonObject mining = d.has("wordMining") && d.get("wordMining").isJsonObject()
                    ? d.getAsJsonObject("wordMining") : new JsonObject();
            return mining;
        });
        server.post("v2/dialog/{hash}/delete", call -> {
            JsonObject d = mine(call);
            d.addProperty("deleted", 1);
            return null;
        });
        server.post("v2/dialog/{hash}/like", call -> {
            JsonObject me = call.requireUser();
            String hash = str(dialog(call), "hash");
            String key = hash + "/" + str(me, "hash");
            call.store.remove("dialogLikes", "key", key);
            if (call.intParam("status", 1) == 1) {
                JsonObject like = new JsonObject();
                like.addProperty("key", key);
                like.addProperty("dialogHash", hash);
                like.addProperty("userHash", str(me, "hash"));
                call.store.insert("dialogLikes", like);
            }
            return null;
        });

        // creating a dialog
        server.post("v2/dialog/create/preview", call -> {
            call.requireUser();
            JsonObject body = call.body();
            JsonObject out = new JsonObject();
            out.addProperty("lang", str(body, "lang"));
            out.addProperty("accent", str(body, "accent"));
            out.add("sentences", body.has("sentences") && body.get("sentences").isJsonArray()
                    ? body.getAsJsonArray("sentences") : new JsonArray());
            return out;
        });
        server.post("v2/dialog/create/sentences", call -> {
            call.requireUser();
            JsonObject body = call.body();
            JsonArray old = body.has("sentences") && body.get("sentences").isJsonArray()
                    ? body.getAsJsonArray("sentences") : new JsonArray();
            return resplit(old, str(body, "text"), isCjk(str(body, "lang")));
        });
        server.post("v2/dialog/create", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            JsonObject contents = body.has("contents") && body.get("contents").isJsonObject()
                    ? body.getAsJsonObject("contents") : new JsonObject();
            JsonObject media = body.has("media") && body.get("media").isJsonObject()
                    ? body.getAsJsonObject("media") : new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : media.entrySet()) {
                String name = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (!name.isEmpty() && !"todo".equals(name) && call.store.file("cdn/media/" + name) == null) {
                    throw new ApiError(1, "media file not uploaded: " + name);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("userHash", str(me, "hash"));
            d.addProperty("lang", str(contents, "lang"));
            d.addProperty("accent", str(contents, "accent"));
            d.addProperty("mediaType", intOf(body, "mediaType"));
            d.add("sentences", contents.has("sentences") ? contents.get("sentences") : new JsonArray());
            d.add("translations", body.has("translations") ? body.get("translations") : new JsonObject());
            d.add("tags", body.has("tags") ? body.get("tags") : new JsonArray());
            d.add("media", media);
            d.addProperty("privacy", intOf(body, "privacy"));
            d.addProperty("isIntroDialog", intOf(body, "isIntroDialog"));
            d.addProperty("topicHash", str(body, "topicHash"));
            d.addProperty("descr", str(body, "descr"));
            d.addProperty("title", firstLine(d.getAsJsonArray("sentences")));
            d.addProperty("ts", System.currentTimeMillis() / 1000);
            call.store.insert("dialogs", d);
            // its media is served where the app reads a dialog's, by the dialog's hash
            serveAs(call, media, "audio", str(d, "hash") + ".m4a");
            serveAs(call, media, "video_org", str(d, "hash") + "_h.mp4");
            serveAs(call, media, "thumb_1x1", str(d, "hash") + "_thumb.jpg");
            JsonObject out = new JsonObject();
            out.addProperty("dialogHash", str(d, "hash"));
            return out;
        });
        tus(server);
        // a dialog cut from an imported video
        server.get("v2/import/url", call -> {
            String url = call.param("url", "");
            JsonObject v = call.store.find("importVideos", "url", url);
            if (v == null) {
                // a raw answer (no envelope): a link nobody knows is an HTTP 404, as a lookup service answers it
                JsonObject err = new JsonObject();
                err.addProperty("error", "unknown video link " + url);
                return new LocalServer.Raw(err, 404);
            }
            JsonObject out = new JsonObject();
            out.addProperty("title", str(v, "title"));
            out.addProperty("thumbnail_url", str(v, "thumbnail_url"));
            return new LocalServer.Raw(out);
        });
        // the clip server: a known link's waveform (WaveformConfig: 10 samples a second), language and captions;
        // a cut keeps the part [start, stop] of it
        server.get("v2/clip/prepare", call -> {
            JsonObject v = call.store.find("importVideos", "url", call.param("url", ""));
            if (v == null) throw new ApiError(404, "unknown video link " + call.param("url", ""));
            JsonObject out = new JsonObject();
            out.addProperty("state", 99);
            out.addProperty("lang", str(v, "lang"));
            out.add("waveform", v.has("waveform") ? v.get("waveform") : new JsonArray());
            if (v.has("sentences")) out.add("sentences", v.get("sentences"));
            return out;
        });
        server.post("v2/clip/cut", call -> {
            JsonObject body = call.body();
            JsonObject v = call.store.find("importVideos", "url", str(body, "url"));
            if (v == null) throw new ApiError(404, "unknown video link " + str(body, "url"));
            long start = longOf(body, "start");
            long stop = longOf(body, "stop");
            long length = (v.has("waveform") ? v.getAsJsonArray("waveform").size() : 0) * 100L;
            if (start < 0 || stop <= start || stop > length) throw new ApiError(1, "bad cut " + start + "-" + stop);
            JsonObject cut = new JsonObject();
            cut.addProperty("url", str(body, "url"));
            cut.addProperty("start", start);
            cut.addProperty("stop", stop);
            cut.addProperty("lang", str(body, "lang"));
            call.store.insert("clipCuts", cut);
            JsonObject media = new JsonObject();
            media.addProperty("cutHash", str(cut, "hash"));
            media.addProperty("start", start);
            media.addProperty("stop", stop);
            JsonObject out = new JsonObject();
            out.add("media", media);
            // captions of a cut without them come from a speech service this server doesn't run: no result link
            out.addProperty("resultLink", "");
            return out;
        });
        server.post("v2/dialog/import", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            JsonObject d = new JsonObject();
            d.addProperty("userHash", str(me, "hash"));
            d.addProperty("lang", str(body, "lang"));
            d.addProperty("mediaType", 2);
            d.addProperty("importId", str(body, "mediaId"));
            d.addProperty("importIndex", intOf(body, "index"));
            d.add("media", body.has("media") ? body.get("media") : new JsonObject());
            d.add("sentences", body.has("sentences") ? body.get("sentences") : new JsonArray());
            d.add("tags", body.has("tags") ? body.get("tags") : new JsonArray());
            d.addProperty("descr", str(body, "descr"));
            d.addProperty("privacy", intOf(body, "privacy"));
            d.addProperty("title", firstLine(d.get("sentences").isJsonArray() ? d.getAsJsonArray("sentences") : new JsonArray()));
            d.addProperty("ts", System.currentTimeMillis() / 1000);
            call.store.insert("dialogs", d);
            JsonObject out = new JsonObject();
            out.addProperty("dialogHash", str(d, "hash"));
            return out;
        });

        // removing a comment: NetApi's POST .../delete, MediaApi's DELETE
        Handler deleteComment = call -> {
            JsonObject me = call.requireUser();
            JsonObject c = call.store.find("comments", "hash", call.param("commentHash"));
            if (c == null) throw new ApiError(404, "no comment " + call.param("commentHash"));
            if (!str(me, "hash").equals(str(c, "userHash"))) throw new ApiError(1, "not your comment");
            call.store.remove("comments", "hash", str(c, "hash"));
            return null;
        };
        server.post("v2/comment/{commentHash}/delete", deleteComment);
        server.delete("v2/comment/{commentHash}", deleteComment);
        // a media file kept under its own name: a comment's voice quote (MediaApi)
        server.post("v2/uploadMedia", call -> {
            call.requireUser();
            Call.Part file = call.file();
            if (file == null || file.fileName == null) throw new ApiError(1, "no file");
            call.store.putFile("cdn/media/" + file.fileName, file.bytes, file.contentType);
            return null;
        });
    }

    /**
     * tus 1.0 at v2/tusUpload (DialogUploadWork's uploads): creation with Upload-Length and Upload-Metadata, HEAD for
     * the offset, PATCH (or POST with X-HTTP-Method-Override: PATCH) appending at Upload-Offset. A finished upload is
     * kept as cdn/media/{its filename}. Collection tusUploads {hash, filename, length}; the bytes so far in tus/{hash}.
     */
    private void tus(LocalServer server) {
        server.post("v2/tusUpload", call -> {
            JsonObject u = new JsonObject();
            // The tus creation extension also lets a client send Upload-Defer-Length: 1 instead of
            // Upload-Length, but this stub reads only Upload-Length, as a number.
            u.addProperty("length", Long.parseLong(call.header("Upload-Length")));
            if (call.header("Upload-Metadata") != null) {
                for (String pair : call.header("Upload-Metadata").split(",")) {
                    String[] kv = pair.trim().split(" ");
                    if (kv[0].equals("filename") && kv.length > 1) u.addProperty("filename", new String(Base64.getDecoder().decode(kv[1]), StandardCharsets.UTF_8));
                }
            }
            call.store.insert("tusUploads", u);
            call.store.putFile("tus/" + str(u, "hash"), new byte[0], null);
            call.responseHeader("Location", server.baseUrl() + "v2/tusUpload/" + str(u, "hash"));
            return tusAnswer(call, 201);
        });
        // A tus 1.0.0 server answers 412 when the request's Tus-Resumable version is one it does
        // not support, and it reports Tus-Version in answer to OPTIONS. This stub reads no
        // Tus-Resumable header from the request, and an OPTIONS request on an upload gets 405
        // here.
        server.any("v2/tusUpload/{id}", call -> {
            JsonObject u = call.store.find("tusUploads", "hash", call.param("id"));
            if (u == null) return tusAnswer(call, 404);
            String method = "POST".equals(call.method) ? call.header("X-HTTP-Method-Override") : call.method;
            byte[] sofar = call.store.file("tus/" + str(u, "hash")).bytes;
            // Under tus 1.0.0 a PATCH must carry Content-Type: application/offset+octet-stream,
            // and a server should answer 415 otherwise. This stub appends the body whatever its
            // Content-Type.
            if ("PATCH".equals(method)) {
                if (Long.parseLong(call.header("Upload-Offset")) != sofar.length) return tusAnswer(call, 409);
                byte[] now = Arrays.copyOf(sofar, sofar.length + call.rawBody.length);
                System.arraycopy(call.rawBody, 0, now, sofar.length, call.rawBody.length);
                call.store.putFile("tus/" + str(u, "hash"), now, null);
                if (now.length == u.get("length").getAsLong()) call.store.putFile("cdn/media/" + str(u, "filename"), now, null);
                sofar = now;
            } else if (!"HEAD".equals(method)) {
                return tusAnswer(call, 405);
            }
            call.responseHeader("Upload-Offset", String.valueOf(sofar.length));
            call.responseHeader("Upload-Length", u.get("length").getAsString());
            call.responseHeader("Cache-Control", "no-store");
            return tusAnswer(call, "HEAD".equals(method) ? 200 : 204);
        });
    }

    private static LocalServer.Raw tusAnswer(Call call, int http) {
        call.responseHeader("Tus-Resumable", "1.0.0");
        return new LocalServer.Raw(null, http);
    }

    /** Keeps the upload that the publish names under [key] also as cdn/media/{name}. */
    private static void serveAs(Call call, JsonObject media, String key, String name) {
        Store.StoredFile file = media.has(key) ? call.store.file("cdn/media/" + str(media, key)) : null;
        if (file != null) call.store.putFile("cdn/media/" + name, file.bytes, file.contentType);
    }

    /** DialogDetailNetResponse: info (with user, likes, likedByMe, ...), the translations asked for, comments. */
    private Object detail(Call call) {
        JsonObject d = dialog(call);
        JsonObject me = call.user();
        String fields = call.param("fields", "info");
        JsonObject out = new JsonObject();
        if (fields.contains("info")) out.add("info", info(call, d, me));
        JsonArray translated = new JsonArray();
        JsonObject set = new JsonObject();
        List<String> wanted = new ArrayList<>();
        for (String key : new String[]{"langs", "moreLangs"}) {
            for (String l : call.param(key, "").split(",")) if (!l.trim().isEmpty()) wanted.add(l.trim());
        }
        for (JsonObject t : call.store.filter("dialogTranslations", x -> str(d, "hash").equals(str(x, "dialogHash")))) {
            translated.add(str(t, "lang"));
            if (fields.contains("translations") && wanted.contains(str(t, "lang")) && t.has("sentences")) {
                set.add(str(t, "lang"), t.get("sentences"));
            }
        }
        out.add("translated", translated);
        out.add("translationsSet", set);
        // the play list holding the dialog; the sheet pages its cards from v2/playlist/{hash}
        for (JsonObject p : call.store.filter("playlists", p -> p.has("dialogs") && p.getAsJsonArray("dialogs").contains(d.get("hash")))) {
            JsonObject playlist = new JsonObject();
            playlist.addProperty("hash", str(p, "hash"));
            playlist.addProperty("title", str(p, "title"));
            playlist.addProperty("count", p.getAsJsonArray("dialogs").size());
            playlist.add("list", new JsonArray());
            out.add("playlist", playlist);
        }
        if (fields.contains("comments")) {
            JsonArray comments = new JsonArray();
            for (JsonObject c : call.store.filter("comments", c -> str(d, "hash").equals(str(c, "dialogHash"))
                    && str(c, "parentHash").isEmpty())) {
                JsonObject v = c.deepCopy();
                v.add("user", userOf(call, str(c, "userHash")));
                comments.add(v);
            }
            out.add("comments", comments);
        }
        return out;
    }

    /** A dialog as the detail and the feed rows read it: the record plus its author, likes, comments and shares. */
    static JsonObject info(Call call, JsonObject d, JsonObject me) {
        JsonObject info = d.deepCopy();
        String hash = str(d, "hash");
        String myHash = me == null ? "" : str(me, "hash");
        List<JsonObject> likes = call.store.filter("dialogLikes", l -> hash.equals(str(l, "dialogHash")));
        info.addProperty("likes", likes.size());
        int likedByMe = 0;
        for (JsonObject l : likes) if (myHash.equals(str(l, "userHash"))) likedByMe = 1;
        info.addProperty("likedByMe", likedByMe);
        info.addProperty("comments", call.store.filter("comments", c -> hash.equals(str(c, "dialogHash"))).size());
        info.addProperty("shares", call.store.filter("dialogShares", s -> hash.equals(str(s, "dialogHash"))).size());
        info.add("user", userOf(call, str(d, "userHash")));
        JsonObject topic = call.store.find("topics", "hash", str(d, "topicHash"));
        if (topic != null) info.add("topic", topic);
        return info;
    }

    private static Object share(Call call, JsonArray users, String message) {
        JsonObject me = call.requireUser();
        JsonObject rec = new JsonObject();
        rec.addProperty("dialogHash", str(dialog(call), "hash"));
        rec.addProperty("userHash", str(me, "hash"));
        rec.add("userList", users);
        rec.addProperty("message", message);
        call.store.insert("dialogShares", rec);
        return null;
    }

    private static JsonObject dialog(Call call) {
        String hash = call.param("hash");
        JsonObject d = call.store.find("dialogs", "hash", hash);
        if (d == null || d.has("deleted")) throw new ApiError(404, "no dialog " + hash);
        return d;
    }

    /** The dialog in the path, when it is the caller's own. */
    private static JsonObject mine(Call call) {
        JsonObject me = call.requireUser();
        JsonObject d = dialog(call);
        if (!str(me, "hash").equals(str(d, "userHash"))) throw new ApiError(1, "not your dialog");
        return d;
    }

    private static JsonElement userOf(Call call, String userHash) {
        JsonObject u = call.store.find("users", "hash", userHash);
        return u == null ? com.google.gson.JsonNull.INSTANCE : AccountEndpoints.embedded(u);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    /** The lines of [text] as sentences, each taking the time of the old sentence at its place. */
    private static JsonArray resplit(JsonArray old, String text, boolean cjk) {
        JsonArray out = new JsonArray();
        String[] lines = text.split("\n");
        long lastStop = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty()) continue;
            JsonObject src = i < old.size() && old.get(i).isJsonObject() ? old.get(i).getAsJsonObject() : null;
            long start = src != null ? longOf(src, "cutStart") : lastStop;
            long stop = src != null ? longOf(src, "cutStop") : start + 1000;
            List<String> words = new ArrayList<>();
            if (cjk) {
                for (int k = 0; k < line.length(); k++) if (!Character.isWhitespace(line.charAt(k))) words.add(String.valueOf(line.charAt(k)));
            } else {
                for (String w : line.split("\\s+")) if (!w.isEmpty()) words.add(w);
            }
            JsonArray tokens = new JsonArray();
            long step = words.isEmpty() ? 0 : (stop - start) / words.size();
            for (int k = 0; k < words.size(); k++) {
                JsonObject w = new JsonObject();
                w.addProperty("start", start + k * step);
                w.addProperty("stop", k == words.size() - 1 ? stop : start + (k + 1) * step);
                w.addProperty("word", words.get(k));
                tokens.add(w);
            }
            JsonObject s = new JsonObject();
            s.addProperty("cutStart", start);
            s.addProperty("cutStop", stop);
            s.add("wordTokens", tokens);
            out.add(s);
            lastStop = stop;
        }
        return out;
    }

    private static boolean isCjk(String lang) {
        return lang.startsWith("zh") || lang.startsWith("ja") || lang.startsWith("ko");
    }

    private static String firstLine(JsonArray sentences) {
        if (sentences.size() == 0 || !sentences.get(0).isJsonObject()) return "";
        JsonObject s = sentences.get(0).getAsJsonObject();
        StringBuilder sb = new StringBuilder();
        if (s.has("wordTokens") && s.get("wordTokens").isJsonArray()) {
            for (JsonElement w : s.getAsJsonArray("wordTokens")) {
                if (!w.isJsonObject()) continue;
                if (sb.length() > 0) sb.append(' ');
                sb.append(str(w.getAsJsonObject(), "word"));
            }
        }
        return sb.toString();
    }

    private static long longOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
