/*
 * Ties a message UUID to a mutable index that defaults to zero.
 */
package co.torvalix.lib.common.v2.bean.message

data class LocalLightMessageData(
    val messageUUID: String,
    var messageIndex: Int = 0,
)
