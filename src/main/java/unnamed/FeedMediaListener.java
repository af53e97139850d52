package unnamed;

/**
 * The home feed's list page (FeedMainListFragment, handed to FeedMainAdapterHolder as the rows'
 * listener): everything the feed's rows call on it — the dialog packs (FeedDialogView), the
 * header (FeedHeaderListener), the banners (BannerClickListener), a user's dialogs
 * (KeywordFeedListener), the learners' dialogs (LearnDialogListener), the ranking (ViewCallbacks),
 * the native speakers' teams (NativeUserTeamListener) and the captains' calls (LangProvider).
 */
public interface FeedMediaListener extends FeedDialogView, FeedHeaderListener, BannerClickListener,
        KeywordFeedListener, LearnDialogListener, ViewCallbacks, NativeUserTeamListener, LangProvider {

    /** Whether the page keeps a back gesture in the given direction for itself; by default it does not. */
    default boolean interceptBack(int direction) {
        return false;
    }
}
