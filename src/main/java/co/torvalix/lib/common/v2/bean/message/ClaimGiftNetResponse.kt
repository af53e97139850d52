/*
 * Gift-claim reply extending NetResponse; giftStatus defaults to -1 when not supplied.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

data class ClaimGiftNetResponse(
    val giftStatus: Int = -1
) : NetResponse()
