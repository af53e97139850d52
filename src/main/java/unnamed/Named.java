package unnamed;

import co.torvalix.lib.common.v2.bean.common.Patron;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

/**
 * The host (parent fragment or activity) of a media feed list: opens the reward panel for a
 * dialog's creator, runs the user-prepare check, and hears when a comment was posted.
 */
public interface Named extends AccountActionHost {
    void onClickPresentDialog(UserInfoNetResponse response, String dialogHash, Patron patron);

    void onClickPrepare();

    /** Called after a comment from the list was posted; hosts that need it override it, none in the tree does. */
    default void onCommentChanged() {
    }
}
