/*
 * Declares the member-injection entry point for the comment patrons list screen.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.users.CommentPatronsListActivity;

public interface CommentPatronsListActivityInjector {
    void injectCommentPatronsListActivity(CommentPatronsListActivity commentPatronsListActivity);
}
