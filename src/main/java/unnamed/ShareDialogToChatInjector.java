/*
 * Declares the one method that injects dependencies into a ShareDialogToChatActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareDialogToChatActivity;

public interface ShareDialogToChatInjector {
    void inject(ShareDialogToChatActivity shareDialogToChatActivity);
}
