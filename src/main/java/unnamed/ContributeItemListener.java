package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.ReadAfterContributeData;

/**
 * The contribute list's read-after card (ReadAfterViewHolder): it plays while visible (FeedListener,
 * the card's visibility checker), opens the reader, opens the rating input, and its end/done links
 * open the dialog at the read-after. BaseContributeListFragment implements it.
 */
public interface ContributeItemListener extends FeedListener {
    void onClickUser(String userHash);

    /** data may be null when the card was not bound; position is the card's layout position. */
    void onClickRateReadAfter(ReadAfterContributeData data, int position);

    void onClickReadAfter(String dialogHash, String readAfterHash);
}
