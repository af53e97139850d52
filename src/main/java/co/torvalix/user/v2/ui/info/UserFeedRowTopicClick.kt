/*
 * Topic click handler. It opens a web page for the topic's hash in the post's language, and does
 * nothing when the post has no topic.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData

/** 话题点击（仅在帖子带话题时） */
internal class UserFeedRowTopicClick(
    private val data: UserDialogFeedData,
    private val action: UserInfoCallback
) : () -> Unit {
    override fun invoke() {
        data.topic?.let { topic ->
            action.openWebPage(topic.hash, data.lang)
        }
    }
}
