/*
 * Request body naming a claim hash and the gift message to claim.
 */
package co.torvalix.lib.common.v2.bean.message

data class ClaimChatGiftRequest(
    val claimHash: String,
    val giftMessageId: String,
)
