/*
 * Serializable holder of a nullable integer blockTill, which is zero unless given.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class BlockTill(
    val blockTill: Int? = 0
):Serializable
