/*
 * Registers the comment, search, review-lock, challenge, block, pin and feed routes on the
 * LocalServer, each a lambda that takes the user and request parameters from the Call and reads or
 * writes JSON records in call.store. Comment rows are built by newComment and shaped for output by
 * view, which recounts likes, reactions and patron amounts from their collections on every read
 * instead of keeping totals. Like, react and block first remove the record under a composite key
 * and then insert a new one, so a repeated call replaces it rather than adding a duplicate. Feed
 * and topic lists sort dialogs by ts, newest first, and LocalServer.page cuts most lists into
 * pages of 20.
 */
package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Local backend (stand-in for the app's own API servers): the watching group — comments on a dialog
 * (list, write, reply, like, react, who reacted, patrons, share, translate), read-after uploads, blocking a
 * dialog, comment or user, pinning one's dialog or read-after, a tag's dialogs, and the feeds (home, learn,
 * issue, topic). Paths as
 * unnamed/CommentApi, CommentBlockApi, DialogApi and NetApi name them. Everything is answered from the store:
 * collections comments, commentLikes {commentHash,userHash}, commentReactions {commentHash,userHash,reaction},
 * commentShares, commentTranslations {commentHash,lang,text,langFrom}, patrons {targetHash,userHash,amount},
 * readAfterPrepares, blocks {kind,targetHash,userHash}, dialogs (written by the dialog upload), topics (read only).
 */
public final class DialogEndpoints implements EndpointGroup {

    private static final int PAGE = 20;
    private static final String[] REACTIONS = {"pron", "cute", "voice", "funny", "oscar"};

    @Override
    public void register(LocalServer server) {
        // write a comment or a reply
        server.post("v2/comment", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            String dialogHash = str(body, "dialogHash");
            if (dialogHash.isEmpty()) throw new ApiError(1, "dialogHash missing");
            JsonObject c = newComment(call, me, dialogHash);
            c.addProperty("contents", keepVoiceQuotes(call, str(body, "contents")));
            c.addProperty("kind", intOf(body, "kind"));
            c.addProperty("type", intOf(body, "type"));
            String parent = str(body, "parentHash");
            c.addProperty("parentHash", parent);
            c.addProperty("replyHash", str(body, "replyHash"));
            String reaction = str(body, "reaction");
            c.addProperty("reaction", reaction);
            call.store.insert("comments", c);
            if (!parent.isEmpty()) {
                JsonObject p = call.store.find("comments", "hash", parent);
                if (p != null) p.addProperty("replies", intOf(p, "replies") + 1);
            }
            return view(call, c, me);
        });

        // a read-after (the recording was sent first through v2/comment/uploadMedia)
        server.post("v2/comments", call -> {
            JsonObject me = call.requireUser();
            JsonObject body = call.body();
            String dialogHash = str(body, "dialogHash");
            if (dialogHash.isEmpty()) throw new ApiError(1, "dialogHash missing");
            JsonObject c = newComment(call, me, dialogHash);
            c.addProperty("kind", body.has("kind") ? intOf(body, "kind") : 10);
            c.addProperty("type", body.has("type") ? intOf(body, "type") : 2);
            c.addProperty("duration", intOf(body, "duration"));
            c.addProperty("lang", str(body, "lang"));
            c.addProperty("fileName", str(body, "fileName"));
            c.addProperty("parentHash", "");
            call.store.insert("comments", c);
            // the take is played by the read-after's hash: its audio (kind 10), else its video's high track
            Store.StoredFile take = call.store.file("cdn/comment/" + str(c, "fileName"));
            if (take != null) call.store.putFile("cdn/comment/" + str(c, "hash") + (intOf(c, "kind") == 10 ? ".m4a" : "_h.mp4"), take.bytes, take.contentType);
            JsonObject out = new JsonObject();
            out.addProperty("hash", c.get("hash").getAsString());
            out.add("waveform", new JsonArray());
            return out;
        });

        server.post("v2/comment/uploadMedia", call -> {
            call.requireUser();
            Call.Part file = call.file();
            if (file == null) throw new ApiError(1, "no file");
            String name = call.param("fileName", file.fileName == null ? call.store.newHash() : file.fileName);
            call.store.putFile("cdn/comment/" + name, file.bytes, file.contentType);
            JsonObject rec = new JsonObject();
            rec.addProperty("dialogHash", call.param("dialogHash", ""));
            rec.addProperty("userHash", call.param("userHash", ""));
            rec.addProperty("fileName", name);
            rec.addProperty("kind", call.intParam("kind", 0));
            rec.addProperty("type", call.intParam("type", 0));
            rec.addProperty("size", file.bytes.length);
            call.store.insert("commentMedia", rec);
            return null;
        });

        // the comments of a dialog (top level, by type), or the replies under parentHash
        server.get("v2/comment", call -> {
            JsonObject me = call.user();
            String dialogHash = call.param("dialogHash", "");
            String parent = call.param("parentHash", "");
            String type = call.param("type", "");
            List<JsonObject> found = call.store.filter("comments", c -> {
                if (!dialogHash.isEmpty() && !dialogHash.equals(str(c, "dialogHash"))) return false;
                if (!parent.isEmpty()) return parent.equals(str(c, "parentHash"));
                if (!str(c, "parentHash").isEmpty()) return false;
                return type.isEmpty() || type.equals(String.valueOf(intOf(c, "type")));
            });
            List<JsonObject> views = new ArrayList<>();
            for (int i = found.size() - 1; i >= 0; i--) views.add(view(call, found.get(i), me)); // newest first
            JsonObject page = LocalServer.page(call, views, PAGE);
            JsonObject users = new JsonObject();
            for (JsonElement e : page.getAsJsonArray("list")) {
                JsonElement u = e.getAsJsonObject().get("user");
                if (u != null && u.isJsonObject()) users.add(str(e.getAsJsonObject(), "userHash"), u);
            }
            page.add("userList", users);
            return page;
        });

        // search (DialogApi search*): a record matches when its title (dialogs, topics) or name (users) holds the
        // text, case ignored; the mixed first page gives 3 of each kind (6 users, 7 dialogs by language, 8 topics)
        // with the trail of the next page
        server.get("v2/search/suggest", call -> {
            String text = call.param("text", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : matches(call, "dialogs", "title", text)) out.add(suggestion(7, str(d, "title")));
            for (JsonObject u : matches(call, "users", "name", text)) out.add(suggestion(6, str(u, "name")));
            for (JsonObject t : matches(call, "topics", "title", text)) out.add(suggestion(8, str(t, "title")));
            return LocalServer.page(call, out.subList(0, Math.min(10, out.size())), 10);
        });
        server.get("v2/search", call -> {
            String text = call.param("text", "");
            List<JsonObject> sections = new ArrayList<>();
            List<JsonObject> users = matches(call, "users", "name", text);
            if (!users.isEmpty()) {
                JsonObject s6 = section(6, users.size());
                JsonArray shown = new JsonArray();
                for (JsonObject u : users.subList(0, Math.min(3, users.size()))) shown.add(AccountEndpoints.embedded(u));
                s6.add("userList", shown);
                sections.add(s6);
            }
            java.util.Map<String, List<JsonObject>> byLang = new java.util.LinkedHashMap<>();
            for (JsonObject d : matches(call, "dialogs", "title", text)) {
                byLang.computeIfAbsent(str(d, "lang"), k -> new ArrayList<>()).add(searchDialog(call, d));
            }
            if (!byLang.isEmpty()) {
                JsonArray sets = new JsonArray();
                for (java.util.Map.Entry<String, List<JsonObject>> e : byLang.entrySet()) {
                    JsonObject set = new JsonObject();
                    set.addProperty("lang", e.getKey());
                    set.add("list", LocalServer.gson().toJsonTree(e.getValue().subList(0, Math.min(3, e.getValue().size()))));
                    set.addProperty("nextTrail", e.getValue().size() > 3 ? "3" : "");
                    sets.add(set);
                }
                JsonObject s7 = section(7, 0);
                s7.add("dialogSetList", sets);
                sections.add(s7);
            }
            List<JsonObject> topics = matches(call, "topics", "title", text);
            if (!topics.isEmpty()) {
                JsonObject s8 = section(8, topics.size());
                JsonArray rows = new JsonArray();
                for (JsonObject t : topics.subList(0, Math.min(3, topics.size()))) rows.add(searchTopic(call, t));
                s8.add("topicList", rows);
                sections.add(s8);
            }
            return LocalServer.page(call, sections, sections.size() + 1);
        });
        server.get("v2/search/users", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : matches(call, "users", "name", call.param("text", ""))) out.add(AccountEndpoints.embedded(u));
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/search/topics", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : matches(call, "topics", "title", call.param("text", ""))) out.add(searchTopic(call, t));
            return LocalServer.page(call, out, PAGE);
        });
        server.get("v2/search/dialogs", call -> {
            String lang = call.param("lang", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : matches(call, "dialogs", "title", call.param("text", ""))) {
                if (lang.isEmpty() || lang.equals(str(d, "lang"))) out.add(searchDialog(call, d));
            }
            return LocalServer.page(call, out, PAGE);
        });

        // a reviewer takes (lock=1) or gives back (lock=0) the review of a dialog's captions (DialogApi.setReviewLock):
        // "reviewLocks" {dialogHash, userHash}; a dialog another reviewer holds is refused
        server.post("v2/review/{hash}/lock", call -> {
            JsonObject me = call.requireUser();
            String dialogHash = call.param("hash");
            String myHash = str(me, "hash");
            JsonObject held = call.store.find("reviewLocks", "dialogHash", dialogHash);
            if (call.intParam("lock", 0) == 1) {
                if (held != null && !myHash.equals(str(held, "userHash"))) throw new ApiError(1, "under review by another");
                if (held == null) {
                    JsonObject lock = new JsonObject();
                    lock.addProperty("dialogHash", dialogHash);
                    lock.addProperty("userHash", myHash);
                    call.store.insert("reviewLocks", lock);
                }
            } else if (held != null && myHash.equals(str(held, "userHash"))) {
                call.store.remove("reviewLocks", "dialogHash", dialogHash);
            }
            return new JsonObject();
        });

        // the feed header's challenge texts {header, tail} of the signed-in user (CommonApi.getCurrentChallenge):
        // the record kept for the user in "challenges", else none
        server.get("v2/user/challenge", call -> {
            JsonObject me = call.requireUser();
            JsonObject c = call.store.find("challenges", "userHash", str(me, "hash"));
            return c == null ? new JsonObject() : c;
        });

        server.get("v2/comment/{commentHash}", call -> view(call, comment(call), call.user()));

        server.post("v2/comments/{commentHash}/like", call -> {
            JsonObject me = call.requireUser();
            JsonObject c = comment(call);
            String hash = str(c, "hash");
            String userHash = str(me, "hash");
            boolean like = call.intParam("like", 1) == 1;
            call.store.remove("commentLikes", "key", hash + "/" + userHash);
            if (like) {
                JsonObject rec = new JsonObject();
                rec.addProperty("key", hash + "/" + userHash);
                rec.addProperty("commentHash", hash);
                rec.addProperty("userHash", userHash);
                call.store.insert("commentLikes", rec);
            }
            return null;
        });

        server.post("v2/comment/{hash}/react", call -> {
            JsonObject me = call.requireUser();
            JsonObject c = comment(call);
            String reaction = call.param("react", ""); // CommentRepository.postReaction's key
            String key = str(c, "hash") + "/" + str(me, "hash");
            call.store.remove("commentReactions", "key", key);
            if (!reaction.isEmpty() && !reaction.equals("cancel")) { // "cancel" withdraws one's reaction
                JsonObject rec = new JsonObject();
                rec.addProperty("key", key);
                rec.addProperty("commentHash", str(c, "hash"));
                rec.addProperty("userHash", str(me, "hash"));
                rec.addProperty("reaction", reaction);
                call.store.insert("commentReactions", rec);
            }
            return null;
        });

        server.get("v2/comment/{commentHash}/reactedUsers", call -> {
            JsonObject c = comment(call);
            String filter = call.param("filter", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : call.store.filter("commentReactions", r -> str(c, "hash").equals(str(r, "commentHash"))
                    && (filter.isEmpty() || filter.equals(str(r, "reaction"))))) {
                JsonObject row = new JsonObject();
                row.add("user", userOf(call, str(r, "userHash")));
                row.addProperty("reaction", str(r, "reaction"));
                out.add(row);
            }
            return LocalServer.page(call, out, PAGE);
        });

        server.get("v2/comment/{commentHash}/patrons", call -> {
            JsonObject c = comment(call);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : call.store.filter("patrons", p -> str(c, "hash").equals(str(p, "targetHash")))) {
                JsonObject row = new JsonObject();
                row.addProperty("amount", intOf(p, "amount"));
                row.add("user", userOf(call, str(p, "userHash")));
                out.add(row);
            }
            return LocalServer.page(call, out, PAGE);
        });

        server.post("v2/comment/{commentHash}/share", call -> {
            JsonObject me = call.requireUser();
            JsonObject c = comment(call);
            JsonObject rec = call.body();
            rec.addProperty("commentHash", str(c, "hash"));
            rec.addProperty("userHash", str(me, "hash"));
            call.store.insert("commentShares", rec);
            return null;
        });

        server.get("v2/comment/{commentHash}/share/message", call -> {
            JsonObject c = comment(call);
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject s : call.store.filter("commentShares", s -> str(c, "hash").equals(str(s, "commentHash")))) {
                list.add(s);
            }
            out.add("list", list);
            out.addProperty("orgThumb", 0);
            out.addProperty("orgUser", 0);
            return out;
        });

        server.get("v2/comment/{commentHash}/translate", call -> {
            JsonObject c = comment(call);
            String lang = call.param("lang", "");
            for (JsonObject t : call.store.filter("commentTranslations", t -> str(c, "hash").equals(str(t, "commentHash"))
                    && lang.equals(str(t, "lang")))) {
                JsonObject out = new JsonObject();
                out.addProperty("text", str(t, "text"));
                out.addProperty("langFrom", str(t, "langFrom"));
                return out;
            }
            throw new ApiError(404, "no translation");
        });

        server.get("v2/dialog/{dialogHash}/prepareReadAfter", call -> {
            JsonObject me = call.requireUser();
            JsonObject rec = new JsonObject();
            rec.addProperty("dialogHash", call.param("dialogHash"));
            rec.addProperty("userHash", str(me, "hash"));
            call.store.insert("readAfterPrepares", rec);
            return null;
        });

        server.post("v2/comment/{hash}/block", call -> block(call, "comment"));
        server.post("v2/dialog/{hash}/block", call -> block(call, "dialog"));
        server.post("v2/user/{hash}/block", call -> block(call, "user"));

        // pin one's own dialog or read-after to the top of one's page (pin=1) or take it down (pin=0)
        server.post("v2/dialog/{hash}/pin", call -> pin(call, "dialogs"));
        server.post("v2/comment/{hash}/pin", call -> pin(call, "comments"));

        // the dialogs carrying a tag, in a language
        server.get("v2/tag/dialogs", call -> {
            String tag = call.param("tagHash", "");
            String lang = call.param("lang", "");
            return LocalServer.page(call, packs(call, d -> hasTag(d, tag)
                    && (lang.isEmpty() || !d.has("lang") || lang.equals(str(d, "lang")))), PAGE);
        });

        // the home feed of a language (unnamed/NetApi): the dialogs in that language, newest first,
        // each as a dialog-pack item (kind 11); a dialog without a lang shows in every language. Then a
        // row for each other author of them (kind 20, UserDialogFeedDataByDialog: the author with
        // followedByMe from "follows", and those dialogs), which the row's follow button acts on.
        server.post("v2/feed/home", call -> {
            String lang = call.param("lang", "");
            String myHash = call.user() == null ? "" : str(call.user(), "hash");
            List<JsonObject> out = new ArrayList<>();
            java.util.Map<String, JsonArray> byAuthor = new java.util.LinkedHashMap<>();
            for (JsonObject pack : packs(call, d -> lang.isEmpty() || !d.has("lang") || lang.equals(str(d, "lang")))) {
                JsonObject item = new JsonObject();
                item.addProperty("kind", 11);
                item.add("dialogPack", pack);
                out.add(item);
                JsonObject info = pack.getAsJsonObject("info");
                String author = str(info, "userHash");
                if (!author.equals(myHash) && info.get("user").isJsonObject()) byAuthor.computeIfAbsent(author, k -> new JsonArray()).add(info);
            }
            for (java.util.Map.Entry<String, JsonArray> e : byAuthor.entrySet()) {
                JsonObject user = userOf(call, e.getKey()).getAsJsonObject().deepCopy();
                user.addProperty("followedByMe", call.store.filter("follows", f -> myHash.equals(str(f, "follower"))
                        && e.getKey().equals(str(f, "followee"))).isEmpty() ? 0 : 1);
                JsonObject byUser = new JsonObject();
                byUser.add("user", user);
                byUser.add("list", e.getValue());
                JsonObject item = new JsonObject();
                item.addProperty("kind", 20);
                item.add("dialogByUser", byUser);
                out.add(item);
            }
            return LocalServer.page(call, out, PAGE);
        });

        // a learning language's dialog packs
        server.post("v2/feed/learn", call -> {
            String lang = call.param("lang", "");
            return LocalServer.page(call, packs(call, d -> lang.isEmpty() || lang.equals(str(d, "lang"))), PAGE);
        });

        // an issue (topic) and one page of its dialogs
        server.post("v2/feed/issue", call -> {
            String topicHash = call.param("topicHash", "");
            JsonObject out = LocalServer.page(call, packs(call, d -> hasTag(d, topicHash)), PAGE);
            JsonObject topic = call.store.find("topics", "hash", topicHash);
            out.add("topic", topic == null ? com.google.gson.JsonNull.INSTANCE : topic);
            return out;
        });

        // a topic's detail and one page of its dialogs
        server.get("v2/topic/{hash}/dialogs", call -> {
            String topicHash = call.param("hash");
            JsonObject topic = call.store.find("topics", "hash", topicHash);
            if (topic == null) throw new ApiError(404, "no topic " + topicHash);
            String lang = call.param("lang", "");
            List<JsonObject> found = call.store.filter("dialogs", d -> hasTag(d, topicHash)
                    && (lang.isEmpty() || !d.has("lang") || lang.equals(str(d, "lang"))));
            found.sort((a, b) -> Long.compare(longOf(b, "ts"), longOf(a, "ts"))); // newest first, as every list
            JsonObject out = LocalServer.page(call, found, PAGE);
            out.add("topic", topic);
            return out;
        });
    }

    /** The records of [collection] whose [field] holds [text] (case ignored); an empty text matches none. */
    private static List<JsonObject> matches(Call call, String collection, String field, String text) {
        String t = text.trim().toLowerCase(java.util.Locale.ROOT);
        if (t.isEmpty()) return new ArrayList<>();
        return call.store.filter(collection, r -> !r.has("deleted") && str(r, field).toLowerCase(java.util.Locale.ROOT).contains(t));
    }

    private static JsonObject suggestion(int ctg, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("ctg", ctg);
        o.addProperty("label", label);
        return o;
    }

    /** One kind of the mixed search page (SearchResponseNetResponse); nextTrail "3" when more than 3 were found. */
    private static JsonObject section(int kind, int found) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind);
        o.addProperty("nextTrail", found > 3 ? "3" : "");
        return o;
    }

    /** A dialog as a search row (SearchDialogNetData). */
    private static JsonObject searchDialog(Call call, JsonObject d) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", str(d, "hash"));
        o.addProperty("imgThumb", str(d, "imgThumb"));
        o.addProperty("title", str(d, "title"));
        o.addProperty("translation", str(d, "descr"));
        o.addProperty("mediaType", intOf(d, "mediaType"));
        o.addProperty("likes", intOf(d, "likes"));
        o.addProperty("reads", intOf(d, "reads"));
        o.add("user", userOf(call, str(d, "userHash")));
        return o;
    }

    /** A topic as a search row (SearchTopicListResponse): its dialogs as search rows, one set a language. */
    private static JsonObject searchTopic(Call call, JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", str(t, "hash"));
        o.addProperty("emoji", str(t, "emoji"));
        o.addProperty("title", str(t, "title"));
        java.util.Map<String, JsonArray> byLang = new java.util.LinkedHashMap<>();
        for (JsonObject d : call.store.filter("dialogs", d -> !d.has("deleted") && hasTag(d, str(t, "hash")))) {
            byLang.computeIfAbsent(str(d, "lang"), k -> new JsonArray()).add(searchDialog(call, d));
        }
        JsonArray sets = new JsonArray();
        for (java.util.Map.Entry<String, JsonArray> e : byLang.entrySet()) {
            JsonObject set = new JsonObject();
            set.addProperty("lang", e.getKey());
            set.add("list", e.getValue());
            set.addProperty("nextTrail", "");
            sets.add(set);
        }
        o.add("list", sets);
        return o;
    }

    /** The dialogs that pass the test (deleted ones left out), newest first, each as the app's DialogPackFeedData. */
    private static List<JsonObject> packs(Call call, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>(call.store.filter("dialogs", d -> !d.has("deleted") && test.test(d)));
        found.sort((a, b) -> Long.compare(longOf(b, "ts"), longOf(a, "ts")));
        JsonObject me = call.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : found) {
            JsonObject pack = new JsonObject();
            pack.add("info", CreateEndpoints.info(call, d, me)); // as the detail serves it
            pack.add("commentList", new JsonArray());
            JsonObject users = new JsonObject();
            JsonElement u = userOf(call, str(d, "userHash"));
            if (u.isJsonObject()) users.add(str(d, "userHash"), u);
            pack.add("userList", users);
            pack.add("readingList", new JsonArray());
            out.add(pack);
        }
        return out;
    }

    private static long longOf(JsonObject o, String field) {
        try {
            return Long.parseLong(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static JsonObject newComment(Call call, JsonObject me, String dialogHash) {
        JsonObject c = new JsonObject();
        c.addProperty("hash", call.store.newHash());
        c.addProperty("dialogHash", dialogHash);
        c.addProperty("userHash", str(me, "hash"));
        c.addProperty("ts", System.currentTimeMillis() / 1000);
        c.addProperty("replies", 0);
        return c;
    }

    /**
     * A comment's voice quotes name the file uploaded before it ({~record_x.m4a|3~}, MediaApi): each is kept under
     * a name of letters and digits in cdn/audio/ and quoted from there ({~audio/h0000000009.m4a|3~}).
     */
    private static String keepVoiceQuotes(Call call, String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{~([^/|~]+)\\|([0-9]+)~\\}").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Store.StoredFile voice = call.store.file("cdn/media/" + m.group(1));
            String quote = m.group();
            if (voice != null) {
                String name = "audio/" + call.store.newHash() + ".m4a";
                call.store.putFile("cdn/" + name, voice.bytes, "audio/mp4");
                quote = "{~" + name + "|" + m.group(2) + "~}";
            }
            m.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(quote));
        }
        return m.appendTail(out).toString();
    }

    private static JsonObject comment(Call call) {
        String hash = call.param("commentHash");
        if (hash == null) hash = call.param("hash");
        JsonObject c = call.store.find("comments", "hash", hash);
        if (c == null) throw new ApiError(404, "no comment " + hash);
        return c;
    }

    /** A comment as the app reads it (CommentNetData): the record plus its user, likes and reactions. */
    private static JsonObject view(Call call, JsonObject c, JsonObject me) {
        JsonObject v = c.deepCopy();
        String hash = str(c, "hash");
        String myHash = me == null ? "" : str(me, "hash");
        v.add("user", userOf(call, str(c, "userHash")));
        List<JsonObject> likes = call.store.filter("commentLikes", l -> hash.equals(str(l, "commentHash")));
        v.addProperty("likes", likes.size());
        int likedByMe = 0;
        for (JsonObject l : likes) if (myHash.equals(str(l, "userHash"))) likedByMe = 1;
        v.addProperty("likedByMe", likedByMe);
        JsonObject reactions = new JsonObject();
        for (String r : REACTIONS) reactions.addProperty(r, 0);
        String reactByMe = "";
        for (JsonObject r : call.store.filter("commentReactions", r -> hash.equals(str(r, "commentHash")))) {
            String name = str(r, "reaction");
            reactions.addProperty(name, (reactions.has(name) ? reactions.get(name).getAsInt() : 0) + 1);
            if (myHash.equals(str(r, "userHash"))) reactByMe = name;
        }
        v.add("reactions", reactions);
        v.addProperty("reactByMe", reactByMe);
        int patrons = 0;
        for (JsonObject p : call.store.filter("patrons", p -> hash.equals(str(p, "targetHash")))) patrons += intOf(p, "amount");
        v.addProperty("patrons", patrons);
        return v;
    }

    private static JsonElement userOf(Call call, String userHash) {
        JsonObject u = call.store.find("users", "hash", userHash);
        return u == null ? com.google.gson.JsonNull.INSTANCE : AccountEndpoints.embedded(u);
    }

    private static Object pin(Call call, String collection) {
        JsonObject me = call.requireUser();
        JsonObject row = call.store.find(collection, "hash", call.param("hash"));
        if (row == null || row.has("deleted")) throw new ApiError(404, "no such " + call.param("hash"));
        if (!str(me, "hash").equals(str(row, "userHash"))) throw new ApiError(1, "not yours");
        row.addProperty("pinned", call.intParam("pin", 1) == 1 ? 1 : 0);
        return null;
    }

    private static Object block(Call call, String kind) {
        JsonObject me = call.requireUser();
        String target = call.param("hash");
        String key = kind + "/" + target + "/" + str(me, "hash");
        call.store.remove("blocks", "key", key);
        JsonObject rec = call.body();
        rec.addProperty("key", key);
        rec.addProperty("kind", kind);
        rec.addProperty("targetHash", target);
        rec.addProperty("userHash", str(me, "hash"));
        call.store.insert("blocks", rec);
        return null;
    }

    private static boolean hasTag(JsonObject d, String tag) {
        if (tag.isEmpty()) return false;
        JsonElement tags = d.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                String h = t.isJsonObject() ? str(t.getAsJsonObject(), "hash") : t.getAsString();
                if (tag.equals(h)) return true;
            }
        }
        return tag.equals(str(d, "tagHash")) || tag.equals(str(d, "topicHash"));
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    private static int intOf(JsonObject o, String field) {
        try {
            return Integer.parseInt(str(o, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
