/*
 * Describes a user shown in a notice, with a mutable follow flag.
 */
package co.torvalix.lib.common.v2.bean.message

data class NoticeUserData(
    val hash: String, val name: String = "",
    val country: String = "", val imgThumb: String = ""
) {
    var followedByMe: Int = 0     //是否被自己关注了 1=已关注
    fun localSelfFollowedStatus() = followedByMe == 1

}
