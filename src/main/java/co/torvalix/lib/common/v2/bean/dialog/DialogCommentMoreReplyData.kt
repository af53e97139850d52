package co.torvalix.lib.common.v2.bean.dialog

/**
 * 点击更多回复
 *
 * @property parentHash String
 * @property nextFlag Boolean
 * @property replies Int
 * @constructor
 */
data class DialogCommentMoreReplyData (val parentHash: String, val nextFlag:Boolean, val replies:Int)
