/*
 * Serializable comment record whose constructor fields alone drive equals, hashCode and copy,
 * while the many body properties, local-prefixed ones included, carry state outside that equality.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

data class CommentNetData(
    val hash: String,
    var kind: Int = 0,
    val contents: String = "",
    val userHash: String = "",
    var user: UserInfoNetResponse? = null,
    val ts: Long = 0,
) : Serializable {

    var type = 0
    var accReward: Int? = 0
    var rank: Int? = 0

    var replies = 0
    /**
     * Nested comments of the same type; null until set, unlike waveform, which starts as an empty
     * list.
     */
    var children: ArrayList<CommentNetData>? = null
    var progress = 0
    var localNextTrail = ""
    var localParentHash: String? = ""
    var patrons = 0
    var presented = 0
    var duration = 0
    var localFileUri: String? = ""
    var waveform: ArrayList<Int> = ArrayList()
    var isRun = false
    var localTransText = ""
    var localTransWaitFlag = false
    var localCreate: UserInfoNetResponse? = null
    val imgThumb = ""
    var localWaitShareFlag = false
    var localDeleteFlag = false
    var related: Related? = null
    var likes = 0
    var reactions: Reactions? = null
    var reactByMe: String? = ""
    var reaction: String? = ""
    var likedByMe = 0

    /**
     * True only when presented is exactly 1; 0, 2 or any other value give false.
     */
    fun localPresentedFlag(): Boolean = presented == 1

    fun localSelfLikedStatus(): Boolean = likedByMe == 1
}
