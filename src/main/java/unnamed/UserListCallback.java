/*
 * Lets a component be handed the DialogUserListActivity it works with, through bindActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.users.DialogUserListActivity;

public interface UserListCallback {
    void bindActivity(DialogUserListActivity activity);
}
