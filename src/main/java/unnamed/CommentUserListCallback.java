/*
 * Declares one callback method that receives the CommentUserListActivity host.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.users.CommentUserListActivity;

public interface CommentUserListCallback {

    void onCommentUserListSelected(CommentUserListActivity host);

}
