package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local backend (stand-in for the app's own API servers): the vocabulary group as unnamed/WordApi and
 * AcquiredVocabularyApi name it — my review sets of a study language, the ranking of learners by acquired words,
 * my acquired-word total and list. Answered from the store: words {userHash, lang, word, dict, def, mastery,
 * expiring, answer (set once reviewed), acquired 0/1}. A user's words of a language form review sets of
 * {@link #WORDS_PER_SET} in the order they were kept: a set whose words were all reviewed is done (state 1), the
 * first other set is the one to learn (2), later ones are not started (3); no words give an empty list. The set to
 * learn is locked until the user record's vocabLockedTill (epoch seconds) unless the record's "vip" is above zero;
 * no endpoint sets either.
 */
public final class VocabEndpoints implements EndpointGroup {

    static final int WORDS_PER_SET = 10;
    private static final int PAGE = 20;

    @Override
    public void register(LocalServer server) {
        server.get("v2/word/reviewSet", call -> {
            JsonObject me = call.requireUser();
            List<JsonObject> words = words(call, str(me, "hash"), call.param("lang", ""));
            JsonArray sets = new JsonArray();
            boolean learning = false;
            for (int from = 0; from < words.size(); from += WORDS_PER_SET) {
                List<JsonObject> part = words.subList(from, Math.min(words.size(), from + WORDS_PER_SET));
                JsonArray wordList = new JsonArray();
                boolean done = true;
                for (JsonObject w : part) {
                    JsonObject item = new JsonObject();
                    item.addProperty("word", str(w, "word"));
                    item.addProperty("dict", str(w, "dict"));
                    item.addProperty("expiring", intOf(w, "expiring"));
                    if (w.has("answer")) item.addProperty("answer", intOf(w, "answer"));
                    else done = false;
                    wordList.add(item);
                }
                JsonObject set = new JsonObject();
                set.addProperty("setNo", String.valueOf(from / WORDS_PER_SET + 1));
                set.add("wordList", wordList);
                int state = done ? 1 : learning ? 3 : 2;
                if (state == 2) {
                    learning = true;
                    set.addProperty("lockedTill", intOf(me, "vip") > 0 ? 0 : intOf(me, "vocabLockedTill"));
                }
                set.addProperty("state", state);
                set.addProperty("ongoing", 0);
                sets.add(set);
            }
            JsonObject out = new JsonObject();
            out.addProperty("wordsPerSet", WORDS_PER_SET);
            out.addProperty("wordsAcquired", acquired(call, str(me, "hash"), call.param("lang", "")).size());
            out.add("list", sets);
            out.addProperty("prevTrail", "");
            out.addProperty("nextTrail", "");
            return out;
        });
        server.get("v2/word/ranking", call -> LocalServer.page(call, ranking(call, call.param("lang", "")), PAGE));
        server.get("v2/word/acquired/total", call -> {
            JsonObject me = call.requireUser();
            String lang = call.param("lang", "");
            JsonObject out = new JsonObject();
            out.addProperty("wordsAcquired", acquired(call, str(me, "hash"), lang).size());
            for (JsonObject r : ranking(call, lang)) {
                if (str(me, "hash").equals(str(r.getAsJsonObject("user"), "hash"))) out.addProperty("myRank", intOf(r, "rank"));
            }
            return out;
        });
        server.get("v2/word/acquired", call -> {
            JsonObject me = call.requireUser();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : acquired(call, str(me, "hash"), call.param("lang", ""))) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"word", "def", "dict"}) item.addProperty(key, str(w, key));
                item.addProperty("mastery", intOf(w, "mastery"));
                item.addProperty("expiring", intOf(w, "expiring"));
                out.add(item);
            }
            return LocalServer.page(call, out, PAGE);
        });
    }

    private static List<JsonObject> words(Call call, String userHash, String lang) {
        return call.store.filter("words", w -> userHash.equals(str(w, "userHash")) && lang.equals(str(w, "lang")));
    }

    private static List<JsonObject> acquired(Call call, String userHash, String lang) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : words(call, userHash, lang)) if (intOf(w, "acquired") == 1) out.add(w);
        return out;
    }

    /** Learners of [lang] by acquired words, most first: {rank, user, wordsAcquired}. */
    private static List<JsonObject> ranking(Call call, String lang) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject w : call.store.filter("words", w -> lang.equals(str(w, "lang")) && intOf(w, "acquired") == 1)) {
            counts.merge(str(w, "userHash"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> out = new ArrayList<>();
        int rank = 0;
        for (Map.Entry<String, Integer> e : sorted) {
            JsonObject u = call.store.find("users", "hash", e.getKey());
            if (u == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("rank", ++rank);
            JsonObject user = u.deepCopy();
            // A user without an avatar or country still has the fields, empty.
            for (String key : new String[]{"name", "country", "imgThumb"}) if (!user.has(key)) user.addProperty(key, "");
            r.add("user", user);
            r.addProperty("wordsAcquired", e.getValue());
            out.add(r);
        }
        return out;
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
