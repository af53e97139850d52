/*
 * Read-only list summary; bkgColor, imgThumb and dialogHash may be null, so callers must check
 * them.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class UserPlayerList(
    val hash: String,
    val lang: String,
    val title: String,
    val count: Int,
    val bkgColor: String?,
    val imgThumb: String?,
    val dialogHash: String?,
)
