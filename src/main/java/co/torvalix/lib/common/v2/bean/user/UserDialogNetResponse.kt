/*
 * Holds one dialog's network fields plus counters and local flags, and implements Serializable.
 */
package co.torvalix.lib.common.v2.bean.user

import java.io.Serializable

data class UserDialogNetResponse(
    val hash: String,
    val mediaType: Int,
    val lang: String,
    val bkgColor: String? = null,
    val translation: String,
    val title: String,
    val tut: String,
) : Serializable {
    /**
     * Body properties like these are left out of the data class's generated equals, hashCode,
     * toString and copy.
     */
    var comments = 0
    var likes = 0
    var localIsCacheFile = false// 本地只用的区分是否是缓存文件
    var reads = 0
    var topicHash: String? = ""
    var state: Int? = 0
    var censorCode: String? = ""
    var localUserHash = ""// 本地用的对话对应的hashUser
    val imgThumb: String = ""
}
