package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local backend: a user's page and what hangs off it (UserCenterApi's user-page calls of
 * UserRequestRepository, DialogApi's play list / likers / patrons, BeautyApi, ReportApi).
 *
 * <p>Everything is read from what other endpoints stored: users, follows {follower, followee}, dialogs
 * {hash, userHash, mediaType, lang, title, imgThumb, ts, deleted}, dialogLikes {userHash, dialogHash},
 * comments {hash, userHash, targetHash, contents, type, kind, parentHash} (type 2 = a read-after),
 * translations {dialogHash, userHash, lang, line, text}, patrons {userHash, targetHash, amount}, calls
 * {hash, caller, captain, lang, state}. Collections only this group keeps: playlists {hash, userHash,
 * title, lang, dialogs: [dialogHash]}, beautyPresets {lang, ...a preset}, reportReasons {context, key,
 * label}, reports {userHash, context, hash, reasonKey, message, refund}. Lists are pages of
 * {list, nextTrail}; newest first.
 */
public final class ProfilePagesEndpoints implements EndpointGroup {

    private static final int PAGE = 20;
    private static final int REFUSED = 1;
    private static final int TYPE_READ_AFTER = 2;

    @Override
    public void register(LocalServer server) {
        // UserCenterApi: the tabs of a user page
        server.get("v2/user/{hash}/following", call -> users(call, "follower", "followee"));
        server.get("v2/user/{hash}/followers", call -> users(call, "followee", "follower"));
        server.get("v2/user/{hash}/dialogs", this::dialogs);
        server.get("v2/user/{hash}/feed", this::feed);
        server.get("v2/user/{hash}/reads", call -> LocalServer.page(call, reads(call, call.param("hash")), PAGE));
        server.get("v2/user/{hash}/translations", this::translations);
        server.get("v2/user/{hash}/playlists", this::playlists);
        server.get("v2/user/{hash}/patron/users", call -> LocalServer.page(call, patronsOf(call, call.param("hash")), PAGE));
        server.post("v2/user/liked/dialogs", this::likedDialogs);
        server.post("v2/user/comments", this::userComments);
        server.get("v2/user/calls", this::calls);
        // DialogApi
        server.get("v2/playlist/{hash}", this::playlist);
        server.get("v2/dialog/{hash}/liked", this::dialogLikers);
        server.get("v2/dialog/{hash}/patrons", call -> LocalServer.page(call, patronsOf(call, call.param("hash")), PAGE));
        // BeautyApi: the presets kept for a language (none unless stored)
        server.get("v2/beauty/presets", call -> {
            String lang = call.param("lang", "");
            JsonArray presets = new JsonArray();
            for (JsonObject p : call.store.filter("beautyPresets", p -> lang.equals(str(p, "lang")))) presets.add(p);
            JsonObject out = new JsonObject();
            out.addProperty("ver", call.store.doc("beauty").has("ver") ? str(call.store.doc("beauty"), "ver") : "");
            out.add("presets", presets);
            return out;
        });
        // ReportApi
        server.get("v2/report/params", this::reportParams);
        server.post("v2/report", this::report);
    }

    // ---- user lists

    /**
     * Users on the other side of the caller-given user's follows: followings or followers, each with
     * followedByMe / followingMe (1 or 0) as seen by the signed-in caller.
     */
    private Object users(Call call, String sideOfUser, String otherSide) {
        String hash = call.param("hash");
        JsonObject caller = call.user();
        String me = caller == null ? "" : str(caller, "hash");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> follows = new ArrayList<>(call.store.filter("follows", f -> hash.equals(str(f, sideOfUser))));
        Collections.reverse(follows);
        for (JsonObject f : follows) {
            JsonObject u = call.store.find("users", "hash", str(f, otherSide));
            if (u == null) continue;
            JsonObject row = AccountEndpoints.embedded(u);
            String other = str(u, "hash");
            row.addProperty("followedByMe", call.store.filter("follows",
                    x -> me.equals(str(x, "follower")) && other.equals(str(x, "followee"))).isEmpty() ? 0 : 1);
            row.addProperty("followingMe", call.store.filter("follows",
                    x -> other.equals(str(x, "follower")) && me.equals(str(x, "followee"))).isEmpty() ? 0 : 1);
            out.add(row);
        }
        return LocalServer.page(call, out, PAGE);
    }

    private static List<JsonObject> dialogsOf(Call call, String userHash) {
        List<JsonObject> ds = new ArrayList<>(call.store.filter("dialogs",
                d -> userHash.equals(str(d, "userHash")) && !d.has("deleted")));
        Collections.reverse(ds);
        return ds;
    }

    /** kind 2: dialogs the user read after; 3: the user's video dialogs; otherwise the user's dialogs. */
    private Object dialogs(Call call) {
        String hash = call.param("hash");
        int kind = call.intParam("kind", 1);
        List<JsonObject> rows = new ArrayList<>();
        if (kind == TYPE_READ_AFTER) {
            List<String> seen = new ArrayList<>();
            for (JsonObject r : reads(call, hash)) {
                String dialogHash = str(r, "dialogHash");
                JsonObject d = call.store.find("dialogs", "hash", dialogHash);
                if (d != null && !d.has("deleted") && !seen.contains(dialogHash)) {
                    seen.add(dialogHash);
                    rows.add(dialogRow(d));
                }
            }
        } else {
            for (JsonObject d : dialogsOf(call, hash)) {
                if (kind == 3 && intOf(d, "mediaType") != 2) continue;
                rows.add(dialogRow(d));
            }
        }
        int size = call.intParam("size", 0);
        return nullEnd(LocalServer.page(call, rows, size > 0 ? size : PAGE));
    }

    private static JsonObject dialogRow(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", str(d, "hash"));
        o.addProperty("mediaType", intOf(d, "mediaType"));
        o.addProperty("lang", str(d, "lang"));
        o.addProperty("title", str(d, "title"));
        o.addProperty("translation", "");
        o.addProperty("tut", "");
        o.addProperty("imgThumb", str(d, "imgThumb"));
        o.addProperty("state", intOf(d, "privacy"));
        o.addProperty("likes", 0);
        return o;
    }

    /** The user's dialogs as feed items (kind 1). */
    private Object feed(Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : dialogsOf(call, call.param("hash"))) {
            JsonObject dialog = new JsonObject();
            dialog.addProperty("hash", str(d, "hash"));
            dialog.addProperty("mediaType", intOf(d, "mediaType"));
            dialog.addProperty("lang", str(d, "lang"));
            dialog.addProperty("imgThumb", str(d, "imgThumb"));
            for (String k : new String[]{"title", "descr", "sentences"}) if (d.has(k)) dialog.add(k, d.get(k));
            dialog.addProperty("likes", call.store.filter("dialogLikes", l -> str(d, "hash").equals(str(l, "dialogHash"))).size());
            JsonObject item = new JsonObject();
            item.addProperty("kind", 1);
            item.addProperty("timestamp", d.has("ts") ? d.get("ts").getAsLong() : 0L);
            item.addProperty("pinned", intOf(d, "pinned"));
            item.add("dialog", dialog);
            out.add(item);
        }
        return LocalServer.page(call, out, PAGE);
    }

    /** The user's read-afters (comments of type 2), newest first. */
    private static List<JsonObject> reads(Call call, String userHash) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rs = new ArrayList<>(call.store.filter("comments",
                c -> userHash.equals(str(c, "userHash")) && intOf(c, "type") == TYPE_READ_AFTER && !c.has("deleted")));
        Collections.reverse(rs);
        for (JsonObject c : rs) {
            String dialogHash = str(c, "targetHash");
            JsonObject d = call.store.find("dialogs", "hash", dialogHash);
            JsonObject o = new JsonObject();
            o.addProperty("hash", str(c, "hash"));
            o.addProperty("dialogHash", dialogHash);
            o.addProperty("duration", intOf(c, "duration"));
            o.addProperty("kind", intOf(c, "kind"));
            o.addProperty("mediaType", d == null ? 0 : intOf(d, "mediaType"));
            o.addProperty("likes", call.store.filter("commentLikes", l -> str(c, "hash").equals(str(l, "commentHash"))).size());
            o.addProperty("replies", call.store.filter("comments", r -> str(c, "hash").equals(str(r, "parentHash"))).size());
            o.addProperty("text", str(c, "contents"));
            out.add(o);
        }
        return out;
    }

    /** The user's translations, one row a dialog with its translated lines. */
    private Object translations(Call call) {
        String hash = call.param("hash");
        Map<String, JsonObject> byDialog = new LinkedHashMap<>();
        List<JsonObject> ts = new ArrayList<>(call.store.filter("translations", t -> hash.equals(str(t, "userHash"))));
        Collections.reverse(ts);
        for (JsonObject t : ts) {
            String dialogHash = str(t, "dialogHash");
            JsonObject row = byDialog.get(dialogHash);
            JsonObject d = call.store.find("dialogs", "hash", dialogHash);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("dialogHash", dialogHash);
                row.addProperty("imgThumb", d == null ? "" : str(d, "imgThumb"));
                row.addProperty("langFrom", d == null ? "" : str(d, "lang"));
                row.add("sentences", new JsonArray());
                byDialog.put(dialogHash, row);
            }
            JsonArray src = d != null && d.has("sentences") && d.get("sentences").isJsonArray() ? d.getAsJsonArray("sentences") : new JsonArray();
            int line = intOf(t, "line");
            JsonObject s = new JsonObject();
            s.addProperty("hash", str(t, "hash"));
            s.addProperty("line", line);
            s.addProperty("langTo", str(t, "lang"));
            s.addProperty("textTo", str(t, "text"));
            s.addProperty("textFrom", line >= 0 && line < src.size() ? ContributeEndpoints.textOf(src.get(line)) : "");
            row.getAsJsonArray("sentences").add(s);
        }
        return LocalServer.page(call, new ArrayList<>(byDialog.values()), PAGE);
    }

    private Object playlists(Call call) {
        String hash = call.param("hash");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : call.store.filter("playlists", p -> hash.equals(str(p, "userHash")))) {
            JsonArray ds = p.has("dialogs") ? p.getAsJsonArray("dialogs") : new JsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("hash", str(p, "hash"));
            o.addProperty("lang", str(p, "lang"));
            o.addProperty("title", str(p, "title"));
            o.addProperty("count", ds.size());
            String first = ds.size() > 0 ? ds.get(0).getAsString() : "";
            JsonObject d = first.isEmpty() ? null : call.store.find("dialogs", "hash", first);
            o.addProperty("imgThumb", d == null ? "" : str(d, "imgThumb"));
            o.addProperty("dialogHash", first);
            out.add(o);
        }
        return LocalServer.page(call, out, PAGE);
    }

    /** One play list: its creator, title and a page of its dialog cards (the page holding dialogHash when given). */
    private Object playlist(Call call) {
        JsonObject p = call.store.find("playlists", "hash", call.param("hash"));
        if (p == null) throw new ApiError(404, "no such playlist");
        JsonArray ds = p.has("dialogs") ? p.getAsJsonArray("dialogs") : new JsonArray();
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : ds) {
            JsonObject d = call.store.find("dialogs", "hash", e.getAsString());
            if (d == null || d.has("deleted")) continue;
            JsonObject c = new JsonObject();
            c.addProperty("hash", str(d, "hash"));
            c.addProperty("mediaType", intOf(d, "mediaType"));
            c.addProperty("lang", str(d, "lang"));
            c.addProperty("title", str(d, "title"));
            c.addProperty("imgThumb", str(d, "imgThumb"));
            cards.add(c);
        }
        int from = 0;
        String dialogHash = call.param("dialogHash", "");
        String trail = call.param("nextTrail", call.param("prevTrail", ""));
        if (!trail.isEmpty()) {
            try {
                from = Integer.parseInt(trail);
            } catch (NumberFormatException ignored) {
                from = 0;
            }
        } else if (!dialogHash.isEmpty()) {
            for (int i = 0; i < cards.size(); i++) {
                if (dialogHash.equals(str(cards.get(i), "hash"))) from = (i / PAGE) * PAGE;
            }
        }
        from = Math.min(Math.max(from, 0), cards.size());
        int to = Math.min(cards.size(), from + PAGE);
        JsonObject out = new JsonObject();
        JsonObject creator = call.store.find("users", "hash", str(p, "userHash"));
        out.add("creator", creator == null ? JsonNull.INSTANCE : AccountEndpoints.embedded(creator));
        JsonArray list = new JsonArray();
        for (JsonObject c : cards.subList(from, to)) list.add(c);
        out.add("list", list);
        out.addProperty("count", cards.size());
        out.addProperty("prevTrail", from > 0 ? String.valueOf(Math.max(0, from - PAGE)) : "");
        out.addProperty("nextTrail", to < cards.size() ? String.valueOf(to) : "");
        out.addProperty("title", str(p, "title"));
        return out;
    }

    /** Patrons of a user or a dialog (targetHash), one row a patron with the sum given, most first. */
    private static List<JsonObject> patronsOf(Call call, String targetHash) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject p : call.store.filter("patrons", p -> targetHash.equals(str(p, "targetHash")))) {
            sums.merge(str(p, "userHash"), intOf(p, "amount"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(sums.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            JsonObject u = call.store.find("users", "hash", e.getKey());
            if (u == null) continue;
            JsonObject row = new JsonObject();
            row.add("user", AccountEndpoints.embedded(u));
            row.addProperty("amount", e.getValue());
            out.add(row);
        }
        return out;
    }

    private Object dialogLikers(Call call) {
        String hash = call.param("hash");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : call.store.filter("dialogLikes", l -> hash.equals(str(l, "dialogHash")))) {
            JsonObject u = call.store.find("users", "hash", str(l, "userHash"));
            if (u != null) out.add(AccountEndpoints.embedded(u));
        }
        return LocalServer.page(call, out, PAGE);
    }

    /** The dialogs the target user liked: {data: [...], nextTrail} (UserLikedDialogListNetResponse). */
    private Object likedDialogs(Call call) {
        String target = call.param("target", "");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> likes = new ArrayList<>(call.store.filter("dialogLikes", l -> target.equals(str(l, "userHash"))));
        Collections.reverse(likes);
        for (JsonObject l : likes) {
            JsonObject d = call.store.find("dialogs", "hash", str(l, "dialogHash"));
            if (d == null || d.has("deleted")) continue;
            JsonObject row = new JsonObject();
            row.addProperty("text", str(d, "title"));
            row.add("dialog", dialogInfo(d));
            rows.add(row);
        }
        return flatPage(call, rows);
    }

    /** The target user's comments: {data: [...], nextTrail} (UserCommentListNetResponse). */
    private Object userComments(Call call) {
        String target = call.param("target", "");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> cs = new ArrayList<>(call.store.filter("comments",
                c -> target.equals(str(c, "userHash")) && intOf(c, "type") != TYPE_READ_AFTER && !c.has("deleted")));
        Collections.reverse(cs);
        for (JsonObject c : cs) {
            JsonObject row = new JsonObject();
            row.addProperty("commentHash", str(c, "hash"));
            row.addProperty("contents", str(c, "contents"));
            row.addProperty("parentHash", str(c, "parentHash"));
            JsonObject d = call.store.find("dialogs", "hash", str(c, "targetHash"));
            if (d != null) row.add("dialog", dialogInfo(d));
            rows.add(row);
        }
        return flatPage(call, rows);
    }

    private static JsonObject dialogInfo(JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", str(d, "hash"));
        o.addProperty("user", str(d, "userHash"));
        o.addProperty("mediaType", intOf(d, "mediaType"));
        o.addProperty("lang", str(d, "lang"));
        return o;
    }

    /** A page whose rows stand in "data" beside "nextTrail", inside the envelope itself. */
    private static Object flatPage(Call call, List<JsonObject> rows) {
        JsonObject page = LocalServer.page(call, rows, PAGE);
        JsonObject out = new JsonObject();
        out.addProperty("errCode", 0);
        out.addProperty("errMsg", "");
        out.add("data", page.get("list"));
        out.add("nextTrail", page.get("nextTrail"));
        return new LocalServer.Raw(out);
    }

    /** The signed-in user's paid calls, as caller or captain, with the other side's user record. */
    private Object calls(Call call) {
        String me = str(call.requireUser(), "hash");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> cs = new ArrayList<>(call.store.filter("calls",
                c -> me.equals(str(c, "caller")) || me.equals(str(c, "captain"))));
        Collections.reverse(cs);
        for (JsonObject c : cs) {
            JsonObject row = c.deepCopy();
            String other = me.equals(str(c, "caller")) ? str(c, "captain") : str(c, "caller");
            JsonObject u = call.store.find("users", "hash", other);
            row.add("user", u == null ? JsonNull.INSTANCE : AccountEndpoints.embedded(u));
            if (!row.has("imgThumb")) row.addProperty("imgThumb", u == null ? "" : str(u, "imgThumb")); // the row's picture: the other side's
            out.add(row);
        }
        return nullEnd(LocalServer.page(call, out, PAGE));
    }

    /** A page whose end is a null nextTrail: these lists' readers (CaptainCallPagingSource, ChooseIntroVideoViewModel) stop on null. */
    private static JsonObject nullEnd(JsonObject page) {
        if (page.get("nextTrail").getAsString().isEmpty()) page.add("nextTrail", JsonNull.INSTANCE);
        return page;
    }

    // ---- reports

    /** The reasons kept for a report of this context; a refund may be asked only about one's own paid call. */
    private Object reportParams(Call call) {
        String context = call.param("context", "");
        JsonArray list = new JsonArray();
        for (JsonObject r : call.store.filter("reportReasons", r -> context.equals(str(r, "context")))) {
            JsonObject kl = new JsonObject();
            kl.addProperty("key", str(r, "key"));
            kl.addProperty("label", str(r, "label"));
            list.add(kl);
        }
        int refundable = 0;
        JsonObject me = call.user();
        String callHash = call.param("hash", "");
        if (me != null && "call".equals(context) && !callHash.isEmpty()) {
            JsonObject c = call.store.find("calls", "hash", callHash);
            if (c != null && str(me, "hash").equals(str(c, "caller")) && intOf(c, "points") > 0) refundable = 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("refundable", refundable);
        out.add("list", list);
        return out;
    }

    private Object report(Call call) {
        JsonObject me = call.requireUser();
        JsonObject body = call.body();
        if (str(body, "reasonKey").isEmpty()) throw new ApiError(REFUSED, "no reason given");
        if (str(body, "hash").isEmpty()) throw new ApiError(REFUSED, "nothing reported");
        body.addProperty("userHash", str(me, "hash"));
        body.addProperty("ts", System.currentTimeMillis() / 1000);
        call.store.insert("reports", body);
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
