package co.torvalix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Local backend (stand-in for the app's own API servers): what watching a dialog needs beyond DialogEndpoints and
 * CreateEndpoints — the dictionary entry of a word tapped in a dialog's sentences (unnamed/WordsApi: GET v2/dict/{hash},
 * answered from the store collection "dicts" {hash, word, lang, def, prons}) and putting a word on or off one's
 * review list (POST v2/dict/{hash}/review {cancel}: collection "dictReviews" {dictHash, userHash}).
 */
public final class FeedEndpoints implements EndpointGroup {

    @Override
    public void register(LocalServer server) {
        // a dictionary entry (WordsResponseData); mastery 1 when the caller has the word on the review list
        server.get("v2/dict/{hash}", call -> {
            String hash = call.param("hash");
            JsonObject entry = call.store.find("dicts", "hash", hash);
            if (entry == null) throw new ApiError(404, "no dictionary entry " + hash);
            JsonObject me = call.user();
            String myHash = me == null ? "" : str(me, "hash");
            JsonObject out = entry.deepCopy();
            out.addProperty("mastery", call.store.filter("dictReviews",
                    r -> hash.equals(str(r, "dictHash")) && myHash.equals(str(r, "userHash"))).isEmpty() ? 0 : 1);
            return out;
        });

        // cancel 1 takes the word off the caller's review list, 0 puts it on
        server.post("v2/dict/{hash}/review", call -> {
            JsonObject me = call.requireUser();
            String hash = call.param("hash");
            if (call.store.find("dicts", "hash", hash) == null) throw new ApiError(404, "no dictionary entry " + hash);
            String key = hash + "/" + str(me, "hash");
            call.store.remove("dictReviews", "key", key);
            if (call.intParam("cancel", 0) == 0) {
                JsonObject rec = new JsonObject();
                rec.addProperty("key", key);
                rec.addProperty("dictHash", hash);
                rec.addProperty("userHash", str(me, "hash"));
                call.store.insert("dictReviews", rec);
            }
            return null;
        });
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
