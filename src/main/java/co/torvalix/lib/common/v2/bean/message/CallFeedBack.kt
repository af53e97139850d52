/*
 * Pairs an integer justDone with a message string; not Serializable.
 */
package co.torvalix.lib.common.v2.bean.message

data class CallFeedBack(
    val justDone: Int,
    val message: String
)
