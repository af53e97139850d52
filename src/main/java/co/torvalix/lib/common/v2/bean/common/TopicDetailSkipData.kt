/*
 * Serializable arguments identifying which topic to show and in what language.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class TopicDetailSkipData(
    val topicHash: String, val lang: String
) : Serializable
