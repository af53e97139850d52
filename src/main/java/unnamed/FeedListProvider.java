package unnamed;

/**
 * Host of a tag's dialog list (TagsDetailActivity for TagsFeedListFragment): the feed's tag, the
 * tag's language, and loading the list (first page when updateFlag is true, else the next).
 */
public interface FeedListProvider extends AccountActionHost {
    String feedSource();

    String lang();

    void onUpdateOrLoadListData(boolean updateFlag);
}
