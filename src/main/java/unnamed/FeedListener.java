package unnamed;

/**
 * Feed host callbacks that the feed view holders reach through their visibility checker: whether
 * the item at a position is the one playing, opening a dialog's detail, and liking a dialog.
 */
public interface FeedListener {
    boolean isPlayingAt(int index);

    void onOpenDialogDetail(String dialogHash);

    void onClickDialogLiked(String dialogHash, int lastLikedState);
}
