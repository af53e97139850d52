/*
 * Holds one feed entry with a dialog, its counts, a thumbnail, a hash and a list of waveform
 * integers.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserReadAfterFeedData(
    val bkgColor: String?,
    val dialog: DialogInfo,
    val diamonds: Int,
    val duration: Int,
    val hash: String,
    val imgThumb: String,
    val kind: Int,
    val likes: Int,
    val rate: Int,
    val ratings: Int,
    val replies: Int,
    val waveform: List<Int>
)
