/*
 * Serializable gift state payload linking a claim to its gift message, in which status alone is
 * mutable.
 */
package co.torvalix.lib.common.v2.assist.message

import java.io.Serializable

data class ChatGiftStateAttachmentData(
    val claimHash: String,
    val senderHash: String = "",
    val receiverHash: String = "",
    val giftMessageId: String = "",
    var status: Int = 0
): Serializable {
}
