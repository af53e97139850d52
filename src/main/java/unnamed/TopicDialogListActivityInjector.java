/*
 * Injection entry point that fills the injected members of a TopicDialogListActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.TopicDialogListActivity;

public interface TopicDialogListActivityInjector {
    void injectTopicDialogListActivity(TopicDialogListActivity topicDialogListActivity);
}
