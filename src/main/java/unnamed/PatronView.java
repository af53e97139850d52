/*
 * Callbacks for a screen that shows a user, an empty state or a quote word.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

public interface PatronView extends AccountActionHost {
    void onUserInfoLoaded(UserInfoNetResponse userInfoNetResponse, String commentHash);

    void showEmpty();

    void showQuoteWord(LocalQuoteWordData localQuoteWordData);
}
