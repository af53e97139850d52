package com.lueen.common.commonutils;

import com.google.gson.Gson;

/** Stand-in for com.lueen.common (in-house common module, published nowhere): Gson to and from JSON. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
