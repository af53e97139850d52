package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Local backend: app start (AppApi). POST v2/app/init takes the app's AppInitRequest and answers
 * AppInitResponse: the user hash (a new guest account when the request names none), a fresh API token
 * (kept in "sessions"), the session index, the study languages, the version the server offers, and the
 * defaults (products, gifts, VIP plans) from the store's "app" document and its collections.
 * A request naming a user the server does not know gets the account error (99).
 * Also: POST v2/app/exit (ends the caller's session), GET v2/app/dialogIntro?lang= (DialogIntro: the first stored
 * dialog in that language with its author; no data when there is none), and the app's reports of itself
 * (track, status, CDN status, check points, debug notices), kept in the store.
 */
public final class AppEndpoints implements EndpointGroup {

    /** errCode the app reads as "account error" (AppInitialViewModel: ACCOUNT_ERR). */
    public static final int ACCOUNT_ERROR = 99;

    @Override
    public void register(LocalServer server) {
        Store store = server.store();
        JsonObject app = store.doc("app");
        app.addProperty("newVer", "0.5.5");
        app.addProperty("minVer", "0.5.0");
        app.addProperty("releaseNote", "");
        app.addProperty("referralReward", 50);
        JsonArray langs = new JsonArray();
        for (String l : new String[]{"en", "zh", "ja", "ko", "fr", "es", "de"}) langs.add(l);
        app.add("studyLangsAll", langs);
        JsonArray units = new JsonArray();
        for (int[] u : new int[][]{{1, 5, 10}, {20, 50, 99}}) {
            JsonArray row = new JsonArray();
            for (int n : u) row.add(n);
            units.add(row);
        }
        app.add("giftUnits", units);
        JsonObject vip = new JsonObject();
        vip.add("alipay", null);
        vip.add("google", null);
        app.add("iapVip", vip);
        int code = 1;
        for (Object[] p : new Object[][]{{"points_60", 60, 6, "60"}, {"points_300", 300, 30, "300"}, {"points_980", 980, 98, "980"}}) {
            JsonObject product = new JsonObject();
            product.addProperty("code", code++);
            product.addProperty("pid", (String) p[0]);
            product.addProperty("points", (Integer) p[1]);
            product.addProperty("price", (Integer) p[2]);
            product.addProperty("name", (String) p[3]);
            store.insert("iapProducts", product);
        }
        for (int price : new int[]{1, 10, 52}) {
            JsonObject gift = new JsonObject();
            gift.addProperty("price", price);
            gift.addProperty("imgThumb", "");
            gift.addProperty("imgOrg", "");
            store.insert("giftItems", gift);
        }

        server.post("v2/app/init", this::init);
        server.post("v2/app/exit", this::exit);
        server.get("v2/app/dialogIntro", this::dialogIntro);
        // What the app reports of itself (TrackApi, AppEventUtils' debug notices) is kept, one collection each.
        for (String[] report : new String[][]{{"v2/track", "tracks"}, {"v2/app/status", "appStatus"},
                {"v2/app/cdnStatus", "cdnStatus"}, {"v2/checkPoint", "checkPoints"}, {"v2/app/debugNotice", "debugNotices"}}) {
            server.post(report[0], call -> {
                call.store.insert(report[1], call.body());
                return null;
            });
        }
    }

    private Object dialogIntro(Call call) {
        String lang = call.param("lang", "");
        Store store = call.store;
        java.util.List<JsonObject> found = store.filter("dialogs", d -> d.has("lang") && lang.equals(d.get("lang").getAsString()));
        if (found.isEmpty()) return null;
        JsonObject dialog = found.get(0);
        JsonObject data = new JsonObject();
        for (String k : new String[]{"hash", "lang", "mediaType", "title", "bkgColor", "sentences"}) {
            if (dialog.has(k)) data.add(k, dialog.get(k));
        }
        data.add("translations", dialog.has("translations") ? dialog.get("translations") : new JsonArray());
        JsonObject author = dialog.has("userHash") ? store.find("users", "hash", dialog.get("userHash").getAsString()) : null;
        if (author != null) data.add("user", AccountEndpoints.embedded(author));
        else if (dialog.has("user")) data.add("user", dialog.get("user"));
        return data;
    }

    private Object init(Call call) {
        Store store = call.store;
        JsonObject request = call.body();
        store.insert("appInits", request.deepCopy());
        String userHash = call.param("user", "");
        JsonObject user;
        synchronized (store) {
            if (userHash.isEmpty()) {
                user = new JsonObject();
                user.addProperty("guest", true);
                user.addProperty("sessionIdx", 0);
                store.insert("users", user);
                userHash = user.get("hash").getAsString();
            } else {
                user = store.find("users", "hash", userHash);
                if (user == null) throw new ApiError(ACCOUNT_ERROR, "account error");
            }
            int sessionIdx = (user.has("sessionIdx") ? user.get("sessionIdx").getAsInt() : 0) + 1;
            user.addProperty("sessionIdx", sessionIdx);
            if (request.has("lang_pref")) user.add("langPref", request.get("lang_pref"));

            String token = "t" + store.newHash().substring(1) + Long.toHexString(System.nanoTime());
            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            session.addProperty("userHash", userHash);
            store.insert("sessions", session);

            JsonObject app = store.doc("app");
            JsonObject data = new JsonObject();
            data.addProperty("userHash", userHash);
            data.addProperty("apiToken", token);
            data.addProperty("ak", session.get("hash").getAsString());
            data.addProperty("session_idx", sessionIdx);
            for (String k : new String[]{"newVer", "minVer", "releaseNote", "studyLangsAll"}) data.add(k, app.get(k));
            JsonObject defaults = new JsonObject();
            defaults.add("iapProducts", LocalServer.gson().toJsonTree(store.list("iapProducts")));
            defaults.add("giftItems", LocalServer.gson().toJsonTree(store.list("giftItems")));
            defaults.add("giftUnits", app.get("giftUnits"));
            defaults.add("referralReward", app.get("referralReward"));
            defaults.add("iapVip", app.get("iapVip"));
            data.add("defaults", defaults);
            return data.deepCopy();
        }
    }

    private Object exit(Call call) {
        call.store.remove("sessions", "token", call.token());
        return null;
    }
}
