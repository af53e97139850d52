package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Local backend (stand-in for the app's own API servers): a dialog's own actions as unnamed/DialogApi
 * (detail part) and unnamed/CommentInteractionApi name them — the dialog's detail, its intro (edit,
 * translate), recommendations, likers and patrons, share, words, delete and like; removing a comment and
 * uploading media files. Collections: dialogs (hash, userHash, lang, sentences, descr, ...),
 * dialogLikes {dialogHash,userHash}, dialogShares {dialogHash,userHash,userList,message},
 * dialogTranslations {dialogHash,lang,sentences[]}, patrons {targetHash,userHash,amount}, comments,
 * media files under cdn/media/.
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
            List<JsonObject> out = call.store.filter("users", u -> !myHash.equals(str(u, "hash")));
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

        server.post("v2/comment/{commentHash}/delete", call -> {
            JsonObject me = call.requireUser();
            JsonObject c = call.store.find("comments", "hash", call.param("commentHash"));
            if (c == null) throw new ApiError(404, "no comment " + call.param("commentHash"));
            if (!str(me, "hash").equals(str(c, "userHash"))) throw new ApiError(1, "not your comment");
            call.store.remove("comments", "hash", str(c, "hash"));
            return null;
        });
        server.post("v2/media/upload", call -> {
            call.requireUser();
            Call.Part file = call.file();
            if (file == null || file.fileName == null) throw new ApiError(1, "no file");
            call.store.putFile("cdn/media/" + file.fileName, file.bytes, file.contentType);
            return null;
        });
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

    private static JsonObject info(Call call, JsonObject d, JsonObject me) {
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
        return u == null ? com.google.gson.JsonNull.INSTANCE : u;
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
}
