/*
 * The view contract for a feed dialog screen. It combines feed item and feed listener callbacks
 * with methods that display the results of follow, reply and comment actions. It also covers like
 * state, page index, dialog and user information, and the text of messages, errors and toasts.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.common.Patron;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogInfoData;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.FeedItemListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeedDialogView extends FeedItemListener, FeedListener {
    void addComment(String id, long value, Function0<Unit> callback);

    void onFollowResult(String id, long value, int status);

    void onReplySent(String id, long value, int status, String reply);

    void setFeedStatus(int status);

    void setLikeState(boolean liked, int count);

    void setPageIndex(int index);

    void showDialogInfo(FeedDialogInfoData info);

    void showError(String message);

    void showMessage(String message);

    void showNickname(String nickname);

    void showToast(String message);

    void showUserInfo(UserInfoNetResponse userInfo, String id, Patron patron);

    void updateCount(String id, int count);
}
