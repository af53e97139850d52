/*
 * Keyed by a required captainHash; waitings, price and all four image strings may be null.
 */
package co.torvalix.lib.common.v2.bean.message

data class FeedUpdate(
    val captainHash: String,
    val waitings: Int?,
    val price: Int?,
    val imgCaptain: String?,
    val imgCaller: String?,
    val imgbCaptain: String?,
    val imgbCaller: String?,
)
