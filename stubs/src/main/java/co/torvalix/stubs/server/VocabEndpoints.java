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
 * The quiz (unnamed/AnswerQuestionsApi) asks the unreviewed words of the set to learn: the word, its "def" among
 * the defs of other words of mine as the choices. An answer (1 right, 0 wrong, -1 forgotten, -2 skipped) is kept on
 * the word ("answer"; mastery up or down; a right one is acquired), and a wrong or forgotten word is asked again (the
 * answer's follow-up question). Ending the set keeps {userHash, lang, setHash, finished} in "reviewEnds" and tells
 * whether a set is left to learn and its lock.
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
                set.addProperty("ongoing", done ? 0 : part.size() - unanswered(part).size());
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
        server.get("v2/word/reviewSet/questions", call -> {
            JsonObject me = call.requireUser();
            Object[] set = learning(call, str(me, "hash"), call.param("lang", ""));
            JsonArray questions = new JsonArray();
            JsonArray missed = new JsonArray();
            int done = 0;
            if (set != null) for (JsonObject w : (List<JsonObject>) set[1]) {
                if (!w.has("answer")) questions.add(question(call, w));
                else done++;
                if (w.has("answer") && intOf(w, "answer") >= -1 && intOf(w, "answer") <= 0) missed.add(str(w, "word"));
            }
            JsonObject out = new JsonObject();
            out.add("questions", questions);
            out.addProperty("done", done);
            out.add("missed", missed);
            out.addProperty("setHash", set == null ? "" : call.param("lang", "") + "-" + set[0]);
            return out;
        });
        server.post("v2/word/reviewSet/answer", call -> {
            JsonObject me = call.requireUser();
            JsonObject w = call.store.find("words", "hash", call.param("hash", ""));
            if (w == null || !str(me, "hash").equals(str(w, "userHash"))) throw new ApiError(404, "no such word");
            int answer = call.intParam("answer", 0);
            w.addProperty("answer", answer);
            if (answer == 1) w.addProperty("acquired", 1);
            if (answer >= -1) w.addProperty("mastery", answer == 1 ? intOf(w, "mastery") + 1 : Math.max(0, intOf(w, "mastery") - 1));
            JsonObject out = new JsonObject();
            if (answer == 0 || answer == -1) out.add("question", question(call, w));
            return out;
        });
        server.post("v2/word/reviewSet/end", call -> {
            JsonObject me = call.requireUser();
            JsonObject end = new JsonObject();
            end.addProperty("userHash", str(me, "hash"));
            for (String key : new String[]{"lang", "setHash"}) end.addProperty(key, call.param(key, ""));
            end.addProperty("finished", call.intParam("finished", 0));
            call.store.insert("reviewEnds", end);
            JsonObject out = new JsonObject();
            out.addProperty("lockedTill", intOf(me, "vip") > 0 ? 0 : intOf(me, "vocabLockedTill"));
            out.addProperty("hashNext", learning(call, str(me, "hash"), call.param("lang", "")) == null ? 0 : 1);
            return out;
        });
        server.get("v2/word/mining/stat", call -> {
            JsonObject me = call.requireUser();
            List<JsonObject> ranking = ranking(call, call.param("lang", ""));
            int mine = acquired(call, str(me, "hash"), call.param("lang", "")).size();
            int below = 0;
            for (JsonObject r : ranking) if (intOf(r, "wordsAcquired") < mine) below++;
            JsonObject out = new JsonObject();
            out.addProperty("wordsAcquired", mine);
            // The share of the language's learners with fewer acquired words than mine.
            out.addProperty("rankPct", ranking.isEmpty() ? 0 : below * 100 / ranking.size());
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

    /** My set to learn in [lang] (the first with an unreviewed word) as {setNo, words}, or null. */
    private static Object[] learning(Call call, String userHash, String lang) {
        List<JsonObject> words = words(call, userHash, lang);
        for (int from = 0; from < words.size(); from += WORDS_PER_SET) {
            List<JsonObject> part = words.subList(from, Math.min(words.size(), from + WORDS_PER_SET));
            if (!unanswered(part).isEmpty()) return new Object[]{String.valueOf(from / WORDS_PER_SET + 1), part};
        }
        return null;
    }

    private static List<JsonObject> unanswered(List<JsonObject> words) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : words) if (!w.has("answer")) out.add(w);
        return out;
    }

    /** A question on [w]: its def among up to three defs of my other words of the language, at a place set by the word. */
    private static JsonObject question(Call call, JsonObject w) {
        List<String> choices = new ArrayList<>();
        for (JsonObject o : words(call, str(w, "userHash"), str(w, "lang"))) {
            if (choices.size() < 3 && !str(o, "def").equals(str(w, "def")) && !choices.contains(str(o, "def"))) choices.add(str(o, "def"));
        }
        int correctNo = Math.abs(str(w, "word").hashCode()) % (choices.size() + 1);
        choices.add(correctNo, str(w, "def"));
        JsonObject q = new JsonObject();
        q.addProperty("hash", str(w, "hash"));
        q.addProperty("qType", 0);
        q.addProperty("question", str(w, "word"));
        q.add("choices", LocalServer.gson().toJsonTree(choices));
        q.addProperty("correctNo", correctNo);
        q.addProperty("correntWord", str(w, "def"));
        q.addProperty("dict", str(w, "dict"));
        q.addProperty("mastery", intOf(w, "mastery"));
        q.addProperty("expiring", intOf(w, "expiring"));
        return q;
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
            JsonObject user = AccountEndpoints.embedded(u);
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
