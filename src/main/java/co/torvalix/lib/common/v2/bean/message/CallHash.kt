/*
 * Wraps a single call hash string as a Serializable value.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class CallHash(
    val callHash: String
) : Serializable
