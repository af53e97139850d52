/*
 * Host callback that also receives a topic network response.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse;

public interface TopicResponseCallback extends AccountActionHost {
    void onTopicResponse(TopicNetResponse topicNetResponse);
}
