package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse;

public interface TopicDialogCallback {

    /**
     * Failure carries no details. Only the success path passes a response object.
     */
    void onTopicFailed();

    void onTopicResponse(TopicNetResponse topicNetResponse);

}
