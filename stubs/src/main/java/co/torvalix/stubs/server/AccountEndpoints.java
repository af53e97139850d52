package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.LocalNimServer;
import org.hashids.Hashids;

import java.util.List;
import java.util.Random;

/**
 * Local backend: log in, accounts and the user's init data (UserCenterApi, AssetsNetApi, AppApi.getUserInit).
 * <ul>
 * <li>POST v2/user/code/send | code/voice {mobileCountry, mobileNumber, checksum, checkExisting}: makes a
 * 6-digit code for that number (collection "smsCodes" {mobileCountry, mobileNumber, code, kind}); with
 * checkExisting 1 a number another user already has is refused (-402).</li>
 * <li>POST v2/user/code/check {mobileCountry, mobileNumber, code}: the last code sent to the number; answers
 * an ownerToken ("ownerTokens") that proves the number.</li>
 * <li>POST v2/user/bind/mobile | wechat | google | facebook {..., mode}: mode 1 binds the account to the
 * caller (an account another user has: 900); any other mode logs in: the user holding the account, else
 * the caller's guest user, else a new user, with a new session. Answers {userHash, apiToken,
 * session_idx, accounts}. The mobile bind needs the number's last code.</li>
 * <li>POST v2/user/unbind {user, wechat|facebook|google}: clears the named accounts; GET v2/user/accounts.</li>
 * <li>POST v2/user/switch {userHash}: a new session for a user linked to the caller (both logged in on one
 * device: a shared udid of the bind requests, kept in the user's "udids").</li>
 * <li>POST v2/user/delete: removes the caller and its sessions.</li>
 * <li>GET v2/user/init: {info, init} of the caller; init's yxToken is the caller's chat token ("chatTokens"
 * {userHash, token}: issued on the first init, kept for good), which the chat service (LocalNimServer) checks at
 * login; it shows each user's chat account with the user's name and avatar. CommonApi: GET v2/user/current, v2/user/detail?fields=,
 * v2/user/{userHash}/detail?fields= (the info and stat parts; another signed-in user asking is a visit,
 * ProfileEndpoints.visit).</li>
 * <li>Profile (UserInfoApi): GET v2/user/info (the caller's place and cover), GET v2/user/info/{userHash},
 * POST v2/user/info {name, gender, country, intro, uiLang, nativeLangs, studyLangs: only the fields sent;
 * languages as "en,ja"}, POST v2/user/location {latitude, longitude, address}, POST v2/user/settings,
 * POST v2/user/avatar | v2/user/cover (parts imgThumb, imgOrg: kept as cdn/avatar/{hash}.jpg and
 * cdn/cover/{hash}.jpg).</li>
 * <li>POST v2/user/withdraw/account {ownerToken, channel, account, bankno, name, regNo} (the ownerToken of
 * the caller's own number); GET v2/user/withdraw/accounts; GET v2/user/withdraw/banks; GET v2/user/withdraw/token
 * ?channel= {withdrawToken} (a bound channel only; "withdrawTokens"); GET v2/user/withdraw/rate {USD, RMB, KRW}
 * (one diamond's worth, the doc "withdrawRates").</li>
 * </ul>
 */
public final class AccountEndpoints implements EndpointGroup {

    /** errCode of an account that another user already has (UserAccountViewModel: 900). */
    public static final int DUPLICATE = 900;
    /** errCode of a number another user already has when the code request asks (MessageCodeViewModel). */
    public static final int NUMBER_TAKEN = -402;
    public static final int WRONG_CODE = 401;

    private static final String[] SOCIAL = {"wechat", "google", "facebook"};

    private final Random random = new Random();

    @Override
    public void register(LocalServer server) {
        Store store = server.store();
        String[][] banks = {{"1", "Bank of China"}, {"2", "Industrial and Commercial Bank of China"},
                {"3", "China Construction Bank"}, {"4", "Agricultural Bank of China"}};
        for (String[] b : banks) {
            JsonObject bank = new JsonObject();
            bank.addProperty("code", Integer.parseInt(b[0]));
            bank.addProperty("name", b[1]);
            store.insert("banks", bank);
        }
        JsonObject rates = store.doc("withdrawRates");
        rates.addProperty("USD", 0.01);
        rates.addProperty("RMB", 0.07);
        rates.addProperty("KRW", 13.0);

        LocalNimServer.accounts(account -> chatAccount(server, account));

        server.post("v2/user/code/send", call -> sendCode(call, "sms"));
        server.post("v2/user/code/voice", call -> sendCode(call, "voice"));
        server.post("v2/user/code/check", this::checkCode);
        server.post("v2/user/bind/mobile", call -> bind(call, "mobile", mobileKey(call)));
        server.post("v2/user/bind/wechat", call -> bind(call, "wechat", required(call, "code")));
        server.post("v2/user/bind/google", call -> bind(call, "google", required(call, "userID")));
        server.post("v2/user/bind/facebook", call -> bind(call, "facebook", required(call, "token")));
        server.post("v2/user/unbind", this::unbind);
        server.get("v2/user/accounts", call -> accounts(call.requireUser()));
        server.post("v2/user/switch", this::switchUser);
        server.post("v2/user/delete", this::delete);
        server.get("v2/user/init", this::init);
        server.get("v2/user/current", call -> details(call, call.requireUser(), "info,stat"));
        server.get("v2/user/detail", call -> details(call, call.requireUser(), call.param("fields", "info")));
        server.get("v2/user/{userHash}/detail", call -> {
            JsonObject user = call.store.find("users", "hash", call.param("userHash"));
            if (user == null) throw new ApiError(404, "no such user");
            JsonObject data = details(call, user, call.param("fields", "info"));
            if (data.has("stat")) follows(call, user, data.getAsJsonObject("stat"));
            JsonObject caller = call.user();
            if (caller != null && !str(caller, "hash").equals(str(user, "hash"))) ProfileEndpoints.visit(call.store, str(caller, "hash"), str(user, "hash"));
            return data;
        });
        server.get("v2/user/info", this::status);
        server.get("v2/user/info/{userHash}", call -> {
            JsonObject user = call.store.find("users", "hash", call.param("userHash"));
            if (user == null) throw new ApiError(404, "no such user");
            return info(user);
        });
        server.post("v2/user/info", this::updateInfo);
        server.post("v2/user/location", call -> {
            JsonObject me = call.requireUser();
            synchronized (call.store) {
                me.addProperty("latitude", Double.parseDouble(call.param("latitude", "0")));
                me.addProperty("longitude", Double.parseDouble(call.param("longitude", "0")));
                me.addProperty("location", call.param("address", ""));
            }
            return null;
        });
        server.post("v2/user/settings", call -> {
            JsonObject me = call.requireUser();
            synchronized (call.store) {
                JsonObject settings = me.has("settings") ? me.getAsJsonObject("settings") : new JsonObject();
                for (java.util.Map.Entry<String, JsonElement> e : call.body().entrySet()) settings.add(e.getKey(), e.getValue());
                me.add("settings", settings);
            }
            return null;
        });
        server.post("v2/user/avatar", call -> picture(call, "avatar"));
        server.post("v2/user/cover", call -> picture(call, "cover"));
        server.post("v2/user/withdraw/account", this::bindWithdraw);
        server.get("v2/user/withdraw/accounts", call -> {
            String me = call.requireUser().get("hash").getAsString();
            return LocalServer.page(call, call.store.filter("withdrawAccounts", a -> me.equals(str(a, "userHash"))), 20);
        });
        server.get("v2/user/withdraw/banks", call -> LocalServer.page(call, call.store.list("banks"), 100));
        server.get("v2/user/withdraw/token", this::withdrawToken);
        server.post("web/my/withdraw/{lang}", this::withdraw);
        server.get("v2/user/withdraw/rate", call -> call.store.doc("withdrawRates"));
    }

    // ---- codes ----

    private Object sendCode(Call call, String kind) {
        Store store = call.store;
        String country = required(call, "mobileCountry");
        String number = required(call, "mobileNumber");
        synchronized (store) {
            if (call.intParam("checkExisting", 0) == 1) {
                JsonObject owner = userByAccount(store, "mobile", country + "-" + number);
                JsonObject me = call.user();
                if (owner != null && (me == null || !str(owner, "hash").equals(str(me, "hash")))) {
                    throw new ApiError(NUMBER_TAKEN, "this number is bound to another account");
                }
            }
            JsonObject code = new JsonObject();
            code.addProperty("mobileCountry", country);
            code.addProperty("mobileNumber", number);
            code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
            code.addProperty("kind", kind);
            store.insert("smsCodes", code);
        }
        return null;
    }

    private Object checkCode(Call call) {
        Store store = call.store;
        String country = required(call, "mobileCountry");
        String number = required(call, "mobileNumber");
        checkLastCode(store, country, number, call.param("code", ""));
        JsonObject owner = new JsonObject();
        owner.addProperty("mobile", country + "-" + number);
        JsonObject me = call.user();
        if (me != null) owner.addProperty("userHash", str(me, "hash"));
        store.insert("ownerTokens", owner);
        JsonObject data = new JsonObject();
        data.addProperty("ownerToken", "o" + owner.get("hash").getAsString());
        return data;
    }

    private static void checkLastCode(Store store, String country, String number, String code) {
        List<JsonObject> sent = store.filter("smsCodes",
                c -> country.equals(str(c, "mobileCountry")) && number.equals(str(c, "mobileNumber")));
        if (sent.isEmpty() || !str(sent.get(sent.size() - 1), "code").equals(code)) {
            throw new ApiError(WRONG_CODE, "wrong verification code");
        }
    }

    private static String mobileKey(Call call) {
        String country = required(call, "mobileCountry");
        String number = required(call, "mobileNumber");
        checkLastCode(call.store, country, number, call.param("code", ""));
        return country + "-" + number;
    }

    // ---- bind / log in ----

    private Object bind(Call call, String account, String value) {
        Store store = call.store;
        synchronized (store) {
            JsonObject owner = userByAccount(store, account, value);
            JsonObject me = call.user();
            if (call.intParam("mode", 0) == 1) {
                if (me == null) throw new ApiError(AppEndpoints.ACCOUNT_ERROR, "account error");
                if (owner != null && !str(owner, "hash").equals(str(me, "hash"))) {
                    throw new ApiError(DUPLICATE, "this account is bound to another user");
                }
                me.addProperty(account, value);
                return session(call, me, false);
            }
            JsonObject user = owner;
            if (user == null && me != null && !hasAccount(me)) user = me;
            if (user == null) {
                user = new JsonObject();
                user.addProperty("sessionIdx", 0);
                store.insert("users", user);
            }
            user.addProperty(account, value);
            user.addProperty("guest", false);
            addUdid(user, call.param("udid", ""));
            if (me != null && me != user) call.store.remove("sessions", "token", call.token());
            return session(call, user, true);
        }
    }

    /** {userHash, apiToken, session_idx, accounts}; a new session (token, index) when newSession. */
    private static JsonObject session(Call call, JsonObject user, boolean newSession) {
        JsonObject data = new JsonObject();
        String hash = str(user, "hash");
        data.addProperty("userHash", hash);
        if (newSession) {
            int idx = user.has("sessionIdx") ? user.get("sessionIdx").getAsInt() + 1 : 1;
            user.addProperty("sessionIdx", idx);
            String token = "t" + call.store.newHash().substring(1) + Long.toHexString(System.nanoTime());
            JsonObject session = new JsonObject();
            session.addProperty("token", token);
            session.addProperty("userHash", hash);
            call.store.insert("sessions", session);
            data.addProperty("apiToken", token);
            data.addProperty("session_idx", idx);
        } else {
            data.addProperty("apiToken", "");
            data.addProperty("session_idx", -1);
        }
        data.add("accounts", accounts(user));
        return data;
    }

    private Object unbind(Call call) {
        JsonObject me = call.requireUser();
        JsonObject body = call.body();
        synchronized (call.store) {
            for (String a : SOCIAL) {
                if (body.has(a)) me.remove(a);
            }
        }
        return session(call, me, false);
    }

    private Object switchUser(Call call) {
        JsonObject me = call.requireUser();
        String target = required(call, "userHash");
        synchronized (call.store) {
            JsonObject user = call.store.find("users", "hash", target);
            if (user == null || !linked(me, user)) throw new ApiError(AppEndpoints.ACCOUNT_ERROR, "account error");
            call.store.remove("sessions", "token", call.token());
            return session(call, user, true);
        }
    }

    private Object delete(Call call) {
        JsonObject me = call.requireUser();
        String hash = str(me, "hash");
        synchronized (call.store) {
            call.store.remove("sessions", "userHash", hash);
            call.store.remove("withdrawAccounts", "userHash", hash);
            call.store.remove("users", "hash", hash);
        }
        return null;
    }

    // ---- init ----

    private Object init(Call call) {
        JsonObject me = call.requireUser();
        JsonObject init = new JsonObject();
        init.addProperty("yxToken", chatToken(call.store, str(me, "hash")));
        init.addProperty("level", 0);
        init.add("accounts", accounts(me));
        init.addProperty("canRateApp", 0);
        init.addProperty("showBeta", 0);
        init.addProperty("sttTrials", 0);
        JsonObject data = new JsonObject();
        data.add("info", info(me));
        data.add("init", init);
        return data;
    }

    /** The user's chat token: the one kept in "chatTokens", else a new one kept there. */
    private static String chatToken(Store store, String userHash) {
        synchronized (store) {
            JsonObject kept = store.find("chatTokens", "userHash", userHash);
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("userHash", userHash);
                kept.addProperty("token", "c" + store.newHash().substring(1) + Long.toHexString(System.nanoTime()));
                store.insert("chatTokens", kept);
            }
            return str(kept, "token");
        }
    }

    /** A user's chat account: the user's number in the chat form (TorvalixAccountManage.convertHash2ChatAccount). */
    static String chatAccount(String userHash) {
        long[] id = new Hashids("YOUR_HASH_SALT", 8).decode(userHash);
        return id.length == 0 ? "" : new Hashids("YOUR_HASH_SALT", 7, "0123456789abcdefghijklmnopqrstuvwxyz").encode(id[0]);
    }

    /** A chat account as the chat service reads it from this server: the user's chat token, name and avatar. */
    private static LocalNimServer.Account chatAccount(LocalServer server, String account) {
        long[] id = new Hashids("YOUR_HASH_SALT", 7, "0123456789abcdefghijklmnopqrstuvwxyz").decode(account);
        JsonObject user = id.length == 0 ? null : server.store().find("users", "hash", new Hashids("YOUR_HASH_SALT", 8).encode(id[0]));
        if (user == null) return null;
        JsonObject token = server.store().find("chatTokens", "userHash", str(user, "hash"));
        String thumb = str(user, "imgThumb");
        return new LocalNimServer.Account(token == null ? "" : str(token, "token"), str(user, "name"),
                thumb.isEmpty() ? null : server.baseUrl() + "cdn/" + thumb);
    }

    /** A user embedded in another answer: the record with the fields of the user-info answer in its shape. */
    static JsonObject embedded(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (java.util.Map.Entry<String, JsonElement> e : info(user).entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    /** A user's profile as UserInfoNetResponse. */
    private static JsonObject info(JsonObject me) {
        JsonObject info = new JsonObject();
        info.addProperty("hash", str(me, "hash"));
        for (String k : new String[]{"name", "country", "imgThumb", "avatarFilename", "intro"}) {
            info.addProperty(k, str(me, k));
        }
        info.addProperty("avatarType", me.has("avatarType") ? me.get("avatarType").getAsInt() : 1);
        info.addProperty("avatarTime", me.has("avatarTime") ? me.get("avatarTime").getAsLong() : 0L);
        info.addProperty("gender", me.has("gender") ? me.get("gender").getAsInt() : -1);
        info.add("langsNative", langs(me.get("langsNative")));
        info.add("langsStudy", langs(me.get("langsStudy")));
        for (String k : new String[]{"vip", "gHearts"}) if (me.has(k)) info.add(k, me.get(k));
        return info;
    }

    /** The user's intro video (settings introDialogHash, set by POST v2/user/settings) as {hash, imgThumb}. */
    private static JsonObject introDialog(Store store, JsonObject me, JsonObject info) {
        JsonObject settings = me.has("settings") ? me.getAsJsonObject("settings") : new JsonObject();
        JsonObject d = store.find("dialogs", "hash", str(settings, "introDialogHash"));
        if (d == null) return info;
        JsonObject intro = new JsonObject();
        intro.addProperty("hash", str(d, "hash"));
        intro.addProperty("imgThumb", str(d, "imgThumb"));
        info.add("introDialog", intro);
        return info;
    }

    /** UserDetailInfoResponse with the parts named in fields that this server keeps (info, stat). */
    private static JsonObject details(Call call, JsonObject user, String fields) {
        JsonObject data = new JsonObject();
        for (String field : fields.split(",")) {
            if (field.trim().equals("info")) data.add("info", introDialog(call.store, user, info(user)));
            if (field.trim().equals("stat")) data.add("stat", counts(call.store, user, stat(user)));
        }
        return data;
    }

    private static JsonObject stat(JsonObject me) {
        JsonObject data = new JsonObject();
        data.addProperty("location", str(me, "location"));
        data.addProperty("latitude", me.has("latitude") ? me.get("latitude").getAsDouble() : 0.0);
        data.addProperty("longitude", me.has("longitude") ? me.get("longitude").getAsDouble() : 0.0);
        data.addProperty("coverImg", str(me, "coverImg"));
        data.addProperty("coverMode", str(me, "coverImg").isEmpty() ? 0 : 1);
        return data;
    }

    /**
     * A profile's tab counts (UserInfoViewModel.getTableList), from what ProfilePagesEndpoints lists on those tabs:
     * its dialogs, play lists, calls, read-afters (comments of type 2), other comments, translated lines and liked
     * dialogs. Nothing here keeps watched dialogs, so that count stays unset.
     */
    private static JsonObject counts(Store store, JsonObject user, JsonObject stat) {
        String hash = str(user, "hash");
        stat.addProperty("createdDialogs", store.filter("dialogs", d -> hash.equals(str(d, "userHash")) && !d.has("deleted")).size());
        stat.addProperty("playlists", store.filter("playlists", p -> hash.equals(str(p, "userHash"))).size());
        stat.addProperty("calls", store.filter("calls", c -> hash.equals(str(c, "caller")) || hash.equals(str(c, "captain"))).size());
        stat.addProperty("reads", store.filter("comments",
                c -> hash.equals(str(c, "userHash")) && str(c, "type").equals("2") && !c.has("deleted")).size());
        stat.addProperty("comments", store.filter("comments",
                c -> hash.equals(str(c, "userHash")) && !str(c, "type").equals("2") && !c.has("deleted")).size());
        stat.addProperty("translations", store.filter("translations", t -> hash.equals(str(t, "userHash"))).size());
        stat.addProperty("likedDialogs", store.filter("dialogLikes", l -> hash.equals(str(l, "userHash"))).size());
        return stat;
    }

    /**
     * A profile's follow figures (the "follows" {follower, followee} kept by ProfileEndpoints): how many it
     * follows (following) and is followed by (followed), and whether the signed-in caller follows it
     * (followedByMe) and is followed by it (followingMe), 1 or 0.
     */
    private static void follows(Call call, JsonObject user, JsonObject stat) {
        String hash = str(user, "hash");
        JsonObject caller = call.user();
        String me = caller == null ? "" : str(caller, "hash");
        stat.addProperty("following", call.store.filter("follows", f -> hash.equals(str(f, "follower"))).size());
        stat.addProperty("followed", call.store.filter("follows", f -> hash.equals(str(f, "followee"))).size());
        stat.addProperty("followedByMe", call.store.filter("follows",
                f -> me.equals(str(f, "follower")) && hash.equals(str(f, "followee"))).isEmpty() ? 0 : 1);
        stat.addProperty("followingMe", call.store.filter("follows",
                f -> hash.equals(str(f, "follower")) && me.equals(str(f, "followee"))).isEmpty() ? 0 : 1);
    }

    /** The caller's place and cover (UserStatusNetResponse). */
    private Object status(Call call) {
        return stat(call.requireUser());
    }

    private Object updateInfo(Call call) {
        JsonObject me = call.requireUser();
        JsonObject body = call.body();
        synchronized (call.store) {
            for (String k : new String[]{"name", "country", "intro", "uiLang"}) {
                if (body.has(k)) me.addProperty(k, body.get(k).getAsString());
            }
            if (body.has("gender")) me.addProperty("gender", body.get("gender").getAsInt());
            for (String[] k : new String[][]{{"nativeLangs", "langsNative"}, {"studyLangs", "langsStudy"}}) {
                if (!body.has(k[0])) continue;
                JsonArray codes = new JsonArray();
                for (String code : body.get(k[0]).getAsString().split(",")) {
                    if (!code.trim().isEmpty()) codes.add(code.trim());
                }
                me.add(k[1], codes);
            }
            return info(me);
        }
    }

    /**
     * Keeps the thumbnail part as the user's avatar (cdn/avatar/{hash}.jpg) or cover picture; the record names it
     * under the shared-file base (cdn/), as the app reads imgThumb and coverImg.
     */
    private Object picture(Call call, String kind) {
        JsonObject me = call.requireUser();
        Call.Part thumb = call.parts.get("imgThumb");
        if (thumb == null || thumb.fileName == null) throw new ApiError(400, "imgThumb is missing");
        String path = kind + "/" + str(me, "hash") + ".jpg";
        call.store.putFile("cdn/" + path, thumb.bytes, thumb.contentType);
        synchronized (call.store) {
            if (kind.equals("avatar")) {
                me.addProperty("avatarType", 1);
                me.addProperty("avatarTime", System.currentTimeMillis());
                me.addProperty("imgThumb", path);
            } else {
                me.addProperty("coverImg", path);
            }
        }
        return null;
    }

    /** A user's languages as [{lang}], from a stored array of codes or of {lang} objects. */
    private static JsonArray langs(JsonElement stored) {
        JsonArray out = new JsonArray();
        if (stored == null || !stored.isJsonArray()) return out;
        for (JsonElement e : stored.getAsJsonArray()) {
            if (e.isJsonObject()) {
                out.add(e.deepCopy());
            } else {
                JsonObject l = new JsonObject();
                l.addProperty("lang", e.getAsString());
                out.add(l);
            }
        }
        return out;
    }

    // ---- withdrawal accounts ----

    private Object bindWithdraw(Call call) {
        JsonObject me = call.requireUser();
        String token = required(call, "ownerToken");
        synchronized (call.store) {
            JsonObject owner = token.startsWith("o") ? call.store.find("ownerTokens", "hash", token.substring(1)) : null;
            if (owner == null || !str(owner, "mobile").equals(str(me, "mobile"))) {
                throw new ApiError(WRONG_CODE, "the number is not verified");
            }
            int channel = call.intParam("channel", -1);
            String hash = str(me, "hash");
            call.store.filter("withdrawAccounts", a -> hash.equals(str(a, "userHash")) && channel == a.get("channel").getAsInt())
                    .forEach(a -> call.store.remove("withdrawAccounts", "hash", str(a, "hash")));
            JsonObject account = new JsonObject();
            account.addProperty("userHash", hash);
            account.addProperty("channel", channel);
            account.addProperty("account", call.param("account", ""));
            account.addProperty("currency", channel == 101 ? "CNY" : "");
            account.addProperty("bankno", call.intParam("bankno", -1));
            account.addProperty("name", call.param("name", ""));
            account.addProperty("regNo", call.param("regNo", ""));
            call.store.insert("withdrawAccounts", account);
        }
        return null;
    }

    /**
     * The withdrawal page's form (web/my/withdraw/{lang}?withdrawToken=, seeded by ProfileEndpoints) sends
     * {amount}: that many of the token's user's diamonds go to the bound account of the token's channel
     * ("withdrawals" {userHash, channel, account, amount, requestedAt}). Answers the diamonds left.
     */
    private Object withdraw(Call call) {
        String token = call.param("withdrawToken", "");
        JsonObject granted = token.startsWith("w") ? call.store.find("withdrawTokens", "hash", token.substring(1)) : null;
        if (granted == null) throw new ApiError(WRONG_CODE, "no such withdrawal");
        JsonObject user = call.store.find("users", "hash", str(granted, "userHash"));
        int amount = call.intParam("amount", 0);
        synchronized (call.store) {
            int diamonds = user == null || !user.has("diamonds") ? 0 : user.get("diamonds").getAsInt();
            if (amount <= 0 || amount > diamonds) throw new ApiError(ProfileEndpoints.REFUSED, "not enough diamonds");
            user.addProperty("diamonds", diamonds - amount);
            List<JsonObject> bound = call.store.filter("withdrawAccounts", a -> str(granted, "userHash").equals(str(a, "userHash"))
                    && str(granted, "channel").equals(str(a, "channel")));
            JsonObject w = new JsonObject();
            w.addProperty("userHash", str(granted, "userHash"));
            w.addProperty("channel", granted.get("channel").getAsInt());
            w.addProperty("account", bound.isEmpty() ? "" : str(bound.get(0), "account"));
            w.addProperty("amount", amount);
            w.addProperty("requestedAt", System.currentTimeMillis() / 1000);
            call.store.insert("withdrawals", w);
            JsonObject out = new JsonObject();
            out.addProperty("diamonds", diamonds - amount);
            return out;
        }
    }

    /** A token for the withdrawal page, kept in "withdrawTokens"; only for a channel the caller has bound. */
    private Object withdrawToken(Call call) {
        JsonObject me = call.requireUser();
        int channel = call.intParam("channel", -1);
        String hash = str(me, "hash");
        if (call.store.filter("withdrawAccounts", a -> hash.equals(str(a, "userHash")) && channel == a.get("channel").getAsInt()).isEmpty()) {
            throw new ApiError(WRONG_CODE, "no withdrawal account for this channel");
        }
        JsonObject token = new JsonObject();
        token.addProperty("userHash", hash);
        token.addProperty("channel", channel);
        call.store.insert("withdrawTokens", token);
        JsonObject out = new JsonObject();
        out.addProperty("withdrawToken", "w" + str(token, "hash"));
        return out;
    }

    // ---- helpers ----

    private static JsonObject accounts(JsonObject user) {
        JsonObject a = new JsonObject();
        String mobile = str(user, "mobile");
        int dash = mobile.indexOf('-');
        a.addProperty("mobile_country", dash < 0 ? "" : mobile.substring(0, dash));
        a.addProperty("mobile_number", dash < 0 ? "" : mobile.substring(dash + 1));
        for (String s : SOCIAL) a.addProperty(s, str(user, s));
        return a;
    }

    private static boolean hasAccount(JsonObject user) {
        if (!str(user, "mobile").isEmpty()) return true;
        for (String s : SOCIAL) {
            if (!str(user, s).isEmpty()) return true;
        }
        return false;
    }

    private static void addUdid(JsonObject user, String udid) {
        if (udid.isEmpty()) return;
        JsonArray udids = user.has("udids") ? user.getAsJsonArray("udids") : new JsonArray();
        for (JsonElement e : udids) {
            if (udid.equals(e.getAsString())) return;
        }
        udids.add(udid);
        user.add("udids", udids);
    }

    /** Two users logged in on one device (a udid in both users' "udids"). */
    private static boolean linked(JsonObject a, JsonObject b) {
        if (!a.has("udids") || !b.has("udids")) return false;
        for (JsonElement x : a.getAsJsonArray("udids")) {
            for (JsonElement y : b.getAsJsonArray("udids")) {
                if (x.getAsString().equals(y.getAsString())) return true;
            }
        }
        return false;
    }

    private static JsonObject userByAccount(Store store, String account, String value) {
        List<JsonObject> found = store.filter("users", u -> value.equals(str(u, account)));
        return found.isEmpty() ? null : found.get(0);
    }

    private static String required(Call call, String name) {
        String v = call.param(name);
        if (v == null || v.isEmpty()) throw new ApiError(400, name + " is missing");
        return v;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
