package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.FeedbackContributeData;

/**
 * The contribute list's feedback card (ContributeFeedbackViewHolder): it plays while visible
 * (FeedListener, the card's visibility checker), names the page's language in its tips, opens the
 * creator, opens the comment input, and its done link opens the dialog (onOpenDialogDetail).
 * BaseContributeListFragment implements it.
 */
public interface ContributeFeedbackCallback extends FeedListener {
    /** The language the user comments in (the user's native language). */
    String getNativeLang();

    void onClickUser(String userHash);

    /** data may be null when the card was not bound; position is the card's layout position. */
    void onClickDialogCommentInput(FeedbackContributeData data, int position);
}
