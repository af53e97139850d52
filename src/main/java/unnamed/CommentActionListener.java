package unnamed;

import android.view.View;

import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData;
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData;
import co.torvalix.lib.common.v2.bean.dialog.Reactions;

/**
 * Callbacks from comment and dialogue items. Most are keyed by uuid or dialogueId, and some also
 * by list position.
 */
public interface CommentActionListener {
    void onCommentReply(String uuid, String dialogueId, String dianCheng, CommentNetData netData);

    void onCommentClick(CommentNetData netData);


    void onDialogueClick(String dialogueId, int position);
    void onDialogueText(String dialogueId, String s1);
    /**
     * isOpenning is passed as a String, not a boolean.
     */
    void onCommentOpen(String isOpenning, CommentNetData netData);

    void onItemCheck(String uuid, int position, boolean b);

    void onReactionsChange(String dialogueId, Reactions reactions);

    void onCommentLongClick(CommentNetData netData);
    void onQuoteWord(String dialogueId, LocalQuoteWordData localQuoteWordData);
    void onDialogueLongClick(String dialogueId, int position);
    void onItemClick(String uuid);
    void onUserInfo(UserInfoNetResponse netResponse, String adapterId);
    void onItemViewClick(String uuid, View itemView);
}
