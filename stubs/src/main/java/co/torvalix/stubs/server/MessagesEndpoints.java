package co.torvalix.stubs.server;

import com.google.gson.JsonArray;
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
 * UserPresentApi.sendPresent).
 *
 * <p>Collections: notices {hash, user (recipient), group, title, content, imgThumb, opponentHash,
 * timestamp, unread 0/1, present 1 for a present's notice (it can be thanked), thanked 0/1}; spaces {userHash (owner), tid, lang, welcome, inviteCard};
 * spaceMembers {space (owner hash), user, lastLikeAt (the member's last gold heart to the captain, s)}; spacePrefs {space, user, pinned, pushFilter, follow};
 * presents {hash, sender, receiver, kind, points, diamonds, giftItemHash,
 * callHash, lang (of a language patron present, kind 11), claimHash, claimed}; recalls {user, uuid}; a member is muted while the captain blocks them
 * (blocks, kept by DialogEndpoints). Media to share into a chat: dialogs (read only) and readAfters (read only),
 * each record owned by its "user". Paid calls: calls {hash, captain, caller, lang, units, points, price, wish,
 * wishMsg, privacy, state queued/ringing/calling/cancelled/rejected/stopped, queuedAt, ringAt, receiveAt, callEndTime,
 * captainReady, callerReady}; a captain user record holds callPrice, freeFirstCall, nextStandbyAt. Applying takes
 * the caller's points; a call that ends before it starts gives them back. A present for a comment or dialog adds a patrons {targetHash, userHash,
 * amount} record. A present takes the sender's "points" and gives the
 * receiver "diamonds" (a chat present, kind 6, only once the receiver claims it), and leaves the receiver a
 * notice in the group "gift", which the receiver can thank for once. Crews: see the crews section (crewApplies,
 * crewHistory; members are spaceMembers).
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
        // UserPresentApi
        server.post("v2/diamond/present", this::present);
        server.get("v2/user/{hash}/patron/best", this::patronBest);
        // RewardRankApi: the user's supporters ranked by the points of their presents
        server.get("v2/user/{hash}/patrons", this::patronRank);
        // TeamSpaceApi
        server.get("v2/user/spaces", this::spaces);
        server.get("v2/user/{userHash}/space", this::space);
        server.get("v2/user/{userHash}/space/members", this::members);
        server.get("v2/user/{userHash}/space/usersToMention", this::mentionUsers);
        server.post("v2/user/{userHash}/space/setting", this::setting);
        server.post("v2/user/{userHash}/space/invite", this::invite);
        server.post("v2/diamond/claim", this::claim);
        server.post("v2/user/chat/recall", this::recall);
        // CrewApi: a captain's crew is the members of the captain's space
        server.post("v2/captain/{hash}/crew/apply", this::crewApply);
        server.post("v2/captain/{hash}/crew/cancel", this::crewCancel);
        server.post("v2/captain/{hash}/crew/quit", this::crewQuit);
        server.post("v2/crew/accept", this::crewAccept);
        server.post("v2/crew/exile", this::crewExile);
        server.get("v2/captain/{hash}/crews", this::crewList);
        server.get("v2/crew/history", this::crewHistory);
        // LiveApi (WishApi): paid captain calls
        server.get("v2/captain/{hash}/call/info", this::callInfo);
        server.get("v2/captain/{hash}/call/apply", this::applyInfo);
        server.post("v2/captain/{hash}/call", this::applyCall);
        server.post("v2/captain/standby", this::standby);
        server.get("v2/captain/{hash}/call/rtc", this::rtc);
        server.post("v2/call/{hash}/cancel", call -> endCall(call, "cancelled", false));
        server.post("v2/call/{hash}/reject", call -> endCall(call, "rejected", true));
        server.post("v2/call/{hash}/stop", call -> endCall(call, "stopped", null));
        server.post("v2/call/{hash}/ready", this::ready);
        // ReportNetApi: what is reported about a call once it is over, and the captain's price
        server.post("v2/call/{hash}/stats", call -> keepOnCall(call, "stats", false));
        server.post("v2/call/{hash}/likes", call -> keepOnCall(call, "review", true));
        server.post("v2/call/{hash}/rating", call -> keepOnCall(call, "rating", true));
        server.post("v2/call/{hash}/trail", call -> keepOnCall(call, "trail", false));
        server.post("v2/call/{hash}/wish", this::clearWish);
        server.post("v2/call/{hash}/refund", this::refund);
        server.post("v2/captain/price", this::price);
        server.get("v2/call/evaluate/topics", call -> topics(call.store));
        server.get("v2/call/{hash}/tip", this::callTip);
        server.get("v2/call/onGoing", this::onGoing);
        server.get("v2/call/{hash}/opponent", this::opponent);
        // CaptainCallApi: a captain's call history
        server.get("v2/user/{hash}/calls", this::callRecords);
        server.get("v2/call/{hash}/info", this::callDetail);
        // No translation service exists here.
        server.post("v2/translate/texts", call -> {
            throw new ApiError(REFUSED, "translation not available");
        });
        server.get("v2/call/stopReasons", call -> {
            JsonObject data = new JsonObject();
            data.add("list", LocalServer.gson().toJsonTree(STOP_REASONS));
            return data;
        });
        // ShareMediaApi: group 1 holds the caller's own, group 2 the other user's
        server.get("v2/user/{userHash}/share/dialogs", call -> shareGroups(call, "dialogs", "dialogList"));
        server.get("v2/user/{userHash}/share/reads", call -> shareGroups(call, "readAfters", "commentList"));
        server.get("v2/user/{userHash}/share/dialogs/{groupType}", call -> LocalServer.page(call, shareItems(call, "dialogs", call.intParam("groupType", 0)), 20));
        server.get("v2/user/{userHash}/share/reads/{groupType}", call -> LocalServer.page(call, shareItems(call, "readAfters", call.intParam("groupType", 0)), 20));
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
            // A present's notice carries the thank button (accessory type 3; state 1 once thanked).
            if (intOf(notice, "present") == 1) {
                JsonObject accessory = new JsonObject();
                accessory.addProperty("type", 3);
                accessory.addProperty("state", intOf(notice, "thanked"));
                item.add("accessory", accessory);
            }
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
        if (intOf(notice, "present") != 1) throw new ApiError(REFUSED, "not a present");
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

    static JsonObject addNotice(Store store, String user, String group, String title, String content, String opponentHash) {
        JsonObject notice = new JsonObject();
        notice.addProperty("user", user);
        notice.addProperty("group", group);
        notice.addProperty("title", title);
        notice.addProperty("content", content);
        notice.addProperty("opponentHash", opponentHash);
        notice.addProperty("timestamp", System.currentTimeMillis() / 1000);
        notice.addProperty("unread", 1);
        notice.addProperty("thanked", 0);
        return store.insert("notices", notice);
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
        present.addProperty("lang", call.param("lang", ""));
        present.addProperty("claimHash", call.store.newHash());
        present.addProperty("claimed", kind == KIND_CHAT ? 0 : 1);
        call.store.insert("presents", present);
        // A present for a comment or a dialog makes the sender one of its patrons.
        String target = call.param("commentHash", "");
        if (target.isEmpty()) target = call.param("dialogHash", "");
        if (!target.isEmpty()) {
            JsonObject patron = new JsonObject();
            patron.addProperty("targetHash", target);
            patron.addProperty("userHash", hash(sender));
            patron.addProperty("amount", cost);
            call.store.insert("patrons", patron);
        }
        if (receiver != null && kind != KIND_CHAT) {
            receiver.addProperty("diamonds", intOf(receiver, "diamonds") + cost);
        }
        if (receiver != null) {
            addNotice(call.store, receiverHash, "gift", "Present",
                    str(sender, "name") + " sent you " + cost + " diamonds", hash(sender)).addProperty("present", 1);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pointsUsed", cost);
        data.addProperty("points", points - cost);
        data.addProperty("claimHash", str(present, "claimHash"));
        return data;
    }

    /** The user's best supporter: the sender whose presents to them add up to the most points, and that sum. */
    private Object patronBest(Call call) {
        call.requireUser();
        String target = call.param("hash");
        Map<String, Integer> bySender = new LinkedHashMap<>();
        for (JsonObject present : call.store.filter("presents", p -> target.equals(str(p, "receiver")))) {
            bySender.merge(str(present, "sender"), intOf(present, "points"), Integer::sum);
        }
        String best = null;
        for (Map.Entry<String, Integer> e : bySender.entrySet()) {
            if (best == null || e.getValue() > bySender.get(best)) best = e.getKey();
        }
        JsonObject bestUser = best == null ? null : call.store.find("users", "hash", best);
        JsonObject data = new JsonObject();
        data.addProperty("amount", best == null ? 0 : bySender.get(best));
        data.add("best", bestUser == null ? JsonNull.INSTANCE : userView(bestUser));
        return data;
    }

    /** Who sent the user presents, the biggest sum first: {rank (from 1), user, amount}, a page at a time. */
    private Object patronRank(Call call) {
        call.requireUser();
        String target = call.param("hash");
        Map<String, Integer> bySender = new LinkedHashMap<>();
        for (JsonObject present : call.store.filter("presents", p -> target.equals(str(p, "receiver")))) {
            bySender.merge(str(present, "sender"), intOf(present, "points"), Integer::sum);
        }
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(bySender.entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : ranked) {
            JsonObject user = call.store.find("users", "hash", e.getKey());
            if (user == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("rank", list.size() + 1);
            item.add("user", userView(user));
            item.addProperty("amount", e.getValue());
            list.add(item);
        }
        return LocalServer.page(call, list, 20);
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
            call.store.insert("spaceMembers", member);
        }
        return space;
    }

    private static boolean isMember(Call call, String owner, String user) {
        return !call.store.filter("spaceMembers", m -> owner.equals(str(m, "space")) && user.equals(str(m, "user"))).isEmpty();
    }

    /** The captain blocked this member (POST v2/user/{hash}/block, kept by DialogEndpoints). */
    private static boolean blocked(Call call, String owner, String member) {
        JsonObject block = call.store.find("blocks", "key", "user/" + member + "/" + owner);
        return block != null && (!block.has("block") || intOf(block, "block") == 1);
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
            view.addProperty("muted", blocked(call, owner, str(user, "hash")) ? 1 : 0);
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

    // ------------------------------------------------------------------ crews (CrewApi)
    // crewApplies {captain, user, gHearts, at}: pending applications; crewHistory {captain, user, kind
    // (1 applied, 2 accepted, 3 refused, 4 cancelled, 5 quit, 6 exiled), gHearts, listedAt}. Applying costs
    // the user's gHearts; a refused or cancelled application gives them back.

    private static JsonObject pendingApply(Call call, String captain, String user) {
        List<JsonObject> found = call.store.filter("crewApplies", a -> captain.equals(str(a, "captain")) && user.equals(str(a, "user")));
        return found.isEmpty() ? null : found.get(0);
    }

    private static void crewHistoryAdd(Call call, String captain, String user, int kind, int gHearts) {
        JsonObject h = new JsonObject();
        h.addProperty("captain", captain);
        h.addProperty("user", user);
        h.addProperty("kind", kind);
        h.addProperty("gHearts", gHearts);
        h.addProperty("listedAt", (int) (System.currentTimeMillis() / 1000));
        call.store.insert("crewHistory", h);
    }

    private static JsonObject heartsOf(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("gHearts", intOf(user, "gHearts"));
        return data;
    }

    private Object crewApply(Call call) {
        JsonObject me = call.requireUser();
        String captain = call.param("hash");
        spaceOf(call, captain, null);
        if (captain.equals(hash(me))) throw new ApiError(REFUSED, "cannot join your own crew");
        if (isMember(call, captain, hash(me))) throw new ApiError(REFUSED, "already in the crew");
        if (pendingApply(call, captain, hash(me)) != null) throw new ApiError(REFUSED, "already applied");
        int cost = call.intParam("gHearts", 1);
        if (cost < 0 || intOf(me, "gHearts") < cost) throw new ApiError(REFUSED, "not enough hearts");
        me.addProperty("gHearts", intOf(me, "gHearts") - cost);
        JsonObject apply = new JsonObject();
        apply.addProperty("captain", captain);
        apply.addProperty("user", hash(me));
        apply.addProperty("gHearts", cost);
        apply.addProperty("at", System.currentTimeMillis() / 1000);
        call.store.insert("crewApplies", apply);
        crewHistoryAdd(call, captain, hash(me), 1, cost);
        return heartsOf(me);
    }

    private Object crewCancel(Call call) {
        JsonObject me = call.requireUser();
        String captain = call.param("hash");
        JsonObject apply = pendingApply(call, captain, hash(me));
        if (apply == null) throw new ApiError(REFUSED, "no application");
        call.store.remove("crewApplies", "hash", str(apply, "hash"));
        me.addProperty("gHearts", intOf(me, "gHearts") + intOf(apply, "gHearts"));
        crewHistoryAdd(call, captain, hash(me), 4, intOf(apply, "gHearts"));
        return heartsOf(me);
    }

    private Object crewQuit(Call call) {
        JsonObject me = call.requireUser();
        String captain = call.param("hash");
        if (captain.equals(hash(me)) || !isMember(call, captain, hash(me))) throw new ApiError(REFUSED, "not in the crew");
        removeMember(call, captain, hash(me));
        crewHistoryAdd(call, captain, hash(me), 5, 0);
        return heartsOf(me);
    }

    /** Takes the user out of the captain's crew: out of the space's members and of its chat team, as the app's server does. */
    private static void removeMember(Call call, String captain, String user) {
        for (JsonObject m : call.store.filter("spaceMembers", m -> captain.equals(str(m, "space")) && user.equals(str(m, "user")))) {
            call.store.remove("spaceMembers", "hash", str(m, "hash"));
        }
        JsonObject space = call.store.find("spaces", "userHash", captain);
        if (space != null) com.netease.nimlib.sdk.LocalNimServer.removeFromTeam(str(space, "tid"), AccountEndpoints.chatAccount(user));
    }

    /** {lang, crew, accept}: the signed-in captain answers a pending application. */
    private Object crewAccept(Call call) {
        String me = hash(call.requireUser());
        String crew = call.param("crew", "");
        JsonObject apply = pendingApply(call, me, crew);
        if (apply == null) throw new ApiError(REFUSED, "no application");
        call.store.remove("crewApplies", "hash", str(apply, "hash"));
        if (call.intParam("accept", 0) == 1) {
            spaceOf(call, me, call.param("lang"));
            JsonObject member = new JsonObject();
            member.addProperty("space", me);
            member.addProperty("user", crew);
            call.store.insert("spaceMembers", member);
            crewHistoryAdd(call, me, crew, 2, intOf(apply, "gHearts"));
        } else {
            JsonObject user = call.store.find("users", "hash", crew);
            if (user != null) user.addProperty("gHearts", intOf(user, "gHearts") + intOf(apply, "gHearts"));
            crewHistoryAdd(call, me, crew, 3, intOf(apply, "gHearts"));
        }
        return null;
    }

    /** {lang, crew}: the signed-in captain removes a member. */
    private Object crewExile(Call call) {
        String me = hash(call.requireUser());
        String crew = call.param("crew", "");
        if (crew.equals(me) || !isMember(call, me, crew)) throw new ApiError(REFUSED, "not in the crew");
        removeMember(call, me, crew);
        crewHistoryAdd(call, me, crew, 6, 0);
        return null;
    }

    /** The captain's members (state 2) and pending applications (state 1, shown to the captain only). */
    private Object crewList(Call call) {
        String me = hash(call.requireUser());
        String captain = call.param("hash");
        JsonObject captainUser = call.store.find("users", "hash", captain);
        if (captainUser == null) throw new ApiError(REFUSED, "no such user");
        List<JsonObject> list = new ArrayList<>();
        if (me.equals(captain)) {
            for (JsonObject a : call.store.filter("crewApplies", a -> captain.equals(str(a, "captain")))) {
                JsonObject user = call.store.find("users", "hash", str(a, "user"));
                if (user != null) list.add(crewView(user, 1, intOf(a, "gHearts"), 0));
            }
        }
        for (JsonObject m : call.store.filter("spaceMembers", m -> captain.equals(str(m, "space")) && !captain.equals(str(m, "user")))) {
            JsonObject user = call.store.find("users", "hash", str(m, "user"));
            if (user != null) list.add(crewView(user, 2, 0, longOf(m, "lastLikeAt")));
        }
        JsonObject page = LocalServer.page(call, list, 20);
        page.addProperty("salary", intOf(captainUser, "salary"));
        page.addProperty("amICrew", isMember(call, captain, me) ? 2 : pendingApply(call, captain, me) != null ? 1 : 0);
        return page;
    }

    private static JsonObject crewView(JsonObject user, int state, int gHearts, long lastLikeAt) {
        JsonObject c = new JsonObject();
        c.add("user", userView(user));
        c.addProperty("since", 0);
        c.addProperty("diamonds", intOf(user, "diamonds"));
        c.addProperty("likes", intOf(user, "likes"));
        c.addProperty("gHearts", gHearts);
        c.addProperty("lastLikeAt", lastLikeAt);
        c.addProperty("state", state);
        return c;
    }

    /** The signed-in captain's crew history, newest first. */
    private Object crewHistory(Call call) {
        String me = hash(call.requireUser());
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> records = new ArrayList<>(call.store.filter("crewHistory", h -> me.equals(str(h, "captain"))));
        java.util.Collections.reverse(records);
        for (JsonObject h : records) {
            JsonObject user = call.store.find("users", "hash", str(h, "user"));
            if (user == null) continue;
            JsonObject item = new JsonObject();
            item.add("user", userView(user));
            item.addProperty("kind", intOf(h, "kind"));
            item.addProperty("gHearts", intOf(h, "gHearts"));
            item.addProperty("listedAt", intOf(h, "listedAt"));
            list.add(item);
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

    private Object recall(Call call) {
        String me = hash(call.requireUser());
        JsonObject record = new JsonObject();
        record.addProperty("user", me);
        record.addProperty("uuid", call.param("uuid", ""));
        call.store.insert("recalls", record);
        return null;
    }

    // ------------------------------------------------------------------ paid captain calls

    /** Reasons offered when a call stops early (catalogue). */
    private static final List<Map<String, String>> STOP_REASONS = new ArrayList<>();
    /** What a caller may ask for (catalogue). */
    private static final List<Map<String, Object>> WISHES = new ArrayList<>();

    static {
        String[][] reasons = {{"network", "Bad network"}, {"noShow", "The other side did not show up"}, {"other", "Other"}};
        for (String[] r : reasons) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("key", r[0]);
            m.put("label", r[1]);
            STOP_REASONS.add(m);
        }
        String[] wishes = {"Free talk", "Correct my pronunciation", "Practise a dialog"};
        for (int i = 0; i < wishes.length; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("label", wishes[i]);
            WISHES.add(m);
        }
    }

    private static final List<String> OPEN = java.util.Arrays.asList("queued", "ringing", "calling");

    /** A stable RTC uid for a user. */
    private static int agoraUid(String userHash) {
        return (userHash.hashCode() & 0x3fffffff) + 1;
    }

    private static JsonObject captainOf(Call call) {
        JsonObject captain = call.store.find("users", "hash", call.param("hash"));
        if (captain == null) throw new ApiError(REFUSED, "no such captain");
        return captain;
    }

    private static JsonObject callView(Call call, JsonObject record) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"hash", "lang", "units", "wish", "wishMsg", "privacy", "queuedAt", "ringAt",
                "receiveAt", "callEndTime", "missed"}) {
            if (record.has(key)) bean.add(key, record.get(key));
        }
        // The app reads a call's receive time in milliseconds (LiveFullUtils.getCallDuration); the store keeps seconds.
        if (record.has("receiveAt")) bean.addProperty("receiveAt", longOf(record, "receiveAt") * 1000);
        bean.addProperty("channelName", "call-" + str(record, "captain"));
        bean.addProperty("price", intOf(record, "price"));
        bean.addProperty("isCrew", 0);
        bean.addProperty("tip", 0);
        for (String side : new String[]{"captain", "caller"}) {
            JsonObject user = call.store.find("users", "hash", str(record, side));
            if (user == null) continue;
            JsonObject party = new JsonObject();
            party.add("user", userView(user));
            party.addProperty("ready", intOf(record, side + "Ready"));
            party.addProperty("agoraUserId", agoraUid(str(user, "hash")));
            bean.add(side, party);
        }
        return bean;
    }

    /**
     * The status a call's row shows: 1 queued, 2 ringing, 3 calling, 4 done, -1 cancelled, -2 rejected, -3 stopped
     * before it started.
     */
    private static int statusOf(JsonObject record) {
        switch (str(record, "state")) {
            case "queued": return 1;
            case "ringing": return 2;
            case "calling": return 3;
            case "cancelled": return -1;
            case "rejected": return -2;
            default: return longOf(record, "receiveAt") > 0 ? 4 : -3;
        }
    }

    /**
     * {lang, trail, mode}: the captain's calls in that language, newest first, each with its caller; mode 1 only the
     * calls that took place and were not hidden (visible 0), the "wonderful" history.
     */
    private Object callRecords(Call call) {
        call.requireUser();
        String captain = call.param("hash");
        String lang = call.param("lang", "");
        int mode = call.intParam("mode", 0);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> records = new ArrayList<>(call.store.filter("calls", c -> captain.equals(str(c, "captain"))
                && (lang.isEmpty() || lang.equals(str(c, "lang")))));
        records.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "queuedAt")).reversed());
        for (JsonObject c : records) {
            int status = statusOf(c);
            if (mode == 1 && (status != 4 || (c.has("visible") && intOf(c, "visible") == 0))) continue;
            JsonObject caller = call.store.find("users", "hash", str(c, "caller"));
            if (caller == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("hash", str(c, "hash"));
            item.addProperty("lang", str(c, "lang"));
            item.add("user", userView(caller));
            item.addProperty("status", status);
            item.addProperty("units", intOf(c, "units"));
            item.addProperty("queuedAt", longOf(c, "queuedAt"));
            item.addProperty("price", intOf(c, "price"));
            item.addProperty("duration", status == 4 ? Math.max(0, longOf(c, "callEndTime") - longOf(c, "receiveAt")) : 0);
            item.addProperty("missed", intOf(c, "missed"));
            item.addProperty("imgThumb", str(caller, "imgThumb"));
            item.addProperty("likes", intOf(c, "likes"));
            list.add(item);
        }
        return LocalServer.page(call, list, 20);
    }

    /**
     * One call's detail for its captain or caller: the two, its state, times and price, the caller's review
     * ({likes, keywords, message}) and rating ({rate, message}) as kept, the stop reason, the refund asked.
     */
    private Object callDetail(Call call) {
        String me = hash(call.requireUser());
        JsonObject record = call.store.find("calls", "hash", call.param("hash"));
        // A call that took place and is left visible is one of the captain's highlights: anyone may open it.
        boolean open = record != null && statusOf(record) == 4 && !(record.has("visible") && intOf(record, "visible") == 0);
        if (record == null || !(open || me.equals(str(record, "captain")) || me.equals(str(record, "caller")))) {
            throw new ApiError(REFUSED, "no such call");
        }
        JsonObject data = new JsonObject();
        for (String side : new String[]{"captain", "caller"}) {
            JsonObject user = call.store.find("users", "hash", str(record, side));
            data.add(side, user == null ? JsonNull.INSTANCE : userView(user));
        }
        int status = statusOf(record);
        data.addProperty("callHash", str(record, "hash"));
        data.addProperty("status", status);
        data.addProperty("missed", intOf(record, "missed"));
        data.addProperty("videoUrl", "");
        data.addProperty("videoType", 0);
        data.addProperty("units", intOf(record, "units"));
        data.addProperty("queuedAt", longOf(record, "queuedAt"));
        data.addProperty("startedAt", longOf(record, "receiveAt"));
        data.addProperty("price", intOf(record, "price"));
        data.addProperty("visible", record.has("visible") ? intOf(record, "visible") : 1);
        data.addProperty("privacy", intOf(record, "privacy"));
        data.addProperty("lang", str(record, "lang"));
        data.add("evaluate", record.has("review") ? record.get("review") : JsonNull.INSTANCE);
        data.add("feedback", record.has("rating") ? record.get("rating") : JsonNull.INSTANCE);
        if (status == 4 || status == -3) {
            JsonObject stop = new JsonObject();
            stop.addProperty("duration", status == 4 ? Math.max(0, longOf(record, "callEndTime") - longOf(record, "receiveAt")) : 0);
            stop.addProperty("message", str(record, "reasonMsg"));
            data.add("stop", stop);
        } else {
            data.add("stop", JsonNull.INSTANCE);
        }
        if (record.has("reasonKey") && intOf(record, "refunded") == 0) {
            JsonObject refund = new JsonObject();
            refund.add("disputes", new com.google.gson.JsonArray());
            refund.addProperty("needAnswer", me.equals(str(record, "captain")) ? 1 : 0);
            data.add("refund", refund);
        } else {
            data.add("refund", JsonNull.INSTANCE);
        }
        data.add("patron", JsonNull.INSTANCE);
        return data;
    }

    private static JsonObject waitItem(Call call, JsonObject record) {
        JsonObject item = new JsonObject();
        item.addProperty("hash", str(record, "hash"));
        JsonObject caller = call.store.find("users", "hash", str(record, "caller"));
        item.add("user", caller == null ? JsonNull.INSTANCE : userView(caller));
        item.addProperty("units", intOf(record, "units"));
        item.addProperty("wish", intOf(record, "wish"));
        item.addProperty("wishMsg", str(record, "wishMsg"));
        item.addProperty("ready", intOf(record, "callerReady"));
        item.addProperty("agoraUserId", agoraUid(str(record, "caller")));
        item.addProperty("missed", intOf(record, "missed"));
        item.addProperty("isCrew", 0);
        item.addProperty("price", intOf(record, "price"));
        item.addProperty("privacy", intOf(record, "privacy"));
        // The tips sent on the call while it waits (presents of the call's kind 5).
        int tip = 0;
        for (JsonObject p : call.store.filter("presents", p -> intOf(p, "kind") == 5 && str(record, "hash").equals(str(p, "callHash")))) {
            tip += intOf(p, "points");
        }
        item.addProperty("tip", tip);
        item.addProperty("queuedAt", longOf(record, "queuedAt"));
        return item;
    }

    /** Whether the caller has had a free first call with this captain already. */
    private static boolean usedFree(Call call, String captain, String caller) {
        return !call.store.filter("calls", c -> captain.equals(str(c, "captain")) && caller.equals(str(c, "caller"))
                && intOf(c, "price") == 0).isEmpty();
    }

    private Object callInfo(Call call) {
        String me = hash(call.requireUser());
        JsonObject captain = captainOf(call);
        String captainHash = hash(captain);
        List<JsonObject> queue = new ArrayList<>();
        JsonObject current = null;
        for (JsonObject c : call.store.filter("calls", c -> captainHash.equals(str(c, "captain")))) {
            String state = str(c, "state");
            if ("queued".equals(state)) queue.add(waitItem(call, c));
            else if (OPEN.contains(state)) current = c;
        }
        queue.sort(Comparator.comparingLong(w -> longOf(w, "queuedAt")));
        int freeFirstCall = intOf(captain, "freeFirstCall");
        JsonObject data = new JsonObject();
        data.add("captain", userView(captain));
        data.addProperty("channelName", "call-" + captainHash);
        data.addProperty("nextStandbyAt", longOf(captain, "nextStandbyAt"));
        data.add("waitList", LocalServer.gson().toJsonTree(queue));
        data.add("call", current == null ? JsonNull.INSTANCE : callView(call, current));
        data.addProperty("intro", str(captain, "intro"));
        data.addProperty("price", longOf(captain, "callPrice"));
        data.addProperty("maxPrice", longOf(captain, "callPrice"));
        data.addProperty("likes", intOf(captain, "callLikes"));
        data.add("keywords", LocalServer.gson().toJsonTree(new ArrayList<>()));
        data.add("patronList", LocalServer.gson().toJsonTree(new ArrayList<>()));
        data.addProperty("agoraUserId", agoraUid(me));
        data.addProperty("allowFree", freeFirstCall > 0 && !me.equals(captainHash) && !usedFree(call, captainHash, me) ? 1 : 0);
        data.addProperty("freeFirstCall", freeFirstCall);
        data.addProperty("limitTill", 0);
        data.addProperty("limitPeriod", 0);
        data.addProperty("remindPricing", 0);
        data.add("history", highlights(call, captainHash));
        return data;
    }

    /** The captain's calls that took place and are left visible, newest first (the space's call history cards). */
    private static JsonArray highlights(Call call, String captainHash) {
        List<JsonObject> done = new ArrayList<>(call.store.filter("calls", c -> captainHash.equals(str(c, "captain"))
                && statusOf(c) == 4 && !(c.has("visible") && intOf(c, "visible") == 0)));
        done.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "queuedAt")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : done.subList(0, Math.min(done.size(), 10))) {
            JsonObject caller = call.store.find("users", "hash", str(c, "caller"));
            if (caller == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("hash", str(c, "hash"));
            item.addProperty("imgThumb", str(caller, "imgThumb"));
            item.add("user", userView(caller));
            item.addProperty("units", intOf(c, "units"));
            item.addProperty("likes", intOf(c, "likes"));
            list.add(item);
        }
        return list;
    }

    private Object applyInfo(Call call) {
        JsonObject me = call.requireUser();
        JsonObject captain = captainOf(call);
        int freeFirstCall = intOf(captain, "freeFirstCall");
        JsonObject data = new JsonObject();
        data.addProperty("price", (int) longOf(captain, "callPrice"));
        data.addProperty("points", intOf(me, "points"));
        data.addProperty("allowFree", freeFirstCall > 0 && !usedFree(call, hash(captain), hash(me)) ? 1 : 0);
        data.addProperty("limitTill", 0);
        data.addProperty("limitPeriod", 0);
        data.addProperty("limit", 0);
        data.addProperty("vip", intOf(me, "vip"));
        data.add("wishes", LocalServer.gson().toJsonTree(WISHES));
        return data;
    }

    /**
     * {lang, units, points (the total), wishId, wishMsg, privacy}: queues a call and takes its points; a free
     * first call (points 0) only while the captain offers one and the caller has not had it.
     */
    private Object applyCall(Call call) {
        JsonObject me = call.requireUser();
        JsonObject captain = captainOf(call);
        String myHash = hash(me);
        String captainHash = hash(captain);
        if (myHash.equals(captainHash)) throw new ApiError(REFUSED, "you cannot call yourself");
        int units = call.intParam("units", 0);
        int points = call.intParam("points", 0);
        if (units <= 0) throw new ApiError(REFUSED, "no duration chosen");
        long price = longOf(captain, "callPrice");
        if (points == 0 && price > 0) {
            if (intOf(captain, "freeFirstCall") <= 0 || usedFree(call, captainHash, myHash)) {
                throw new ApiError(REFUSED, "this call is not free");
            }
        } else if (points != units * price) {
            throw new ApiError(REFUSED, "wrong price");
        }
        if (!call.store.filter("calls", c -> captainHash.equals(str(c, "captain")) && myHash.equals(str(c, "caller"))
                && OPEN.contains(str(c, "state"))).isEmpty()) {
            throw new ApiError(REFUSED, "you are already in this captain's queue");
        }
        int balance = intOf(me, "points");
        if (balance < points) throw new ApiError(REFUSED, "not enough points");
        me.addProperty("points", balance - points);
        JsonObject record = new JsonObject();
        record.addProperty("captain", captainHash);
        record.addProperty("caller", myHash);
        record.addProperty("lang", call.param("lang", ""));
        record.addProperty("units", units);
        record.addProperty("points", points);
        record.addProperty("price", points == 0 ? 0 : (int) price);
        record.addProperty("wish", call.intParam("wishId", 0));
        record.addProperty("wishMsg", call.param("wishMsg", ""));
        record.addProperty("privacy", call.intParam("privacy", 0));
        record.addProperty("state", "queued");
        record.addProperty("queuedAt", System.currentTimeMillis() / 1000);
        call.store.insert("calls", record);
        addNotice(call.store, captainHash, "system", "Call", str(me, "name") + " joined your call queue", myHash);
        JsonObject data = new JsonObject();
        data.addProperty("callHash", str(record, "hash"));
        return data;
    }

    /** {isEveryday, nextStandbyAt, lang}: when the captain is next on standby. */
    private Object standby(Call call) {
        JsonObject me = call.requireUser();
        me.addProperty("nextStandbyAt", call.intParam("nextStandbyAt", 0));
        me.addProperty("standbyEveryday", call.intParam("isEveryday", 0));
        me.addProperty("standbyLang", call.param("lang", ""));
        return null;
    }

    private Object rtc(Call call) {
        JsonObject me = call.requireUser();
        JsonObject captain = captainOf(call);
        JsonObject data = new JsonObject();
        data.addProperty("agoraUserId", agoraUid(hash(me)));
        data.addProperty("channelName", "call-" + hash(captain));
        data.addProperty("role", hash(me).equals(hash(captain)) ? 1 : 2);
        data.addProperty("rtcToken", call.store.newHash());
        data.addProperty("tokenExpiredAt", (int) (System.currentTimeMillis() / 1000) + 3600);
        return data;
    }

    private static JsonObject openCallOf(Call call) {
        JsonObject record = call.store.find("calls", "hash", call.param("hash"));
        if (record == null || !OPEN.contains(str(record, "state"))) throw new ApiError(REFUSED, "no such call");
        return record;
    }

    /**
     * Ends a call: byCaptain true only the captain, false only the caller, null either. A call that never
     * started gives the caller's points back.
     */
    private Object endCall(Call call, String state, Boolean byCaptain) {
        String me = hash(call.requireUser());
        JsonObject stopped = call.store.find("calls", "hash", call.param("hash"));
        // Already stopped with a reason (refund): the stop that follows it has nothing left to do.
        if (stopped != null && "stopped".equals(state) && "stopped".equals(str(stopped, "state"))) return null;
        JsonObject record = openCallOf(call);
        boolean isCaptain = me.equals(str(record, "captain"));
        boolean isCaller = me.equals(str(record, "caller"));
        if (byCaptain == null ? !(isCaptain || isCaller) : byCaptain ? !isCaptain : !isCaller) {
            throw new ApiError(REFUSED, "not your call");
        }
        boolean started = "calling".equals(str(record, "state"));
        record.addProperty("state", state);
        record.addProperty("callEndTime", System.currentTimeMillis() / 1000);
        if (!started) {
            JsonObject caller = call.store.find("users", "hash", str(record, "caller"));
            if (caller != null) caller.addProperty("points", intOf(caller, "points") + intOf(record, "points"));
        }
        return null;
    }

    /** One side is ready; once both are, the call is on. */
    private Object ready(Call call) {
        String me = hash(call.requireUser());
        JsonObject record = openCallOf(call);
        if (me.equals(str(record, "captain"))) record.addProperty("captainReady", 1);
        else if (me.equals(str(record, "caller"))) record.addProperty("callerReady", 1);
        else throw new ApiError(REFUSED, "not your call");
        if ("queued".equals(str(record, "state"))) {
            record.addProperty("state", "ringing");
            record.addProperty("ringAt", System.currentTimeMillis() / 1000);
        }
        if (intOf(record, "captainReady") == 1 && intOf(record, "callerReady") == 1) {
            record.addProperty("state", "calling");
            record.addProperty("receiveAt", System.currentTimeMillis() / 1000);
        }
        return null;
    }

    /**
     * The main page's call bar (CallOnGoing): the signed-in user's running call (state 2, either side,
     * end = start + units x 5 min), else the callers queued on them as a captain (state 1, waitings and
     * their thumbnails); neither: data null.
     */
    private Object onGoing(Call call) {
        String me = hash(call.requireUser());
        JsonObject running = null;
        List<JsonObject> queued = new ArrayList<>();
        for (JsonObject c : call.store.filter("calls", c -> me.equals(str(c, "caller")) || me.equals(str(c, "captain")))) {
            String state = str(c, "state");
            if ("calling".equals(state)) running = c;
            else if ("queued".equals(state) && me.equals(str(c, "captain"))) queued.add(c);
        }
        JsonObject data = new JsonObject();
        if (running != null) {
            data.addProperty("captainHash", str(running, "captain"));
            data.addProperty("lang", str(running, "lang"));
            data.addProperty("state", 2);
            data.addProperty("ringAt", longOf(running, "ringAt"));
            data.addProperty("end", longOf(running, "receiveAt") + intOf(running, "units") * 300L);
            data.addProperty("waitings", 0);
            data.add("imgThumbs", new JsonArray());
            return data;
        }
        if (queued.isEmpty()) return null;
        queued.sort(Comparator.comparingLong(c -> longOf(c, "queuedAt")));
        JsonArray thumbs = new JsonArray();
        for (JsonObject c : queued) {
            JsonObject caller = call.store.find("users", "hash", str(c, "caller"));
            if (caller != null) thumbs.add(str(caller, "imgThumb"));
        }
        data.addProperty("captainHash", me);
        data.addProperty("lang", str(queued.get(0), "lang"));
        data.addProperty("state", 1);
        data.addProperty("waitings", queued.size());
        data.add("imgThumbs", thumbs);
        return data;
    }

    /** A call of the signed-in user (either side; onlyCaller: the caller only), in any state. */
    private static JsonObject myCallOf(Call call, boolean onlyCaller) {
        String me = hash(call.requireUser());
        JsonObject record = call.store.find("calls", "hash", call.param("hash"));
        if (record == null) throw new ApiError(REFUSED, "no such call");
        boolean mine = me.equals(str(record, "caller")) || (!onlyCaller && me.equals(str(record, "captain")));
        if (!mine) throw new ApiError(REFUSED, "not your call");
        return record;
    }

    /** The tip kept for the call's language in "callTips" {lang, text, duration}; none: data null. */
    private Object callTip(Call call) {
        JsonObject record = myCallOf(call, false);
        JsonObject tip = call.store.find("callTips", "lang", str(record, "lang"));
        if (tip == null) return null;
        JsonObject data = new JsonObject();
        data.addProperty("text", str(tip, "text"));
        data.addProperty("duration", intOf(tip, "duration"));
        return data;
    }

    /**
     * The other side of the call, the call's wish, and 20 at a time (trail = offset) the earlier calls
     * the two had that took place, newest first: {hash, queuedAt, duration (s)}.
     */
    private Object opponent(Call call) {
        String me = hash(call.requireUser());
        JsonObject record = myCallOf(call, false);
        String other = me.equals(str(record, "captain")) ? str(record, "caller") : str(record, "captain");
        JsonObject user = call.store.find("users", "hash", other);
        if (user == null) throw new ApiError(REFUSED, "no such user");
        List<JsonObject> past = call.store.filter("calls", c -> !str(c, "hash").equals(str(record, "hash"))
                && longOf(c, "receiveAt") > 0 && longOf(c, "callEndTime") > 0
                && ((me.equals(str(c, "captain")) && other.equals(str(c, "caller")))
                || (other.equals(str(c, "captain")) && me.equals(str(c, "caller")))));
        past.sort(Comparator.comparingLong((JsonObject c) -> longOf(c, "queuedAt")).reversed());
        int from = 0;
        try {
            from = Math.max(0, Integer.parseInt(call.param("trail", "0")));
        } catch (NumberFormatException ignored) {
        }
        com.google.gson.JsonArray history = new com.google.gson.JsonArray();
        for (int i = from; i < Math.min(past.size(), from + 20); i++) {
            JsonObject c = past.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("hash", str(c, "hash"));
            item.addProperty("queuedAt", longOf(c, "queuedAt"));
            item.addProperty("duration", Math.max(0, longOf(c, "callEndTime") - longOf(c, "receiveAt")));
            history.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("user", userView(user));
        data.addProperty("wish", intOf(record, "wish"));
        data.addProperty("wishMsg", str(record, "wishMsg"));
        data.add("history", history);
        data.addProperty("nextTrail", from + 20 < past.size() ? String.valueOf(from + 20) : "");
        return data;
    }

    /** Keeps the posted body on the call under [key]: stats, the caller's review/rating, the order trail. */
    private Object keepOnCall(Call call, String key, boolean onlyCaller) {
        JsonObject record = myCallOf(call, onlyCaller);
        record.add(key, call.body());
        return null;
    }

    /** {wish, wishMsg, available}: the wish of a missed call is cleared. */
    private Object clearWish(Call call) {
        JsonObject record = myCallOf(call, false);
        record.addProperty("wish", call.intParam("wish", 0));
        record.addProperty("wishMsg", call.param("wishMsg", ""));
        record.addProperty("available", call.intParam("available", 1));
        return null;
    }

    /**
     * {reasonKey, reasonMsg, refund}: a side's reason for stopping the call early (the app posts it before, or
     * instead of, the stop): an open call is stopped; with refund 1, or for a call that never started, the
     * caller gets the call's points back, once.
     */
    private Object refund(Call call) {
        JsonObject record = myCallOf(call, false);
        record.addProperty("reasonKey", call.param("reasonKey", ""));
        record.addProperty("reasonMsg", call.param("reasonMsg", ""));
        boolean refund = call.intParam("refund", 0) == 1;
        if (refund && intOf(record, "refunded") == 1) throw new ApiError(REFUSED, "already refunded");
        if (OPEN.contains(str(record, "state"))) {
            if (!"calling".equals(str(record, "state"))) refund = true;
            record.addProperty("state", "stopped");
            record.addProperty("callEndTime", System.currentTimeMillis() / 1000);
        }
        if (refund) {
            JsonObject caller = call.store.find("users", "hash", str(record, "caller"));
            if (caller != null) caller.addProperty("points", intOf(caller, "points") + intOf(record, "points"));
            record.addProperty("refunded", 1);
        }
        return null;
    }

    /** {lang, price, freeFirstCall}: the signed-in captain's call price. */
    private Object price(Call call) {
        JsonObject me = call.requireUser();
        long price;
        try {
            price = Long.parseLong(call.param("price", "0").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(REFUSED, "bad price");
        }
        if (price < 0) throw new ApiError(REFUSED, "bad price");
        me.addProperty("callPrice", price);
        me.addProperty("freeFirstCall", call.intParam("freeFirstCall", 0));
        me.addProperty("callLang", call.param("lang", ""));
        return null;
    }

    /** The review keywords: the store's "evaluateTopics" document {positives, negatives}, empty lists when unset. */
    private static Object topics(Store store) {
        JsonObject doc = store.doc("evaluateTopics");
        JsonObject data = new JsonObject();
        data.add("positives", doc.has("positives") ? doc.get("positives") : new com.google.gson.JsonArray());
        data.add("negatives", doc.has("negatives") ? doc.get("negatives") : new com.google.gson.JsonArray());
        return data;
    }

    // ------------------------------------------------------------------ media to share into a chat

    private static final String[] SHARE_GROUPS = {"", "Mine", "Theirs"};

    /** Owner of a dialog or read-after record: its "user" (a hash or a user object). */
    private static String ownerOf(JsonObject record) {
        JsonElement u = record.get("user");
        if (u == null || u.isJsonNull()) return "";
        return u.isJsonObject() ? str(u.getAsJsonObject(), "hash") : u.getAsString();
    }

    private static List<JsonObject> shareItems(Call call, String collection, int groupType) {
        String me = hash(call.requireUser());
        String owner = groupType == 1 ? me : groupType == 2 ? call.param("userHash") : null;
        List<JsonObject> items = new ArrayList<>();
        if (owner == null) return items;
        for (JsonObject record : call.store.filter(collection, r -> owner.equals(ownerOf(r)))) {
            JsonObject item = record.deepCopy();
            JsonObject user = call.store.find("users", "hash", owner);
            if (user != null) item.add("user", userView(user));
            items.add(item);
        }
        return items;
    }

    /** Both groups with their first page; listName is the field the app reads the page from. */
    private static Object shareGroups(Call call, String collection, String listName) {
        List<JsonObject> groups = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            List<JsonObject> items = shareItems(call, collection, type);
            JsonObject first = LocalServer.page(call, items, 20);
            JsonObject group = new JsonObject();
            group.addProperty("title", SHARE_GROUPS[type]);
            group.addProperty("groupType", type);
            group.add(listName, first.get("list"));
            group.add("nextTrail", first.get("nextTrail"));
            groups.add(group);
        }
        return LocalServer.page(call, groups, 20);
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
