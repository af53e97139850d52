/*
 * Listener for clicks on a feed item, keyed by its hash, and on a user's avatar.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed;

public interface FeedItemListener {

    void onItemClick(String itemHash);

    void onClickUserAvatar(String userHash, String userAvatar);

    abstract class DefaultImpls {
        // 调用 onClickUserAvatar，未传入头像时使用空字符串
        public static void onClickUserAvatar$default(FeedItemListener listener, String userHash, String userAvatar, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onClickUserAvatar");
            }
            // Bit 2 of mask marks the avatar as omitted: mask 2 passes "", mask 0 passes
            // userAvatar as given.
            listener.onClickUserAvatar(userHash, (mask & 2) != 0 ? "" : userAvatar);
        }
    }
}
