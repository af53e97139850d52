/*
 * Pairs a chat message with a loading flag and text, empty by default.
 */
package co.torvalix.lib.common.v2.bean.message

data class MessageTransLoadingData(
    val message: BaseChatMessage,
    val loadingState: Boolean,
    val transText: String = ""
)
