/*
 * A serializable caption made of a numeric type and its text; equality compares both.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class Caption(
    val type: Int,
    val text: String
) : Serializable
