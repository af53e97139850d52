/*
 * Carries a dialog hash and censor id; state is -1 unless a caller gives another value.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ReviewRejectRequest(
    val dialogHash: String,
    val censorId: Int,
    val state: Int = -1, // 默认传 -1
)
