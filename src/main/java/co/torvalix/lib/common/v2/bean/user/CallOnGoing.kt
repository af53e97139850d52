/*
 * Call state where ringAt, end, waitings and imgThumbs are nullable; the last two are mutable.
 */
package co.torvalix.lib.common.v2.bean.user

data class CallOnGoing(
    val captainHash: String,
    val lang: String,
    val state: Int,
    val ringAt: Long?,
    val end: Long?,
    var waitings: Int?,
    var imgThumbs: List<String>?
)
