package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedItemListener;

/**
 * The home feed's row of learners' dialogs: it plays while visible (FeedListener), opens a dialog
 * (FeedItemListener) and opens the full list of learners' dialogs from its "more" title.
 */
public interface LearnDialogListener extends FeedItemListener, FeedListener {
    void openLearnDialogList();
}
