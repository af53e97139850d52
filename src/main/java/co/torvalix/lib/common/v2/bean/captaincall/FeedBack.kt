/*
 * Serializable call feedback: an integer rate and an optional message.
 */
package co.torvalix.lib.common.v2.bean.captaincall

import java.io.Serializable

data class FeedBack(
    val rate: Int,
    val message: String?,
) : Serializable
