/*
 * Serializable gift payload in which status alone is mutable, defaulting to 0.
 */
package co.torvalix.lib.common.v2.assist.message

import java.io.Serializable

data class ChatGiftAttachmentData(
    val claimHash: String,
    val amount: Int,
    val senderHash: String = "",
    val receiverHash: String = "",
    var status: Int = 0
): Serializable {
}
