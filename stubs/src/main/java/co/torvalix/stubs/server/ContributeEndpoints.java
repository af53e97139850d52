package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local backend (stand-in for the app's own API servers): the contribute group as unnamed/ContributeApi,
 * TranslationApi, DialogSettingApi and the review part of DialogApi name them — the contribute tab (tasks of
 * a language, my stats and history, contributors' ranking, patrons), translations of a dialog's lines (list,
 * new, vote), a dialog's settings, captions sent for review and the reviewers' verdicts. Everything is
 * answered from the store: dialogs (hash, userHash, lang, mediaType, title, sentences [{wordTokens:[{word}]}]),
 * translations {hash, dialogHash, lang, line, text, userHash, ts}, translationVotes {translationHash,
 * userHash, vote}, comments (read-afters are kind 10), topics {hash, title, lang, emoji}, captionEdits
 * {hash, dialogHash, userHash, lang, mediaType, sentences, state 0 waiting / 2 done, reviewer, recommend},
 * patrons {targetHash, userHash, amount}, users, doc "contribute" {importUrl}. The discover page lists captains (users
 * with a callPrice, teaching their callLang, as MessagesEndpoints keeps them), contributors (by translation likes)
 * and patrons of a language.
 */
public final class ContributeEndpoints implements EndpointGroup {

    private static final int PAGE = 20;

    @Override
    public void register(LocalServer server) {
        server.get("v2/contribute/main", call -> {
            JsonObject me = call.user();
            String lang = call.param("lang", "");
            JsonObject out = new JsonObject();
            out.addProperty("mimicsToRate", readAfterTasks(call, me, lang).size());
            out.add("ranking", ranking(call, lang, me));
            JsonObject conf = call.store.doc("contribute");
            out.addProperty("importUrl", intOf(conf, "importUrl"));
            return out;
        });
        server.get("v2/contribute/stats", call -> {
            JsonObject me = call.requireUser();
            String myHash = str(me, "hash");
            String lang = call.param("lang", "");
            List<JsonObject> myTrans = call.store.filter("translations", t -> myHash.equals(str(t, "userHash")));
            int transLikes = 0;
            for (JsonObject t : myTrans) transLikes += votes(call, str(t, "hash"), 1);
            List<JsonObject> myReads = call.store.filter("comments", c -> intOf(c, "kind") == 10
                    && myHash.equals(str(c, "userHash")));
            List<JsonObject> myDialogs = call.store.filter("dialogs", d -> myHash.equals(str(d, "userHash"))
                    && !d.has("deleted"));
            List<JsonObject> myFeedback = call.store.filter("comments", c -> intOf(c, "kind") != 10
                    && myHash.equals(str(c, "userHash")));
            int likes = transLikes;
            for (JsonObject c : myReads) likes += likesOf(call, str(c, "hash"));
            JsonObject out = new JsonObject();
            out.addProperty("helped", myTrans.size() + myFeedback.size());
            out.addProperty("likes", likes);
            out.add("translation", detail(myTrans.size(), transLikes, lang));
            out.add("topic", detail(myDialogs.size(), 0, lang));
            out.add("feedback", detail(myFeedback.size(), 0, lang));
            out.add("readAfter", detail(myReads.size(), 0, lang));
            out.add("ranking", ranking(call, lang, me));
            return out;
        });

        server.get("v2/contribute/tasks/topic", call -> {
            String lang = call.param("lang", "");
            List<JsonObject> out = call.store.filter("topics", t -> lang.isEmpty() || lang.equals(str(t, "lang")));
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/contribute/tasks/translation", call ->
                LocalServer.page(call, translationTasks(call, call.user(), call.param("lang", "")), PAGE));
        server.get("v2/contribute/tasks/translation/next", call -> {
            List<JsonObject> tasks = translationTasks(call, call.user(), call.param("lang", ""));
            return tasks.isEmpty() ? null : tasks.get(0);
        });
        server.get("v2/contribute/tasks/readAfter", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : readAfterTasks(call, call.user(), call.param("lang", ""))) {
                JsonObject r = new JsonObject();
                r.addProperty("hash", str(c, "hash"));
                r.addProperty("kind", intOf(c, "kind"));
                r.addProperty("duration", intOf(c, "duration"));
                r.add("reader", userOf(call, str(c, "userHash")));
                r.add("dialog", dialogOf(call, str(c, "dialogHash")));
                r.addProperty("likes", likesOf(call, str(c, "hash")));
                r.addProperty("replies", repliesOf(call, str(c, "hash")));
                out.add(r);
            }
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/contribute/tasks/feedback", call -> {
            JsonObject me = call.user();
            String myHash = me == null ? "" : str(me, "hash");
            String lang = call.param("lang", "");
            List<JsonObject> out = new ArrayList<>();
            // Dialogs in my language whose authors asked for feedback (no comment of mine yet).
            for (JsonObject d : call.store.filter("dialogs", x -> !x.has("deleted") && lang.equals(str(x, "lang"))
                    && !myHash.equals(str(x, "userHash")))) {
                String hash = str(d, "hash");
                if (!call.store.filter("comments", c -> hash.equals(str(c, "dialogHash"))
                        && myHash.equals(str(c, "userHash"))).isEmpty()) continue;
                JsonObject f = new JsonObject();
                f.addProperty("hash", hash);
                f.addProperty("mediaType", intOf(d, "mediaType"));
                f.add("creator", userOf(call, str(d, "userHash")));
                f.addProperty("likedByMe", 0);
                out.add(f);
            }
            return LocalServer.page(call, out, PAGE);
        });

        server.get("v2/contribute/ranking", call -> {
            JsonObject r = ranking(call, call.param("lang", ""), call.user());
            JsonObject page = LocalServer.page(call, toList(r.getAsJsonArray("list")), PAGE);
            r.add("list", page.get("list"));
            r.add("nextTrail", page.get("nextTrail"));
            return r;
        });
        server.get("v2/contribute/patrons", call -> {
            String lang = call.param("lang", "");
            Map<String, Integer> sums = new LinkedHashMap<>();
            for (JsonObject p : call.store.list("patrons")) {
                JsonObject d = call.store.find("dialogs", "hash", str(p, "targetHash"));
                if (d == null || !lang.equals(str(d, "lang"))) continue;
                sums.merge(str(p, "userHash"), intOf(p, "amount"), Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            int pot = 0;
            for (Map.Entry<String, Integer> e : sums.entrySet()) {
                JsonObject u = new JsonObject();
                u.addProperty("diamonds", e.getValue());
                u.add("user", userOf(call, e.getKey()));
                list.add(u);
                pot += e.getValue();
            }
            list.sort(Comparator.comparingInt((JsonObject o) -> intOf(o, "diamonds")).reversed());
            JsonObject patron = new JsonObject();
            patron.addProperty("awardees", list.size());
            patron.addProperty("potThisTerm", pot);
            patron.addProperty("potBalance", pot);
            if (!list.isEmpty()) patron.add("best", list.get(0).get("user"));
            JsonObject out = LocalServer.page(call, list, PAGE);
            out.add("patron", patron);
            return out;
        });

        server.get("v2/contribute/history/topic", call -> {
            String myHash = str(call.requireUser(), "hash");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : call.store.filter("dialogs", x -> myHash.equals(str(x, "userHash"))
                    && !x.has("deleted") && !str(x, "topicHash").isEmpty())) {
                JsonObject t = dialogOf(call, str(d, "hash")).getAsJsonObject();
                JsonObject topic = call.store.find("topics", "hash", str(d, "topicHash"));
                if (topic != null) t.add("topic", topic);
                out.add(t);
            }
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/contribute/history/readAfter", call -> {
            String myHash = str(call.requireUser(), "hash");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : call.store.filter("comments", x -> intOf(x, "kind") == 10
                    && myHash.equals(str(x, "userHash")))) {
                JsonObject r = new JsonObject();
                r.addProperty("hash", str(c, "hash"));
                r.addProperty("dialogHash", str(c, "dialogHash"));
                r.add("reader", userOf(call, myHash));
                r.addProperty("likesToMe", likesOf(call, str(c, "hash")));
                r.addProperty("repliesToMe", repliesOf(call, str(c, "hash")));
                out.add(r);
            }
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/contribute/history/{kind}", call -> {
            String myHash = str(call.requireUser(), "hash");
            String kind = call.param("kind");
            List<JsonObject> out = new ArrayList<>();
            if ("feedback".equals(kind)) {
                for (JsonObject c : call.store.filter("comments", x -> intOf(x, "kind") != 10
                        && myHash.equals(str(x, "userHash")))) {
                    JsonObject f = new JsonObject();
                    f.addProperty("hash", str(c, "hash"));
                    f.add("dialog", dialogOf(call, str(c, "dialogHash")));
                    f.addProperty("replies", repliesOf(call, str(c, "hash")));
                    f.addProperty("likes", likesOf(call, str(c, "hash")));
                    f.addProperty("contents", str(c, "contents"));
                    out.add(f);
                }
                return LocalServer.page(call, out, PAGE);
            }
            if (!"translation".equals(kind) && !"translationVote".equals(kind)) throw new ApiError(404, "no history " + kind);
            boolean votes = "translationVote".equals(kind);
            List<String> done = new ArrayList<>();
            for (JsonObject t : call.store.list("translations")) {
                boolean mine = votes
                        ? !call.store.filter("translationVotes", v -> str(t, "hash").equals(str(v, "translationHash"))
                        && myHash.equals(str(v, "userHash"))).isEmpty()
                        : myHash.equals(str(t, "userHash"));
                String key = str(t, "dialogHash") + "/" + str(t, "lang");
                if (!mine || done.contains(key)) continue;
                done.add(key);
                JsonObject d = call.store.find("dialogs", "hash", str(t, "dialogHash"));
                if (d != null) out.add(translationTask(call, d, str(t, "lang"), myHash));
            }
            return LocalServer.page(call, out, PAGE);
        });

        // the discover page (DiscoveryApi): captains to call, contributors and patrons of a language
        server.get("v2/discover/calls", call -> endless(LocalServer.page(call, captains(call, call.param("lang", "all")), PAGE)));
        server.get("v2/discover/calls/langs", call -> {
            List<String> langs = new ArrayList<>();
            for (JsonObject c : captains(call, "all")) if (!langs.contains(str(c, "lang"))) langs.add(str(c, "lang"));
            return langsOf(langs);
        });
        server.get("v2/discover/contributors", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : toList(ranking(call, call.param("lang", ""), call.user()).getAsJsonArray("list"))) {
                String userHash = str(r.getAsJsonObject("user"), "hash");
                r.addProperty("awardedCnt", call.store.filter("translations", t -> userHash.equals(str(t, "userHash"))
                        && call.param("lang", "").equals(str(t, "lang"))).size());
                out.add(r);
            }
            return endless(LocalServer.page(call, out, PAGE));
        });
        server.get("v2/discover/contributors/langs", call -> {
            List<String> langs = new ArrayList<>();
            for (JsonObject t : call.store.list("translations")) if (!langs.contains(str(t, "lang"))) langs.add(str(t, "lang"));
            return langsOf(langs);
        });
        server.get("v2/discover/contributors/info", call -> {
            JsonObject out = new JsonObject();
            out.addProperty("term", 1);
            out.addProperty("state", 1);
            weekBounds(out);
            out.add("patron", pot(call, call.param("lang", "")));
            return out;
        });
        server.get("v2/discover/patrons", call -> {
            List<JsonObject> out = new ArrayList<>();
            int rank = 0;
            for (Map.Entry<String, Integer> e : patronSums(call, call.param("lang", ""))) {
                JsonObject p = new JsonObject();
                p.addProperty("rank", ++rank);
                p.add("user", userOf(call, e.getKey()));
                p.addProperty("amount", e.getValue());
                out.add(p);
            }
            return endless(LocalServer.page(call, out, PAGE));
        });
        server.get("v2/discover/patrons/langs", call -> {
            List<String> langs = new ArrayList<>();
            for (JsonObject p : call.store.list("patrons")) {
                JsonObject d = call.store.find("dialogs", "hash", str(p, "targetHash"));
                if (d != null && !langs.contains(str(d, "lang"))) langs.add(str(d, "lang"));
            }
            return langsOf(langs);
        });
        server.get("v2/discover/patrons/info", call -> pot(call, call.param("lang", "")));

        // translations of a dialog's lines
        server.get("v2/dialog/{hash}/translations/{line}", call -> {
            String hash = call.param("hash");
            int line = call.intParam("line", 0);
            String lang = call.param("lang", "");
            JsonObject me = call.user();
            JsonArray list = new JsonArray();
            for (JsonObject t : lineTranslations(call, hash, lang, line)) list.add(transView(call, t, me));
            JsonObject out = envelope();
            out.add("translations", list);
            return new LocalServer.Raw(out);
        });
        server.post("v2/translation/new", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            String text = str(body, "text").trim();
            if (text.isEmpty()) throw new ApiError(1, "empty translation");
            JsonObject d = call.store.find("dialogs", "hash", str(body, "dialog"));
            if (d == null) throw new ApiError(404, "no dialog " + str(body, "dialog"));
            JsonObject t = new JsonObject();
            t.addProperty("dialogHash", str(d, "hash"));
            t.addProperty("lang", str(body, "transLang"));
            t.addProperty("line", intOf(body, "line"));
            t.addProperty("text", text);
            t.addProperty("userHash", str(me, "hash"));
            t.addProperty("ts", System.currentTimeMillis() / 1000);
            call.store.insert("translations", t);
            JsonObject out = envelope();
            out.addProperty("hash", str(t, "hash"));
            return new LocalServer.Raw(out);
        });
        server.post("v2/translation/vote", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            String transHash = str(body, "translation");
            JsonObject t = call.store.find("translations", "hash", transHash);
            if (t == null) {
                // A contribute task votes on a line by its task hash (dialogHash-line): the line's best translation.
                List<JsonObject> best = lineTranslations(call, str(body, "dialog"), str(body, "transLang"), intOf(body, "line"));
                if (best.isEmpty()) throw new ApiError(404, "no translation " + transHash);
                t = best.get(0);
            }
            int vote = intOf(body, "vote");
            if (vote != 1 && vote != -1) throw new ApiError(1, "vote must be 1 or -1");
            String key = str(t, "hash") + "/" + str(me, "hash");
            call.store.remove("translationVotes", "key", key);
            JsonObject v = new JsonObject();
            v.addProperty("key", key);
            v.addProperty("translationHash", str(t, "hash"));
            v.addProperty("userHash", str(me, "hash"));
            v.addProperty("vote", vote);
            call.store.insert("translationVotes", v);
            return null;
        });

        // a dialog's settings (privacy, tags ...)
        server.post("v2/dialog/{hash}/setting", call -> {
            JsonObject me = call.requireUser();
            JsonObject d = call.store.find("dialogs", "hash", call.param("hash"));
            if (d == null || d.has("deleted")) throw new ApiError(404, "no dialog " + call.param("hash"));
            if (!str(me, "hash").equals(str(d, "userHash"))) throw new ApiError(1, "not your dialog");
            for (Map.Entry<String, JsonElement> e : call.body().entrySet()) {
                if (!"hash".equals(e.getKey()) && !"userHash".equals(e.getKey())) d.add(e.getKey(), e.getValue());
            }
            return null;
        });

        // captions sent for review, and the reviewers' work
        server.post("v2/dialog/{hash}/captions", call -> {
            JsonObject me = call.requireUser();
            JsonObject d = call.store.find("dialogs", "hash", call.param("hash"));
            if (d == null || d.has("deleted")) throw new ApiError(404, "no dialog " + call.param("hash"));
            JsonObject body = call.body();
            JsonObject edit = new JsonObject();
            edit.addProperty("dialogHash", str(d, "hash"));
            edit.addProperty("userHash", str(me, "hash"));
            edit.addProperty("lang", str(body, "lang"));
            edit.addProperty("mediaType", intOf(body, "mediaType"));
            edit.add("sentences", body.has("sentences") ? body.get("sentences") : new JsonArray());
            edit.addProperty("state", 0);
            edit.addProperty("listed_at", System.currentTimeMillis() / 1000);
            call.store.insert("captionEdits", edit);
            return null;
        });
        server.post("v2/review/dialogs", call -> {
            JsonObject me = call.requireUser();
            int mode = intOf(call.body(), "mode");
            JsonArray dialogs = new JsonArray();
            // mode 0: waiting for review; 1: the ones I reviewed (the list's "checked" tab)
            for (JsonObject e : call.store.filter("captionEdits", x -> mode == 0 ? intOf(x, "state") == 0
                    : intOf(x, "state") == 2 && str(me, "hash").equals(str(x, "reviewer")))) {
                JsonObject d = call.store.find("dialogs", "hash", str(e, "dialogHash"));
                if (d == null) continue;
                JsonObject r = new JsonObject();
                r.addProperty("hash", str(d, "hash"));
                r.addProperty("state", intOf(d, "state"));
                r.addProperty("mediaType", intOf(d, "mediaType"));
                r.addProperty("title", str(d, "title"));
                r.add("creator", userOf(call, str(e, "userHash")));
                r.addProperty("review_state", intOf(e, "state"));
                r.addProperty("listed_at", intOf(e, "listed_at"));
                if (e.has("recommend")) r.addProperty("recommend", intOf(e, "recommend"));
                if (!str(e, "reviewer").isEmpty()) r.add("reviewer", userOf(call, str(e, "reviewer")));
                dialogs.add(r);
            }
            JsonObject out = envelope();
            out.add("dialogs", dialogs);
            return new LocalServer.Raw(out);
        });
        server.post("v2/review/submit", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            JsonObject e = pendingEdit(call, str(body, "dialogHash"));
            JsonObject d = call.store.find("dialogs", "hash", str(e, "dialogHash"));
            JsonElement contents = body.get("contents");
            // An approval applies the edited captions (the reviewer's own changes when given).
            JsonElement sentences = contents != null && contents.isJsonObject() && contents.getAsJsonObject().has("sentences")
                    ? contents.getAsJsonObject().get("sentences") : e.get("sentences");
            if (d != null && sentences != null) d.add("sentences", sentences);
            e.addProperty("state", 2);
            e.addProperty("reviewer", str(me, "hash"));
            e.addProperty("recommend", intOf(body, "recommend"));
            return null;
        });
        server.post("v2/review/reject", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            JsonObject e = pendingEdit(call, str(body, "dialogHash"));
            e.addProperty("state", 2);
            e.addProperty("reviewer", str(me, "hash"));
            e.addProperty("rejected", intOf(body, "censorId"));
            return null;
        });
    }

    /** Captains (users who set a call price) teaching [lang] ("all": any), as discover rows. */
    private static List<JsonObject> captains(Call call, String lang) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : call.store.filter("users", u -> u.has("callPrice")
                && ("all".equals(lang) || lang.equals(str(u, "callLang"))))) {
            String hash = str(u, "hash");
            JsonObject c = new JsonObject();
            c.add("captain", AccountEndpoints.embedded(u));
            c.addProperty("lang", str(u, "callLang"));
            c.addProperty("price", intOf(u, "callPrice"));
            c.addProperty("freeFirstCall", intOf(u, "freeFirstCall"));
            c.addProperty("allowFree", intOf(u, "freeFirstCall"));
            c.addProperty("waitings", call.store.filter("calls", x -> hash.equals(str(x, "captain"))
                    && "queued".equals(str(x, "state"))).size());
            c.addProperty("nextStandbyAt", intOf(u, "nextStandbyAt"));
            c.addProperty("lastStandbyAt", intOf(u, "lastStandbyAt"));
            out.add(c);
        }
        return out;
    }

    /** The discover lists end with a null nextTrail (their paging sources stop on null, not on ""). */
    private static JsonObject endless(JsonObject page) {
        if (str(page, "nextTrail").isEmpty()) page.add("nextTrail", com.google.gson.JsonNull.INSTANCE);
        return page;
    }

    private static JsonObject langsOf(List<String> langs) {
        JsonArray a = new JsonArray();
        for (String l : langs) if (!l.isEmpty()) a.add(l);
        JsonObject out = new JsonObject();
        out.add("langs", a);
        return out;
    }

    /** Patrons of the dialogs in [lang]: user hash and the diamonds given, most first. */
    private static List<Map.Entry<String, Integer>> patronSums(Call call, String lang) {
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonObject p : call.store.list("patrons")) {
            JsonObject d = call.store.find("dialogs", "hash", str(p, "targetHash"));
            if (d == null || !lang.equals(str(d, "lang"))) continue;
            sums.merge(str(p, "userHash"), intOf(p, "amount"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        return sorted;
    }

    /** The patron pot of [lang]: awardees, this term's pot (all diamonds given to its dialogs), best patron. */
    private static JsonObject pot(Call call, String lang) {
        List<Map.Entry<String, Integer>> sums = patronSums(call, lang);
        int pot = 0;
        for (Map.Entry<String, Integer> e : sums) pot += e.getValue();
        JsonObject out = new JsonObject();
        out.addProperty("awardees", sums.size());
        out.addProperty("potThisTerm", pot);
        out.addProperty("potBalance", pot);
        out.addProperty("potTotal", pot);
        if (!sums.isEmpty()) out.add("best", userOf(call, sums.get(0).getKey()));
        return out;
    }

    private static JsonObject pendingEdit(Call call, String dialogHash) {
        for (JsonObject e : call.store.filter("captionEdits", x -> dialogHash.equals(str(x, "dialogHash"))
                && intOf(x, "state") != 2)) return e;
        throw new ApiError(404, "no caption edit waiting for " + dialogHash);
    }

    /** Dialogs in another language than [lang] (not mine), as translation tasks into [lang]. */
    private static List<JsonObject> translationTasks(Call call, JsonObject me, String lang) {
        String myHash = me == null ? "" : str(me, "hash");
        List<JsonObject> out = new ArrayList<>();
        if (lang.isEmpty()) return out;
        for (JsonObject d : call.store.filter("dialogs", x -> !x.has("deleted") && !lang.equals(str(x, "lang"))
                && !myHash.equals(str(x, "userHash")) && x.has("sentences") && x.get("sentences").isJsonArray())) {
            out.add(translationTask(call, d, lang, myHash));
        }
        return out;
    }

    private static JsonObject translationTask(Call call, JsonObject d, String lang, String myHash) {
        String hash = str(d, "hash");
        JsonObject t = new JsonObject();
        t.addProperty("hash", hash);
        t.addProperty("mediaType", intOf(d, "mediaType"));
        t.addProperty("langFrom", str(d, "lang"));
        t.addProperty("langTo", lang);
        t.add("creator", userOf(call, str(d, "userHash")));
        JsonArray sentences = new JsonArray();
        JsonArray src = d.has("sentences") && d.get("sentences").isJsonArray() ? d.getAsJsonArray("sentences") : new JsonArray();
        for (int i = 0; i < src.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("hash", hash + "-" + i);
            s.addProperty("textFrom", textOf(src.get(i)));
            s.addProperty("line", i);
            List<JsonObject> trans = lineTranslations(call, hash, lang, i);
            if (!trans.isEmpty()) {
                JsonObject best = trans.get(0);
                s.addProperty("textTo", str(best, "text"));
                s.add("translator", translator(call, best));
                s.addProperty("ups", votes(call, str(best, "hash"), 1));
                s.addProperty("downs", votes(call, str(best, "hash"), -1));
                s.addProperty("isTop", 1);
                for (JsonObject v : call.store.filter("translationVotes", v -> str(best, "hash").equals(str(v, "translationHash"))
                        && myHash.equals(str(v, "userHash")))) s.addProperty("voteByMe", intOf(v, "vote"));
            } else {
                s.addProperty("textTo", "");
            }
            sentences.add(s);
        }
        t.add("sentences", sentences);
        return t;
    }

    /** The translations of one line, best (most up votes less down votes) first. */
    private static List<JsonObject> lineTranslations(Call call, String dialogHash, String lang, int line) {
        List<JsonObject> list = call.store.filter("translations", t -> dialogHash.equals(str(t, "dialogHash"))
                && lang.equals(str(t, "lang")) && intOf(t, "line") == line);
        list.sort(Comparator.comparingInt((JsonObject t) -> votes(call, str(t, "hash"), 1) - votes(call, str(t, "hash"), -1)).reversed());
        return list;
    }

    private static JsonObject transView(Call call, JsonObject t, JsonObject me) {
        String hash = str(t, "hash");
        JsonObject v = new JsonObject();
        v.addProperty("hash", hash);
        v.addProperty("text", str(t, "text"));
        v.addProperty("ups", votes(call, hash, 1));
        v.addProperty("downs", votes(call, hash, -1));
        // A translation's comments are posted under the dialog with the translation as their parent.
        v.addProperty("comments", call.store.filter("comments", c -> hash.equals(str(c, "parentHash"))).size());
        v.add("translator", translator(call, t));
        v.addProperty("timestamp", intOf(t, "ts"));
        String myHash = me == null ? "" : str(me, "hash");
        for (JsonObject x : call.store.filter("translationVotes", x -> hash.equals(str(x, "translationHash"))
                && myHash.equals(str(x, "userHash")))) v.addProperty("myVote", intOf(x, "vote"));
        return v;
    }

    private static JsonObject translator(Call call, JsonObject t) {
        JsonObject tr = new JsonObject();
        tr.addProperty("hash", str(t, "userHash"));
        tr.addProperty("timestamp", intOf(t, "ts"));
        JsonElement u = userOf(call, str(t, "userHash"));
        if (u.isJsonObject()) tr.addProperty("name", str(u.getAsJsonObject(), "name"));
        return tr;
    }

    private static int votes(Call call, String transHash, int vote) {
        return call.store.filter("translationVotes", v -> transHash.equals(str(v, "translationHash"))
                && intOf(v, "vote") == vote).size();
    }

    /** Read-afters (comments of kind 10) on dialogs in [lang], not mine, that I haven't answered. */
    private static List<JsonObject> readAfterTasks(Call call, JsonObject me, String lang) {
        String myHash = me == null ? "" : str(me, "hash");
        return call.store.filter("comments", c -> {
            if (intOf(c, "kind") != 10 || myHash.equals(str(c, "userHash"))) return false;
            JsonObject d = call.store.find("dialogs", "hash", str(c, "dialogHash"));
            if (d == null || !lang.equals(str(d, "lang"))) return false;
            String hash = str(c, "hash");
            return call.store.filter("comments", r -> hash.equals(str(r, "parentHash"))
                    && myHash.equals(str(r, "userHash"))).isEmpty();
        });
    }

    /** Contributors of [lang] ranked by the up votes on their translations and their answers. */
    private static JsonObject ranking(Call call, String lang, JsonObject me) {
        Map<String, Integer> likes = new LinkedHashMap<>();
        for (JsonObject t : call.store.filter("translations", t -> lang.equals(str(t, "lang")))) {
            likes.merge(str(t, "userHash"), votes(call, str(t, "hash"), 1), Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(likes.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        String myHash = me == null ? "" : str(me, "hash");
        int rank = 0;
        for (Map.Entry<String, Integer> e : sorted) {
            JsonObject r = new JsonObject();
            r.addProperty("rank", ++rank);
            r.add("user", userOf(call, e.getKey()));
            r.addProperty("likes", e.getValue());
            r.addProperty("diamonds", 0);
            list.add(r);
            if (myHash.equals(e.getKey())) mine = r;
        }
        JsonObject out = new JsonObject();
        out.addProperty("state", 1);
        weekBounds(out);
        if (mine != null) out.add("mine", mine);
        out.add("patron", pot(call, lang));
        out.add("list", list);
        return out;
    }

    /** The current week's bounds as the app formats them, in seconds: Monday 00:00 and Sunday's last second. */
    private static void weekBounds(JsonObject out) {
        java.time.ZonedDateTime monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY)
                .atStartOfDay(java.time.ZoneId.systemDefault());
        out.addProperty("start", monday.toEpochSecond());
        out.addProperty("end", monday.plusWeeks(1).toEpochSecond() - 1);
    }

    private static JsonObject detail(int count, int likes, String lang) {
        JsonObject o = new JsonObject();
        o.addProperty("count", count);
        o.addProperty("tops", 0);
        o.addProperty("votes", 0);
        o.addProperty("likes", likes);
        o.addProperty("localLang", lang);
        return o;
    }

    private static JsonElement dialogOf(Call call, String hash) {
        JsonObject d = call.store.find("dialogs", "hash", hash);
        if (d == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject v = d.deepCopy();
        v.add("user", userOf(call, str(d, "userHash")));
        v.addProperty("likes", call.store.filter("dialogLikes", l -> hash.equals(str(l, "dialogHash"))).size());
        v.addProperty("comments", call.store.filter("comments", c -> hash.equals(str(c, "dialogHash"))).size());
        return v;
    }

    private static int likesOf(Call call, String commentHash) {
        return call.store.filter("commentLikes", l -> commentHash.equals(str(l, "commentHash"))).size();
    }

    private static int repliesOf(Call call, String commentHash) {
        return call.store.filter("comments", c -> commentHash.equals(str(c, "parentHash"))).size();
    }

    static String textOf(JsonElement sentence) {
        if (!sentence.isJsonObject()) return sentence.isJsonPrimitive() ? sentence.getAsString() : "";
        JsonObject s = sentence.getAsJsonObject();
        if (s.has("text")) return str(s, "text");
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

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject envelope() {
        JsonObject o = new JsonObject();
        o.addProperty("errCode", 0);
        o.addProperty("errMsg", "");
        return o;
    }

    /** A user as served: a user without an avatar or country still has the fields, empty (the rows read them as non-null). */
    private static JsonElement userOf(Call call, String userHash) {
        JsonObject u = call.store.find("users", "hash", userHash);
        if (u == null) return com.google.gson.JsonNull.INSTANCE;
        JsonObject user = AccountEndpoints.embedded(u);
        for (String key : new String[]{"name", "country", "imgThumb"}) if (!user.has(key)) user.addProperty(key, "");
        return user;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
