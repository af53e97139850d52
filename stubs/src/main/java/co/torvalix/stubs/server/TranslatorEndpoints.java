package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Plain stand-in for the machine translation service that TranslatorRepository calls (Microsoft Translator,
 * POST translate?api-version=3.0&amp;to=...), which cannot be had here; the app reaches it under
 * translator/ on this server (ServerUrls.local). It translates nothing: each text sent gets an answer
 * without translations, so a dialog is published with none.
 */
public final class TranslatorEndpoints implements EndpointGroup {

    @Override
    public void register(LocalServer server) {
        server.post("translator/translate", call -> {
            JsonArray out = new JsonArray();
            if (call.json != null && call.json.isJsonArray()) {
                for (JsonElement ignored : call.json.getAsJsonArray()) {
                    JsonObject result = new JsonObject();
                    result.add("translations", new JsonArray());
                    out.add(result);
                }
            }
            return new LocalServer.Raw(out);
        });
    }
}
