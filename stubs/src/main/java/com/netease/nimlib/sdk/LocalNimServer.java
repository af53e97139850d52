// Stand-in for the NetEase NIM chat service's server side (its server API, which the app's own server calls),
// which cannot be had here.
package com.netease.nimlib.sdk;

import java.util.function.Function;

/**
 * The chat service's accounts as the app's server gives them: each of its users has a chat account with a token,
 * a name and an avatar, and the app's server takes a member out of a team. Here the app's server is the local
 * backend (co.torvalix.stubs.server), which hands over its accounts as a lookup; the chat service checks a
 * login's token against it and shows each account's name and avatar from it.
 */
public final class LocalNimServer {

    /** One chat account as the app's server holds it. */
    public static final class Account {
        final String token;
        final String name;
        final String avatar;

        public Account(String token, String name, String avatar) {
            this.token = token;
            this.name = name;
            this.avatar = avatar;
        }
    }

    private static volatile Function<String, Account> accounts = account -> null;

    private LocalNimServer() {
    }

    /** The app's server's accounts, looked up by chat account (null: an account it does not hold). */
    public static void accounts(Function<String, Account> lookup) {
        accounts = lookup;
    }

    /** The app's server takes an account out of a team (a member who left or was sent from a crew). */
    public static void removeFromTeam(String teamId, String account) {
        LocalNim.get().removeFromTeam(teamId, account);
    }

    static Account account(String account) {
        return account == null ? null : accounts.apply(account);
    }
}
