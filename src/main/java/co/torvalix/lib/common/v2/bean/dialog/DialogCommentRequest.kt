package co.torvalix.lib.common.v2.bean.dialog

/**
 * comment提交请求
 * @property dialogHash String
 * @property type Int
 * @property parentHash String
 * @property contents String
 * @property replyHash String
 * @property kind Int
 * @property reaction String
 * @constructor
 */
data class DialogCommentRequest(
    val dialogHash: String,
    val contents: String,
    var kind: Int = 0,
){
    /**
     * Kept out of the primary constructor, so equals, hashCode, copy and toString ignore these.
     */
    var type: Int = 0
    var parentHash: String = ""
    var replyHash: String = ""
    var reaction: String = ""
}
