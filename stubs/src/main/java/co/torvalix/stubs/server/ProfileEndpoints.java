package co.torvalix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Local backend: profiles, wallet, VIP, invitations and feedback (UserApi follow, unnamed.AssetsApi,
 * UserCenterApi, PurchaseApi, VipApi).
 *
 * <p>Collections: follows {follower, followee}; feedbacks {user, submittal, position, appVersion, os,
 * submittedAt, response, respondedAt}; visits {visitor, owner, visitedAt, hidden, seen}; payOrders
 * {receipt, user, product, channel, global, state}; transactions {user, asset "points"/"diamonds",
 * kind, amount, listedAt}; referrals {referrer, referee, state (1 claimable, 3 claimed)}; a user's
 * invitation code is its record's "refCode";
 * a language's pot (GET v2/patron/languages) is summed from the kind 11 presents given to it; dialogs (read only: the caller's own dialogs to share).
 * A user record's wallet is its "points" and "diamonds" (0 when absent).
 *
 * <p>No endpoint takes money or grants VIP: a recharge order stays waiting (state 1) because no payment
 * reaches this server, a store purchase receipt is never accepted, and the admin calls of VipApi answer
 * with an error. A user record's "vip" is only what the store holds.
 */
public final class ProfileEndpoints implements EndpointGroup {

    /** errCode of a refused request the app shows as a message. */
    public static final int REFUSED = 1;

    public static final int KIND_PROFILE = 1;
    public static final int KIND_REFERRAL = 2;

    public static final int CHANNEL_WECHAT = 1;

    /** Present kind of a gift to a language's pot (LanguagePatronActivity). */
    public static final int KIND_LANGUAGE = 11;

    public static final int ORDER_WAITING = 1;

    @Override
    public void register(LocalServer server) {
        seedPages(server.store());
        // UserApi
        server.post("v2/user/{hash}/follow", this::follow);
        // UserCenterApi
        server.post("v2/feedback", this::submitFeedback);
        server.get("v2/feedback", this::feedbacks);
        server.get("v2/visitors", this::visitors);
        server.get("v2/visitors/new", this::newVisitors);
        server.post("v2/visitors/{hash}/hide", this::hideVisit);
        // AssetsApi
        server.get("v2/assets/home", this::assetsHome);
        server.post("v2/assets/claim", this::claim);
        server.get("v2/assets/points/transactions", call -> transactions(call, "points"));
        server.get("v2/assets/diamonds/transactions", call -> transactions(call, "diamonds"));
        server.post("v2/recharge/order", this::createOrder);
        server.post("v2/recharge/verify", this::verifyOrder);
        server.post("v2/referral/bind", this::bindReferral);
        server.get("v2/referral/code", this::queryReferralCode);
        // UserPresentApi: bind by a pasted invitation code (or an inviter hash)
        server.post("v2/user/referral/bind", this::bindReferralCode);
        server.get("v2/referral/users", this::referrals);
        server.get("v2/referral/dialogs", this::shareDialogs);
        server.get("v2/patron/languages", this::languagePatrons);
        // PurchaseApi: a receipt from a store is never verified here.
        server.post("v2/vip/verify", call -> {
            call.requireUser();
            throw new ApiError(REFUSED, "purchase not verified");
        });
        // VipApi: no Alipay signing link is handed out here (nothing is paid, so nothing opens VIP).
        server.get("v2/vip/alipay", call -> {
            call.requireUser();
            throw new ApiError(REFUSED, "payment not available");
        });
        // VipApi: admin tools, not served.
        for (String path : new String[]{"clear_cc", "api/openvip", "clearCallLimit", "v2/user/{hash}/call/clear", "v2/point/create"}) {
            server.any(path, call -> {
                throw new ApiError(REFUSED, "not allowed");
            });
        }
    }

    /**
     * The site's static pages that the wallet, settings and VIP screens open (AppUrls: terms, privacy,
     * points terms, subscription terms, VIP guide per level; under the CDN's html/: point and diamond
     * intro, call rules, code of conduct, customer service), in every interface language the app offers
     * (TorvalixUILanguage, Chinese as "zh"), and the wallet's withdrawal page, whose form posts to
     * AccountEndpoints' withdrawal.
     */
    private static void seedPages(Store store) {
        for (String lang : new String[]{"en", "zh", "zhs", "zht", "ko", "id", "es", "ar", "tr", "pt", "vi", "ru", "ms", "fr",
                "th", "ja", "hi", "fa", "it", "de"}) {
            putPage(store, "web/my/withdraw/" + lang, "Withdraw diamonds", WITHDRAW_FORM);
            putPage(store, "web/terms/" + lang, "Terms of service");
            putPage(store, "web/privacy/" + lang, "Privacy policy");
            for (int level = 1; level <= 7; level++) {
                putPage(store, "web/vip/guide/" + lang + "." + level, "VIP membership");
            }
            putPage(store, "web/honey/" + lang, "Points terms");
            putPage(store, "web/subscriptions/" + lang, "VIP subscription terms");
            putPage(store, "cdn/html/point_intro_" + lang + ".html", "About points");
            putPage(store, "cdn/html/diamond_intro_" + lang + ".html", "About diamonds");
            putPage(store, "cdn/html/call_rule_" + lang + ".html", "Call rules");
            putPage(store, "cdn/html/code_of_conduct_" + lang + ".html", "Code of conduct");
        }
        putPage(store, "cdn/html/customer_service_zh.html", "Customer service");
    }

    /** The withdrawal page's form: the amount goes to this page's own URL (with its withdrawToken); the answer is shown. */
    private static final String WITHDRAW_FORM = "<form id=\"f\"><input name=\"amount\" type=\"number\" min=\"1\">"
            + "<button>Withdraw</button></form><p id=\"r\"></p><script>document.getElementById('f').onsubmit=function(e){"
            + "e.preventDefault();fetch(location.pathname+location.search,{method:'POST',headers:{'Content-Type':"
            + "'application/x-www-form-urlencoded'},body:'amount='+encodeURIComponent(this.amount.value)})"
            + ".then(function(r){return r.json()}).then(function(j){document.getElementById('r').textContent="
            + "j.errCode==0?'Diamonds left: '+j.data.diamonds:j.errMsg})}</script>";

    private static void putPage(Store store, String path, String title) {
        putPage(store, path, title, "");
    }

    private static void putPage(Store store, String path, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
        store.putFile(path, html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String hashOf(JsonObject user) {
        return user.get("hash").getAsString();
    }

    private static int intOf(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String strOf(JsonObject record, String field) {
        JsonElement e = record.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- follow

    private Object follow(Call call) {
        String me = hashOf(call.requireUser());
        String target = call.param("hash");
        Store store = call.store;
        if (store.find("users", "hash", target) == null) throw new ApiError(REFUSED, "user not found");
        if (me.equals(target)) throw new ApiError(REFUSED, "cannot follow yourself");
        int follow = call.intParam("follow", 0);
        synchronized (store) {
            List<JsonObject> existing = store.filter("follows",
                    f -> me.equals(strOf(f, "follower")) && target.equals(strOf(f, "followee")));
            if (follow == 1 && existing.isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("follower", me);
                f.addProperty("followee", target);
                store.insert("follows", f);
            } else if (follow != 1) {
                store.list("follows").removeAll(existing);
            }
        }
        return null;
    }

    // ---- language patrons

    /**
     * Each language's pot, from the language patron presents (kind 11, kept by MessagesEndpoints with
     * their lang): {lang, potBalance (the points given), patronBest (the biggest giver, with diamonds =
     * what they gave)}, largest pot first.
     */
    private Object languagePatrons(Call call) {
        Store store = call.store;
        java.util.Map<String, java.util.Map<String, Integer>> givers = new java.util.LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject p : store.filter("presents", p -> intOf(p, "kind") == KIND_LANGUAGE && !strOf(p, "lang").isEmpty())) {
                givers.computeIfAbsent(strOf(p, "lang"), k -> new java.util.LinkedHashMap<>())
                        .merge(strOf(p, "sender"), intOf(p, "points"), Integer::sum);
            }
            List<JsonObject> pots = new ArrayList<>();
            for (java.util.Map.Entry<String, java.util.Map<String, Integer>> e : givers.entrySet()) {
                JsonObject pot = new JsonObject();
                pot.addProperty("lang", e.getKey());
                pot.addProperty("potBalance", e.getValue().values().stream().mapToInt(Integer::intValue).sum());
                java.util.Map.Entry<String, Integer> best = Collections.max(e.getValue().entrySet(), java.util.Map.Entry.comparingByValue());
                JsonObject user = store.find("users", "hash", best.getKey());
                if (user != null) {
                    JsonObject patron = AccountEndpoints.embedded(user);
                    patron.addProperty("diamonds", best.getValue());
                    pot.add("patronBest", patron);
                }
                pots.add(pot);
            }
            pots.sort((a, b) -> intOf(b, "potBalance") - intOf(a, "potBalance"));
            return LocalServer.page(call, pots, 20);
        }
    }

    // ---- feedback

    private Object submitFeedback(Call call) {
        JsonObject user = call.requireUser();
        String text = call.param("submittal", "").trim();
        if (text.isEmpty()) throw new ApiError(REFUSED, "empty feedback");
        JsonObject f = new JsonObject();
        f.addProperty("user", hashOf(user));
        f.addProperty("submittal", text);
        f.addProperty("position", call.intParam("position", 0));
        f.addProperty("appVersion", call.param("appVersion", ""));
        f.addProperty("os", call.intParam("os", 0));
        f.addProperty("submittedAt", System.currentTimeMillis() / 1000);
        f.addProperty("response", "");
        f.addProperty("respondedAt", -1L);
        call.store.insert("feedbacks", f);
        return null;
    }

    /** The caller's feedback, newest first, as {items, nextTrail}. */
    private Object feedbacks(Call call) {
        String me = hashOf(call.requireUser());
        List<JsonObject> mine = new ArrayList<>(call.store.filter("feedbacks", f -> me.equals(strOf(f, "user"))));
        Collections.reverse(mine);
        JsonObject page = LocalServer.page(call, mine, 20);
        page.add("items", page.remove("list"));
        return page;
    }

    // ---- visitors

    /**
     * Who visited the caller, newest first, each with the visitor's user record; listing marks them seen. Kind
     * "visited" lists instead whom the caller visited, hidden visits too, each with the owner's record.
     */
    private Object visitors(Call call) {
        String me = hashOf(call.requireUser());
        boolean mine = "visited".equals(call.param("kind", ""));
        Store store = call.store;
        List<JsonObject> items = new ArrayList<>();
        synchronized (store) {
            List<JsonObject> visits = new ArrayList<>(store.filter("visits", v -> mine
                    ? me.equals(strOf(v, "visitor")) : me.equals(strOf(v, "owner")) && intOf(v, "hidden") == 0));
            Collections.reverse(visits);
            for (JsonObject v : visits) {
                if (!mine) v.addProperty("seen", 1);
                JsonObject visitor = store.find("users", "hash", strOf(v, mine ? "owner" : "visitor"));
                if (visitor == null) continue;
                JsonObject item = new JsonObject();
                item.add("user", AccountEndpoints.embedded(visitor));
                item.addProperty("hidden", intOf(v, "hidden"));
                items.add(item);
            }
        }
        return LocalServer.page(call, items, 20);
    }

    private Object newVisitors(Call call) {
        String me = hashOf(call.requireUser());
        JsonObject data = new JsonObject();
        data.addProperty("new", call.store.filter("visits",
                v -> me.equals(strOf(v, "owner")) && intOf(v, "hidden") == 0 && intOf(v, "seen") == 0).size());
        return data;
    }

    /** A visit of visitor to owner's page: one a visitor, the latest (unseen; hidden as the visitor's earlier one). */
    static void visit(Store store, String visitor, String owner) {
        synchronized (store) {
            List<JsonObject> earlier = store.filter("visits", v -> visitor.equals(strOf(v, "visitor")) && owner.equals(strOf(v, "owner")));
            store.list("visits").removeAll(earlier);
            JsonObject v = new JsonObject();
            v.addProperty("visitor", visitor);
            v.addProperty("owner", owner);
            v.addProperty("visitedAt", System.currentTimeMillis() / 1000);
            v.addProperty("hidden", earlier.isEmpty() ? 0 : intOf(earlier.get(0), "hidden"));
            v.addProperty("seen", 0);
            store.insert("visits", v);
        }
    }

    /** Hides (1) or shows (0) the caller's visits on the list of user {hash}. */
    private Object hideVisit(Call call) {
        String me = hashOf(call.requireUser());
        String owner = call.param("hash");
        int hide = call.intParam("hide", 0);
        synchronized (call.store) {
            for (JsonObject v : call.store.filter("visits",
                    v -> me.equals(strOf(v, "visitor")) && owner.equals(strOf(v, "owner")))) {
                v.addProperty("hidden", hide);
            }
        }
        return null;
    }

    // ---- wallet

    private Object assetsHome(Call call) {
        JsonObject user = call.requireUser();
        String me = hashOf(user);
        Store store = call.store;
        JsonObject data = new JsonObject();
        data.addProperty("points", intOf(user, "points"));
        data.addProperty("diamonds", intOf(user, "diamonds"));
        data.addProperty("referralReward", intOf(store.doc("app"), "referralReward"));
        data.addProperty("referralClaimable", store.filter("referrals",
                r -> me.equals(strOf(r, "referrer")) && intOf(r, "state") == 1).size());
        // An invite code can be bound only while the caller has no inviter.
        data.addProperty("canRefer", store.filter("referrals", r -> me.equals(strOf(r, "referee"))).isEmpty() ? 1 : 0);
        return data;
    }

    /** Claims the reward for an invited user (kind 2); the profile reward (kind 1) has nothing to claim here. */
    private Object claim(Call call) {
        JsonObject user = call.requireUser();
        String me = hashOf(user);
        int kind = call.intParam("kind", 0);
        if (kind != KIND_REFERRAL) throw new ApiError(REFUSED, "no reward to claim");
        String referee = call.param("referrentHash", "");
        Store store = call.store;
        synchronized (store) {
            List<JsonObject> found = store.filter("referrals",
                    r -> me.equals(strOf(r, "referrer")) && referee.equals(strOf(r, "referee")) && intOf(r, "state") == 1);
            if (found.isEmpty()) throw new ApiError(REFUSED, "no reward to claim");
            int reward = intOf(store.doc("app"), "referralReward");
            found.get(0).addProperty("state", 3);
            user.addProperty("diamonds", intOf(user, "diamonds") + reward);
            addTransaction(store, me, "diamonds", KIND_REFERRAL, reward);
        }
        return null;
    }

    private static void addTransaction(Store store, String user, String asset, int kind, int amount) {
        JsonObject t = new JsonObject();
        t.addProperty("user", user);
        t.addProperty("asset", asset);
        t.addProperty("kind", kind);
        t.addProperty("amount", amount);
        t.addProperty("listedAt", (int) (System.currentTimeMillis() / 1000));
        store.insert("transactions", t);
    }

    private Object transactions(Call call, String asset) {
        String me = hashOf(call.requireUser());
        List<JsonObject> mine = new ArrayList<>(call.store.filter("transactions",
                t -> me.equals(strOf(t, "user")) && asset.equals(strOf(t, "asset"))));
        Collections.reverse(mine);
        return LocalServer.page(call, mine, 20);
    }

    // ---- recharge

    /** A WeChat Pay order for a product of "iapProducts"; it waits until a payment is reported, which never happens here. */
    private Object createOrder(Call call) {
        JsonObject user = call.requireUser();
        String pid = call.param("product", "");
        Store store = call.store;
        JsonObject product = store.find("iapProducts", "pid", pid);
        if (product == null) throw new ApiError(REFUSED, "unknown product");
        if (call.intParam("channel", 0) != CHANNEL_WECHAT) throw new ApiError(REFUSED, "channel not supported");
        JsonObject order = new JsonObject();
        order.addProperty("receipt", store.newHash());
        order.addProperty("user", hashOf(user));
        order.addProperty("product", pid);
        order.addProperty("channel", CHANNEL_WECHAT);
        order.addProperty("global", call.intParam("global", 0));
        order.addProperty("state", ORDER_WAITING);
        store.insert("payOrders", order);
        JsonObject data = new JsonObject();
        data.addProperty("receipt", strOf(order, "receipt"));
        data.addProperty("appid", "");
        data.addProperty("partnerid", "");
        data.addProperty("prepayid", strOf(order, "hash"));
        data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.addProperty("noncestr", store.newHash());
        data.addProperty("sign", "");
        return data;
    }

    /** The state of the caller's order by its receipt, with the caller's points. */
    private Object verifyOrder(Call call) {
        JsonObject user = call.requireUser();
        String receipt = call.param("receipt", "");
        JsonObject order = call.store.find("payOrders", "receipt", receipt);
        if (order == null || !hashOf(user).equals(strOf(order, "user"))) throw new ApiError(REFUSED, "order not found");
        JsonObject data = new JsonObject();
        data.addProperty("points", intOf(user, "points"));
        data.addProperty("state", intOf(order, "state"));
        return data;
    }

    // ---- referral

    /** Binds the caller to the inviter referrerHash; the inviter may then claim a reward for the caller. */
    private Object bindReferral(Call call) {
        bind(call, call.param("referrerHash", ""));
        return null;
    }

    /** The inviter whose invitation code is "code" (asked before sign-in too); state 1 while the caller may still bind. */
    private Object queryReferralCode(Call call) {
        JsonObject referrer = userByCode(call.store, call.param("code", "").trim());
        if (referrer == null) throw new ApiError(REFUSED, "invitation code not found");
        JsonObject user = call.user();
        boolean bindable = user == null || (!hashOf(user).equals(hashOf(referrer))
                && call.store.filter("referrals", r -> hashOf(user).equals(strOf(r, "referee"))).isEmpty());
        return referralCodeData(referrer, bindable ? 1 : 0);
    }

    /** Binds the caller to the owner of the invitation code refCode (or to referrerHash), answering the inviter. */
    private Object bindReferralCode(Call call) {
        String code = call.param("refCode", "").trim();
        String referrer = call.param("referrerHash", "");
        if (!code.isEmpty()) {
            JsonObject owner = userByCode(call.store, code);
            if (owner == null) throw new ApiError(REFUSED, "invitation code not found");
            referrer = hashOf(owner);
        }
        bind(call, referrer);
        return referralCodeData(call.store.find("users", "hash", referrer), 1);
    }

    private static JsonObject userByCode(Store store, String code) {
        if (code.isEmpty()) return null;
        List<JsonObject> found = store.filter("users", u -> code.equals(strOf(u, "refCode")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject referralCodeData(JsonObject referrer, int state) {
        JsonObject data = new JsonObject();
        data.addProperty("state", state);
        JsonObject user = new JsonObject();
        for (String field : new String[]{"hash", "name", "country", "imgThumb", "avatarFilename", "avatarTime", "avatarType", "vip"}) {
            if (referrer.has(field)) user.add(field, referrer.get(field));
        }
        data.add("referrer", user);
        return data;
    }

    private static void bind(Call call, String referrer) {
        String me = hashOf(call.requireUser());
        Store store = call.store;
        synchronized (store) {
            if (referrer.isEmpty() || store.find("users", "hash", referrer) == null) throw new ApiError(REFUSED, "inviter not found");
            if (referrer.equals(me)) throw new ApiError(REFUSED, "cannot invite yourself");
            if (!store.filter("referrals", r -> me.equals(strOf(r, "referee"))).isEmpty()) throw new ApiError(REFUSED, "already bound");
            JsonObject r = new JsonObject();
            r.addProperty("referrer", referrer);
            r.addProperty("referee", me);
            r.addProperty("state", 1);
            store.insert("referrals", r);
        }
    }

    /** The users the caller invited: each invited user's record with the referral state, and the reward per user. */
    private Object referrals(Call call) {
        String me = hashOf(call.requireUser());
        Store store = call.store;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.filter("referrals", r -> me.equals(strOf(r, "referrer")))) {
            JsonObject referee = store.find("users", "hash", strOf(r, "referee"));
            if (referee == null) continue;
            JsonObject row = AccountEndpoints.embedded(referee);
            row.addProperty("state", intOf(r, "state"));
            rows.add(row);
        }
        JsonObject page = LocalServer.page(call, rows, 20);
        page.addProperty("referralReward", intOf(store.doc("app"), "referralReward"));
        return page;
    }

    /** The caller's own dialogs to share as invitations. */
    private Object shareDialogs(Call call) {
        JsonObject user = call.requireUser();
        String me = hashOf(user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : call.store.filter("dialogs", d -> me.equals(ownerOf(d)))) {
            JsonObject row = new JsonObject();
            row.addProperty("hash", strOf(d, "hash"));
            row.addProperty("imgThumb", strOf(d, "imgThumb"));
            row.addProperty("title", strOf(d, "title"));
            row.addProperty("translation", strOf(d, "translation"));
            row.addProperty("mediaType", d.has("mediaType") ? intOf(d, "mediaType") : -1);
            JsonObject owner = new JsonObject();
            owner.addProperty("hash", me);
            owner.addProperty("name", strOf(user, "name"));
            row.add("user", owner);
            rows.add(row);
        }
        return LocalServer.page(call, rows, 20);
    }

    /** A dialog's owner: its "user" record's hash, or a plain "user" hash. */
    private static String ownerOf(JsonObject dialog) {
        JsonElement u = dialog.get("user");
        if (u == null || u.isJsonNull()) return "";
        if (u.isJsonObject()) return strOf(u.getAsJsonObject(), "hash");
        return u.getAsString();
    }
}
