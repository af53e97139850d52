/*
 * Serializable call evaluation: like count, nullable mutable keyword list, optional message.
 */
package co.torvalix.lib.common.v2.bean.captaincall

import java.io.Serializable

data class Evaluate(
    val likes: Int,
    val keywords: MutableList<String>?,
    val message: String?,
) : Serializable
