/*
 * Avatar record for one user; its mutable fields start from fixed defaults.
 */
package co.torvalix.lib.common.v2.bean.common

/**
 * Equality and hashCode use only userHash, so timestamp, type and fileName never affect them.
 */
data class UserAvatarData(val userHash: String) {
    var timestamp: Long? = 0L
    var type: Int = 1  //1动态图片 0静态图片
    var fileName: String = ""
}
