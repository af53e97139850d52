package unnamed;

/**
 * Host of a horizontal row of feed items (MediaHorizontalFeedItemViewHolder for the items of its
 * inner list): it is the inner items' visibility checker and hears, by the item's position, when an
 * item was detached, changed, got its id, started or stopped playing, moved on, and when its user
 * or its mask was tapped.
 */
public interface FeedItemCallback extends FeedListener {
    void onItemDetached(int position);

    void onItemChanged(int position);

    void updateItemId(int position, long itemId);

    void onItemPlayStateChanged(int position);

    void onItemProgressChanged(int position, long progress);

    void onItemStopped(int position);

    void onUserClicked(int position, String userHash);

    void onMaskClicked(int position);
}
