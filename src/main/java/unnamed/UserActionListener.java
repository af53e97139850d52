package unnamed;

/**
 * A user row's taps (LikeItemAdapter): the avatar opens the user, the chat button starts a chat;
 * both hand over the user's hash.
 */
public interface UserActionListener {
    void onUserClick(String userHash);

    void onChatClick(String userHash);
}
