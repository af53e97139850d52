package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedItemListener;

/**
 * The home feed's row of one user's dialogs: plays while visible, opens the user and follows them.
 */
public interface KeywordFeedListener extends FeedItemListener, FeedListener {
    /** The feed page's language. */
    String getPageLang();

    /** Follows the user, or takes the follow back; followStatus is the state before the tap. */
    void onClickUserFollow(String userHash, int followStatus);
}
