package co.torvalix.lib.common.v2.bean.common

/**
 * Two entries are equal only when hash and imgThumb both match.
 */
data class CewList( /*礼物*/
    val hash: String,/*礼物id*/
    val imgThumb: String/*缩略图*/
)
