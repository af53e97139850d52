// Stand-in for the NetEase NIM chat SDK (com.netease.nimlib.sdk), which cannot be had here.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat service kept on this machine. Every account has its own box of messages: a message
 * sent is stored in the sender's box and a copy goes to each receiver's box (the peer of a P2P
 * session, the other members of a team). A copy reaches its receiver's registered observers at
 * once when the receiver is the account logged in, else on the receiver's next login, as offline
 * messages do.
 */
final class LocalNim implements MsgService, MsgServiceObserve, UserService, TeamService, FriendService,
        AuthService, SdkLifecycleObserver {

    private static final LocalNim INSTANCE = new LocalNim();

    static LocalNim get() {
        return INSTANCE;
    }

    /** One account's messages, unread counts and not yet delivered copies. */
    private static final class Box {
        final List<LocalMessage> messages = new ArrayList<>();
        final List<LocalMessage> pending = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
    }

    private static final class User implements NimUserInfo {
        private final String account;
        private final String name;
        private final String avatar;

        User(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override public String getAccount() { return account; }
        @Override public String getName() { return name; }
        @Override public String getAvatar() { return avatar; }
        @Override public String getExtension() { return null; }
        @Override public Map<String, Object> getExtensionMap() { return null; }
    }

    private static final class LocalTeam implements Team {
        final Set<String> members = new LinkedHashSet<>();
        TeamMessageNotifyTypeEnum notifyType = TeamMessageNotifyTypeEnum.All;
    }

    private final class Contact implements RecentContact {
        private final LocalMessage last;
        private final int unread;

        Contact(LocalMessage last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override public String getContactId() { return last.getSessionId(); }
        @Override public SessionTypeEnum getSessionType() { return last.getSessionType(); }
        @Override public long getTime() { return last.getTime(); }
        @Override public int getUnreadCount() { return unread; }
        @Override public MsgTypeEnum getMsgType() { return last.getMsgType(); }
        @Override public String getContent() { return last.getContent(); }
        @Override public MsgAttachment getAttachment() { return last.getAttachment(); }
    }

    String account;
    SDKOptions options;
    boolean notificationOn;
    boolean revokeNotificationOn;
    private boolean initialized;
    private String chattingAccount = MSG_CHATTING_ACCOUNT_NONE;
    private IMMessageFilter filter;
    private MsgAttachmentParser parser;
    private long serverSeq;
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, LocalTeam> teams = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new ArrayList<>();

    private LocalNim() {
    }

    synchronized void init(SDKOptions options) {
        this.options = options;
        this.initialized = true;
    }

    private Box box(String owner) {
        Box box = boxes.get(owner);
        if (box == null) {
            box = new Box();
            boxes.put(owner, box);
        }
        return box;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "|" + sessionId;
    }

    private void knowUser(String account) {
        if (account != null && !users.containsKey(account)) users.put(account, new User(account, account, null));
    }

    /** An account's info: the name and avatar the app's server holds for it, else (one it does not hold) the account. */
    private User user(String acc) {
        LocalNimServer.Account held = LocalNimServer.account(acc);
        return held != null ? new User(acc, held.name, held.avatar) : users.get(acc);
    }

    /** Logs in and hands over the messages that arrived for this account meanwhile. */
    void login(String newAccount) {
        List<IMMessage> arrived;
        synchronized (this) {
            account = newAccount;
            knowUser(newAccount);
            arrived = takePending(newAccount);
        }
        notifyReceived(arrived);
    }

    private List<IMMessage> takePending(String owner) {
        Box box = box(owner);
        List<IMMessage> arrived = new ArrayList<>();
        for (LocalMessage message : box.pending) {
            if (filter != null && filter.shouldIgnore(message)) continue;
            box.messages.add(message);
            String k = key(message.getSessionId(), message.getSessionType());
            boolean chatting = "all".equals(chattingAccount) || message.getSessionId().equals(chattingAccount);
            if (!chatting) {
                Integer count = box.unread.get(k);
                box.unread.put(k, count == null ? 1 : count + 1);
            }
            arrived.add(message);
        }
        box.pending.clear();
        return arrived;
    }

    private void notifyReceived(List<IMMessage> arrived) {
        if (arrived.isEmpty()) return;
        for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
            observer.onEvent(Collections.unmodifiableList(arrived));
        }
    }

    // ------------------------------------------------------------------ AuthService

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || info.getAccount() == null || info.getAccount().isEmpty()) {
            return new InvocationFuture<>(302, null);
        }
        // The token must be the one the app's server gave the account; a refused login leaves no one logged in.
        LocalNimServer.Account held = LocalNimServer.account(info.getAccount());
        if (held == null || held.token.isEmpty() || !held.token.equals(info.getToken())) {
            synchronized (this) {
                account = null;
            }
            return new InvocationFuture<>(302, null);
        }
        login(info.getAccount());
        return new InvocationFuture<>(200, info);
    }

    // ------------------------------------------------------------------ sending

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        List<IMMessage> arrived;
        synchronized (this) {
            if (account == null) return new InvocationFuture<>(1000, null);
            if (!(message instanceof LocalMessage)) return new InvocationFuture<>(414, null);
            LocalMessage sent = (LocalMessage) message;
            sent.fromAccount = account;
            sent.serverId = ++serverSeq;
            List<String> receivers = new ArrayList<>();
            if (sent.getSessionType() == SessionTypeEnum.Team) {
                LocalTeam team = teams.get(sent.getSessionId());
                if (team == null || !team.members.contains(account)) return new InvocationFuture<>(802, null);
                for (String member : team.members) if (!member.equals(account)) receivers.add(member);
            } else {
                receivers.add(sent.getSessionId());
            }
            Box own = box(account);
            if (!resend || !containsUuid(own.messages, sent.getUuid())) own.messages.add(sent);
            for (String receiver : receivers) {
                knowUser(receiver);
                String sessionOfReceiver = sent.getSessionType() == SessionTypeEnum.Team ? sent.getSessionId() : account;
                box(receiver).pending.add(sent.copyFor(sessionOfReceiver, reparse(sent.getAttachment())));
            }
            arrived = receivers.contains(account) ? takePending(account) : new ArrayList<IMMessage>();
        }
        notifyReceived(arrived);
        return new InvocationFuture<>(200, null);
    }

    /** A received attachment is rebuilt from its JSON by the registered parser, as on a device. */
    private MsgAttachment reparse(MsgAttachment attachment) {
        if (attachment == null || parser == null) return attachment;
        if (attachment.getClass().getName().startsWith("com.netease.nimlib.sdk.msg.attachment.")) return attachment;
        MsgAttachment parsed = parser.parse(attachment.toJson(true));
        return parsed != null ? parsed : attachment;
    }

    private static boolean containsUuid(List<LocalMessage> list, String uuid) {
        for (LocalMessage message : list) if (message.getUuid().equals(uuid)) return true;
        return false;
    }

    // ------------------------------------------------------------------ queries

    @Override
    public synchronized List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        if (account == null || anchor == null) return result;
        long anchorTime = anchor.getTime() == 0L ? Long.MAX_VALUE : anchor.getTime();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<LocalMessage> session = new ArrayList<>();
        for (LocalMessage message : box(account).messages) {
            if (!message.getSessionId().equals(anchor.getSessionId())) continue;
            if (message.getSessionType() != anchor.getSessionType()) continue;
            if (message.getUuid().equals(anchor.getUuid())) continue;
            if (old ? message.getTime() <= anchorTime : message.getTime() >= anchorTime) session.add(message);
        }
        Collections.sort(session, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        if (old) Collections.reverse(session);
        for (LocalMessage message : session) {
            if (result.size() >= limit) break;
            result.add(message);
        }
        // Newest first for old history, oldest first for newer history; asc asks for oldest first.
        if (old == asc) Collections.reverse(result);
        return result;
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist, boolean persistClear) {
        // Reads the logged-in account's box here and ignores persist and persistClear, whereas NIM
        // fetches the history from its server.
        return new InvocationFuture<>(200, queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, limit, false));
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> result = new ArrayList<>();
        if (account == null) return result;
        for (LocalMessage message : box(account).messages) {
            if (uuids.contains(message.getUuid())) result.add(message);
        }
        return result;
    }

    @Override
    public synchronized void updateIMMessage(IMMessage message) {
        if (account == null || !(message instanceof LocalMessage)) return;
        List<LocalMessage> messages = box(account).messages;
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getUuid().equals(message.getUuid())) {
                messages.set(i, (LocalMessage) message);
                return;
            }
        }
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        if (account == null) return null;
        Box box = box(account);
        LocalMessage last = null;
        for (LocalMessage message : box.messages) {
            if (message.getSessionId().equals(contactId) && message.getSessionType() == sessionType
                    && (last == null || message.getTime() >= last.getTime())) last = message;
        }
        if (last == null) return null;
        Integer unread = box.unread.get(key(contactId, sessionType));
        return new Contact(last, unread == null ? 0 : unread);
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock(RecentContact anchor, QueryDirectionEnum direction, int limit) {
        List<RecentContact> result = new ArrayList<>();
        if (account == null) return result;
        Box box = box(account);
        Map<String, LocalMessage> lastBySession = new LinkedHashMap<>();
        for (LocalMessage message : box.messages) {
            String k = key(message.getSessionId(), message.getSessionType());
            LocalMessage last = lastBySession.get(k);
            if (last == null || message.getTime() >= last.getTime()) lastBySession.put(k, message);
        }
        List<Map.Entry<String, LocalMessage>> entries = new ArrayList<>(lastBySession.entrySet());
        Collections.sort(entries, (a, b) -> Long.compare(b.getValue().getTime(), a.getValue().getTime()));
        for (Map.Entry<String, LocalMessage> entry : entries) {
            if (result.size() >= limit) break;
            Integer unread = box.unread.get(entry.getKey());
            result.add(new Contact(entry.getValue(), unread == null ? 0 : unread));
        }
        return result;
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        if (account == null) return 0;
        int total = 0;
        for (Integer count : box(account).unread.values()) total += count;
        return total;
    }

    @Override
    public synchronized void clearUnreadCount(String contactId, SessionTypeEnum sessionType) {
        if (account == null) return;
        box(account).unread.remove(key(contactId, sessionType));
    }

    @Override
    public synchronized void setChattingAccount(String chatting, SessionTypeEnum sessionType) {
        // The session type is ignored here: takePending matches the id alone, so a team and a P2P
        // session with the same id both count as chatting. NIM matches both the id and the type.
        chattingAccount = chatting == null ? MSG_CHATTING_ACCOUNT_NONE : chatting;
    }

    @Override
    public synchronized void registerIMMessageFilter(IMMessageFilter messageFilter) {
        filter = messageFilter;
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
        parser = attachmentParser;
    }

    // ------------------------------------------------------------------ MsgServiceObserve

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            if (!receiveObservers.contains(observer)) receiveObservers.add(observer);
        } else {
            receiveObservers.remove(observer);
        }
    }

    @Override
    public synchronized void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        // Observers are kept but never called in this stub, because nothing here revokes a
        // message. NIM calls them when a message is revoked.
        if (register) {
            if (!revokeObservers.contains(observer)) revokeObservers.add(observer);
        } else {
            revokeObservers.remove(observer);
        }
    }

    // ------------------------------------------------------------------ UserService

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String acc : accounts) {
            User user = user(acc);
            if (user != null) result.add(user);
        }
        return new InvocationFuture<>(200, result);
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String acc) {
        return user(acc);
    }

    // ------------------------------------------------------------------ TeamService

    @Override
    public synchronized InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        if (account == null) return new InvocationFuture<>(1000, null);
        // Joins at once and creates the team if it does not exist yet. In NIM the team must
        // already exist, and a join request may need approval.
        LocalTeam team = teams.get(teamId);
        if (team == null) {
            team = new LocalTeam();
            teams.put(teamId, team);
        }
        if (!team.members.add(account)) return new InvocationFuture<>(809, null);
        return new InvocationFuture<Team>(200, team);
    }

    @Override
    public synchronized InvocationFuture<Void> quitTeam(String teamId) {
        LocalTeam team = teams.get(teamId);
        if (team == null || account == null || !team.members.remove(account)) return new InvocationFuture<>(804, null);
        return new InvocationFuture<>(200, null);
    }

    /** The app's server takes an account out of a team (LocalNimServer.removeFromTeam). */
    synchronized void removeFromTeam(String teamId, String acc) {
        LocalTeam team = teams.get(teamId);
        if (team != null) team.members.remove(acc);
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        LocalTeam team = teams.get(teamId);
        if (team == null) return new InvocationFuture<>(803, null);
        team.notifyType = notifyType;
        return new InvocationFuture<>(200, null);
    }

    // ------------------------------------------------------------------ FriendService

    /** Black lists are kept by the app's own server; this service holds none. */
    @Override
    public boolean isInBlackList(String acc) {
        // NIM answers this from the logged-in account's black list; this stub always answers
        // false.
        return false;
    }

    // ------------------------------------------------------------------ SdkLifecycleObserver

    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        // The observer is called at once with the current state, even false before init, and is
        // not kept, so it never hears of a later init. Unregistering does nothing. NIM reports
        // once main-process init has completed.
        if (register) observer.onEvent(initialized);
    }
}
