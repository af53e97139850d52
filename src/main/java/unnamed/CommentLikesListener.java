/*
 * Callback that receives a comment likes feelings bottom sheet when it is shown.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesFeelingsBottomSheet;

public interface CommentLikesListener {

    void onFeelingsSheetShow(CommentLikesFeelingsBottomSheet commentLikesFeelingsBottomSheet);
}
