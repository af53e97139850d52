/*
 * Callback contract for comment items. Ten of its methods take the comment hash first to identify
 * their target. openUserPage, onCommentSave and submitReply carry no comment hash.
 */
package unnamed;

import android.view.View;

import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.dialog.Reactions;

/**
 * Callbacks from comment items (DialogCommentItemViewHolder, CommonCommentItemViewHolder), keyed by
 * the comment's hash. CommentListFragment implements them; its subclasses add onUserInfoLoaded.
 */
public interface CommentActionListener {
    void onFeelingClick(String commentHash, CommentNetData data);

    void onMediaClick(String commentHash, String mediaPath);

    void onQuoteClick(String commentHash, LocalQuoteWordData quoteData);

    void showCommentSheet(String commentHash, int commentKids, boolean jumpToLike);

    void showReactionsSheet(String commentHash, Reactions reactions);

    void onCommentMore(String commentHash, String userHash, String dialogHash, CommentNetData data);

    void showCopyPopup(String commentHash, View clickView);

    void openPatrons(String commentHash, int commentKids);

    void openUserPage(String userHash);

    void onCommentSave(CommentNetData data);

    void submitReply(CommentNetData replyComment);

    void loadCommentPage(String commentHash, int page);

    void onLikeClick(String commentHash, int likedByMe);

    /**
     * Argument order differs from the other callbacks: the response comes first and the comment
     * hash last.
     */
    void onUserInfoLoaded(UserInfoNetResponse response, String commentHash);
}
