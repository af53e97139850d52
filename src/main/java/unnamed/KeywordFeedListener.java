package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedItemListener;

public interface KeywordFeedListener extends FeedItemListener, FeedListener {
    String getKeyword();

    /**
     * Passes the new keyword along with the position it applies to.
     */
    void onKeywordChanged(String keyword, int position);
}
