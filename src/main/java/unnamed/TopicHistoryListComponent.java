/*
 * Injection entry point that fills the injected members of a TopicHistoryListActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TopicHistoryListActivity;

public interface TopicHistoryListComponent {
    void injectTopicHistoryListActivity(TopicHistoryListActivity topicHistoryListActivity);
}
