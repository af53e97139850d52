/*
 * Immutable pair of call hash and integer option, usable with Java serialization.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class AIOption(
    val callHash: String,
    val option: Int
): Serializable
