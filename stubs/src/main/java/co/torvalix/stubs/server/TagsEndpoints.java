package co.torvalix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Local backend (stand-in for the app's own API servers): the tags of dialogs as unnamed/TagsApi names
 * them. Collections: tags {hash, label, lang, ctg, ctgName, labelOther, descr}, tagCategories {ctg, label,
 * tags}; the outside catalogues (wiki, music, films) are searched in wikiTags / amusicTags / imdbTags, which
 * stay empty unless a test fills them (no outside host is called).
 */
public final class TagsEndpoints implements EndpointGroup {

    private static final int PAGE = 20;

    @Override
    public void register(LocalServer server) {
        server.get("v2/tags/categories", call -> LocalServer.page(call, call.store.list("tagCategories"), PAGE));
        server.get("v2/tags/search", call -> search(call, "tags"));
        server.get("v2/tags/search/wiki", call -> search(call, "wikiTags"));
        server.get("v2/tags/search/amusic", call -> search(call, "amusicTags"));
        server.get("v2/tags/search/imdb", call -> search(call, "imdbTags"));
        server.post("v2/tags/add", call -> {
            call.requireUser();
            JsonObject body = call.body();
            String label = str(body, "label").trim();
            if (label.isEmpty()) throw new ApiError(1, "no label");
            String lang = str(body, "lang");
            JsonObject tag = null;
            for (JsonObject t : call.store.filter("tags", x -> label.equalsIgnoreCase(str(x, "label"))
                    && lang.equals(str(x, "lang")))) tag = t;
            if (tag == null) {
                tag = body.deepCopy();
                tag.remove("hash");
                tag.addProperty("label", label);
                call.store.insert("tags", tag);
            }
            JsonObject out = new JsonObject();
            out.addProperty("tagHash", str(tag, "hash"));
            return out;
        });
    }

    /** Records of [collection] whose label holds q, in the asked language ("*" or none for any). */
    private static JsonObject search(Call call, String collection) {
        String q = call.param("q", "").trim().toLowerCase();
        String lang = call.param("lang", "*");
        List<JsonObject> out = call.store.filter(collection, t -> str(t, "label").toLowerCase().contains(q)
                && ("*".equals(lang) || lang.isEmpty() || lang.equals(str(t, "lang"))));
        return LocalServer.page(call, out, PAGE);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
