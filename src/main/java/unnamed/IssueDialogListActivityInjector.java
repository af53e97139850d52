/*
 * Single method that receives an IssueDialogListActivity for member injection by an implementing
 * component.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.IssueDialogListActivity;

public interface IssueDialogListActivityInjector {
    void injectIssueDialogListActivity(IssueDialogListActivity issueDialogListActivity);
}
