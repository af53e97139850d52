/*
 * JSON helpers reached through a single INSTANCE. toJson2 builds a new null-serializing Gson on
 * each call through createGson. isValidJson tests a string by trying to parse it with org.json.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();

    public final Gson createGson() {
        GsonBuilder jsonBuild = new GsonBuilder();
        // With serializeNulls, null fields are written as "name":null instead of being omitted.
        jsonBuild.serializeNulls();
        Gson create = jsonBuild.create();
        Intrinsics.checkNotNullExpressionValue(create, "jsonBuild.create()");
        return create;
    }

    public final String toJson2(Object object) {
        String str = createGson().toJson(object);
        Intrinsics.checkNotNullExpressionValue(str, "json");
        return str;
    }

    public final boolean isValidJson(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            // Only a JSON object passes. Inputs such as "[1,2]" or "3" make the constructor throw,
            // so the method returns false.
            new JSONObject(str);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
