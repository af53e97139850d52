/*
 * Callback through which a CommentLikesBottomSheet is handed to its implementer.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesBottomSheet;

public interface CommentLikesSheetListener {
    void attachSheet(CommentLikesBottomSheet mBottomSheet);
}
