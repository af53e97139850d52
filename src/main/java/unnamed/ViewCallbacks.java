package unnamed;

/**
 * The home feed's ranking row: opens the patrons' ranking and the ranking's detail, opens a ranked
 * user, and gives the page's language the ranking is shown for.
 */
public interface ViewCallbacks {

    void openPatronRanking();

    void openRankingDetail();

    void onClickUserAvatar(String userHash, String spaceTid);

    String getLang();

}
