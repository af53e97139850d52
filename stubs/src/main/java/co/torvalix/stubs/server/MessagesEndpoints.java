package co.torvalix.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Local backend: notices, crew spaces (team chat) and diamond presents (NotiApi, TeamSpaceApi,
 * UserApi2.sendPresent).
 *
 * <p>Collections: notices {hash, user (recipient), group, title, content, imgThumb, opponentHash,
 * timestamp, unread 0/1, thanked 0/1}; spaces {userHash (owner), tid, lang, welcome, inviteCard};
 * spaceMembers {space (owner hash), user, muted}; spacePrefs {space, user, pinned, pushFilter, follow};
 * blocks {user, target, block}; presents {hash, sender, receiver, kind, points, diamonds, giftItemHash,
 * callHash, claimHash, claimed}; recalls {user, uuid}. A present takes the sender's "points" and gives the
 * receiver "diamonds" (a chat present, kind 6, only once the receiver claims it), and leaves the receiver a
 * notice in the group "gift", which the receiver can thank for once.
 */
public final class MessagesEndpoints implements EndpointGroup {

    /** errCode of a refused request the app shows as a message. */
    public static final int REFUSED = 1;

    /** Kind of a present sent inside a one-to-one chat: claimed by the receiver from the message. */
    public static final int KIND_CHAT = 6;

    /** Notice groups the server knows: name to title; "support" is always listed. */
    private static final Map<String, String> GROUPS = new LinkedHashMap<>();

    static {
        GROUPS.put("support", "Support");
        GROUPS.put("gift", "Gifts");
        GROUPS.put("system", "System");
    }

    @Override
    public void register(LocalServer server) {
        // NotiApi
        server.get("v2/noti/groups", this::groups);
        server.get("v2/noti/{group}/items", this::items);
        server.post("v2/noti/{group}/read", this::readGroup);
        server.post("v2/noti/item/{hash}/read", this::readItem);
        server.post("v2/diamond/present/react", this::thank);
        server.get("v2/push/history", this::pushHistory);
        // UserApi2
        server.post("v2/diamond/present", this::present);
        // TeamSpaceApi
        server.get("v2/user/spaces", this::spaces);
        server.get("v2/user/{userHash}/space", this::space);
        server.get("v2/user/{userHash}/space/members", this::members);
        server.get("v2/user/{userHash}/space/usersToMention", this::mentionUsers);
        server.post("v2/user/{userHash}/space/setting", this::setting);
        server.post("v2/user/{userHash}/space/invite", this::invite);
        server.post("v2/user/{userHash}/block", this::block);
        server.post("v2/diamond/claim", this::claim);
        server.post("v2/user/chat/recall", this::recall);
    }

    // ------------------------------------------------------------------ notices

    private Object groups(Call call) {
        String me = hash(call.requireUser());
        List<JsonObject> mine = call.store.filter("notices", n -> me.equals(str(n, "user")));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, String> group : GROUPS.entrySet()) {
            JsonObject latest = null;
            int unread = 0;
            for (JsonObject notice : mine) {
                if (!group.getKey().equals(str(notice, "group"))) continue;
                unread += intOf(notice, "unread");
                if (latest == null || longOf(notice, "timestamp") >= longOf(latest, "timestamp")) latest = notice;
            }
            if (latest == null && !"support".equals(group.getKey())) continue;
            JsonObject item = new JsonObject();
            item.addProperty("group", group.getKey());
            item.addProperty("title", group.getValue());
            item.addProperty("timestamp", latest == null ? 0L : longOf(latest, "timestamp"));
            item.addProperty("content", latest == null ? "" : str(latest, "content"));
            item.addProperty("imgThumb", latest == null ? "" : str(latest, "imgThumb"));
            item.addProperty("official", "gift".equals(group.getKey()) ? 0 : 1);
            item.addProperty("unread", unread);
            item.addProperty("muted", 0);
            item.add("action", JsonNull.INSTANCE);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", LocalServer.gson().toJsonTree(list));
        return data;
    }

    private Object items(Call call) {
        String me = hash(call.requireUser());
        String group = call.param("group");
        if (!GROUPS.containsKey(group)) throw new ApiError(REFUSED, "unknown notice group");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject notice : call.store.filter("notices", n -> me.equals(str(n, "user")) && group.equals(str(n, "group")))) {
            JsonObject item = new JsonObject();
            item.addProperty("hash", str(notice, "hash"));
            item.addProperty("title", str(notice, "title"));
            item.addProperty("content", str(notice, "content"));
            item.addProperty("timestamp", longOf(notice, "timestamp"));
            item.addProperty("unread", intOf(notice, "unread"));
            item.addProperty("opponentHash", str(notice, "opponentHash"));
            item.addProperty("imgThumb", str(notice, "imgThumb"));
            list.add(item);
        }
        list.sort(Comparator.comparingLong((JsonObject n) -> longOf(n, "timestamp")).reversed());
        JsonObject page = LocalServer.page(call, list, 20);
        page.addProperty("official", "gift".equals(group) ? 0 : 1);
        page.add("tip", JsonNull.INSTANCE);
        return page;
    }

    private Object readGroup(Call call) {
        String me = hash(call.requireUser());
        String group = call.param("group");
        for (JsonObject notice : call.store.filter("notices", n -> me.equals(str(n, "user")) && group.equals(str(n, "group")))) {
            notice.addProperty("unread", 0);
        }
        return null;
    }

    private Object readItem(Call call) {
        String me = hash(call.requireUser());
        JsonObject notice = call.store.find("notices", "hash", call.param("hash"));
        if (notice == null || !me.equals(str(notice, "user"))) throw new ApiError(REFUSED, "no such notice");
        notice.addProperty("unread", 0);
        return null;
    }

    /** Thanks the sender of a present once; the sender gets a notice of it. */
    private Object thank(Call call) {
        JsonObject user = call.requireUser();
        String me = hash(user);
        JsonObject notice = call.store.find("notices", "hash", call.param("notiHash"));
        if (notice == null || !me.equals(str(notice, "user"))) throw new ApiError(REFUSED, "no such notice");
        String opponent = call.param("opponentHash", "");
        if (!opponent.equals(str(notice, "opponentHash"))) throw new ApiError(REFUSED, "not the sender of this present");
        if (intOf(notice, "thanked") == 1) throw new ApiError(REFUSED, "already thanked");
        notice.addProperty("thanked", 1);
        notice.addProperty("unread", 0);
        addNotice(call.store, opponent, "gift", "Thanks", str(user, "name") + " thanked you for your present", me);
        return null;
    }

    private Object pushHistory(Call call) {
        String me = hash(call.requireUser());
        List<JsonObject> pushes = call.store.filter("pushes", p -> me.equals(str(p, "user")));
        JsonObject data = new JsonObject();
        data.add("list", LocalServer.gson().toJsonTree(pushes));
        data.addProperty("trailBefore", "");
        data.addProperty("trailAfter", "");
        return data;
    }

    static void addNotice(Store store, String user, String group, String title, String content, String opponentHash) {
        JsonObject notice = new JsonObject();
        notice.addProperty("user", user);
        notice.addProperty("group", group);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("opponentHash", opponentHash);
        notice.addProperty("timestamp", System.currentTimeMillis() / 1000);
        notice.addProperty("unread", 1);
        notice.addProperty("thanked", 0);
        store.insert("notices", notice);
    }

    // ------------------------------------------------------------------ presents

    /**
     * {kind, diamonds (units), receiverHash, giftItemHash?, callHash?}: a gift item costs its price per
     * unit, any other present one point per unit.
     */
    private Object present(Call call) {
        JsonObject sender = call.requireUser();
        String receiverHash = call.param("receiverHash", "");
        int kind = call.intParam("kind", 0);
        int units = call.intParam("diamonds", 0);
        if (units <= 0) throw new ApiError(REFUSED, "nothing to send");
        String giftItemHash = call.param("giftItemHash", "");
        int price = 1;
        if (!giftItemHash.isEmpty()) {
            JsonObject gift = call.store.find("giftItems", "hash", giftItemHash);
            if (gift == null) throw new ApiError(REFUSED, "no such gift");
            price = Math.max(intOf(gift, "price"), 1);
        }
        JsonObject receiver = receiverHash.isEmpty() ? null : call.store.find("users", "hash", receiverHash);
        if (!receiverHash.isEmpty() && receiver == null) throw new ApiError(REFUSED, "no such user");
        if (receiver == sender) throw new ApiError(REFUSED, "you cannot send yourself a present");
        int cost = units * price;
        int points = intOf(sender, "points");
        if (points < cost) throw new ApiError(REFUSED, "not enough points");
        sender.addProperty("points", points - cost);

        JsonObject present = new JsonObject();
        present.addProperty("sender", hash(sender));
        present.addProperty("receiver", receiverHash);
        present.addProperty("kind", kind);
        present.addProperty("points", cost);
        present.addProperty("diamonds", cost);
        present.addProperty("giftItemHash", giftItemHash);
        present.addProperty("callHash", call.param("callHash", ""));
        present.addProperty("claimHash", call.store.newHash());
        present.addProperty("claimed", kind == KIND_CHAT ? 0 : 1);
        call.store.insert("presents", present);
        if (receiver != null && kind != KIND_CHAT) {
            receiver.addProperty("diamonds", intOf(receiver, "diamonds") + cost);
        }
        if (receiver != null) {
            addNotice(call.store, receiverHash, "gift", "Present",
                    str(sender, "name") + " sent you " + cost + " diamonds", hash(sender));
        }
        JsonObject data = new JsonObject();
        data.addProperty("pointsUsed", cost);
        data.addProperty("points", points - cost);
        data.addProperty("claimHash", str(present, "claimHash"));
        return data;
    }

    /** {claimHash, messageUUID}: the receiver of a chat present takes its diamonds, once. */
    private Object claim(Call call) {
        JsonObject user = call.requireUser();
        JsonObject present = call.store.find("presents", "claimHash", call.param("claimHash", ""));
        if (present == null || !hash(user).equals(str(present, "receiver"))) throw new ApiError(REFUSED, "no such present");
        if (intOf(present, "claimed") == 1) throw new ApiError(REFUSED, "already claimed");
        present.addProperty("claimed", 1);
        user.addProperty("diamonds", intOf(user, "diamonds") + intOf(present, "diamonds"));
        JsonObject data = new JsonObject();
        data.addProperty("diamonds", intOf(user, "diamonds"));
        return data;
    }

    // ------------------------------------------------------------------ crew spaces

    /** The owner's space, made the first time it is opened. */
    private static JsonObject spaceOf(Call call, String owner, String lang) {
        JsonObject space = call.store.find("spaces", "userHash", owner);
        if (space == null) {
            if (call.store.find("users", "hash", owner) == null) throw new ApiError(REFUSED, "no such user");
            space = new JsonObject();
            space.addProperty("userHash", owner);
            space.addProperty("tid", "team-" + owner);
            space.addProperty("lang", lang == null ? "" : lang);
            space.addProperty("welcome", "");
            space.addProperty("inviteCard", 0);
            call.store.insert("spaces", space);
            JsonObject member = new JsonObject();
            member.addProperty("space", owner);
            member.addProperty("user", owner);
            member.addProperty("muted", 0);
            call.store.insert("spaceMembers", member);
        }
        return space;
    }

    private static boolean isMember(Call call, String owner, String user) {
        return !call.store.filter("spaceMembers", m -> owner.equals(str(m, "space")) && user.equals(str(m, "user"))).isEmpty();
    }

    private static JsonObject prefs(Call call, String owner, String user) {
        List<JsonObject> found = call.store.filter("spacePrefs", p -> owner.equals(str(p, "space")) && user.equals(str(p, "user")));
        if (!found.isEmpty()) return found.get(0);
        JsonObject prefs = new JsonObject();
        prefs.addProperty("space", owner);
        prefs.addProperty("user", user);
        prefs.addProperty("pinned", 0);
        prefs.addProperty("pushFilter", 0);
        prefs.addProperty("follow", 0);
        return call.store.insert("spacePrefs", prefs);
    }

    private static JsonObject userView(JsonObject user) {
        JsonObject view = new JsonObject();
        view.addProperty("hash", str(user, "hash"));
        view.addProperty("name", str(user, "name"));
        view.addProperty("imgThumb", str(user, "imgThumb"));
        return view;
    }

    private Object spaces(Call call) {
        String me = hash(call.requireUser());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : call.store.filter("spaceMembers", m -> me.equals(str(m, "user")))) {
            JsonObject space = call.store.find("spaces", "userHash", str(member, "space"));
            if (space == null) continue;
            JsonObject owner = call.store.find("users", "hash", str(space, "userHash"));
            JsonObject prefs = prefs(call, str(space, "userHash"), me);
            JsonObject item = new JsonObject();
            item.addProperty("tid", str(space, "tid"));
            item.addProperty("userHash", str(space, "userHash"));
            item.addProperty("name", owner == null ? "" : str(owner, "name"));
            item.addProperty("lang", str(space, "lang"));
            item.addProperty("imgThumb", owner == null ? "" : str(owner, "imgThumb"));
            item.addProperty("newMsg", 0);
            item.addProperty("pinned", intOf(prefs, "pinned"));
            item.addProperty("pushFilter", intOf(prefs, "pushFilter"));
            list.add(item);
        }
        return LocalServer.page(call, list, 50);
    }

    private Object space(Call call) {
        String me = hash(call.requireUser());
        String owner = call.param("userHash");
        JsonObject space = spaceOf(call, owner, call.param("lang"));
        JsonObject ownerUser = call.store.find("users", "hash", owner);
        JsonObject prefs = prefs(call, owner, me);
        JsonObject room = new JsonObject();
        room.addProperty("tid", str(space, "tid"));
        room.addProperty("welcome", str(space, "welcome"));
        room.add("noticeCard", JsonNull.INSTANCE);
        room.addProperty("settingCard", 0);
        room.addProperty("inviteCard", intOf(space, "inviteCard"));
        List<JsonObject> rooms = new ArrayList<>();
        rooms.add(room);
        JsonObject user = userView(ownerUser);
        user.addProperty("timezone", intOf(ownerUser, "timezone"));
        user.addProperty("targetLang", str(space, "lang"));
        JsonObject data = new JsonObject();
        data.add("rooms", LocalServer.gson().toJsonTree(rooms));
        data.add("user", user);
        data.addProperty("lang", str(space, "lang"));
        data.addProperty("followedByMe", intOf(prefs, "follow"));
        data.addProperty("pushFilter", intOf(prefs, "pushFilter"));
        data.addProperty("pinned", intOf(prefs, "pinned"));
        data.addProperty("amICrew", isMember(call, owner, me) ? 2 : 0);
        return data;
    }

    private Object members(Call call) {
        call.requireUser();
        String owner = call.param("userHash");
        spaceOf(call, owner, null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : call.store.filter("spaceMembers", m -> owner.equals(str(m, "space")))) {
            JsonObject user = call.store.find("users", "hash", str(member, "user"));
            if (user == null) continue;
            JsonObject view = userView(user);
            view.addProperty("diamonds", intOf(user, "diamonds"));
            view.addProperty("muted", intOf(member, "muted"));
            list.add(view);
        }
        return LocalServer.page(call, list, 20);
    }

    private Object mentionUsers(Call call) {
        String me = hash(call.requireUser());
        String owner = call.param("userHash");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : call.store.filter("spaceMembers", m -> owner.equals(str(m, "space")) && !me.equals(str(m, "user")))) {
            JsonObject user = call.store.find("users", "hash", str(member, "user"));
            if (user != null) list.add(userView(user));
        }
        return LocalServer.page(call, list, 20);
    }

    /** The body carries only the changed values; the welcome text is the owner's to set. */
    private Object setting(Call call) {
        String me = hash(call.requireUser());
        String owner = call.param("userHash");
        JsonObject space = spaceOf(call, owner, null);
        JsonObject body = call.body();
        JsonObject prefs = prefs(call, owner, me);
        for (String key : new String[]{"pinned", "pushFilter", "follow"}) {
            JsonElement value = body.get(key);
            if (value != null && !value.isJsonNull()) prefs.addProperty(key, value.getAsInt());
        }
        JsonElement welcome = body.get("welcome");
        if (welcome != null && !welcome.isJsonNull()) {
            if (!me.equals(owner)) throw new ApiError(REFUSED, "only the captain sets the welcome text");
            space.addProperty("welcome", welcome.getAsString());
        }
        return null;
    }

    private Object invite(Call call) {
        String me = hash(call.requireUser());
        String owner = call.param("userHash");
        JsonObject space = spaceOf(call, owner, null);
        if (!me.equals(owner)) throw new ApiError(REFUSED, "only the captain invites");
        space.addProperty("inviteCard", 1);
        return null;
    }

    /** {block: 1/0}: blocks or unblocks a user; in the caller's own space it also mutes the member. */
    private Object block(Call call) {
        String me = hash(call.requireUser());
        String target = call.param("userHash");
        if (call.store.find("users", "hash", target) == null) throw new ApiError(REFUSED, "no such user");
        int block = call.intParam("block", 1);
        call.store.remove("blocks", "key", me + ":" + target);
        JsonObject record = new JsonObject();
        record.addProperty("key", me + ":" + target);
        record.addProperty("user", me);
        record.addProperty("target", target);
        record.addProperty("block", block);
        call.store.insert("blocks", record);
        for (JsonObject member : call.store.filter("spaceMembers", m -> me.equals(str(m, "space")) && target.equals(str(m, "user")))) {
            member.addProperty("muted", block);
        }
        return null;
    }

    private Object recall(Call call) {
        String me = hash(call.requireUser());
        JsonObject record = new JsonObject();
        record.addProperty("user", me);
        record.addProperty("uuid", call.param("uuid", ""));
        call.store.insert("recalls", record);
        return null;
    }

    // ------------------------------------------------------------------ helpers

    private static String hash(JsonObject user) {
        return str(user, "hash");
    }

    private static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        if (o == null) return 0;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static long longOf(JsonObject o, String key) {
        if (o == null) return 0L;
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0L : e.getAsLong();
    }
}
